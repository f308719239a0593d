/*
 * Backs the table screen: loadTables fills the areas (with the "all" entry first), the open orders
 * grouped by table, the scan-order counts per table and the booking records. Flags mapped from the
 * selected table decide the visible menu actions. canTurnTable, canSplit and canMerge feed
 * tableState, which stays observed until onCleared. refreshData syncs with the master device and
 * stores the sync time that minutesSinceSync reads. getTablesInArea looks areas up in areaList, so
 * loadTables must have run first.
 */
package app.order.viewmodel

import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.CompositeCallback
import app.dialog.TableFilter
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import app.masterdevice.CartStore
import app.masterdevice.ClosedTableFilter
import app.masterdevice.MasterDeviceModel
import app.masterdevice.MergeTableFunction
import app.masterdevice.MultiTypeListener
import app.masterdevice.ScanOrderCleaner
import app.masterdevice.ShopTableBookingRecords
import app.masterdevice.ShopTableRepository
import app.order.adapter.PopListItem
import app.ui.callback.TableStateObserver
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.SharedPrefsUtil
import com.melvitix.tool.util.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.greendao.query.WhereCondition
import java.util.Timer

class ShopTableViewModel2 : ViewModel() {

    // 同步相关状态
    val syncSuccess = MutableLiveData<Boolean>(false)
    val refreshing = MutableLiveData<Boolean>(false)
    /**
     * Computed once at construction. After that it changes only after a successful refresh.
     */
    val minutesSinceSync = MutableLiveData<Long>(minutesSinceSync())
    var syncTimer = Timer()
    var refreshJob: Job? = null

    // 数据源
    private val tableModel = ShopTableRepository.getInstance()
    private val orderRepository = CartStore.getInstance()

    // 区域相关
    private val allArea = ShopTableAreaDto(null, CommonUtils.getStringRes(R.string.all), -1)
    val areaList = MutableLiveData<List<ShopTableAreaDto>>()

    // 选中桌子
    val lastLockTime = MutableLiveData<Long>()
    val selectedTableLive = MutableLiveData<ShopTableDto>()

    // 表格状态LiveData
    val isTableSelected =
        selectedTableLive.map { ProductMapper.freeTableChecker.invoke(it) as Boolean }

    val isTableOccupied =
        selectedTableLive.map { OptionFilterMapper.cancelledTableChecker.invoke(it) as Boolean }

    val canMerge = selectedTableLive.map { (TableFilter(this, 2) as (Any?) -> Any?)(it) as Boolean }
    val canSplit = selectedTableLive.map { (MultiTypeListener(this, 6) as (Any?) -> Any?)(it) as Boolean }
    /**
     * Turning needs status 1 and at least one open order. ordersByTable is read only when the
     * selection changes, so orders loaded later do not update this value until the next
     * selectTable.
     */
    val canTurnTable = selectedTableLive.map {
        it != null && it.status == 1 && !ordersByTable.value?.get(it.tableUuid).isNullOrEmpty()
    }
    val canSelectJobUser =
        selectedTableLive.map { (ClosedTableFilter.CLOSED_TABLE_FILTER as (Any?) -> Any?)(it) as Boolean }

    val tableStateObserver = TableStateObserver  // 表格状态观察者

    /**
     * observeForever keeps the mediator active without a lifecycle owner, so the three sources are
     * observed even with no screen attached. onCleared removes this observer.
     */
    val tableState = MediatorLiveData<Boolean>().apply {
        // 定义逻辑规则
        val logicObserver = CombinedStateObserver(this@apply, this@ShopTableViewModel2)
        // Every change of any source calls the same CombinedStateObserver.
        addSource(canTurnTable, logicObserver)

        addSource(canSplit, logicObserver)

        addSource(canMerge, logicObserver)

        observeForever(tableStateObserver)
    }


    // 操作按钮
    val tableActions = arrayListOf(
        PopListItem(CommonUtils.getStringRes(R.string.job_user)),
        PopListItem(CommonUtils.getStringRes(R.string.shop_table_button_merge)),
        PopListItem(CommonUtils.getStringRes(R.string.shop_table_button_split)),
        PopListItem(
            CommonUtils.getStringRes(R.string.shop_table_button_turn_table)
        )
    )

    /**
     * This list is rebuilt from tableActions each time the selection changes.
     */
    val visibleActions =
        selectedTableLive.map { (CompositeCallback(this, 3) as (Any?) -> Any?)(it) as List<PopListItem> }
    val ordersByTable = MutableLiveData<Map<String, List<OrderDto>>>()  // 订单数据
    private val tableOrderCounts = ArrayMap<String, MutableLiveData<Int>>() // key = table_uuid
    /**
     * Creates a LiveData holding 0 the first time a table uuid is asked for, then returns that
     * same instance. A view can therefore observe a table before the scan counts arrive.
     */
    fun getOrderCountLive(tableUuid: String): LiveData<Int> {
        return tableOrderCounts.getOrPut(tableUuid) { MutableLiveData(0) }
    }

    fun getTablesInArea(areaUuid: String?): List<ShopTableDto> {
        // An area uuid missing from areaList gives getTables a null area.
        val currentArea = areaList.value?.firstOrNull { it.areaUuid == areaUuid }
        return tableModel.getTables(currentArea, null).filter {
            MergeTableFunction.isMainTableChild.invoke(it) as Boolean
        }.toMutableList().apply {
            if (this.size > 1) {
                // Tables whose isTempTable is false sort before those where it is true. The sort
                // is stable, so the repository order stays within each group.
                this.sortWith(TempTableComparator())
            }
        }
    }


    // 订阅预定信息
    var bookingRecords: MutableLiveData<List<ShopTableBookingRecordDto>> = MediatorLiveData()

    class TempTableComparator : Comparator<ShopTableDto> {
        override fun compare(lhs: ShopTableDto, rhs: ShopTableDto): Int {
            return compareValues(lhs.isTempTable, rhs.isTempTable)
        }
    }

    // 加载未关台的订单，按桌台分组
    fun loadOrdersByTable() {
        // Clears greenDAO's entity cache so the query builds fresh objects from the database.
        // Without it, cached orders changed elsewhere would be returned.
        orderRepository.orderDao.detachAll()
        val order =
            orderRepository.orderDao.queryBuilder()
                .where(
                    OrderDtoDao.Properties.TableCloseTime.eq(0),
                    WhereCondition.PropertyCondition(
                        OrderDtoDao.Properties.TableUuid,
                        " IS NOT NULL"
                    )
                )
                .list()
        // For example, orders A and C on table t1 and B on t2 give {t1: [A, C], t2: [B]}. Only
        // tables with open orders become keys.
        val orderList = ArrayMap<String, MutableList<OrderDto>>()
        order?.forEach {
            val item = orderList.getOrPut(it.tableUuid, { arrayListOf() })
            item.add(it)
        }
        ordersByTable.value = orderList
    }


    fun loadTables() {
        // The "all" entry is inserted at index 0 of the list the repository returns.
        areaList.value = tableModel.areas.apply {
            this.add(0, allArea)
        }
        loadOrdersByTable()
        ScanOrderCleaner.getScanOrderNumInTable(object : ScanOrderCleaner.ScanOrderNumCallBack {
            override fun callBack(tableOrderNumMap: java.util.HashMap<String?, Int?>) {
                // Tables missing from the map have no scan orders left. A null key throws on !!.
                tableOrderCounts.values.forEach { it.value = 0 }
                tableOrderNumMap.forEach {
                    (getOrderCountLive(it.key!!) as MutableLiveData<Int?>).value = it.value
                }
            }
        })
        // Booking records are loaded again on every loadTables.
        bookingRecords.value = ShopTableBookingRecords.getBookingRecords() as List<ShopTableBookingRecordDto>
    }


    override fun onCleared() {
        syncTimer.cancel()
        // Cancels only a refresh that is still running.
        if (refreshJob?.isActive == true && refreshJob?.isCompleted == false) {
            refreshJob?.cancel()
        }
        tableState.removeObserver(tableStateObserver)
    }


    private fun minutesSinceSync(): Long {
        val lastSync = BaseAppliction.context.getSharedPreferences(
            "lastSyncDataTime",
            Context.MODE_PRIVATE
        )
            .getLong("lastSyncDataTime", 0)
        // Whole minutes since the last stored sync. For example, 90.5 minutes gives 90. With no
        // stored time (0), the value is far above a day and is capped at 1440.
        val minutes = (System.currentTimeMillis() - lastSync) / (1000 * 60)
        return if (minutes > 60 * 24) (60 * 24).toLong() else minutes
    }

    fun refreshData(isFirst: Boolean) {
        OrderHelper.logTestInfo("refreshData....")
        // Only the first refresh shows the refreshing state. Both callbacks below set it back to
        // false.
        refreshing.postValue(isFirst)
        refreshJob = viewModelScope.launch {
            // Both paths store the current time as the sync time. Only the success path updates
            // minutesSinceSync, so a failed sync still resets the stored time without changing the
            // displayed minutes.
            MasterDeviceModel.refreshDeviceData(
                errorCall = {
                    SharedPrefsUtil.putLong(
                        BaseAppliction.context,
                        "lastSyncDataTime",
                        System.currentTimeMillis()
                    )
                    syncSuccess.value = false
                    refreshing.value = false
                    ToastUtil.showToastInContext(
                        BaseAppliction.context,
                        CommonUtils.getStringRes(R.string.http_error_sync_data_fail) + ":" + it
                    )
                },
                callBack = {
                    SharedPrefsUtil.putLong(
                        BaseAppliction.context,
                        "lastSyncDataTime",
                        System.currentTimeMillis()
                    )
                    syncSuccess.value = true
                    refreshing.value = false
                    minutesSinceSync.value = minutesSinceSync()
                }
            )
        }
    }

    fun selectTable(table: ShopTableDto?) {
        // selectedTable keeps the table selected before this call, not the new one.
        selectedTable = selectedTableLive.value
        selectedTableLive.value = table
    }

    var selectedTable: ShopTableDto? = null

}
