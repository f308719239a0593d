package app.masterdevice

import app.api.ApiService
import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.TaskResult
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLogDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.melvitix.tool.BaseAppliction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Holds the API handle and the sync task lists, builds the sync tasks in the initializer,
// and provides the openTableOnFail helper.
object MasterDeviceModel {
    private val api = BaseAppliction.getRetrofit().create(ApiService::class.java)

    val allTasks = mutableListOf<SyncDataTask>()
    val syncTasks = mutableListOf<SyncDataTask>()
    val pendingSyncTasks = mutableListOf<SyncDataTask>()
    init {
        // Each task is built once and the same instance is placed in every list that runs it, so
        // the lists share task objects rather than copies.
        val syncShopTask = SyncDataTask { syncShop() }
        val syncShopTablesTask = SyncDataTask { syncShopTables() }
        val syncPositionsTask = SyncDataTask { syncDepartments() }
        val syncMaterialsTask = SyncDataTask { syncMaterials() }
        val syncMaterialPositionStocksTask = SyncDataTask { syncMaterialDeptStocks() }
        val syncRevenueSyncTask = SyncDataTask { syncSelloutDetails() }
        val syncRecipesTask = SyncDataTask { syncFormulas() }
        val syncProductTask = SyncDataTask { syncProducts() }
        val getShopTableOrderInfoTask = SyncDataTask { getShopTableOrderInfoToSave() }
        val getScanOrderInfoTask = SyncDataTask { getScanOrderInfoToSave() }
        val getWaitRawInventoryInfoTask = SyncDataTask { getWaitRawInventoryInfoToSave() }
        val getQuickReasonTask = SyncDataTask { getQuickReasonInfoToSave() }
        val getSoftwarePosFunsTask = SyncDataTask { getSoftwarePosFunsToSave() }
        val getTodayBookRecordListTask = SyncDataTask { getTodayBookRecordListToSave() }
        val initCacheTask = SyncDataTask { initCaches() }
        // Uploads stored exception logs with upload status 1 in the background, oldest first, at most 1000 at a time.
        val uploadLogTask = SyncDataTask {
            // Debug builds skip the upload but still report success.
            if (!BaseAppliction.isDebug) {
                val list = BaseDao.getDaoSession().exceptionLogDao.queryBuilder()
                    .where(ExceptionLogDao.Properties.UploadStatus.h(1))
                    .orderAsc(ExceptionLogDao.Properties.Time)
                    .offset(0)
                    .limit(1000)
                    .list()
                if (!list.isNullOrEmpty()) {
                    // The upload runs detached on GlobalScope, so this task reports success at
                    // once and an upload failure never changes its result.
                    GlobalScope.launch { gatherOffLineExceptionData(list) }
                }
            }
            TaskResult(true)
        }
        allTasks.clear()
        // Runs every task, with syncShop first and initCacheTask last.
        allTasks.addAll(arrayListOf(syncShopTask,syncShopTablesTask,syncPositionsTask,syncMaterialsTask,syncMaterialPositionStocksTask,syncRevenueSyncTask,syncRecipesTask,syncProductTask,getShopTableOrderInfoTask,getScanOrderInfoTask,getWaitRawInventoryInfoTask,getQuickReasonTask,getSoftwarePosFunsTask,getTodayBookRecordListTask,uploadLogTask,initCacheTask))
        syncTasks.clear()
        // Like allTasks but without the shop, quick-reason, POS-function and log-upload tasks.
        syncTasks.addAll(arrayListOf(syncShopTablesTask,syncPositionsTask,syncMaterialsTask,syncMaterialPositionStocksTask,syncRevenueSyncTask,syncRecipesTask,syncProductTask,getShopTableOrderInfoTask,getScanOrderInfoTask,getWaitRawInventoryInfoTask,getTodayBookRecordListTask,initCacheTask))
        pendingSyncTasks.clear()
        // Only the table, table-order and scan-order tasks, in that order.
        pendingSyncTasks.addAll(arrayListOf(syncShopTablesTask,getShopTableOrderInfoTask,getScanOrderInfoTask))
    }
    /**
     * Switches to the main dispatcher so onFail always runs on the main thread, and falls back to
     * the open-table error string when msg is null.
     */
    private suspend fun openTableOnFail(onFail: (String, ShopTableDto) -> Unit, msg:String? , shopTableDto: ShopTableDto) = withContext(
        Dispatchers.Main) { onFail(msg ?:CommonUtils.getStringRes(R.string.http_error_open_table_fail), shopTableDto) }
}
