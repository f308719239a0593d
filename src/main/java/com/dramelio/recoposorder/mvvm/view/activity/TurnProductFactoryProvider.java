/*
 * Supplies the activity's default ViewModelProvider factory to the ViewModelLazy in
 * TurnProductActivity, which calls it only when it has to create the view model.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TurnProductFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    /**
     * @return {@code activity.getDefaultViewModelProviderFactory()}
     */
    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public TurnProductFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
