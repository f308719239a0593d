/*
 * Runs the upload-authorization request on the IO dispatcher and passes the caller's three
 * callbacks straight through to UploadProfileAuthorizer.
 */
package app.order.viewmodel

import app.masterdevice.UploadProfileAuthorizer
import com.dramelio.recoposorder.mvvm.model.bean.MqttUploadFileParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorizationUploadJob(
    private val onUploadParams:(MqttUploadFileParams)->Unit,
    private val onError:(String)->Unit,
    private val onFinished:()->Unit
) {
    /**
     * The caller suspends until the authorizer call returns, and the results reach it through the
     * callbacks.
     */
    suspend fun run()=withContext(Dispatchers.IO) {
        UploadProfileAuthorizer.getAuthorization4UpFile(onUploadParams, onError, onFinished)
    }
}
