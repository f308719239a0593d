package app.masterdevice

import android.app.Activity
import app.crash.CrashLogger
import app.lan.sync.CommonUtils
import app.network.ApiService
import app.ui.coroutine.ActivityCoroutine
import app.ui.coroutine.DismissDialogBlock
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.ProductToStartServiceReq
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.extensions.isSuccess
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ActivityStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException

object MasterDeviceModel {


    private val api =
        BaseAppliction.getRetrofit().create(ApiService::class.java)

    val syncTasks: MutableList<SyncDataTask> = ArrayList()
    private val pendingSyncTasks: MutableList<SyncDataTask> = ArrayList()

    //从机接单拒绝上报
    suspend fun refusedScanOrder(orderId:String,reason:String,          //注意 上报失败 不重试
                                 onSuccess: () -> Unit, onFailure: (errMsg:String, code:Int) -> Unit,
                                 onFinally:(() ->Unit)?
    ) {
        //是否上报异常日志
        val isReport = false
        try {
            val masterIp = MyApplication.getMasterIp()
            val bean = api.refusedScanOrder(masterIp,orderId,reason)
            // A null response also lands in the failure branch, reported with code 500.
            if(bean?.code==0) {
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }else{
                refuseScanOrder(onFailure, bean?.msg, bean?.code?:500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (isReport) {
                CrashLogger.logException(e)
            }
            refuseScanOrder(onFailure, e.message, 500)
        }finally {
            // Runs after success, failure or exception, on the caller's dispatcher rather than
            // Main.
            onFinally?.invoke()
        }
    }

    //保存菜品并打印出单
    suspend fun requestSaveAndPrintProductToStartServiceBill(
        mb: ProductToStartServiceReq,
        onSuccess: () -> Unit,
        onFailure: (errMsg: String) -> Unit
    ) {
        //是否显示加载框
        val showLoading = true
        //是否上报异常日志
        val isReport = false
        try {
            ActivityStack.getTopActivity()?.let { t ->
                val activity: Activity = t
                // The activity-bound helper is built on the main thread.
                withContext(Dispatchers.Main) {
                    ActivityCoroutine(activity)
                }
            }
            val masterIp = MyApplication.getMasterIp()
            val backBean = api.saveAndPrintProduct(masterIp, BeanUtil.toBean(mb))
            if (backBean.isSuccess()) {
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } else {
                withContext(Dispatchers.Main) {
                    onFailure(backBean.msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Connection and socket errors get a localized disconnected message and are never sent
            // to the crash log; other exceptions pass their own message on.
            val isNetException = (e is ConnectException || e is SocketException)
            if (isReport && !isNetException) {
                CrashLogger.logException(e)
            }
            val es = if(isNetException) CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED) else e.message
            withContext(Dispatchers.Main) {
                // A null exception message reaches the callback as an empty string.
                onFailure(es ?: "")
            }
        } finally {
            // Dismissal runs on every path, even when no top activity was found at the start.
            if (showLoading) {
                withContext(Dispatchers.Main) {
                    DismissDialogBlock()
                }
            }
        }
    }

    //点菜宝任务发送
    fun notifyPrintTaskSendFailed(ip:String){
        // Fire-and-forget on IO, not tied to any lifecycle; the caller returns at once.
        GlobalScope.launch(Dispatchers.IO){
           PrintReminderSend(ip,"点菜宝 发送 催菜 打印任务给主机失败!")
        }
    }
}
