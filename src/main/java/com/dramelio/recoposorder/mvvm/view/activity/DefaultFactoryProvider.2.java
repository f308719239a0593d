package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

import app.collections.Lambda;
import functions.Function0;

/**
 * Provides the activity's default ViewModelProvider.Factory to ViewModelLazy. It is only called
 * when the view model is first created.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    public final ComponentActivity $activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
