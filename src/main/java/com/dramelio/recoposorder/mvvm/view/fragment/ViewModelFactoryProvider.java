/*
 * Supplies the factory for a fragment's lazily created view model by returning the hosting
 * activity's default ViewModelProvider.Factory, so the fragment's view models are built the same
 * way the activity's would be.
 */
package com.dramelio.recoposorder.mvvm.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_createViewModelLazy;

    public ViewModelFactoryProvider(Fragment $receiver) {
        super(0);
        this.$this_createViewModelLazy = $receiver;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run after attachment.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_createViewModelLazy.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
