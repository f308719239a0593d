/*
 * Returns the activity's default ViewModelProvider factory; SelectShopTableActivity passes it to
 * ViewModelLazy as the factory producer, alongside ViewModelStoreProvider for the store.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelOwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
