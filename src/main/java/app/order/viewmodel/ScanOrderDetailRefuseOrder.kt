/*
 * Refuses one or more scan orders on the IO dispatcher by sending the reason text and the order
 * ids to MasterDeviceModel.refusedScanOrder.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.melvitix.tool.util.GsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanOrderDetailRefuseOrder(
    private val orderIdList: MutableList<String>,
    private val refuseReasonText: String,
    private val onSuccess: () -> Unit,
    private val onError: (message: String, showError: Int) -> Unit,
    private val onComplete: () -> Unit
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            // All ids go as one JSON array string, for example ["A1","B2"], in a single call
            // rather than one call per order.
            val orderIdsJson = GsonUtil.toJson(orderIdList)
            MasterDeviceModel.refusedScanOrder(refuseReasonText, orderIdsJson, onSuccess, onError, onComplete)
        }
    }
}
