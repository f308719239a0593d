package app.masterdevice

import app.crash.CrashLogger
import app.lan.sync.CommonUtils.getStringRes
import app.state.AppState
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.api.ApiService
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.TaskResult
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDtoDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.melvitix.tool.BaseAppliction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton, so the task lists and the Retrofit service are shared by every caller in the process.
 */
object MasterDeviceModel {
    private val api = BaseAppliction.getRetrofit().create(ApiService::class.java)
    val syncDataTasks: MutableList<SyncDataTask> = ArrayList()
    val pendingSyncDataTasks: MutableList<SyncDataTask> = ArrayList()
    /**
     * 获取所有待盘点的原料信息并缓存
     */
    suspend fun getWaitRawInventoryInfoToSave(): TaskResult {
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
                    // Each cache table is cleared even when its list arrives null or empty, so an
                    // empty list from the host empties the local table. The four tables are
                    // replaced one after another. If a later insert throws, the earlier tables
                    // already hold new data while the result reports failure.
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
                    // Here the local tables are left untouched. The method does not return early
                    // and falls through to the shared return with the failed result.
                    taskResult.fail(recoposOrderResponse.msg ?: getStringRes(R.string.http_error_sync_data_fail))
                }
            } else {
                return taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
            }

        } catch (e: Exception) {
            // Network and database errors alike end up as the same generic failure message, and
            // the exception itself is not passed to the caller.
            e.printStackTrace()
            taskResult.fail(getStringRes(R.string.http_error_sync_data_fail))
        }
        return taskResult

    }

    /**
     * This reads only the local database and blocks the calling thread. Categories are loaded
     * first because the product groups are built from them.
     */
    fun initCaches(): TaskResult {
        val taskResult = TaskResult(true)
        try {
            // 1. 渲染分类
            val categories = BaseDao.findListOrderDesc(
                BaseDao.getDaoSession().categoryDtoDao, CategoryDtoDao.Properties.Sort
            )
            AppState.categories.value = categories

            // 2. 构建二维分类商品列表
            val categoryProducts = BeanUtil.filterCategoriesWithProducts(categories)
            AppState.productGroups.value = categoryProducts
            BeanUtil.cacheProducts(categoryProducts)
            // 3. 初始化售罄缓存
            SelloutStatusHelper.reloadSelloutDetails()

            // 4. 初始化配方缓存
            FormulaCache.loadFormulaCache()

            // 5. 缓存
            val materialDao = BaseDao.getDaoSession().materialDtoDao
            // The map is replaced before loading, so materials that are no longer stored drop out.
            // If loadAll throws, the map stays empty. A repeated materialId keeps the last row
            // loaded.
            AppState.materialMap = mutableMapOf()
            val materialList = materialDao.loadAll()
            if (materialList != null && materialList.isNotEmpty()) {
                materialList.forEach { material ->
                    AppState.materialMap[material.materialId] = material
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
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
        try {
            val recoposOrderResponse = api.lockShopTable(MyApplication.getMasterIp(), shopTableDto.tableUuid)
            if (recoposOrderResponse != null) {
                if (recoposOrderResponse.code == 0) {
                    if (recoposOrderResponse.data != null) {
                        val result = recoposOrderResponse.data!!
                        // The host's table data is saved on success and also on a rejected lock,
                        // so the local copy follows the host either way.
                        saveTableResult(shopTableDto, result)
                        val newShopTable = findMatchingTable(shopTableDto, result.shopTableList)
                        // If the returned list has no matching table, the caller gets back the
                        // table it passed in.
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
                            // A non-null table lets the caller show the host's current state of
                            // the table it failed to lock.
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
                    // With no response at both arguments null, the caller cannot tell this apart
                    // from a reply that had no message and no data.
                    fail(null, null)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            if (reportException) {
                CrashLogger.report(e)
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

}
