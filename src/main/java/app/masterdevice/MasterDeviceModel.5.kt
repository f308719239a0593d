package app.masterdevice

import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.LoginInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ActivityStack
import com.melvitix.tool.util.GsonUtil
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.AppConfig
import common.AppState
import network.ApiService
import report.ErrorReporter
import java.net.ConnectException
import java.net.SocketException

object MasterDeviceModel {
    val api = BaseAppliction.getRetrofit().create(ApiService::class.java)

    val syncTasks = mutableListOf<SyncDataTask>()
    val pendingSyncTasks = mutableListOf<SyncDataTask>()


    suspend fun login(loginInfo: LoginInfo, callback: () -> Unit, error: (String) -> Unit) {
        val reportError = false
        try {
            val pwd = loginInfo.pwd
            val md5Pwd = CommonUtils.toMD5(pwd)
            loginInfo.pwd = md5Pwd

            val json = GsonUtil.toJson(loginInfo)
            val loginString = CommonUtils.encodeWithKey(json, AppConfig.secretKey)
            val baseUrl = MyApplication.getMasterIp()

            val bean = api.loginRequest(baseUrl, loginString)
            if (bean != null && bean.code == 0) {
                bean.data?.let {
                    AppState.saveUser(it)
                }

                withContext(Dispatchers.Main) {
                    callback()
                }

            } else {
                withContext(Dispatchers.Main) {
                    error(bean?.msg ?: getStringRes(R.string.http_error_login_fail))
                }
            }

        } catch (e: Exception) {

            e.printStackTrace()
            if (reportError) {
                ErrorReporter.report(e)
            }
            val message = e.message
            withContext(Dispatchers.Main) {
                error(message ?: getStringRes(R.string.http_error_login_fail))
            }
        }
    }

    /**
     * 锁定桌台失败时，在主线程回调错误信息
     */
    suspend fun lockTableOnFail(error: (String, ShopTableDto) -> Unit, msg: String?, dto: ShopTableDto) {
        withContext(Dispatchers.Main) {
            error(msg ?: getStringRes(R.string.http_error_lock_table_fail), dto)
        }
    }

    /**
     * 合并桌台
     */
    suspend fun mergeTable(
        targetTableId: String,
        selectedTableIdList: List<String>,
        callback: () -> Unit,
        error: (String) -> Unit
    ) {
        val reportError = false
        val showLoading = true
        try {

            ActivityStack.getTopActivity()?.let { activity ->
                withContext(Dispatchers.Main) {
                    showBusyDialog(activity)
                }
            }


            val baseUrl = MyApplication.getMasterIp()
            val mergedTabIdList = GsonUtil.toJson(selectedTableIdList)

            val bean = api.mergeTableRequest(baseUrl, targetTableId, mergedTabIdList)

            if (bean != null && bean.code == 0) {

                withContext(Dispatchers.Main) {
                    callback()
                }
            } else {
                withMasterCall(bean?.msg ?: getStringRes(R.string.merge_table_fail), error)
            }
        } catch (e: Exception) {

            e.printStackTrace()
            // 连接类异常按断网处理，不上报
            val isNetworkError = e is ConnectException || e is SocketException
            if (reportError && !isNetworkError) {
                ErrorReporter.report(e)
            }
            val message = if (isNetworkError) getStringRes(R.string.ERR_INTERNET_DISCONNECTED) else e.message

            withMasterCall(message ?: getStringRes(R.string.merge_table_fail), error)


        } finally {
            if (showLoading) {
                withContext(Dispatchers.Main) {
                    dismissLastTopDialog()
                }
            }
        }

    }

}
