/*
 * Returns the activity's default ViewModelProvider factory; SelectShopTableAreaActivity hands it
 * to ViewModelLazy as the factory producer, so it is fetched only when the view model is first
 * requested.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AreaViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public AreaViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
