/*
 * Supplies the activity's ViewModelStore to TurnProductActivity's ViewModelLazy, so the
 * SelectedTransferViewModel is stored per activity and survives configuration changes; the null
 * check fails fast if the activity hands back no store.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TurnProductStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    /**
     * @return {@code activity.getViewModelStore()}
     */
    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public TurnProductStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
