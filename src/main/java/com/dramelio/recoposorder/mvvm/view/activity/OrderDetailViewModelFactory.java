/*
 * Zero-argument function that ViewModelLazy calls to get a factory. Each call asks the wrapped
 * activity for its default factory, so it should only run once the activity is attached to its
 * application.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model factory.
public final class OrderDetailViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public OrderDetailViewModelFactory(ComponentActivity activity) {
        // Declares an arity of zero to the Kotlin Lambda base, which matches Function0.
        super(0);
        this.activity = activity;
    }
}
