package app.masterdevice

import api.ApiService
import app.lan.sync.getRes
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.TaskResult
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.GsonUtil
import com.melvitix.tool.util.SharedPrefsUtil

/**
 * Pulls data from the master device and replaces this device's local copy. Each method returns a
 * TaskResult instead of throwing.
 */
object MasterDeviceModel {
    @JvmField
    val api = BaseAppliction.getRetrofit().create(ApiService::class.java)

    @JvmField
    val syncTasks: MutableList<SyncDataTask> = mutableListOf()

    @JvmField
    val extraSyncTasks: MutableList<SyncDataTask> = mutableListOf()

    //保存下位机快捷备注到本地
    suspend fun getQuickReasonInfoToSave(): TaskResult {
        // The result starts as success and only turns false through fail(), so reaching the end
        // without a fail means the data was saved.
        val task = TaskResult(true)
        try {
            // Every request goes to the master device's IP. Network and parse errors end in the
            // catch below and become a failed result.
            val bean = api.getQuickReasonInfo(MyApplication.getMasterIp())
            if (bean == null) {
                return task.fail(R.string.http_error_sync_data_fail.getRes())
            }
            // A code other than 0 counts as failure, and so does a missing data field. The
            // master's own msg is shown when it has one.
            if (bean.code != 0 || bean.data == null) {
                task.fail(bean.msg ?: R.string.http_error_sync_data_fail.getRes())
                return task
            }
            // Overwrites the whole quick-reason list, stored as JSON under "QuickReason".
            SharedPrefsUtil.putString(BaseAppliction.context, "QuickReason", GsonUtil.toJson(bean.data))
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }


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
            // The table is cleared first, so the master's list becomes the full local set. An
            // empty list leaves the table empty.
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
            // No delete runs here, so whatever insert does with existing rows decides what is
            // kept.
            BaseDao.insert(dao, bean.data!!)
            // Clears the DAO's cached entities so later reads load the rows just written.
            dao.detachAll()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }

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
            // Cleared and refilled even when the list is empty.
            BaseDao.deleteAll(dao)
            BaseDao.insertList(dao,bean.data)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            task.fail(R.string.http_error_sync_data_fail.getRes())
        }
        return task
    }
}
