package app.masterdevice

import app.api.ApiService
import app.crash.CrashLogger
import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.FormulaInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.TaskResult
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDeptStockDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.bean.Bean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MasterDeviceModel {
    private val api: ApiService = BaseAppliction.getRetrofit().create(ApiService::class.java)

    /**
     * Failure callbacks are switched to the main dispatcher so callers can touch UI from them. A
     * null message falls back to the localized default.
     */
    suspend fun orderOnFail(
        onFail: (String, List<OverflowProduct>) -> Unit,
        msg: String?,
        allOverflowProducts: MutableList<OverflowProduct>
    ) = withContext(Dispatchers.Main) {
        onFail(msg ?: CommonUtils.getStringRes(R.string.http_error_place_an_order_fail), allOverflowProducts)
    }

    suspend fun refusedOnFail(
        onFail: (String, Int) -> Unit,
        msg: String?,
        posi: Int
    ) = withContext(Dispatchers.Main) {
        onFail(msg ?: CommonUtils.getStringRes(R.string.http_error_refused_order_fail), posi)
    }

    suspend fun unlockTableOnFail(onFail: (String, ShopTableDto?) -> Unit, msg: String?, shopTable: ShopTableDto?) = withContext(Dispatchers.Main) {
        onFail(msg ?: CommonUtils.getStringRes(R.string.http_error_unlock_table_fail), shopTable)
    }


    /**
     * Unlike the other failure helpers, this passes the message through unchanged, so onFail may
     * receive null.
     */
    suspend fun callMasterDevice(msg: String?, onFail: (String?) -> Unit) = withContext(Dispatchers.Main) {
        onFail(msg)
    }


    val syncTasks = mutableListOf<SyncDataTask>()
    val pendingSyncTasks = mutableListOf<SyncDataTask>()


    suspend fun syncDepartments(): TaskResult {
        // Starts as success. Only the early returns through fail() report failure, so reaching the
        // end means the local table was replaced.
        val taskResult = TaskResult(true)
        try {
            // The master address is read on every call, so a changed master is picked up by the
            // next sync.
            val ip = MyApplication.getMasterIp()
            val response = api.getDepartmentList(ip)
            response?.let{
                val bean:Bean<List<DepartmentDto>> = response
                if(it.code==0){
                    val departments = bean.data
                    //先删除所有的部门再添加
                    BaseDao.deleteAll(BaseDao.getDaoSession().departmentDtoDao)
                    if(!departments.isNullOrEmpty()){
                        BaseDao.insertList(BaseDao.getDaoSession().departmentDtoDao, departments)
                    }
                }else{
                    // A nonzero code keeps the existing local rows and prefers the server's
                    // message over the default.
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

    suspend fun syncFormulas(): TaskResult {
        val taskResult = TaskResult(true)
        try {
            val ip = MyApplication.getMasterIp()
            val response = api.getFormulaInfo(ip)
            response?.let{
                val bean:Bean<FormulaInfo> = response
                // Code 0 with null data takes the failure branch, so the local formula tables are
                // left untouched rather than cleared.
                if(it.code==0 && bean.data != null){
                    bean.data?.let{ info: FormulaInfo ->
                        //先删除所有的规格公式再添加
                        BaseDao.deleteAll(BaseDao.getDaoSession().formulaDtoDao)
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

}
