/*
 * Runs the app update check for the given version on the IO dispatcher, handing the update-info,
 * error and completion callbacks unchanged to AppUpdateModel.checkUpdate.
 */
package app.order.viewmodel

import app.masterdevice.AppUpdateModel
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginCheckUpdateCoroutine(
    private val version: String,
    private val onUpdateInfo: ((info: RecoPosOrderVersionInfo) -> Unit),
    private val onError: ((msg: String?) -> Unit),
    private val onComplete: (() -> Unit),
) {

    suspend fun invokeSuspend() {
        //查询更新信息
        return withContext(Dispatchers.IO) {
            AppUpdateModel.checkUpdate(
                version,
                onUpdateInfo,
                onError,
                onComplete
            )
        }
    }
}
