/*
 * Zero-argument function that ViewModelLazy calls for the view model's store. Because the activity
 * keeps its store across configuration changes, the view model outlives recreation of the screen.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store.
public final class ProductGiveViewModelStore extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ProductGiveViewModelStore(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
