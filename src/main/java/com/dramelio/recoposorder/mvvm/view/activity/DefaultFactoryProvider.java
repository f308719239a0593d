/*
 * Supplies the activity's default ViewModel factory to ViewModelLazy, which calls it only when the
 * view model is first requested.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Read on each call rather than cached, so it always reflects the activity's current
        // default factory.
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
