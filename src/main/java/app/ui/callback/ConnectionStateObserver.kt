package app.ui.callback

import androidx.lifecycle.Observer
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.view.util.extensions.showToast

/** Network state of ShopTableActivity: losing the connection shows the disconnected toast. */
object ConnectionStateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) {
            showToast(R.string.ERR_INTERNET_DISCONNECTED)
        }
    }
}
