package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Hands ViewModelLazy the activity's ViewModelStore, so the ViewModel is kept across configuration
 * changes of this activity.
 */
public final class ViewModelStoreProvider
extends b9.j_2
implements a9.a_2 {

    @Override 
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        t5.e_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
