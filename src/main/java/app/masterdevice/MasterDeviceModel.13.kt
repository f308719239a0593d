package app.masterdevice

import api.ApiService
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.GsonUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import report.ExceptionReporter

/**
 * Singleton for calls to the master device. Every request passes the master IP from MyApplication,
 * and results reach callers through callbacks.
 */
object MasterDeviceModel {
    val api = BaseAppliction.getRetrofit().create(ApiService::class.java)

    val syncTasks: MutableList<SyncDataTask> = mutableListOf()
    val pendingSyncTasks: MutableList<SyncDataTask> = mutableListOf()

    /**
     * onOnline and onOffline run on Main. onFinished runs in finally on the caller's context,
     * after either callback, even when the request throws.
     */
    suspend fun checkMasterIsOnline(
        //检查master设备是否在线
        onOnline: () -> Unit,
        onOffline: (String?) -> Unit,
        onFinished: (() -> Unit)? = null
    ) {
        val reportException = false
        try {
            // Short connect timeout so an unreachable master is detected quickly
            val okHttpClient = BaseAppliction.createHttpClientBuilder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .build()
            // A separate client is built per call so that the 5-second connect timeout does not
            // affect the shared api client.
            val apiService =
                MyApplication.createRetrofit(BaseAppliction.baseUrl, okHttpClient)
                    .create(ApiService::class.java)
            val result = apiService.checkOnline(MyApplication.getMasterIp())
            // A null result or any non-zero code counts as offline and passes the server message.
            // An exception passes null instead.
            if (result?.code == 0) {
                withContext(Dispatchers.Main) {
                    onOnline()
                }
            } else {
                withContext(Dispatchers.Main) {
                    onOffline(result?.msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportException) {
                ExceptionReporter.report(e)
            }
            e.message
            withContext(Dispatchers.Main) {
                onOffline(null)
            }
        } finally {
            onFinished?.invoke()
        }
    }

    /**
     * On success the returned data is saved before the caller gets the matching table. If the
     * response list lacks its tableUuid, the caller gets the passed-in table.
     */
    suspend fun clearTable(
        //清台
        shopTableDto: ShopTableDto,
        onSuccess: (ShopTableDto) -> Unit,
        onFail: (String, ShopTableDto?) -> Unit,
        onFinished: (() -> Unit)? = null
    ) {
        val reportException = false
        try {
            val bean = api.clearTable(MyApplication.getMasterIp(), shopTableDto.tableUuid)
            if (bean != null && bean.code == 0) {
                val result = bean.data
                if (result != null) {
                    saveTableResult(shopTableDto, result)
                    val table =
                        result.shopTableList?.let {
                            findMatchingTable(
                                shopTableDto,
                                it
                            )
                        }
                    val resolvedTable = table ?: shopTableDto
                    // A virtual table is deleted from the local database once the master has
                    // cleared it.
                    if (shopTableDto.virtual) {
                        BaseDao.delete(BaseDao.getDaoSession().shopTableDtoDao, shopTableDto)
                    }
                    withContext(Dispatchers.Main) {
                        onSuccess(resolvedTable)
                    }
                } else {
                    clearTable(onFail, bean.msg, null)
                }
            } else {
                // A failed response that still carries data is saved too, so local tables follow
                // the master's state.
                if (bean?.data != null) {
                    saveTableResult(shopTableDto, bean.data!!)
                    val table = findMatchingTable(shopTableDto, bean.data!!.shopTableList)
                    val resolvedTable = table ?: shopTableDto
                    clearTable(onFail, bean.msg, resolvedTable)
                } else {
                    clearTable(onFail, bean?.msg, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportException) {
                ExceptionReporter.report(e)
            }
            clearTable(onFail, e.message, null)
        } finally {
            onFinished?.invoke()
        }
    }

    suspend fun withMasterCall(message: String?, onFail: (String) -> Unit) {//调用失败
        withContext(Dispatchers.Main) {
            // A null message becomes the app's generic error text. The callback runs on Main.
            onFail(message ?: MyApplication.getErrorMessage(BaseAppliction.instance))
        }

    }

    suspend fun confirmAcceptScanOrder( //触发扫码台接单（发送到master）
        jsonString: String,
        shopTableUuids: List<String>?,
        isAccept: Boolean,
        onSuccess: () -> Unit,
        onFail: (String?, ScanOrderConfirmOptionBean?) -> Unit,
        onFinished: (() -> Unit)? = null
    ) {
        val reportException = false
        try {
            // Null uuids are sent as null rather than as an empty JSON array.
            val tableIdsJson = shopTableUuids?.let { GsonUtil.toJson(it) }
            val bean =
                api.confirmScanOrder(MyApplication.getMasterIp(), jsonString, tableIdsJson, isAccept)
            if (bean?.code == 0) {
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } else {
                confirmAcceptScanOrder(
                    onFail,
                    bean?.msg,
                    bean?.data as ScanOrderConfirmOptionBean?
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportException) {
                ExceptionReporter.report(e)
            }
            confirmAcceptScanOrder(onFail, e.message, null)
        } finally {
            onFinished?.invoke()
        }
    }

    /**
     * Matches by tableUuid only. Null or empty candidates give null, and among duplicates the
     * first wins.
     */
    fun findMatchingTable(
        sourceTable: ShopTableDto,
        candidates: List<ShopTableDto>?
    ): ShopTableDto? {
        if (candidates.isNullOrEmpty()) return null
        return candidates.firstOrNull { candidate ->
            candidate.tableUuid == sourceTable.tableUuid
        }
    }
}
