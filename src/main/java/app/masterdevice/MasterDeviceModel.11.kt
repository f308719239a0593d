package app.masterdevice

import android.app.Activity
import app.crash.CrashLogger
import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.lan.ptop.TransferProductBean
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.bean.Bean
import com.melvitix.tool.util.ActivityStack
import dialog.dismissDialogBlock
import dialog.showActivityCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException
import network.ApiService

object MasterDeviceModel {
    private val api = BaseAppliction.getRetrofit().create(ApiService::class.java)
    private val pendingSyncTasks = mutableListOf<SyncDataTask>()



    suspend fun tryConnectionServer(
        onConnected: () -> Unit,
        onFailed: () -> Unit
    ) {
        val reportError = false
        try {
            // Any exception from either check counts as a failed connection.
            if (LanguageCountry.isEsMx()) api.checkConnectionEsMx()
            else
                api.checkConnection()
            // Callbacks run on the main thread.
            withContext(Dispatchers.Main) {
                onConnected()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportError) {
                CrashLogger.report(e)
            }
            e.message
            withContext(Dispatchers.Main) {
                onFailed()
            }
        }

    }







    /**
     * Shows a progress dialog over the top activity, posts the product to the master device's IP,
     * then reports the result on the main thread. The dialog is closed in finally, whatever the
     * outcome.
     */
    suspend fun turnProduct(
        product: TransferProductBean,
        onDone:()->Unit,
        onMessage: (String?)->Unit
    ) {
        val reportError = false
        val dismissDialog = true
        var msg: String? = null
        try {
            val curActivity: Activity? = ActivityStack.getTopActivity()
            if (curActivity != null) {
                // With no activity on the stack, no dialog is shown but the request still goes
                // out.
                showActivityCoroutine(curActivity)
            }
            val res: Bean<*> = api.turnProductRequest(MyApplication.getMasterIp(), product)
            withContext(Dispatchers.Main) {
                turnProductSuccess(res,onDone,onMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Connection and socket failures get the localized disconnected text; any other error
            // passes its own message, which may be null.
            val isNetworkError = e is ConnectException||e is SocketException
            // Network failures are expected and are never reported
            if (reportError && !isNetworkError) {
                CrashLogger.report(e)
            }
            msg = if(isNetworkError){
                CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.ERR_INTERNET_DISCONNECTED)
            }else{
                e.message
            }
            withContext(Dispatchers.Main) {
                turnProductErrorCallback(onMessage,msg)
            }
        } finally {
            if (dismissDialog) {
                dismissDialogBlock()
            }
        }
    }




}
