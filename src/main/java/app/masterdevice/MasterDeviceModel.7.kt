package app.masterdevice

import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.OpenTempTableParam
import com.dramelio.recoposorder.mvvm.model.bean.Order
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.util.extensions.isSuccess
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ActivityStack
import app.api.ApiService
import app.lan.sync.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException

object MasterDeviceModel {
    private val api: ApiService = BaseAppliction.getRetrofit().create(ApiService::class.java)
    private val pendingSyncTasks = mutableListOf<SyncDataTask>()

    /**
     * 开台
     */
    suspend fun openTempTable(param: OpenTempTableParam, onSuccess: (ShopTableDto) -> Unit, onError: (String) -> Unit) {
        try {
            val ctx = ActivityStack.getTopActivity()
            // Skipped when no activity is on top of the stack.
            ctx?.let { withContext(Dispatchers.Main) { onCall("开台", ctx) } }
            val result = api.openTempTable(MyApplication.getMasterIp(), param)
            if (result.isSuccess()) {
                withContext(Dispatchers.Main) {
                    onCall("开台", result.data, onSuccess)
                }
            } else {
                withMasterCall(result?.msg ?: CommonUtils.getStringRes(R.string.http_error_open_table_fail), onError)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 连接失败时提示网络断开
            val disconnected = e is ConnectException || e is SocketException
            val msg = if (disconnected) CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED) else e.message
            withMasterCall(msg ?: CommonUtils.getStringRes(R.string.http_error_open_table_fail), onError)
        } finally {
            // Runs on success, failure and exception alike, always on the main thread, after
            // onSuccess or onError has been called.
            withContext(Dispatchers.Main) { onCall("开台", null) }
        }
    }

    /**
     * 下单
     */
    suspend fun placeAnOrder(order: Order, onPlaced: () -> Unit, onMessage: (String, List<OverflowProduct>) -> Unit, onFinally: (() -> Unit)?) {
        // onFinally runs after either outcome, including exceptions.
        try {
            val result = api.placeOrder(MyApplication.getMasterIp(), order)
            // Success here means a non-null result with code 0, a direct check rather than
            // isSuccess() as in openTempTable.
            if (result != null && result.code == 0) {
                withContext(Dispatchers.Main) { onCall("发送订单成功", onPlaced) }
            } else {
                placeAnOrder(onMessage, result?.msg, result?.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions carry no overflow data, so null is passed.
            placeAnOrder(onMessage, e.message, null)
        } finally { onFinally?.invoke() }
    }

}
