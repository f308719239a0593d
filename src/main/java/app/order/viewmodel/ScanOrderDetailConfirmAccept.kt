/*
 * Makes the same acceptance call as ScanOrderConfirmTipsConfirmAccept on the IO dispatcher, with
 * the same callbacks, except that the option list may be null.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanOrderDetailConfirmAccept(
    private val orderId: String,
    private val optionList: MutableList<String>?,
    private val useForce: Boolean,
    private val onSuccess: () -> Unit,
    private val onConfirm: (String?, ScanOrderConfirmOptionBean?) -> Unit,
    private val onPreBtnClick: () -> Unit,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            MasterDeviceModel.confirmAcceptScanOrder(
                orderId,
                optionList,
                useForce,
                onSuccess,
                onConfirm,
                onPreBtnClick
            )
        }
    }
}
