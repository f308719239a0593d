package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

/**
 * Hands ViewModelLazy the activity's default factory, read only when the ViewModel is first
 * created.
 */
public final class DefaultFactoryProvider
extends b9.j_2
implements a9.a_2 {

    @Override 
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final ComponentActivity activity;
}
