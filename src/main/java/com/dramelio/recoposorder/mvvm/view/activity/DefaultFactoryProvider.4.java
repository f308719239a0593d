package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

/**
 * Factory producer for ViewModelLazy, called only when the view model is first needed.
 */
public final class DefaultFactoryProvider extends b9.j_2 implements a9.a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.n();
    }
}
