/*
 * Confirms acceptance of a scan order by calling MasterDeviceModel.confirmAcceptScanOrder on the
 * IO dispatcher with the order id, chosen options and force flag. The success, confirmation-prompt
 * and pre-button callbacks pass through unchanged, so the caller decides what each one does.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanOrderConfirmTipsConfirmAccept(
    private val orderId: String,
    private val optionList: MutableList<String>,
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
