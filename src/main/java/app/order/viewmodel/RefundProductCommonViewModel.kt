package app.order.viewmodel

import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.b_2
import app.data.AppState
import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundProductBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefundProductCommonViewModel : ViewModel() {

    /**
     * The request is prefilled with the current user when the view model is created.
     */
    val request = RefundProductBean().apply {
        this.userDao = AppState.getUserDao()
    }

    /**
     * Returns at once, and either callback may be null.
     */
    fun refundProduct(
        request: RefundProductBean,
        onSuccess: (() -> Unit)?,
        onError: ((String?) -> Unit)?
    ) {
        b_2.m(this).launch(Dispatchers.IO) {
            MasterDeviceModel.refundProduct(request, onSuccess, onError)
        }
    }
}
