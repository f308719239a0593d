package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

/**
 * Gives ViewModelLazy the activity's default factory when the view model is first created.
 */
public final class DefaultViewModelFactoryProvider extends b9.j_2 implements a9.a_2 {

    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
