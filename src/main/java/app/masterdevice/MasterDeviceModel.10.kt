package app.masterdevice

import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableParam
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ActivityStack
import app.crash.CrashLogger
import app.dialog.LoadingDialog
import app.error.ApiService
import app.lan.sync.CommonUtils
import app.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException

object MasterDeviceModel {

    private val api: ApiService = BaseAppliction.getRetrofit().create(
        ApiService::class.java
    )

    val syncTasks: MutableList<SyncDataTask> = ArrayList()

    val pendingSyncTasks: MutableList<SyncDataTask> = ArrayList()


   suspend fun splitTable(param: OpenTableParam, showLoading: Boolean,
                                  success: (newTable:ShopTableDto) -> Unit,
                                  error: (errMsg: String) -> Unit
    ){
        // The loading dialog is always dismissed at the end; failures are not reported
        val dismissLoading = true
        val reportError = false
        try {
            val activity = ActivityStack.getTopActivity()
            // With no top activity the request still runs without a dialog, and dismiss is still
            // called in finally.
            if(activity!=null){
                withContext(Dispatchers.Main) {
                    LoadingDialog.show(activity)
                }
            }
            val bean = this.api.splitTable(MyApplication.getMasterIp(),param)
            // Success needs code 0, non-null data and a non-blank newTableId; any other reply goes
            // to error with the server message, or split_table_fail when msg is null.
            if(bean!=null && bean.code == 0 && bean.data!=null && !StringUtil.isBlank(bean.data!!.newTableId)) {
                withContext(Dispatchers.Main) {
                    // Only the id is filled in; the other fields keep their defaults.
                    val newTable = ShopTableDto()
                    newTable.id = bean.data!!.newTableId
                    success.invoke(newTable)
                }
            } else {
                withMasterCall(bean?.msg ?: CommonUtils.getStringRes(R.string.split_table_fail), error)
            }

        }catch (e: Exception) {
            e.printStackTrace()
            // Connect and socket failures get the fixed disconnected text; any other exception
            // passes its own message, falling back to split_table_fail when that is null.
            val isNetworkError = e is ConnectException || e is SocketException
            if (reportError && !isNetworkError) {
               CrashLogger.logException(e)
            }
            val errMsg = when {
                isNetworkError -> CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
                else -> e.message
            }

            withMasterCall(
                errMsg ?: CommonUtils.getStringRes(R.string.split_table_fail), error
            )

        } finally {
            // Runs after the success or error callback has returned, so the dialog stays up while
            // it runs.
            if (dismissLoading) {
                withContext(Dispatchers.Main) {
                   LoadingDialog.dismiss()
                }
            }
        }
    }


    suspend fun runInBackground(onSuccess: () -> Unit,
                                onError: (errMsg: String) -> Unit,
                                onProgress: (progress: Int) -> Unit
    ){
        // Both callbacks run on the IO dispatcher, so UI work inside them must switch to Main.
        withContext(Dispatchers.IO) {
            try {
                // Passes the count of syncTasks, not a percentage.
                onProgress.invoke(syncTasks.size)
                onSuccess.invoke()
            } catch (e: Exception) {
                // A throw from onProgress or onSuccess lands here, with an empty string when the
                // exception has no message.
                onError.invoke(e.message ?: "")
            }
        }
    }


    //转台
    suspend fun transferTable(shopTableId: String,
                              targetShopTableId: String,
                              sourceTmpNO:String,
                              success: () -> Unit,
                              error: (errMsg: String) -> Unit
    ){
        // The loading dialog is always dismissed at the end; failures are not reported
        val dismissLoading = true
        val reportError = false
        try {
            val activity = ActivityStack.getTopActivity()
            if(activity!=null){
                withContext(Dispatchers.Main) {
                    LoadingDialog.show(activity)
                }
            }
            val bean = this.api.transferTable(MyApplication.getMasterIp(),shopTableId,targetShopTableId,sourceTmpNO)
            // Unlike splitTable, only code 0 is checked; the reply data is not read.
            if(bean != null && bean.code == 0) {
                withContext(Dispatchers.Main) {
                    success.invoke()
                }
            } else {
                withMasterCall(bean?.msg ?: CommonUtils.getStringRes(R.string.turn_table_fail), error)
            }

        }catch (e: Exception) {
            e.printStackTrace()
            val isNetworkError = e is ConnectException || e is SocketException
            if (reportError && !isNetworkError) {
                CrashLogger.logException(e)
            }
            val errMsg = when {
                isNetworkError -> CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
                else -> e.message
            }

            withMasterCall(
                errMsg ?: CommonUtils.getStringRes(R.string.turn_table_fail), error
            )

        } finally {
            if (dismissLoading) {
                withContext(Dispatchers.Main) {
                    LoadingDialog.dismiss()
                }
            }
        }
    }

}
