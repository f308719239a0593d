/*
 * Handles requests to the master device over HTTP. Each call reads the master address from
 * MyApplication.getMasterIp(), sends it through the shared Retrofit service, and reports back
 * through callbacks that are mostly switched onto the main thread. The sync methods return a
 * TaskResult instead: they wipe local greenDAO tables and refill them with the master's data. init
 * wraps these methods as SyncDataTask objects in three shared lists, and SyncData runs a list in
 * order, stopping at the first failure, with the cache rebuild last. Table operations such as
 * open, lock, unlock and clear store the returned table, merge and order data through
 * saveTableResult before calling back. Several interactive calls show a loading dialog and dismiss
 * it in a finally block, and turn connection and socket exceptions into the disconnected-network
 * message.
 */
package app.masterdevice

import android.app.Activity
import app.api.ApiService
import app.config.AppConfig
import app.crash.CrashLogger
import app.crash.CrashLogger.logException
import app.dialog.ActivityCoroutine
import app.dialog.DismissDialogBlock
import app.lan.sync.CommonUtils
import app.lan.sync.CommonUtils.getStringRes
import app.lan.sync.OrderHelper
import app.lan.sync.getRes
import app.state.AppState
import app.util.StringUtil
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableParam
import com.dramelio.recoposorder.mvvm.model.bean.OpenTempTableParam
import com.dramelio.recoposorder.mvvm.model.bean.Order
import com.dramelio.recoposorder.mvvm.model.bean.ProductToStartServiceReq
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.AccessLoginInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.FormulaInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.LoginInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ShopTableResult
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.TaskResult
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDtoDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLogDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDeptStockDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundProductBean
import com.dramelio.recoposorder.mvvm.model.lan.ptop.TransferProductBean
import com.dramelio.recoposorder.mvvm.model.lan.ptop.TransferProductResultBean
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage
import com.dramelio.recoposorder.mvvm.view.util.extensions.isSuccess
import com.dramelio.recoposorder.mvvm.view.util.extensions.showToast
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.bean.Bean
import com.melvitix.tool.util.ActivityStack
import com.melvitix.tool.util.GsonUtil
import com.melvitix.tool.util.SharedPrefsUtil
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.CommonUtils.encodeWithKey
import util.CommonUtils.md5Hex

/**
 * Singleton for calls to the master device. Every request passes the master IP from MyApplication,
 * and results reach callers through callbacks. The task lists and the Retrofit service are shared
 * by every caller in the process.
 */
object MasterDeviceModel {
    @JvmField
    val api: ApiService = BaseAppliction.getRetrofit().create(ApiService::class.java)

    /**
     * Full task list. init fills it with 16 tasks: it starts with the shop download and ends with
     * the log upload and the cache rebuild. The list is public and mutable, so init's order is the
     * run order only while no caller reorders it.
     */
    val allTasks = mutableListOf<SyncDataTask>()
    /**
     * Default list for SyncData and runSync. init puts 12 tasks here, leaving out the shop,
     * quick-reason, POS-function and log-upload tasks. initCacheTask stays last, so the caches are
     * built from rows the earlier tasks just stored.
     */
    val syncTasks = mutableListOf<SyncDataTask>()
    /**
     * Holds three tasks: shop tables, table orders and scan orders. They are the same task objects
     * that sit in the other two lists, not copies.
     */
    val pendingSyncTasks = mutableListOf<SyncDataTask>()

    /**
     * Wraps a callback whose invoke always passes null to onResult. CheckMasterOnlineMessage below
     * passes the response message instead.
     */
    class CheckMasterOnlineResult(private val onResult: (String?) -> Unit) {
        operator fun invoke() {
            onResult(null)
        }
    }

    class CheckMasterOnlineMessage(
        private val onMessage: (String?) -> Unit,
        private val response: Bean<String>?
    ) {
        operator fun invoke() {
            // A null response also yields null here, because of the safe call on response.
            onMessage(response?.msg)
        }
    }

    class OpenTable(
        private val onOpened: (ShopTableDto) -> Unit,
        private val result: ShopTableResult
    ) {
        operator fun invoke() {
            // Hands over the first table of the result. If shopTableList is empty, invoke throws
            // IndexOutOfBoundsException instead of calling back.
            onOpened(result.shopTableList[0])
        }
    }

    class CheckMasterOnline(
        private val onOnline: () -> Unit
    ) {
        operator fun invoke() {
            // Calls onOnline with no arguments and adds no work of its own, such as thread
            // switching or logging.
            onOnline()
        }
    }

    class UnlockTable(
        private val onUnlocked: (ShopTableDto) -> Unit,
        private val table: ShopTableDto
    ) {
        operator fun invoke() {
            // Passes back the same table object the wrapper was built with.
            onUnlocked(table)
        }
    }


    class SyncDataDone(
        private val onFinished: () -> Unit
    ) {
        operator fun invoke() {
            // The time is stored in milliseconds under lastSyncDataTime before onFinished runs, so
            // the callback already sees the new value. SyncData returns early on a failed task, so
            // this stamp is written only when every task in the list succeeded.
            SharedPrefsUtil.putLong(BaseAppliction.context, "lastSyncDataTime", System.currentTimeMillis())
            onFinished()
        }
    }

    /**
     * Runs a list of SyncDataTask one after another. tasks defaults to the shared syncTasks list
     * object, so a SyncData built without it iterates whatever that list holds when invoke runs.
     */
    class SyncData(
        private val causeCallback: ((String) -> Unit)?,
        private val progressCallback: ((Int) -> Unit)?,
        private val onFinished: () -> Unit,
        private val tasks: List<SyncDataTask> = MasterDeviceModel.syncTasks
    ) {
        // Runs the sync tasks in order, reporting progress; stops at the first failed task.
        suspend operator fun invoke() {
            // Each task is awaited before the next starts, so later tasks can read rows written by
            // earlier ones. initCaches, for example, reads the categories and materials stored by
            // the tasks before it.
            tasks.forEachIndexed { index, task ->
                val result = task.task()
                if (!result.success) {
                    // commonOnFail switches to the main thread and falls back to the generic
                    // sync-failure text when cause is null. The return leaves invoke, so neither
                    // the remaining tasks nor SyncDataDone run.
                    MasterDeviceModel.commonOnFail(result.cause, causeCallback)
                    return
                }
                // Reports whole percent after each finished task, using integer division. With the
                // 12 tasks of syncTasks: after task 1 it reports 100/12 = 8, after task 3 it
                // reports 300/12 = 25, and after task 12 it reports 100. The callback runs on the
                // dispatcher invoke runs on, not on main. An empty list never reports progress and
                // goes straight to SyncDataDone.
                progressCallback?.invoke(((index + 1) * 100) / tasks.size)
            }
            // Only the completion step is moved to the main thread. The tasks themselves run
            // wherever the caller launched invoke.
            withContext(Dispatchers.Main) {
                SyncDataDone(onFinished)()
            }
        }
    }

    class CommonOnFail(
        private val onFail: ((String) -> Unit)?,
        private val message: String
    ) {
        operator fun invoke() {
            // Does nothing when no failure callback was given, so the message is then dropped.
            onFail?.invoke(message)
        }
    }

    class ClearTable(
        private val onCleared: (ShopTableDto) -> Unit,
        private val table: ShopTableDto
    ) {
        operator fun invoke() {
            onCleared(table)
        }
    }

    class PrintPreSettlementBill {
        operator fun invoke() {
            // Shows the print-success string as a toast. printPreSettlementOrderBill invokes this
            // inside withContext(Dispatchers.Main).
            R.string.print_success.showToast()
        }
    }

    class OpenTempTable(private val onTempOpened: (ShopTableDto?) -> Unit) {
        operator fun invoke() {
            // Always reports null as the table, whatever the outcome.
            onTempOpened(null)
        }
    }

    class PlaceOrder(private val onPlaced: () -> Unit) {
        operator fun invoke() {
            // Calls onPlaced directly. placeAnOrder goes through onCall instead, which also logs a
            // tag.
            onPlaced()
        }
    }

    class ConfirmAcceptScanOrder(
        private val onAccepted: () -> Unit
    ) {
        operator fun invoke() {
            // Calls onAccepted with no arguments and adds no work of its own, such as thread
            // switching or logging.
            onAccepted()
        }
    }

    /**
     * Builds each sync task once and shares the instances between the three lists. A task wraps a
     * suspend block that returns TaskResult, and SyncData calls it through task.task().
     */
    init {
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
        // The caches are LiveData, set on the main thread whatever dispatcher the sync runs on.
        val initCacheTask = SyncDataTask { withContext(Dispatchers.Main) { initCaches() } }
        // Uploads stored exception logs not yet uploaded (upload status 0) in the background, oldest first, at most 1000 at a time.
        val uploadLogTask = SyncDataTask {
            // Debug builds skip the query and the upload, but the task still reports success.
            if (!BaseAppliction.isDebugMode) {
                val list = BaseDao.getDaoSession().exceptionLogDao.queryBuilder()
                    .where(ExceptionLogDao.Properties.UploadStatus.eq(0))
                    .orderAsc(ExceptionLogDao.Properties.Time)
                    .offset(0)
                    .limit(1000)
                    .list()
                if (!list.isNullOrEmpty()) {
                    // The upload is launched in GlobalScope, so the sync does not wait for it and
                    // the upload is not cancelled with any caller. gatherOffLineExceptionData just
                    // forwards the list to upload.
                    GlobalScope.launch { gatherOffLineExceptionData(list) }
                }
            }
            // Returns success whether or not logs were found or uploaded, so SyncData never stops
            // on this task.
            TaskResult(true)
        }
        // Each list is cleared before it is filled, so after init it holds exactly the tasks named
        // here, in the order written.
        allTasks.clear()
        // Run order: shop, tables, departments, materials, department stocks, sellout details,
        // formulas, products, table orders, scan orders, raw inventory, quick reasons, POS
        // functions, bookings, log upload, caches.
        allTasks.addAll(arrayListOf(syncShopTask,syncShopTablesTask,syncPositionsTask,syncMaterialsTask,syncMaterialPositionStocksTask,syncRevenueSyncTask,syncRecipesTask,syncProductTask,getShopTableOrderInfoTask,getScanOrderInfoTask,getWaitRawInventoryInfoTask,getQuickReasonTask,getSoftwarePosFunsTask,getTodayBookRecordListTask,uploadLogTask,initCacheTask))
        syncTasks.clear()
        // Same order as allTasks, minus the shop, quick-reason, POS-function and log-upload tasks.
        syncTasks.addAll(arrayListOf(syncShopTablesTask,syncPositionsTask,syncMaterialsTask,syncMaterialPositionStocksTask,syncRevenueSyncTask,syncRecipesTask,syncProductTask,getShopTableOrderInfoTask,getScanOrderInfoTask,getWaitRawInventoryInfoTask,getTodayBookRecordListTask,initCacheTask))
        pendingSyncTasks.clear()
        // The three table-related tasks, in this order.
        pendingSyncTasks.addAll(arrayListOf(syncShopTablesTask,getShopTableOrderInfoTask,getScanOrderInfoTask))
    }
    /**
     * Reports an open-table failure with its table on the main thread. The open-table failure text
     * is used when msg is null.
     */
    private suspend fun openTableOnFail(onFail: (String, ShopTableDto) -> Unit, msg:String? , shopTableDto: ShopTableDto) = withContext(
        Dispatchers.Main) { onFail(msg ?:CommonUtils.getStringRes(R.string.http_error_open_table_fail), shopTableDto) }

    suspend fun orderOnFail(
        onFail: (String, List<OverflowProduct>) -> Unit,
        msg: String?,
        allOverflowProducts: MutableList<OverflowProduct>
    ) = withContext(Dispatchers.Main) {
        // Passes the message and the overflow products to onFail on the main thread. placeAnOrder
        // passes an empty list when the master sent none or when the call threw.
        onFail(msg ?: CommonUtils.getStringRes(R.string.http_error_place_an_order_fail), allOverflowProducts)
    }

    suspend fun refusedOnFail(
        onFail: (String, Int) -> Unit,
        msg: String?,
        posi: Int
    ) = withContext(Dispatchers.Main) {
        // posi is passed through untouched. refusedScanOrder passes the response code there, or
        // 500 when there was no response or the call threw.
        onFail(msg ?: CommonUtils.getStringRes(R.string.http_error_refused_order_fail), posi)
    }

    suspend fun unlockTableOnFail(onFail: (String, ShopTableDto?) -> Unit, msg: String?, shopTable: ShopTableDto?) = withContext(Dispatchers.Main) {
        // Uses the unlock-failure text as the fallback message. The table may be null.
        onFail(msg ?: CommonUtils.getStringRes(R.string.http_error_unlock_table_fail), shopTable)
    }


    suspend fun callMasterDevice(msg: String?, onFail: (String?) -> Unit) = withContext(Dispatchers.Main) {
        // Unlike the other failure helpers, this adds no fallback text, so onFail can receive
        // null.
        onFail(msg)
    }




    /**
     * Downloads the department list and replaces the local department table with it. A non-zero
     * code fails with the server message. A null response or any exception fails with the generic
     * sync-failure text, and the exception is also logged through CrashLogger.
     */
    suspend fun syncDepartments(): TaskResult {
        val taskResult = TaskResult(true)
        try {
            val ip = MyApplication.getMasterIp()
            val response = api.getDepartmentList(ip)
            // The elvis after let fires only when response is null, because the let body always
            // evaluates to Unit, never null.
            response?.let{
                val bean:Bean<List<DepartmentDto>> = response
                if(it.code==0){
                    val departments = bean.data
                    //先删除所有的部门再添加
                    BaseDao.deleteAll(BaseDao.getDaoSession().departmentDtoDao)
                    // The table is emptied before this check, so a code of 0 with null or empty
                    // data leaves no departments stored and still counts as success.
                    if(!departments.isNullOrEmpty()){
                        BaseDao.insertList(BaseDao.getDaoSession().departmentDtoDao, departments)
                    }
                }else{
                    return taskResult.fail(it.msg?:CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
                }
            }?: return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))

        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.logException(e)
            val eMsg = e.message
            return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
        }
        return taskResult
    }

    /**
     * Downloads the specification and option formulas and replaces four local tables. Failure
     * handling matches syncDepartments, except that a code of 0 with null data also fails, with
     * the server message.
     */
    suspend fun syncFormulas(): TaskResult {
        val taskResult = TaskResult(true)
        try {
            val ip = MyApplication.getMasterIp()
            val response = api.getFormulaInfo(ip)
            response?.let{
                val bean:Bean<FormulaInfo> = response
                if(it.code==0 && bean.data != null){
                    bean.data?.let{ info: FormulaInfo ->
                        //先删除所有的规格公式再添加
                        BaseDao.deleteAll(BaseDao.getDaoSession().formulaDtoDao)
                        // Both specification formula tables are emptied first, and each is
                        // refilled only if its list is non-empty. The option formula pair below
                        // follows the same pattern.
                        BaseDao.deleteAll(BaseDao.getDaoSession().formulaMaterialMapperDtoDao)
                        if(!info.specsFormulaList.isNullOrEmpty()){
                            BaseDao.insertList(BaseDao.getDaoSession().formulaDtoDao, info.specsFormulaList)
                        }
                        if(!info.specsFormulaMapperList.isNullOrEmpty()){
                            BaseDao.insertList(BaseDao.getDaoSession().formulaMaterialMapperDtoDao, info.specsFormulaMapperList)
                        }

                        //先删除所有的可选加料公式再添加
                        BaseDao.deleteAll(BaseDao.getDaoSession().optionFormulaDtoDao)
                        BaseDao.deleteAll(BaseDao.getDaoSession().optionFormulaMaterialsMapperDtoDao)
                        if(!info.optionFormulaList.isNullOrEmpty()){
                            BaseDao.insertList(BaseDao.getDaoSession().optionFormulaDtoDao, info.optionFormulaList)
                        }
                        if(!info.optionFormulaMapperList.isNullOrEmpty()){
                            BaseDao.insertList(BaseDao.getDaoSession().optionFormulaMaterialsMapperDtoDao, info.optionFormulaMapperList)
                        }

                    }
                }else{
                    return taskResult.fail(it.msg?:CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
                }
            }?: return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))

        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.logException(e)
            val eMsg = e.message
            return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
        }
        return taskResult
    }

    /**
     * Replaces the local per-department material stock table with the master's list. Its null,
     * error and exception handling is the same as syncDepartments.
     */
    suspend fun syncMaterialDeptStocks(): TaskResult {
        val taskResult = TaskResult(true)
        try {
            val ip = MyApplication.getMasterIp()
            val response = api.getMaterialDeptStockList(ip)
            response?.let{
                val bean:Bean<List<MaterialDeptStockDto>> = response
                if(it.code==0){
                    val stocks = bean.data
                    //先删除所有的部门库存再添加
                    BaseDao.deleteAll(BaseDao.getDaoSession().materialDeptStockDtoDao)
                    // A code of 0 with null or empty data leaves the stock table empty and still
                    // succeeds.
                    if(!stocks.isNullOrEmpty()){
                        BaseDao.insertList(BaseDao.getDaoSession().materialDeptStockDtoDao, stocks)
                    }
                }else{
                    return taskResult.fail(it.msg?:CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
                }
            }?: return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))

        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.logException(e)
            val eMsg = e.message
            return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
        }
        return taskResult
    }

    /**
     * Replaces the local material table with the master's list. Its null, error and exception
     * handling is the same as syncDepartments.
     */
    suspend fun syncMaterials(): TaskResult {
        val taskResult = TaskResult(true)
        try {
            val ip = MyApplication.getMasterIp()
            val response = api.getMaterialList(ip)
            response?.let{
                val bean:Bean<List<MaterialDto>> = response
                if(it.code==0){
                    val materials = bean.data
                    //先删除所有的物料再添加
                    BaseDao.deleteAll(BaseDao.getDaoSession().materialDtoDao)
                    // A code of 0 with null or empty data leaves no materials stored, which also
                    // leaves AppState.materialMap empty after initCaches.
                    if(!materials.isNullOrEmpty()){
                        BaseDao.insertList(BaseDao.getDaoSession().materialDtoDao, materials)
                    }
                }else{
                    return taskResult.fail(it.msg?:CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
                }
            }?: return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))

        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.logException(e)
            val eMsg = e.message
            return taskResult.fail(CommonUtils.getStringRes(R.string.http_error_sync_data_fail))
        }
        return taskResult
    }


    /**
     * Replaces four local tables from one product response, in this order: categories, custom
     * menus, custom menu products, products. A code of 0 with null data fails with the server
     * message. A null response or an exception fails with the generic text, and the exception is
     * logged because shouldLogException is true.
     */
    suspend fun syncProducts(): TaskResult {
        val taskResult = TaskResult(success = true)
        val shouldLogException = true
        try {
            val response = api.getProducts(MyApplication.getMasterIp())
            if (response == null) {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }
            if (response.code == 0 && response.data != null) {
                val productInfo = response.data
                BaseDao.deleteAll(BaseDao.getDaoSession().categoryDtoDao)
                if (!productInfo.categoryList.isNullOrEmpty()) {
                    // The !! cannot throw here, because isNullOrEmpty has already ruled out null
                    // on the line before.
                    BaseDao.insertList(BaseDao.getDaoSession().categoryDtoDao, productInfo.categoryList!!)
                }

                BaseDao.deleteAll(BaseDao.getDaoSession().customMenuDtoDao)
                if (!productInfo.customMenuList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.getDaoSession().customMenuDtoDao, productInfo.customMenuList!!)
                }

                BaseDao.deleteAll(BaseDao.getDaoSession().customMenuProductDtoDao)
                if (!productInfo.customMenuProductList.isNullOrEmpty()) {
                    BaseDao.insertList(
                        BaseDao.getDaoSession().customMenuProductDtoDao,
                        productInfo.customMenuProductList!!,
                    )
                }

                BaseDao.deleteAll(BaseDao.getDaoSession().productDtoDao)
                if (!productInfo.productList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.getDaoSession().productDtoDao, productInfo.productList!!)
                }
                return taskResult
            }
            return taskResult.fail(response.msg ?: getStringRes(R.string.http_error_sync_data_fail))
        } catch (e: Exception) {
            e.printStackTrace()
            if (shouldLogException) {
                logException(e)
            }
            e.message
            return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        }
    }

    /**
     * Replaces the local sellout-detail table. A code of 0 with null or empty data clears the
     * table and still succeeds. Other failures follow the syncProducts pattern.
     */
    suspend fun syncSelloutDetails(): TaskResult {
        val taskResult = TaskResult(success = true)
        val shouldLogException = true
        try {
            val response = api.getSelloutDetails(MyApplication.getMasterIp())
            if (response == null) {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }
            if (response.code == 0) {
                val selloutDetailList = response.data
                BaseDao.deleteAll(BaseDao.getDaoSession().selloutDetailDtoDao)
                if (!selloutDetailList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.getDaoSession().selloutDetailDtoDao, selloutDetailList)
                }
                return taskResult
            }
            return taskResult.fail(response.msg ?: getStringRes(R.string.http_error_sync_data_fail))
        } catch (e: Exception) {
            e.printStackTrace()
            if (shouldLogException) {
                logException(e)
            }
            e.message
            return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        }
    }

    /**
     * Downloads the shop record, saves it through ShopStorage and sets AppState.shop. Unlike the
     * other sync methods, an exception is not sent to CrashLogger; control leaves the catch and
     * reaches the generic failure below.
     */
    suspend fun syncShop(): TaskResult {
        val taskResult = TaskResult(success = true)
        try {
            val response = api.getShop(MyApplication.getMasterIp())
            if (response == null) {
                taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
                return taskResult
            }
            if (response.code == 0 && response.data != null) {
                ShopStorage.saveShop(response.data!!)
                AppState.shop = response.data!!
                return taskResult
            }
            taskResult.fail(response.msg ?: getStringRes(R.string.http_error_sync_data_fail))
            return taskResult
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
        // Reached only after an exception, because every path inside the try returns.
        taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        return taskResult
    }

    /**
     * Replaces the local tables, areas, merged tables and merge mappings from one response. A code
     * of 0 with null data fails with the server message.
     */
    suspend fun syncShopTables(): TaskResult {
        val taskResult = TaskResult(success = true)
        val shouldLogException = true
        try {
            val response = api.getShopTables(MyApplication.getMasterIp())
            if (response == null) {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }
            if (response.code == 0 && response.data != null) {
                val shopTableList = response.data?.shopTableList
                // Each of the four tables is emptied even when its list in the response is null or
                // empty.
                BaseDao.deleteAll(BaseDao.getDaoSession().shopTableDtoDao)
                if (!shopTableList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.getDaoSession().shopTableDtoDao, shopTableList)
                }

                val shopTableAreaList = response.data?.shopTableAreaList
                BaseDao.deleteAll(BaseDao.getDaoSession().shopTableAreaDtoDao)
                if (!shopTableAreaList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.getDaoSession().shopTableAreaDtoDao, shopTableAreaList)
                }

                val shopTableMergeList = response.data?.shopTableMergeList
                BaseDao.deleteAll(BaseDao.getDaoSession().shopTableMergeDtoDao)
                if (!shopTableMergeList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.getDaoSession().shopTableMergeDtoDao, shopTableMergeList)
                }

                val shopTableMergeMapperList = response.data?.shopTableMergeMapperList
                BaseDao.deleteAll(BaseDao.getDaoSession().shopTableMergeMapperDao)
                if (!shopTableMergeMapperList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.getDaoSession().shopTableMergeMapperDao, shopTableMergeMapperList)
                }
                return taskResult
            }
            return taskResult.fail(response.msg ?: getStringRes(R.string.http_error_sync_data_fail))
        } catch (e: Exception) {
            e.printStackTrace()
            if (shouldLogException) {
                logException(e)
            }
            e.message
            return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        }
    }

    // Reports a failed table clearing to the caller on the main thread.
    suspend fun clearTableOnFail(onFail: (String, ShopTableDto?) -> Unit, message: String?, table: ShopTableDto?) {
        withContext(Dispatchers.Main) {
            onFail(message ?: getStringRes(R.string.http_error_clear_table_fail), table)
        }
    }

    // Reports a failed scan-order acceptance to the caller on the main thread.
    suspend fun confirmOnFail(
        onFail: (String, ScanOrderConfirmOptionBean?) -> Unit,
        message: String?,
        option: ScanOrderConfirmOptionBean?,
    ) {
        withContext(Dispatchers.Main) {
            onFail(message ?: getStringRes(R.string.http_error_accept_order_fail), option)
        }
    }



    /**
     * Logs in against the master and stores the returned user. Callbacks run on the main thread.
     * The error callback gets the server message, the exception message, or the login-failure
     * text.
     */
    suspend fun login(loginInfo: LoginInfo, callback: () -> Unit, error: (String) -> Unit) {
        val reportError = false
        try {
            val pwd = loginInfo.pwd
            val md5Pwd = md5Hex(pwd)
            // The password is hashed in place on the caller's LoginInfo. Calling login twice with
            // the same object would therefore send a hash of the hash.
            loginInfo.pwd = md5Pwd

            val json = GsonUtil.toJson(loginInfo)
            // The whole LoginInfo, including the hashed password, is serialized to JSON and
            // encoded with AppConfig.secretKey. accessLogin uses AppConfig.encodeKey instead.
            val loginString = encodeWithKey(json, AppConfig.secretKey)
            val baseUrl = MyApplication.getMasterIp()

            val bean = api.loginRequest(baseUrl, loginString)
            if (bean != null && bean.code == 0) {
                // The user is saved before the success callback, so the callback can read it. A
                // success with null data saves nothing but still calls back.
                bean.data?.let {
                    AppState.saveUser(it)
                }

                withContext(Dispatchers.Main) {
                    callback()
                }

            } else {
                withContext(Dispatchers.Main) {
                    // A null response and a non-zero code both end here.
                    error(bean?.msg ?: getStringRes(R.string.http_error_login_fail))
                }
            }

        } catch (e: Exception) {

            e.printStackTrace()
            if (reportError) {
                CrashLogger.logException(e)
            }
            val message = e.message
            withContext(Dispatchers.Main) {
                // The raw exception message is passed on. There is no disconnected-network text
                // here, unlike mergeTable.
                error(message ?: getStringRes(R.string.http_error_login_fail))
            }
        }
    }

    /**
     * 锁定桌台失败时，在主线程回调错误信息
     */
    suspend fun lockTableOnFail(error: (String, ShopTableDto) -> Unit, msg: String?, dto: ShopTableDto) {
        withContext(Dispatchers.Main) {
            // Uses the lock-failure text when msg is null.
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

            // The loading dialog is shown only when there is a top activity, but the finally block
            // dismisses the dialog either way.
            ActivityStack.getTopActivity()?.let { activity ->
                withContext(Dispatchers.Main) {
                    LoadingDialog.showLoading(activity)
                }
            }


            val baseUrl = MyApplication.getMasterIp()
            // The selected table ids are sent as one JSON array string, next to the target table
            // id.
            val mergedTabIdList = GsonUtil.toJson(selectedTableIdList)

            val bean = api.mergeTableRequest(baseUrl, targetTableId, mergedTabIdList)

            if (bean != null && bean.code == 0) {

                withContext(Dispatchers.Main) {
                    callback()
                }
            } else {
                // withMasterCall switches to the main thread. The merge-failure text is used when
                // the server gave no message.
                withMasterCall(bean?.msg ?: getStringRes(R.string.merge_table_fail), error)
            }
        } catch (e: Exception) {

            e.printStackTrace()
            // 连接类异常按断网处理，不上报
            val isNetworkError = e is ConnectException || e is SocketException
            if (reportError && !isNetworkError) {
                CrashLogger.logException(e)
            }
            // A connect or socket exception shows the disconnected-network text. Other exceptions
            // show their own message, or the merge-failure text when that message is null.
            val message = if (isNetworkError) getStringRes(R.string.ERR_INTERNET_DISCONNECTED) else e.message

            withMasterCall(message ?: getStringRes(R.string.merge_table_fail), error)


        } finally {
            if (showLoading) {
                // NonCancellable lets the dismissal run even after the calling coroutine was
                // cancelled, so the dialog does not stay on screen.
                withContext(Dispatchers.Main + NonCancellable) {
                    LoadingDialog.dismissLoading()
                }
            }
        }

    }



    /**
     * Asks the master to open a table and stores the returned table state locally. onSuccess
     * receives the first returned table. onError receives a message and, when the master still
     * sent table data, the first table.
     */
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
                    // Runs ActivityCoroutine for the top activity on the main thread before the
                    // request. DismissDialogBlock runs in finally.
                    ActivityCoroutine(it)(this)
                }
            }

            // The cast to Bean<ShopTableResult>? cannot check the generic argument at runtime.
            var result = api.openTable(MyApplication.getMasterIp(), param) as Bean<ShopTableResult>?
            if (result != null && result.code == 0) {
                // On success the returned tables and orders are stored through saveTableResult,
                // using param.shopTab as the table, before onSuccess gets the first table. A code
                // of 0 with null data reports a failure with no table.
                result.data?.let { data ->
                    saveTableResult(param.shopTab, data)
                    withContext(Dispatchers.Main) {
                        onSuccess(data.shopTableList[0])
                    }
                } ?: notifyOpenTableError(onError, result.msg, null)

            } else {
                // The request failed but the server still returned the table data
                if (result != null && result.data != null) {
                    // The data from a failed open is stored as well, so local tables match the
                    // master before the error reaches the caller.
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

            val isNetworkError = e is ConnectException || e is SocketException
            if (reportError && !isNetworkError) {
                CrashLogger.logException(e)
            }
            val errmsg = if (isNetworkError) CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
                        else e.message
            // notifyOpenTableError switches to the main thread and uses the open-table failure
            // text when errmsg is null.
            notifyOpenTableError(onError, errmsg, null)
        } finally {
            // onFinally runs before the dialog is dismissed and on the calling dispatcher, not
            // switched to main.
            onFinally?.invoke()
            if (showLoading) {
                withContext(Dispatchers.Main + NonCancellable) {
                    DismissDialogBlock()(this)
                }
            }
        }
    }


    /**
     * 开台
     */
    suspend fun openTempTable(param: OpenTempTableParam, onSuccess: (ShopTableDto) -> Unit, onError: (String) -> Unit) {
        // Opens a temporary table. The loading dialog is shown through onCall with the activity
        // and hidden through onCall with null in finally. Failures go through withMasterCall with
        // the open-table failure text as fallback.
        try {
            val ctx = ActivityStack.getTopActivity()
            // With a non-null activity, this onCall overload logs the tag and shows the loading
            // dialog.
            ctx?.let { withContext(Dispatchers.Main) { onCall("开台", ctx) } }
            val result = api.openTempTable(MyApplication.getMasterIp(), param)
            if (result.isSuccess()) {
                withContext(Dispatchers.Main) {
                    // The generic onCall calls onSuccess only when data is non-null, so a
                    // successful answer without data reaches neither callback.
                    onCall("开台", result.data, onSuccess)
                }
            } else {
                // The safe call on result means a null answer also lands here, with the fallback
                // text.
                withMasterCall(result?.msg ?: CommonUtils.getStringRes(R.string.http_error_open_table_fail), onError)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 连接失败时提示网络断开
            val disconnected = e is ConnectException || e is SocketException
            val msg = if (disconnected) CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED) else e.message
            withMasterCall(msg ?: CommonUtils.getStringRes(R.string.http_error_open_table_fail), onError)
        } finally {
            // With a null activity, onCall logs the tag and dismisses the loading dialog.
            withContext(Dispatchers.Main) { onCall("开台", null) }
        }
    }

    /**
     * 下单
     */
    suspend fun placeAnOrder(order: Order, onPlaced: () -> Unit, onMessage: (String, List<OverflowProduct>) -> Unit, onFinally: (() -> Unit)?) {
        // Sends an order to the master. Success logs a tag and calls onPlaced on the main thread.
        // Failure goes to orderOnFail with the overflow products the master returned. onFinally
        // runs last, on the calling dispatcher.
        try {
            val result = api.placeOrder(MyApplication.getMasterIp(), order)
            if (result != null && result.code == 0) {
                withContext(Dispatchers.Main) { onCall("发送订单成功", onPlaced) }
            } else {
                // The overflow list is result.data, or an empty list when the master sent none.
                orderOnFail(onMessage, result?.msg, result?.data ?: mutableListOf())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            orderOnFail(onMessage, e.message, mutableListOf())
        } finally { onFinally?.invoke() }
    }



    /**
     * Sends a print pre-settlement bill request to the master device.
     */
    suspend fun printPreSettlementOrderBill(orderId: String) {
        // The loading dialog is always dismissed at the end; non-network errors are not reported.
        val reportError = false
        // There is no callback: success shows a toast, and failures go to the two print-failure
        // handlers.
        val dismissLoading = true
        try {
            // Runs ActivityCoroutine for the top activity as the withContext block on the main
            // thread before the request.
            ActivityStack.getTopActivity()?.let { withContext(Dispatchers.Main, ActivityCoroutine(it)) }
            val r = api.printPreSettlementOrderBill(MyApplication.getMasterIp(), orderId)
            if (r.isSuccess()) {
                withContext(Dispatchers.Main) { PrintPreSettlementBill()() }
            } else {
                // A failed answer and a thrown exception call different handlers:
                // printPreSettlementBillFailed here, and printPreSettlementBillFailedOnce in the
                // catch.
                withContext(Dispatchers.Main) { printPreSettlementBillFailed() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val networkException = e is ConnectException || e is SocketException
            if (reportError && !networkException) CrashLogger.logException(e)
            val error = if (networkException) {
                CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
            } else {
                e.message
            }
            withContext(Dispatchers.Main) { printPreSettlementBillFailedOnce() }
        } finally {
            // Dismisses through DismissDialogBlock on main, under NonCancellable, so it still runs
            // after cancellation.
            if (dismissLoading) withContext(Dispatchers.Main + NonCancellable, DismissDialogBlock())
        }
    }

    /**
     * Sends a product refund to the master with ActivityCoroutine run first and DismissDialogBlock
     * run in finally.
     */
    suspend fun refundProduct(bean: RefundProductBean, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // The loading dialog is always dismissed at the end; non-network errors are not reported.
        val reportError = false
        val dismissLoading = true
        try {
            ActivityStack.getTopActivity()?.let { withContext(Dispatchers.Main, ActivityCoroutine(it)) }
            val r = api.refundProduct(MyApplication.getMasterIp(), bean)
            // Every answer, success or not, is handed with both callbacks to refundProductResult
            // on the main thread.
            withContext(Dispatchers.Main) { refundProductResult(r, onSuccess, onError) }
        } catch (e: Exception) {
            e.printStackTrace()
            val networkException = e is ConnectException || e is SocketException
            if (reportError && !networkException) CrashLogger.logException(e)
            val error = if (networkException) {
                CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
            } else {
                e.message
            }
            // The message passed on is the disconnected-network text for connect and socket
            // exceptions, otherwise the exception message, which may be null.
            withContext(Dispatchers.Main) { refundProductError(error, onError) }
        } finally {
            if (dismissLoading) withContext(Dispatchers.Main + NonCancellable, DismissDialogBlock())
        }
    }




    //从机接单拒绝上报
    suspend fun refusedScanOrder(orderId:String,reason:String,          //注意 上报失败 不重试
                                 onSuccess: () -> Unit, onFailure: (errMsg:String, code:Int) -> Unit,
                                 onFinally:(() ->Unit)?
    ) {
        //是否上报异常日志
        val isReport = false
        // Sends a refusal of an order, with its reason, to the master. Success calls onSuccess on
        // main. Failure gives onFailure the message and the response code through refusedOnFail.
        // onFinally always runs, on the calling dispatcher.
        try {
            val masterIp = MyApplication.getMasterIp()
            val bean = api.refusedScanOrder(masterIp,orderId,reason)
            if(bean?.code==0) {
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }else{
                // When there is no response, the code defaults to 500 and refusedOnFail supplies
                // the refusal-failure text.
                refusedOnFail(onFailure, bean?.msg, bean?.code?:500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (isReport) {
                CrashLogger.logException(e)
            }
            refusedOnFail(onFailure, e.message, 500)
        }finally {
            // Runs after both paths, on the calling dispatcher, without a switch to main.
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
        // Sends products to the master to be saved and printed, with ActivityCoroutine run first
        // and DismissDialogBlock run in finally. Both callbacks run on the main thread.
        try {
            ActivityStack.getTopActivity()?.let { t ->
                val activity: Activity = t
                withContext(Dispatchers.Main) {
                    ActivityCoroutine(activity)(this)
                }
            }
            val masterIp = MyApplication.getMasterIp()
            // The request object is converted with BeanUtil.toBean before sending.
            val backBean = api.saveAndPrintProduct(masterIp, BeanUtil.toBean(mb))
            if (backBean.isSuccess()) {
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } else {
                withContext(Dispatchers.Main) {
                    // The master's message is passed on as is, with no fallback text.
                    onFailure(backBean.msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val isNetException = (e is ConnectException || e is SocketException)
            if (isReport && !isNetException) {
                CrashLogger.logException(e)
            }
            val es = if(isNetException) CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED) else e.message
            withContext(Dispatchers.Main) {
                // An exception without a message reaches onFailure as an empty string.
                onFailure(es ?: "")
            }
        } finally {
            if (showLoading) {
                withContext(Dispatchers.Main + NonCancellable) {
                    DismissDialogBlock()(this)
                }
            }
        }
    }

    //点菜宝任务发送
    fun notifyPrintTaskSendFailed(json:String){
        // Launched in GlobalScope on the IO dispatcher, so this returns at once and the caller
        // gets no result. PrintReminderSend logs the given fixed text when the send fails.
        GlobalScope.launch(Dispatchers.IO){
           PrintReminderSend(json,"点菜宝 发送 催菜 打印任务给主机失败!")
        }
    }



   /**
    * Asks the master to split a table. On success, the caller gets a new ShopTableDto carrying the
    * new table id.
    */
   suspend fun splitTable(param: OpenTableParam, showLoading: Boolean,
                                  success: (newTable:ShopTableDto) -> Unit,
                                  error: (errMsg: String) -> Unit
    ){
        // The loading dialog is shown and dismissed only when showLoading is set; failures are not reported
        val dismissLoading = showLoading
        val reportError = false
        try {
            val activity = ActivityStack.getTopActivity()
            if(showLoading && activity!=null){
                withContext(Dispatchers.Main) {
                    LoadingDialog.showLoading(activity)
                }
            }
            val bean = this.api.splitTable(MyApplication.getMasterIp(),param)
            // Success needs all four checks: a response, code 0, data, and a newTableId that is
            // not blank by StringUtil.isBlank. A code of 0 with a blank id is treated as a
            // failure.
            if(bean!=null && bean.code == 0 && bean.data!=null && !StringUtil.isBlank(bean.data!!.newTableId)) {
                withContext(Dispatchers.Main) {
                    // Only the table uuid is filled in; the other fields keep their defaults.
                    val newTable = ShopTableDto()
                    newTable.tableUuid = bean.data!!.newTableId
                    success.invoke(newTable)
                }
            } else {
                // Uses the split-failure text when the response has no message.
                withMasterCall(bean?.msg ?: CommonUtils.getStringRes(R.string.split_table_fail), error)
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
                errMsg ?: CommonUtils.getStringRes(R.string.split_table_fail), error
            )

        } finally {
            if (dismissLoading) {
                withContext(Dispatchers.Main + NonCancellable) {
                   LoadingDialog.dismissLoading()
                }
            }
        }
    }


    /**
     * Calls onProgress with the size of syncTasks, which is 12 after init, and then onSuccess.
     * Both run on the IO dispatcher, not on main. onError is reached only if one of those
     * callbacks throws, and no sync task runs here.
     */
    suspend fun runInBackground(onSuccess: () -> Unit,
                                onError: (errMsg: String) -> Unit,
                                onProgress: (progress: Int) -> Unit
    ){
        withContext(Dispatchers.IO) {
            try {
                onProgress.invoke(syncTasks.size)
                onSuccess.invoke()
            } catch (e: Exception) {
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
        // Moves an order from one table to another on the master. sourceTmpNO is sent unchanged
        // next to both table ids.
        val reportError = false
        try {
            val activity = ActivityStack.getTopActivity()
            // The dialog is shown only if there is a top activity, but it is always dismissed in
            // finally.
            if(activity!=null){
                withContext(Dispatchers.Main) {
                    LoadingDialog.showLoading(activity)
                }
            }
            val bean = this.api.transferTable(MyApplication.getMasterIp(),shopTableId,targetShopTableId,sourceTmpNO)
            if(bean != null && bean.code == 0) {
                withContext(Dispatchers.Main) {
                    success.invoke()
                }
            } else {
                // Uses the turn-table failure text when the response has no message.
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
                withContext(Dispatchers.Main + NonCancellable) {
                    LoadingDialog.dismissLoading()
                }
            }
        }
    }




    /**
     * Checks that the server answers by calling one of two endpoints. Any call that returns
     * without throwing counts as connected, whatever it returned. Only an exception leads to
     * onFailed.
     */
    suspend fun tryConnectionServer(
        onConnected: () -> Unit,
        onFailed: () -> Unit
    ) {
        val reportError = false
        try {
            // The es-MX locale selects its own connection-check endpoint.
            if (LanguageCountry.isEsMx()) api.checkConnectionEsMx()
            else
                api.checkConnection()
            withContext(Dispatchers.Main) {
                onConnected()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportError) {
                CrashLogger.logException(e)
            }
            // The exception message is read but not used, and onFailed takes no arguments.
            e.message
            withContext(Dispatchers.Main) {
                onFailed()
            }
        }

    }







    /**
     * Moves products between tables on the master. ActivityCoroutine runs before the request and
     * DismissDialogBlock in finally. Both outcomes are handled on the main thread.
     */
    suspend fun turnProduct(
        bean: TransferProductBean,
        onComplete:()->Unit,
        onError: (String)->Unit
    ) {
        val reportError = false
        val dismissDialog = true
        var msg: String? = null
        try {
            val curActivity: Activity? = ActivityStack.getTopActivity()
            if (curActivity != null) {
                withContext(Dispatchers.Main, ActivityCoroutine(curActivity))
            }
            // The response is typed Bean<*> because turnProductSuccess reads its data through a
            // cast to TransferProductResultBean.
            val res: Bean<*> = api.turnProductRequest(MyApplication.getMasterIp(), bean)
            withContext(Dispatchers.Main) {
                turnProductSuccess(res,onComplete,onError)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val isNetworkError = e is ConnectException||e is SocketException
            // Network failures are expected and are never reported
            if (reportError && !isNetworkError) {
                CrashLogger.logException(e)
            }
            msg = if(isNetworkError){
                CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.ERR_INTERNET_DISCONNECTED)
            }else{
                e.message
            }
            withContext(Dispatchers.Main) {
                // turnProductErrorCallback uses the product-transfer failure text when msg is
                // null.
                turnProductErrorCallback(onError,msg)
            }
        } finally {
            if (dismissDialog) {
                withContext(Dispatchers.Main + NonCancellable, DismissDialogBlock())
            }
        }
    }





  


  /**
   * Asks the master to unlock a table and stores the table state it returns. onSuccess gets the
   * refreshed copy of the table, or the original table when the result does not list it.
   * onFinished runs last, on the calling dispatcher.
   */
  suspend fun unlockTable(
    table: ShopTableDto,
    onSuccess: ((ShopTableDto?) -> Unit)?,
    onError: ((msg: String?, table: ShopTableDto?) -> Unit)?,
    onFinished: (() -> Unit)? = null
  ) {
    // Crash reporting switch for this call; kept off
    val reportException = false
    try {
      val response = api.unlockTable(MyApplication.getMasterIp(), table.tableUuid)
      // A code of 0 with null data calls onError with the server message and no table.
      if (response?.code == 0) {
        val tableResult = response.data
        if (tableResult != null) {
          saveTableResult(table, tableResult)
          // findMatchingTable matches on tableUuid. If the result lists tables with ids A and B
          // and this table's id is B, the B entry is returned; if no entry matches, the original
          // table object is used.
          val newTable=findMatchingTable(table, tableResult.shopTableList) ?: table
          withContext(Dispatchers.Main){onSuccess?.invoke(newTable)}
        } else {
          withContext(Dispatchers.Main){onError?.invoke(response.msg, null)}
        }
      } else if(response?.data!=null){
        // A failed unlock still carries the current table state, so it is saved as well
        val tableResult = response.data!!
        saveTableResult(table, tableResult)
        val newTable=findMatchingTable(table, response.data!!.shopTableList) ?: table
        withContext(Dispatchers.Main) { onError?.invoke(response.msg, newTable) }
      }else {
        // A null response also ends here, with a null message, because nothing supplies a fallback
        // text in this method.
        withContext(Dispatchers.Main){onError?.invoke(response?.msg, null)}
      }
    }catch (e: Exception){
      e.printStackTrace()
      if (reportException) {
        CrashLogger.logException(e)
      }
      // The exception message may be null, and onError accepts a nullable message.
      withContext(Dispatchers.Main){onError?.invoke(e.message, null)}
    }finally {
      onFinished?.invoke()
    }
  }


  /**
   * Writes a table result into the local database. The result's tables are inserted without
   * removing other tables, while every merge and merge-mapping row is replaced. The given table's
   * local orders are deleted and the result's orders are inserted. The method does not switch
   * threads.
   */
  fun saveTableResult(table: ShopTableDto, tableResult: ShopTableResult) {
    val shopTableDtoDao = BaseDao.getDaoSession().shopTableDtoDao
    // Only the returned tables are written here. Tables the result does not mention keep their
    // local rows.
    BaseDao.insertList(shopTableDtoDao, tableResult.shopTableList)

    // Both merge tables are emptied for all tables, not just this one, so the result must carry
    // the complete merge state.
    BaseDao.deleteAll(BaseDao.getDaoSession().shopTableMergeDtoDao)
    BaseDao.deleteAll(BaseDao.getDaoSession().shopTableMergeMapperDao)
    BaseDao.insertList(BaseDao.getDaoSession().shopTableMergeDtoDao, tableResult.shopTableMergeDtoList)
    BaseDao.insertList(BaseDao.getDaoSession().shopTableMergeMapperDao, tableResult.shopTableMergeMapperList)

    // Replace the table's local orders with the ones from the result
    val orderDb = OrderDbHelper.getInstance()
    // Only orders whose table uuid matches the given table are removed. Orders of other tables in
    // the result are inserted without their old rows being deleted here.
    val oldList = orderDb.getTableOrders(table.tableUuid, false)
    BaseDao.deleteInTx(BaseDao.getDaoSession().orderDtoDao, oldList)

    val orderDtoDao = BaseDao.getDaoSession().orderDtoDao
    BaseDao.insertList(orderDtoDao, tableResult.orderList)
  }

  /**
   * Logs in through the access-login endpoint. ActivityCoroutine runs before the request and
   * DismissDialogBlock in finally. The callbacks run on the main thread.
   */
  suspend fun accessLogin(
    loginInfo: AccessLoginInfo,
    onSuccess: ((UserDao?) -> Unit)?,
    onError: ((msg: String?) -> Unit)?
  ) {
    // Crash reporting switch for this call; kept off
    val reportException = false
    val showLoading = true
    try {
      val activity = ActivityStack.getTopActivity()
      if (activity != null) {
        withContext(Dispatchers.Main, ActivityCoroutine(activity))
      }
      // The password is hashed in place on the caller's object, the same way login does it.
      loginInfo.apply { pwd = md5Hex(pwd) }
      val data = encodeWithKey(GsonUtil.toJson(loginInfo), AppConfig.encodeKey)
      val response = api.accessLogin(MyApplication.getMasterIp(), data)
      // Success needs both code 0 and non-null data. Anything else goes to onError with the server
      // message, which may be null.
      if (response?.code == 0 && response?.data != null) {
        withContext(Dispatchers.Main){onSuccess?.invoke(response.data)}
      } else{
        withContext(Dispatchers.Main){onError?.invoke(response?.msg)}
      }
    }catch (e: Exception){
      e.printStackTrace()
      val isInternetDissconnetced = e is java.net.ConnectException || e is java.net.SocketException
      if (reportException && !isInternetDissconnetced) {
        CrashLogger.logException(e)
      }
      var msg=e.message
      if(isInternetDissconnetced){
        // For connect and socket exceptions, the disconnected-network text replaces the exception
        // message.
        msg=CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
      }
      withContext(Dispatchers.Main){onError?.invoke(msg)}
    }finally {
      if (showLoading) {
        withContext(Dispatchers.Main + NonCancellable, DismissDialogBlock())
      }
    }
  }



    /**
     * Checks whether the master is online. onOnline is called only for code 0; every other answer,
     * and any exception, is treated as offline. onFinished runs last, on the calling dispatcher.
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
            // A new OkHttp client and Retrofit service are built on every call, so the 5-second
            // connect timeout applies only to this check and not to the shared api.
            val apiService =
                MyApplication.createRetrofit(BaseAppliction.baseUrl, okHttpClient)
                    .create(ApiService::class.java)
            // The service is built on BaseAppliction.baseUrl, but the master address is still
            // passed per request, as with the shared api.
            val result = apiService.checkOnline(MyApplication.getMasterIp())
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
                CrashLogger.logException(e)
            }
            e.message
            withContext(Dispatchers.Main) {
                // An exception reports offline with a null message, just like a failed answer that
                // carries no message.
                onOffline(null)
            }
        } finally {
            onFinished?.invoke()
        }
    }

    /**
     * Asks the master to clear a table and stores the returned table state. A virtual table is
     * also removed from the local table list. onFinished runs last, on the calling dispatcher.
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
                    // A virtual table's row is deleted after saveTableResult, so the row the
                    // result may have just inserted for it is dropped as well. The callback still
                    // receives the resolved table object.
                    if (shopTableDto.virtual) {
                        BaseDao.delete(BaseDao.getDaoSession().shopTableDtoDao, shopTableDto)
                    }
                    withContext(Dispatchers.Main) {
                        onSuccess(resolvedTable)
                    }
                } else {
                    // A code of 0 with null data calls onFail with the server message and no
                    // table.
                    clearTableOnFail(onFail, bean.msg, null)
                }
            } else {
                // A failed clear that still carries data stores that data and returns the matching
                // table with the error.
                if (bean?.data != null) {
                    saveTableResult(shopTableDto, bean.data!!)
                    val table = findMatchingTable(shopTableDto, bean.data!!.shopTableList)
                    val resolvedTable = table ?: shopTableDto
                    clearTableOnFail(onFail, bean.msg, resolvedTable)
                } else {
                    clearTableOnFail(onFail, bean?.msg, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportException) {
                CrashLogger.logException(e)
            }
            clearTableOnFail(onFail, e.message, null)
        } finally {
            onFinished?.invoke()
        }
    }

    suspend fun withMasterCall(message: String?, onFail: (String) -> Unit) {//调用失败
        withContext(Dispatchers.Main) {
            // When message is null, the application's generic error message is used.
            onFail(message ?: MyApplication.getErrorMessage(BaseAppliction.instance))
        }

    }

    /**
     * Sends the accept or reject decision on scan orders to the master, with the affected table
     * uuids. On failure the response data is passed back as a ScanOrderConfirmOptionBean.
     * onFinished always runs, on the calling dispatcher.
     */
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
            // A null uuid list is sent as null, not as an empty JSON array.
            val tableIdsJson = shopTableUuids?.let { GsonUtil.toJson(it) }
            val bean =
                api.confirmScanOrder(MyApplication.getMasterIp(), jsonString, tableIdsJson, isAccept)
            if (bean?.code == 0) {
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } else {
                // The cast of bean?.data to ScanOrderConfirmOptionBean? is checked at runtime. A
                // different type would throw there and end up in the catch with the exception
                // message.
                confirmOnFail(
                    onFail,
                    bean?.msg,
                    bean?.data as ScanOrderConfirmOptionBean?
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (reportException) {
                CrashLogger.logException(e)
            }
            confirmOnFail(onFail, e.message, null)
        } finally {
            onFinished?.invoke()
        }
    }

    /**
     * Returns the first candidate whose tableUuid equals the source table's, or null. For
     * candidates with uuids X, Y, Y and a source uuid of Y, the first Y is returned. A null or
     * empty list returns null at once.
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

    //保存下位机快捷备注到本地
    suspend fun getQuickReasonInfoToSave(): TaskResult {
        // Stores the master's quick reasons as a JSON string under the QuickReason key in shared
        // preferences. No table is cleared.
        val task = TaskResult(true)
        try {
            val bean = api.getQuickReasonInfo(MyApplication.getMasterIp())
            if (bean == null) {
                return task.fail(R.string.http_error_sync_data_fail.getRes())
            }
            if (bean.code != 0 || bean.data == null) {
                // A non-zero code or null data fails with the server message or the generic text,
                // and the stored value is left unchanged.
                task.fail(bean.msg ?: R.string.http_error_sync_data_fail.getRes())
                return task
            }
            SharedPrefsUtil.putString(BaseAppliction.context, "QuickReason", GsonUtil.toJson(bean.data))
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            // Exceptions are not logged through CrashLogger here, only printed.
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }


    /**
     * Replaces the local scan-order table with the master's list.
     */
    suspend fun getScanOrderInfoToSave(): TaskResult {
        val task = TaskResult(true)
        try {
            val bean = api.getScanOrderInfo(MyApplication.getMasterIp())
            if (bean == null) {
                return task.fail(R.string.http_error_sync_data_fail.getRes())
            }
            if (bean.code != 0 || bean.data == null) {
                task.fail(bean.msg ?: R.string.http_error_sync_data_fail.getRes())
                return task
            }
            // Cleared before the emptiness check, so an empty list from the master leaves no scan
            // orders stored.
            BaseDao.deleteAll(BaseDao.getDaoSession().scanOrderDtoDao);
            if (bean.data!=null && bean.data!!.isNotEmpty()){
                BaseDao.insertList(BaseDao.getDaoSession().scanOrderDtoDao, bean.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }

    /**
     * Replaces the whole local order table with the master's list of table orders, for every table
     * at once.
     */
    suspend fun getShopTableOrderInfoToSave(): TaskResult {
        val task = TaskResult(true)
        try {
            val bean = api.getShopTableOrderInfo(MyApplication.getMasterIp())
            if (bean == null) {
                return task.fail(R.string.http_error_sync_data_fail.getRes())
            }
            if (bean.code != 0 || bean.data == null) {
                task.fail(bean.msg ?: R.string.http_error_sync_data_fail.getRes())
                return task
            }
            // Deletes all local orders, not only those of one table as saveTableResult does.
            BaseDao.deleteAll(BaseDao.getDaoSession().orderDtoDao)
            if (bean.data!=null && bean.data!!.isNotEmpty()){
                BaseDao.insertList(BaseDao.getDaoSession().orderDtoDao, bean.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }

    /**
     * Stores the master's POS function record through SoftwarePosFunsHelper's DAO.
     */
    suspend fun getSoftwarePosFunsToSave(): TaskResult {
        val task = TaskResult(true)
        try {
            val bean = api.getSoftwarePosFuns(MyApplication.getMasterIp())
            if (bean == null) {
                return task.fail(R.string.http_error_sync_data_fail.getRes())
            }
            if (bean.code != 0 || bean.data == null) {
                task.fail(bean.msg ?: R.string.http_error_sync_data_fail.getRes())
                return task
            }
            val dao = SoftwarePosFunsHelper.softwarePosFunsDao
            // This is a single insert, and no table is cleared first.
            BaseDao.insert(dao, bean.data!!)
            // Detaching everything from greenDAO's identity scope makes later reads load the row
            // from the database instead of getting a cached entity.
            dao.detachAll()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }

    /**
     * Replaces the local booking records with today's list from the master.
     */
    suspend fun getTodayBookRecordListToSave(): TaskResult {
        val task = TaskResult(true)
        try {
            val bean = api.getTodayBookRecordList(MyApplication.getMasterIp())
            if (bean == null) {
                return task.fail(R.string.http_error_sync_data_fail.getRes())
            }
            if (bean.code != 0 || bean.data == null) {
                task.fail(bean.msg ?: R.string.http_error_sync_data_fail.getRes())
                return task
            }
            val dao = ShopTableBookingRecords.bookingRecordDao
            BaseDao.deleteAll(dao)
            // An empty list still succeeds, and no bookings are left stored.
            BaseDao.insertList(dao,bean.data)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }
    /**
     * 获取所有待盘点的原料信息并缓存
     */
    suspend fun getWaitRawInventoryInfoToSave(): TaskResult {
        // Downloads the raw materials waiting for stock counting and replaces four local tables:
        // records, materials, option records and option materials. Each table is emptied before
        // its list is checked.
        val taskResult = TaskResult(true)
        try {
            // 1. 调用主机接口获取待盘点原料信息
            var apiService = api
            val recoposOrderResponse = apiService.getWaitRawInventoryInfo(
                MyApplication.getMasterIp()
            )
            if (recoposOrderResponse != null) {
                if (recoposOrderResponse.code == 0 && recoposOrderResponse.data != null) {
                    val recordDao = BaseDao.getDaoSession().waitRawInventoryRecordDtoDao
                    BaseDao.deleteAll(recordDao)
                    // 3. 缓存
                    if (!recoposOrderResponse.data!!.recordList.isNullOrEmpty()) {
                        BaseDao.insertList(
                            BaseDao.getDaoSession().waitRawInventoryRecordDtoDao,
                            (recoposOrderResponse.data!!.recordList!!)
                        )
                    }
                    val materialDao = BaseDao.getDaoSession().waitRawInventoryMaterialDtoDao
                    BaseDao.deleteAll(materialDao)
                    // 3. 缓存
                    if (!recoposOrderResponse.data!!.materialList.isNullOrEmpty()) {
                        BaseDao.insertList(
                            BaseDao.getDaoSession().waitRawInventoryMaterialDtoDao,
                            (recoposOrderResponse.data!!.materialList!!)
                        )
                    }
                    val optionRecordDao = BaseDao.getDaoSession().waitRawInventoryOptionRecordDtoDao
                    BaseDao.deleteAll(optionRecordDao)
                    // 3. 缓存
                    if (!recoposOrderResponse.data!!.optionRecordList.isNullOrEmpty()) {
                        BaseDao.insertList(
                            BaseDao.getDaoSession().waitRawInventoryOptionRecordDtoDao,
                            (recoposOrderResponse.data!!.optionRecordList!!)
                        )
                    }
                    val optionMaterialDao = BaseDao.getDaoSession().waitRawInventoryOptionMaterialDtoDao
                    BaseDao.deleteAll(optionMaterialDao)
                    // 3. 缓存
                    if (!recoposOrderResponse.data!!.optionMaterialList.isNullOrEmpty()) {
                        BaseDao.insertList(
                            BaseDao.getDaoSession().waitRawInventoryOptionMaterialDtoDao,
                            (recoposOrderResponse.data!!.optionMaterialList!!)
                        )
                    }

                } else {
                    // A non-zero code or null data marks failure but does not return. Control
                    // falls through to the final return with no table touched.
                    taskResult.fail(recoposOrderResponse.msg ?: getStringRes(R.string.http_error_sync_data_fail))
                }
            } else {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions are only printed, not logged.
            taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        }
        return taskResult

    }

    /**
     * Builds the in-memory caches from the local tables. The sync tasks that fill those tables
     * have to run before this.
     */
    fun initCaches(): TaskResult {
        val taskResult = TaskResult(true)
        try {
            // 1. 渲染分类
            val categories = BaseDao.findListOrderDesc(
                BaseDao.getDaoSession().categoryDtoDao, CategoryDtoDao.Properties.Sort
            )
            // Categories are read sorted by Sort in descending order, and the same list is also
            // used to build the product groups.
            AppState.categories.value = categories

            // 2. 构建二维分类商品列表
            val categoryProducts = BeanUtil.filterCategoriesWithProducts(categories)
            AppState.productGroups.value = categoryProducts
            // The grouped products are cached through BeanUtil after they are published to
            // AppState.
            BeanUtil.cacheProducts(categoryProducts)
            // 3. 初始化售罄缓存
            SelloutStatusHelper.reloadSelloutDetails()

            // 4. 初始化配方缓存
            FormulaCache.loadFormulaCache()

            // 5. 缓存
            val materialDao = BaseDao.getDaoSession().materialDtoDao
            // The map is replaced with a new one rather than cleared, so code holding the old map
            // keeps the old contents.
            AppState.materialMap = mutableMapOf()
            val materialList = materialDao.loadAll()
            if (materialList != null && materialList.isNotEmpty()) {
                // Keyed by materialId. If two rows share an id, the later row in loadAll order
                // wins.
                materialList.forEach { material ->
                    AppState.materialMap[material.materialId] = material
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception marks the task as failed with the generic sync text, and SyncData then
            // stops.
            taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        }
        return taskResult

    }
    /**
     * 锁定桌台
     */
    suspend fun lockTable(
        shopTableDto: ShopTableDto,
        success: (ShopTableDto) -> Unit,
        fail: (msg: String?, newShopTable: ShopTableDto?) -> Unit,
        finally: (() -> Unit)? = null
    ) {
        // 为 true 时把异常交给 CrashLogger 上报
        val reportException = false
        // Asks the master to lock a table and stores the table state it returns. Its branches
        // mirror unlockTable. A null response calls fail with neither a message nor a table. The
        // finally callback runs last, on the calling dispatcher.
        try {
            val recoposOrderResponse = api.lockShopTable(MyApplication.getMasterIp(), shopTableDto.tableUuid)
            if (recoposOrderResponse != null) {
                if (recoposOrderResponse.code == 0) {
                    if (recoposOrderResponse.data != null) {
                        val result = recoposOrderResponse.data!!
                        saveTableResult(shopTableDto, result)
                        val newShopTable = findMatchingTable(shopTableDto, result.shopTableList)
                        val finalShopTable = newShopTable ?: shopTableDto
                        // 5. 在主线程中执行成功回调
                        withContext(Dispatchers.Main) {
                            success(finalShopTable)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            fail(recoposOrderResponse.msg, null)
                        }

                    }
                } else {
                    if (recoposOrderResponse.data != null) {
                        val result = recoposOrderResponse.data!!
                        saveTableResult(shopTableDto, result)
                        val newShopTable = findMatchingTable(shopTableDto, result.shopTableList)
                        val finalShopTable = newShopTable ?: shopTableDto
                        withContext(Dispatchers.Main) {
                            // A refused lock that still carries data returns the refreshed table,
                            // so the caller can see its current state.
                            fail(recoposOrderResponse.msg, finalShopTable)
                        }

                    } else {
                        withContext(Dispatchers.Main) {
                            fail(recoposOrderResponse.msg, null)
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // The null response is the only case where fail gets no message at all.
                    fail(null, null)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            if (reportException) {
                CrashLogger.logException(e)
            }
            withContext(Dispatchers.Main) {
                fail(e.message, null)
            }
        } finally {
            finally?.let {
                it()
            }
        }
    }


    /**
     * Logs the tag, then shows the loading dialog for a non-null activity or dismisses it for
     * null. openTempTable calls it in both roles.
     */
    private fun onCall(tag: String, activity: Activity?) {
        OrderHelper.logTestInfo(tag)
        if (activity != null) LoadingDialog.showLoading(activity) else LoadingDialog.dismissLoading()
    }

    /**
     * Logs the tag and calls onSuccess only when data is non-null.
     */
    private fun <T> onCall(tag: String, data: T?, onSuccess: (T) -> Unit) {
        OrderHelper.logTestInfo(tag)
        data?.let(onSuccess)
    }

    /**
     * Logs the tag and then runs onDone on the current thread.
     */
    private fun onCall(tag: String, onDone: () -> Unit) {
        OrderHelper.logTestInfo(tag)
        onDone()
    }

    suspend fun commonOnFail(msg: String?, onFail: ((String) -> Unit)?) = withContext(Dispatchers.Main) {
        // Falls back to the generic sync-failure text and calls onFail on the main thread, or does
        // nothing when onFail is null.
        CommonOnFail(onFail, msg ?: getStringRes(R.string.http_error_sync_data_fail))()
    }

    /**
     * Forwards the stored logs to upload. The uploadLogTask calls it from its own GlobalScope
     * coroutine.
     */
    suspend fun gatherOffLineExceptionData(list: MutableList<ExceptionLog>) = upload(list)

    suspend fun notifyOpenTableError(onError: (String, ShopTableDto?) -> Unit, msg: String?, table: ShopTableDto?) =
        withContext(Dispatchers.Main) {
            // Used by openTable for every failure path. The open-table failure text is used when
            // msg is null.
            onError(msg ?: getStringRes(R.string.http_error_open_table_fail), table)
        }

    fun turnProductSuccess(res: Bean<*>, onDone: () -> Unit, onMessage: (String) -> Unit) {
        // The answer holds the tables the products left and reached; they are stored like an open-table result
        if (res.code == 0) (res.data as? TransferProductResultBean)?.shopTableResult?.let { r -> r.shopTableList.forEach { saveTableResult(it, r) } }
        // On code 0 each table in the result was stored through saveTableResult, so its old local
        // orders were replaced before onDone. Otherwise the server message or the product-transfer
        // failure text is passed on.
        if (res.code == 0) onDone() else onMessage(res.msg ?: getStringRes(R.string.http_error_turn_product_fail))
    }

    fun turnProductErrorCallback(onMessage: (String) -> Unit, msg: String?) {
        // Called from turnProduct's catch on the main thread.
        onMessage(msg ?: getStringRes(R.string.http_error_turn_product_fail))
    }

    // Sends the food-deliver reminder print task (JSON) to the master; a failed send is logged.
    private suspend fun PrintReminderSend(json: String, failMsg: String) {
        try {
            val bean = api.printFoodDeliverReminder(MyApplication.getMasterIp(), json)
            // A null response and a non-zero code are both logged with the same fixed text. The
            // caller hears about neither.
            if (bean == null || bean.code != 0) OrderHelper.logError(failMsg)
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception message is appended to the fixed text.
            OrderHelper.logError(failMsg + " " + e.message)
        }
    }

    @JvmOverloads
    suspend fun runSync(onFinished: () -> Unit, onError: (String) -> Unit, onProgress: ((Int) -> Unit)?, tasks: List<SyncDataTask> = syncTasks) =
        SyncData(onError, onProgress, onFinished, tasks)()

    /**
     * Delegates to RefreshShopTableCoroutine with the same arguments.
     */
    suspend fun refreshShopTable(showLoading: Boolean, onError: (String) -> Unit, onSuccess: () -> Unit) =
        RefreshShopTableCoroutine(showLoading, onError, onSuccess)()

    /**
     * Delegates to DeviceDataRefresher.refreshData. progress is optional.
     */
    suspend fun refreshDeviceData(errorCall: (String?) -> Unit, callBack: () -> Unit, progress: ((Int) -> Unit)? = null) =
        DeviceDataRefresher(errorCall, progress, callBack).refreshData()

    /**
     * Same as printPreSettlementOrderBill.
     */
    suspend fun printBill(orderId: String) = printPreSettlementOrderBill(orderId)

    /**
     * Calls splitTable with the same arguments and does nothing else.
     */
    suspend fun splitTableAndOpenTable(
        param: OpenTableParam,
        showLoading: Boolean,
        success: (newTable: ShopTableDto) -> Unit,
        error: (errMsg: String) -> Unit
    ) = splitTable(param, showLoading, success, error)
}
