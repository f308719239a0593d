package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Gives ViewModelLazy the activity's ViewModelStore, so the view model lives as long as that
 * store, across configuration changes.
 */
public final class ViewModelStoreProvider extends b9.j_2 implements a9.a_2 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        t5.e_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
