package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.lan.ptop.TransferProductBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Transfers products on a background thread
class TurnProductJob(
    private val bean: TransferProductBean,
    private val onComplete:() -> Unit,
    private val onError: (String) -> Unit
) {

    /**
     * Same shape as OpenTempTableJob, but onComplete carries no result, so callers learn only that
     * the transfer finished.
     */
    suspend fun execute() {
        // Run the request on the IO dispatcher (background thread)
        withContext(Dispatchers.IO) {
            MasterDeviceModel.turnProduct(
                bean = bean,
                onComplete = onComplete,
                onError = onError
            )
        }
    }
}
