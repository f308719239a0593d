/*
 * Keeps a refund request pre-filled with the current user's dao and sends a given request to the
 * master device from an IO coroutine tied to this ViewModel, so clearing it cancels the call.
 */
package app.order.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.AppState
import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundProductBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class RefundProductViewModel : ViewModel() {

    @JvmField
    val request = RefundProductBean().apply {
        this.userDao = AppState.getUserDao()
    }

    fun refundProduct(
        request: RefundProductBean,
        onSuccess: (() -> Unit)?,
        onError: ((String?) -> Unit)?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Null callbacks become lambdas that do nothing.
            MasterDeviceModel.refundProduct(request, { onSuccess?.invoke() }, { onError?.invoke(it) })
        }
    }
}
