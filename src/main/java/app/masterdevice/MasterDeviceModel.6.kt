package app.masterdevice

import android.app.Activity
import app.api.ApiService
import app.crash.CrashLogger
import app.lan.sync.CommonUtils
import app.loading.ActivityCoroutine
import app.loading.DismissDialogBlock
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableParam
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ShopTableResult
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.bean.Bean
import com.melvitix.tool.util.ActivityStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException

object MasterDeviceModel {

    val api: ApiService = BaseAppliction.getRetrofit().create(ApiService::class.java)
    private val syncTasks = mutableListOf<SyncDataTask>()
    private val pendingSyncTasks = mutableListOf<SyncDataTask>()

    suspend fun openTable(
        param: OpenTableParam,
        onSuccess: (ShopTableDto) -> Unit,
        onError: (String, ShopTableDto?) -> Unit,
        onFinally: (() -> Unit)?
    ) {
        val showLoading = true
        val reportError = false
        try {
            val topAc: Activity? = ActivityStack.getTopActivity()
            topAc?.let {
                withContext(Dispatchers.Main) {
                    ActivityCoroutine(it)
                }
            }

            // The cast allows a null body; a null result goes to onError with a null message and
            // no table.
            var result = api.openTable(MyApplication.getMasterIp(), param) as Bean<ShopTableResult>?
            if (result != null && result.code == 0) {
                result.data?.let { data ->
                    saveTableResult(param.shopTab, data)
                    withContext(Dispatchers.Main) {
                        // An empty shopTableList throws here after the data was already saved; the
                        // catch block then reports it through onError.
                        onSuccess(data.shopTableList[0])
                    }
                } ?: notifyOpenTableError(onError, result.msg, null)

            } else {
                // The request failed but the server still returned the table data
                if (result != null && result.data != null) {
                    // For a non-zero code, returned data is still saved before the error is
                    // reported with its first table.
                    saveTableResult(param.shopTab, result.data!!)
                    notifyOpenTableError(
                        onError,
                        result.msg,
                        result.data!!.shopTableList.get(0)
                    )
                } else
                    notifyOpenTableError(onError, result?.msg, null)
            }


        } catch (e: Exception) {
            e.printStackTrace()

            // Connection and socket failures get the localized disconnected message instead of the
            // exception text, and are never sent to CrashLogger.
            val isNetworkError = e is ConnectException || e is SocketException
            if (reportError && !isNetworkError) {
                CrashLogger.log(e)
            }
            val errmsg = if (isNetworkError) CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
                        else e.message
            notifyOpenTableError(onError, errmsg, null)
        } finally {
            // Runs on every path, including errors, before the dialog is dismissed on the main
            // thread.
            onFinally?.invoke()
            if (showLoading) {
                withContext(Dispatchers.Main) {
                    DismissDialogBlock()
                }
            }
        }
    }

}
