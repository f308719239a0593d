package app.masterdevice

import app.api.ApiService
import app.config.AppConfig
import app.crash.CrashLogger
import app.crypto.encodeWithKey
import app.crypto.md5Hex
import app.dialog.ActivityCoroutine
import app.dialog.DismissDialogBlock
import app.util.CommonUtils
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.AccessLoginInfo
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ShopTableResult
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.SyncDataTask
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ActivityStack
import com.melvitix.tool.util.GsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MasterDeviceModel {

  val api = BaseAppliction.getRetrofit().create(ApiService::class.java)
  
  val syncTasks = mutableListOf<SyncDataTask>()

  val pendingSyncTasks = mutableListOf<SyncDataTask>()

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
      if (response?.code == 0) {
        val tableResult = response.data
        if (tableResult != null) {
          saveTableResult(table, tableResult)
          // Falls back to the table passed in when the result's list does not contain it.
          val newTable=findTable(table, tableResult.shopTableList) ?: table
          withContext(Dispatchers.Main){onSuccess?.invoke(newTable)}
        } else {
          withContext(Dispatchers.Main){onError?.invoke(response.msg, null)}
        }
      } else if(response?.data!=null){
        // A failed unlock still carries the current table state, so it is saved as well
        val tableResult = response.data!!
        saveTableResult(table, tableResult)
        val newTable=findTable(table, response.data!!.shopTableList) ?: table
        withContext(Dispatchers.Main) { onError?.invoke(response.msg, newTable) }
      }else {
        // A null response also ends here, with a null message.
        withContext(Dispatchers.Main){onError?.invoke(response?.msg, null)}
      }
    }catch (e: Exception){
      e.printStackTrace()
      if (reportException) {
        CrashLogger.logException(e)
      }
      withContext(Dispatchers.Main){onError?.invoke(e.message, null)}
    }finally {
      // Runs after every path, including exceptions, but on the caller's dispatcher rather than
      // Main.
      onFinished?.invoke()
    }
  }


  fun saveTableResult(table: ShopTableDto, tableResult: ShopTableResult) {
    val shopTableDtoDao = BaseDao.getDaoSession().shopTableDtoDao
    BaseDao.insertList(shopTableDtoDao, tableResult.shopTableList)

    // Merge data is cleared and fully replaced, while shop tables are inserted over the existing
    // rows without clearing.
    BaseDao.deleteAll(BaseDao.getDaoSession().shopTableMergeDtoDao)
    BaseDao.deleteAll(BaseDao.getDaoSession().shopTableMergeMapperDao)
    BaseDao.insertList(BaseDao.getDaoSession().shopTableMergeDtoDao, tableResult.shopTableMergeDtoList)
    BaseDao.insertList(BaseDao.getDaoSession().shopTableMergeMapperDao, tableResult.shopTableMergeMapperList)

    // Replace the table's local orders with the ones from the result
    val orderDb = OrderDbHelper.getInstance()
    val oldList = orderDb.getTableOrders(table.tableUuid, false)
    // Old orders are deleted before the new list is inserted, so the delete cannot remove rows
    // from the result.
    BaseDao.deleteInTx(BaseDao.getDaoSession().orderDtoDao, oldList)

    val orderDtoDao = BaseDao.getDaoSession().orderDtoDao
    BaseDao.insertList(orderDtoDao, tableResult.orderList)
  }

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
        withContext(Dispatchers.Main){ActivityCoroutine(activity)}
      }
      // The password is hashed in place, so the caller's loginInfo keeps the hash afterwards; pass
      // a fresh object for each login.
      loginInfo.apply { pwd = md5Hex(pwd) }
      val data = encodeWithKey(GsonUtil.toJson(loginInfo), AppConfig.encodeKey)
      val response = api.accessLogin(MyApplication.getMasterIp(), data)
      if (response?.code == 0 && response?.data != null) {
        withContext(Dispatchers.Main){onSuccess?.invoke(response.data)}
      } else{
        withContext(Dispatchers.Main){onError?.invoke(response?.msg)}
      }
    }catch (e: Exception){
      e.printStackTrace()
      // Connection failures get a localized message and are never sent to crash reporting.
      val isInternetDissconnetced = e is java.net.ConnectException || e is java.net.SocketException
      if (reportException && !isInternetDissconnetced) {
        CrashLogger.logException(e)
      }
      var msg=e.message
      if(isInternetDissconnetced){
        msg=CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
      }
      withContext(Dispatchers.Main){onError?.invoke(msg)}
    }finally {
      // The dialog is dismissed on every path, even when no top activity was found.
      if (showLoading) {
        withContext(Dispatchers.Main){DismissDialogBlock()}
      }
    }
  }

}
