package app.masterdevice

import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundProductBean
import com.dramelio.recoposorder.mvvm.view.util.extensions.isSuccess
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ActivityStack
import k3.ActivityCoroutine
import k3.DismissDialogBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.crash.CrashLogger
import x2.ApiService
import java.net.ConnectException
import java.net.SocketException

// Requests sent to the master device, with loading dialog handling and error reporting.
object MasterDeviceModel {

    /**
     * Created once, when this object is first used.
     */
    @JvmField
    val api: ApiService = BaseAppliction.getInstance().createService(ApiService::class.java)

    @JvmField
    val syncTasks: MutableList<SyncDataTask> = ArrayList()

    @JvmField
    val queuedSyncTasks: MutableList<SyncDataTask> = ArrayList()

    /**
     * Sends a print pre-settlement bill request to the master device.
     */
    suspend fun printPreSettlementOrderBill(orderId: String) {
        // The loading dialog is always dismissed at the end; non-network errors are not reported.
        val reportError = false
        val dismissLoading = true
        try {
            // With no top activity this step is skipped and the request still goes out.
            ActivityStack.getTopActivity()?.let { withContext(Dispatchers.Main, ActivityCoroutine(it)) }
            val r = api.printPreSettlementOrderBill(MyApplication.getMasterIp(), orderId)
            // A response that is not a success and a thrown exception reach different blocks.
            if (r.isSuccess()) {
                withContext(Dispatchers.Main, PrintPreSettlementBill())
            } else {
                withContext(Dispatchers.Main, PrintPreSettlementBillFailed())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only ConnectException and SocketException count as network failures; they get the
            // localized disconnected message instead of the exception's own text.
            val networkException = e is ConnectException || e is SocketException
            if (reportError && !networkException) CrashLogger.logException(e)
            val error = if (networkException) {
                CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
            } else {
                e.message
            }
            withContext(Dispatchers.Main, PrintPreSettlementBillFailedOnce())
        } finally {
            // Runs after success, a failed response and an exception alike, so the dialog is
            // dismissed on every path.
            if (dismissLoading) withContext(Dispatchers.Main, DismissDialogBlock())
        }
    }

    suspend fun refundProduct(bean: RefundProductBean, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // The loading dialog is always dismissed at the end; non-network errors are not reported.
        val reportError = false
        val dismissLoading = true
        try {
            ActivityStack.getTopActivity()?.let { withContext(Dispatchers.Main, ActivityCoroutine(it)) }
            val r = api.refundProduct(MyApplication.getMasterIp(), bean)
            // The whole response goes on with both callbacks, whether it succeeded or not.
            withContext(Dispatchers.Main, RefundProductResult(r, onSuccess, onError))
        } catch (e: Exception) {
            e.printStackTrace()
            val networkException = e is ConnectException || e is SocketException
            if (reportError && !networkException) CrashLogger.logException(e)
            val error = if (networkException) {
                CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
            } else {
                e.message
            }
            // onError receives either the disconnected message or e.message, which can be null.
            withContext(Dispatchers.Main, RefundProductError(error, onError))
        } finally {
            if (dismissLoading) withContext(Dispatchers.Main, DismissDialogBlock())
        }
    }

}
