package app.masterdevice

import app.crash.CrashLogger.logException
import app.lan.sync.CommonUtils.getStringRes
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.TaskResult
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage
import com.melvitix.tool.BaseAppliction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import state.AppState

object MasterDeviceModel {
    private val api = BaseAppliction.retrofit.create(ApiService::class.java)
    val pendingSyncTasks = mutableListOf<SyncDataTask>()

    suspend fun syncProducts(): TaskResult {
        // The result starts as success and is switched to failure only on an error path.
        val taskResult = TaskResult(isSuccess = true)
        val shouldLogException = true
        try {
            // The master address is read on every call, so a changed master takes effect on the
            // next sync.
            val response = api.getProducts(MyApplication.getMasterIp())
            // A null response is reported as a sync failure and leaves all local tables untouched.
            if (response == null) {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }
            if (response.code == 0 && response.data != null) {
                val productInfo = response.data
                // Each table is cleared before its list is checked, so a null or empty list from
                // the master leaves the local table empty rather than keeping old rows.
                BaseDao.deleteAll(BaseDao.daoSession.categoryDtoDao)
                if (!productInfo.categoryList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.categoryDtoDao, productInfo.categoryList!!)
                }

                BaseDao.deleteAll(BaseDao.daoSession.customMenuDtoDao)
                if (!productInfo.customMenuList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.customMenuDtoDao, productInfo.customMenuList!!)
                }

                BaseDao.deleteAll(BaseDao.daoSession.customMenuProductDtoDao)
                if (!productInfo.customMenuProductList.isNullOrEmpty()) {
                    BaseDao.insertList(
                        BaseDao.daoSession.customMenuProductDtoDao,
                        productInfo.customMenuProductList!!,
                    )
                }

                // The four tables are replaced one after another without a shared transaction. If
                // an insert throws, the tables before it already hold new data and the rest keep
                // old data, and the call reports failure.
                BaseDao.deleteAll(BaseDao.daoSession.productDtoDao)
                if (!productInfo.productList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.productDtoDao, productInfo.productList!!)
                }
                return taskResult
            }
            // A non-zero code, or missing data, fails with the master's own message when it sent
            // one, else the generic sync error.
            return taskResult.fail(response.msg ?: getStringRes(R.string.http_error_sync_data_fail))
        } catch (e: Exception) {
            e.printStackTrace()
            if (shouldLogException) {
                logException(e)
            }
            e.message
            // The caller always gets the generic sync error, never the exception text.
            return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        }
    }

    suspend fun syncSelloutDetails(): TaskResult {
        val taskResult = TaskResult(isSuccess = true)
        val shouldLogException = true
        try {
            val response = api.getSelloutDetails(MyApplication.getMasterIp())
            if (response == null) {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }
            // Unlike the other syncs, a code of 0 with null data is accepted and empties the
            // sellout detail table.
            if (response.code == 0) {
                val selloutDetailList = response.data
                BaseDao.deleteAll(BaseDao.daoSession.selloutDetailDtoDao)
                if (!selloutDetailList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.selloutDetailDtoDao, selloutDetailList)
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

    suspend fun syncShop(): TaskResult {
        val taskResult = TaskResult(isSuccess = true)
        try {
            val response = api.getShop(MyApplication.getMasterIp())
            if (response == null) {
                taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
                return taskResult
            }
            if (response.code == 0 && response.data != null) {
                // The shop is persisted first and then published to AppState. If the save throws,
                // AppState keeps the previous shop.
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
        taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        return taskResult
    }

    suspend fun syncShopTables(): TaskResult {
        val taskResult = TaskResult(isSuccess = true)
        val shouldLogException = true
        try {
            val response = api.getShopTables(MyApplication.getMasterIp())
            if (response == null) {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }
            if (response.code == 0 && response.data != null) {
                // Data was checked non-null above, so each list is null only when the master
                // omitted it.
                val shopTableList = response.data?.shopTableList
                BaseDao.deleteAll(BaseDao.daoSession.shopTableDtoDao)
                if (!shopTableList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.shopTableDtoDao, shopTableList)
                }

                val shopTableAreaList = response.data?.shopTableAreaList
                BaseDao.deleteAll(BaseDao.daoSession.shopTableAreaDtoDao)
                if (!shopTableAreaList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.shopTableAreaDtoDao, shopTableAreaList)
                }

                val shopTableMergeList = response.data?.shopTableMergeList
                BaseDao.deleteAll(BaseDao.daoSession.shopTableMergeDtoDao)
                if (!shopTableMergeList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.shopTableMergeDtoDao, shopTableMergeList)
                }

                val shopTableMergeMapperList = response.data?.shopTableMergeMapperList
                BaseDao.deleteAll(BaseDao.daoSession.shopTableMergeMapperDao)
                if (!shopTableMergeMapperList.isNullOrEmpty()) {
                    BaseDao.insertList(BaseDao.daoSession.shopTableMergeMapperDao, shopTableMergeMapperList)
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
    suspend fun clearTableOnFail(onFail: (String, ShopTableDto) -> Unit, message: String?, table: ShopTableDto) {
        // onFail runs on the main dispatcher, so it may update UI. A null message falls back to
        // the clear-table error.
        withContext(Dispatchers.Main) {
            onFail(message ?: getStringRes(R.string.http_error_clear_table_fail), table)
        }
    }

    // Reports a failed scan-order acceptance to the caller on the main thread.
    suspend fun confirmOnFail(
        onFail: (String, ScanOrderConfirmOptionBean) -> Unit,
        message: String?,
        option: ScanOrderConfirmOptionBean,
    ) {
        withContext(Dispatchers.Main) {
            onFail(message ?: getStringRes(R.string.http_error_accept_order_fail), option)
        }
    }
}
