/*
 * Requests temporary upload credentials for the current shop and device and reports the outcome
 * through callbacks. It reads the device serial number and the current shop's id and token, then
 * posts them to the authorization endpoint. The answer goes to onSuccess, to onError with the
 * server's message, or to onError with a generic text. When onDone is given, it is invoked once
 * the attempt ends, whether it succeeded, failed or stopped early.
 */
package app.masterdevice

import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.MqttUploadFileParams
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.Authorization4UpFileReqBean
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.DeviceUtil
import app.crash.CrashLogger
import app.lan.sync.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiService

/**
 * @Description 拿到上传文件的临时授权
 */
object UploadProfileAuthorizer {

    suspend fun getAuthorization4UpFile(
        onSuccess: (MqttUploadFileParams) -> Unit,
        onError: (String) -> Unit,
        onDone: (() -> Unit)?
    ) {
        val sn = DeviceUtil.serialNumber
        val shopId = ShopStorage.getCurrentShop()?.id
        // With no shop id, no request is sent; the caller gets the re-login message and then
        // onDone, both on the main thread.
        if (shopId.isNullOrBlank()) {
            withContext(Dispatchers.Main) {
                onError(CommonUtils.getStringRes(R.string.msg_account_info_wrong_need_re_login))
                onDone?.invoke()
            }
            return
        }
        val apiService =
            BaseAppliction.getRetrofit().create(ApiService::class.java)
        // 崩溃上报开关，默认关闭
        val reportCrash = false
        try {
            val token = ShopStorage.getCurrentShop()?.token ?: ""
            val reqBeans =
                Authorization4UpFileReqBean(sn, shopId, token)
            val result = apiService.uploadAuthorization(
                BeanUtil.toBean(reqBeans)
            )
            if (result != null && result.code == 200 && result.data != null) {
                withContext(Dispatchers.Main) {
                    onSuccess(result.data!!)
                }
            } else if (result != null && result.code == 1017 && result.msg.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    onError(result.msg)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onError(CommonUtils.getStringRes(R.string.upload_profile_file_error_tip))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportCrash) {
                CrashLogger.logException(e)
            }
            e.message
            onError(CommonUtils.getStringRes(R.string.upload_profile_file_error_tip))
        } finally {
            // This runs after the success, error and exception paths alike, so onDone fires
            // exactly once per request.
            onDone?.invoke()
        }
    }
}
