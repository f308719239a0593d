/*
 * Tries the server connection on the IO dispatcher; the caller suspends until it returns, and the
 * outcome arrives via onSuccess or onFailure.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectServerJob(private val onSuccess:()->Unit,private val onFailure:()->Unit) {

    suspend fun run(): Unit = withContext(Dispatchers.IO) {
        MasterDeviceModel.tryConnectionServer(onSuccess, onFailure)
    }
}
