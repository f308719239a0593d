/*
 * Returns the given activity's default ViewModelProvider.Factory on each call, serving as a
 * factory producer for ViewModelLazy.
 */
package com.dramelio.recoposorder.mvvm.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ProductFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
