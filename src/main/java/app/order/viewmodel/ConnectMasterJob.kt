/*
 * Checks on the IO dispatcher whether the master device is online, reporting through onFinished or
 * onError, with null as the third argument.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectMasterJob(private val onFinished:()->Unit,
                       private val onError:(String?)->Unit) {

    suspend fun run(): Unit = withContext(Dispatchers.IO) {
        MasterDeviceModel.checkMasterIsOnline(onFinished, onError, null)
    }
}
