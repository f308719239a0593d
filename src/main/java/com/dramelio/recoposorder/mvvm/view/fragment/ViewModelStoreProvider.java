/*
 * Supplies the store for a fragment's lazily created view model by returning the hosting
 * activity's ViewModelStore, so the view model is shared with the activity and with other
 * fragments that use the same store.
 */
package com.dramelio.recoposorder.mvvm.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_createViewModelLazy;

    public ViewModelStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_createViewModelLazy = $receiver;
    }

    @Override
    public ViewModelStore invoke() {
        // Fails with IllegalStateException if called before the fragment is attached.
        ViewModelStore viewModelStore = this.$this_createViewModelLazy.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
