/*
 * Sends a batch of exception logs to the server on the IO dispatcher. When the server answers with
 * code 200, it marks each log as uploaded and writes the batch back to the database in one
 * transaction.
 */
package app.masterdevice

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog
import com.melvitix.tool.BaseAppliction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiService

suspend fun upload(wait2Up: MutableList<ExceptionLog>) {
    withContext(Dispatchers.IO) {
        try {
            val apiService =
                BaseAppliction.getRetrofit().create(ApiService::class.java)
            val resp = apiService.uploadExceptionLogs(1, wait2Up)
            // Only a non-null response with code 200 changes the rows; any other response or
            // exception leaves their upload status as it was.
            if (resp != null && resp.code == 200) {
                //上传成功了，标记一下数据库表里面的ExceptionLog字段
                wait2Up.forEach {
                    it.uploadStatus = 1
                }
                BaseDao.updateInTx(
                    BaseDao.getDaoSession().exceptionLogDao,
                    wait2Up
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }
}
