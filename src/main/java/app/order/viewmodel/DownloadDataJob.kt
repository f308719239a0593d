/*
 * Runs the master-device data sync on the IO dispatcher and forwards completion, error text and
 * integer progress updates to the caller's callbacks.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadDataJob(
    private val onFinished:()->Unit,
    private val onError:(String)->Unit,
    private val onProgress:((Int)->Unit)
) {

    suspend fun run():Unit = withContext(Dispatchers.IO) {
        MasterDeviceModel.runSync(onFinished, onError, onProgress)
    }
}
