package app.ui.callback

import androidx.lifecycle.Observer

/** Does nothing with the value; observing with it keeps ShopTableViewModel2.tableState active. */
object TableStateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}
