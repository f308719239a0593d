/*
 * Returns the given activity's ViewModelStore on each call, serving as a store producer for
 * ViewModelLazy.
 */
package com.dramelio.recoposorder.mvvm.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OrderProductStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
