/*
 * Bundles account, password and requested role ids into an AccessLoginInfo for
 * MasterDeviceModel.accessLogin, forwarding failures and the returned user's id to the caller's
 * callbacks.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.AccessLoginInfo

// Logs in and reports the id of the logged-in user
class LoginJob(
    private val username: String,
    private val password: String,
    private val roleIds: List<Int>,
    private val onError: (String?) -> Unit,
    private val onSuccess: (String) -> Unit,
) {
    /**
     * Runs in the caller's coroutine context, since no dispatcher switch is made here.
     */
    suspend fun execute() {
        val access = AccessLoginInfo(
            account = username,
            pwd = password,
            requestPermissions = roleIds,
        )
        MasterDeviceModel.accessLogin(
            loginInfo = access,
            onSuccess = { user -> onSuccess(user!!.id) },
            onError = onError,
        )
    }
}
