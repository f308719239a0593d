/*
 * Singleton that registers this device with the master terminal and pushes shop table,
 * table-merge, table-order and sell-out data between terminals on the local network. Each of the
 * three table sync methods builds a payload bean first. On the master it sends the bean to every
 * known device whose serial is not yet in the LanRecordDto's already-synced list. On a
 * sub-terminal it sends the bean only to the default master device from LanDeviceRepository. A
 * successful push adds the target serial to the record, stamps updateTime and hands the record
 * back to syncScheduler, a failed one is logged through ErrorLogger, and registration goes over
 * the peer-to-peer Communicator instead of HTTP.
 */
package app.lan.sync;

import app.sync.LanApi;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapperDao;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.Command;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.Communicator;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommunicatorImpl;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.SellOutBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.ShopTableBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.ShopTableMergeBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.ShopTableOrderBean;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.IpAddressUtil;
import util.CollectionUtil;
import app.util.ErrorLogger;
import app.masterdevice.LanDeviceRepository;
import app.ui.adapter.NetworkLoader;
import app.state.AppState;

object LanSyncManager2 {
    // 同步上下文需先于下列属性初始化
    private val syncContext = LanSyncManager.instance

    /**
     * Used only by registerDevice; every data push goes through lanApi instead.
     */
    private val communicator: Communicator = CommunicatorImpl.getImpl()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so syncContext and
     * communicator are set before this block and the two merge DAOs after it; the DAO getters are
     * called here only for their access, their results are discarded.
     */
    init {
        // 预先获取订单与商品 DAO
        BaseDao.getDaoSession().orderDtoDao
        BaseDao.getDaoSession().productDtoDao
    }

    private val shopTableMergeDtoDao: ShopTableMergeDtoDao = BaseDao.getDaoSession().shopTableMergeDtoDao

    private val shopTableMergeMapperDao: ShopTableMergeMapperDao = BaseDao.getDaoSession().shopTableMergeMapperDao

    @JvmField
    var syncScheduler: SyncScheduler = SyncScheduler

    /**
     * Retrofit service created once from the application's Retrofit instance; every push passes
     * the target device IP as the first argument.
     */
    @JvmField
    val lanApi: LanApi = BaseAppliction.getRetrofit().create(
        LanApi::class.java
    )

    /**
     * 向主机注册当前设备
     */
    fun registerDevice(callback: (Boolean) -> Unit) {
        // With no master IP the caller gets false at once and no command is sent.
        if (CollectionUtil.isEmpty(AppState.shop.masterIp)) {
            callback.invoke(false)
            return
        }
        val command = Command()
        command.destIp = AppState.shop.masterIp
        // Read back from the command so the CommandBean's receiver matches the command's
        // destination.
        val destIp = command.destIp
        val deviceIp = IpAddressUtil.getDeviceIp()
        val name = AppState.shop.deviceName
        val sn = DeviceUtil.getSN()
        // This device's IP, name and serial, serialized to JSON as the payload of the registration
        // command.
        var device = Device(deviceIp, name, sn)

        command.setData(
            CommandBean(
                receiverIP = destIp,
                data = GsonUtil.toJson(device),
                eventType = 1
            )
        )
        command.callback = object : Command.Callback {
            override fun onReceived(result: CommandBean) {
                OrderHelper.logDebug("收到注册返回结果：$result")
                // Only reply code 200 counts as registered; any other code or an onError reports
                // false, and onSuccess reports nothing.
                if (result.code == 200) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }

            override fun onError(e: Exception) {
                callback.invoke(false)
            }

            override fun onSuccess() {
            }
        }
        communicator.sendCommand(command)
    }

    /**
     * 同步店铺桌台数据
     */
    @Synchronized
    fun syncShopTables(dto: LanRecordDto, shopTables: List<ShopTableDto>?) {
        // 未开店
        if (AppState.shop == null) {
            return
        }
        // Passed-in tables take priority; a null or empty list falls back to every stored table
        // row, with detachAll clearing greenDAO's identity cache first so loadAll returns rows
        // read from the database rather than cached entities.
        val bean = if (CollectionUtil.isNotEmpty(shopTables)) {
            ShopTableBean(shopTables!!)
        } else {
            val shopTableDtos: List<ShopTableDto> = BaseDao.getDaoSession().shopTableDtoDao.run {
                detachAll()
                loadAll()
            }
            ShopTableBean(shopTableDtos)
        }
        // 已同步设备
        val alreadySyncDevices = dto.alreadySyncDevices
        if (AppState.shop.isMaster) {
            // Each entry's component1() is a target Device; serials already in the list are
            // skipped, so a rerun retries only the rest, e.g. devices A, B, C with list [A] push
            // to B and C, and B succeeding makes the list [A, B].
            for (entry in LanSyncManager.devices) {
                // 已同步忽略
                if (alreadySyncDevices.contains(entry.component1().sn)) {
                    continue
                }
                pushShopTable(bean, entry.component1()) { isSuccess, sn ->
                    if (isSuccess) {
                        // 计算更新已同步信息
                        alreadySyncDevices.add(sn)
                        // The same list instance is mutated and then set back so the record
                        // carries the new serial, and updateTime marks the change before
                        // rescheduling.
                        dto.alreadySyncDevices = alreadySyncDevices
                        dto.updateTime = System.currentTimeMillis()
                        // The master path here calls scheduleSyncNow, while the sub-terminal path
                        // below calls scheduleSync.
                        syncScheduler.scheduleSyncNow(dto)
                    } else {
                        ErrorLogger.log(SimpleTask.DEFAULT)
                    }
                }
            }
        } else {
            // 同步数据给主机
            val masterDevice = LanDeviceRepository.INSTANCE.findDefaultDevice()
            // Without a default master device the sub-terminal sends nothing and the record stays
            // unchanged.
            if (masterDevice != null) {
                pushShopTable(bean, masterDevice) { isSuccess, sn ->
                    if (isSuccess) {
                        // 计算更新已同步信息
                        alreadySyncDevices.add(sn)
                        dto.alreadySyncDevices = alreadySyncDevices
                        dto.updateTime = System.currentTimeMillis()
                        syncScheduler.scheduleSync(dto)
                    } else {
                        ErrorLogger.log(SimpleTask.DEFAULT)
                    }
                }
            }
        }
    }

    /**
     * 同步合台信息
     */
    @Synchronized
    fun syncShopTableMerges(dto: LanRecordDto) {
        // 查询店铺合台信息
        val shopTableMergeDtos = shopTableMergeDtoDao.loadAll()
        val shopTableMergeMappers = shopTableMergeMapperDao.loadAll()
        // Returns only when both lists are empty; if just one of them is empty, the bean is still
        // built and sent.
        if (CollectionUtil.isEmpty(shopTableMergeDtos) && CollectionUtil.isEmpty(shopTableMergeMappers)) {
            return
        }
        val bean = ShopTableMergeBean(shopTableMergeDtos, shopTableMergeMappers)
        val alreadySyncDevices = dto.alreadySyncDevices
        // 同步主机
        if (AppState.shop.isMaster) {
            for (entry in LanSyncManager.devices) {
                // 已同步忽略
                if (alreadySyncDevices.contains(entry.component1().sn)) {
                    continue
                }
                pushShopTableMerge(bean, entry.component1()) { isSuccess, sn ->
                    if (isSuccess) {
                        alreadySyncDevices.add(sn)
                        dto.alreadySyncDevices = alreadySyncDevices
                        dto.updateTime = System.currentTimeMillis()
                        syncScheduler.scheduleSyncNow(dto)
                    } else {
                        // Master and sub-terminal failures log different SyncTask codes (TWO here,
                        // THREE below) so the two sites can be told apart.
                        ErrorLogger.log(SyncTask.TWO)
                    }
                }
            }
        } else {
            // 同步子机，则只需要同步到主机
            val masterDevice = LanDeviceRepository.INSTANCE.findDefaultDevice() ?: return
            // Reached only when a default master device exists; the elvis above returns otherwise.
            pushShopTableMerge(bean, masterDevice) { isSuccess, sn ->
                if (isSuccess) {
                    alreadySyncDevices.add(sn)
                    dto.alreadySyncDevices = alreadySyncDevices
                    dto.updateTime = System.currentTimeMillis()
                    syncScheduler.scheduleSync(dto)
                } else {
                    ErrorLogger.log(SyncTask.THREE)
                }
            }
        }
    }

    /**
     * 同步店铺桌台订单数据
     */
    @Synchronized
    fun syncShopTableOrders(dto: LanRecordDto, shopTableOrderDtos: List<OrderDto>?) {
        // 未开店
        if (AppState.shop == null) {
            return
        }
        var bean: ShopTableOrderBean? = null
        // 优先使用传入的订单数据
        if (CollectionUtil.isNotEmpty(shopTableOrderDtos)) {
            bean = ShopTableOrderBean(shopTableOrderDtos!!)
        } else {
            // 从本地数据库查询桌台下未完成订单
            val tableUuids = dto.recordId.split("#")
            // recordId must split on '#' into exactly two parts with the table uuid second, e.g.
            // "x#T1" gives T1; any other part count leaves bean null and nothing is sent.
            if (tableUuids.isNotEmpty() && tableUuids.size == 2) {
                val tableUuid = tableUuids[1]
                val orderDtoDao = BaseDao.getDaoSession().orderDtoDao
                orderDtoDao.detachAll()
                // Selects only that table's open orders, those whose TableCloseTime equals 0,
                // after detachAll so they are read fresh.
                val orderDtos = orderDtoDao.queryBuilder().where(
                    OrderDtoDao.Properties.TableUuid.eq(tableUuid),
                    OrderDtoDao.Properties.TableCloseTime.eq(0),
                ).list()
                bean = ShopTableOrderBean(orderDtos)
            }
        }
        // Proceeds only when a bean exists and its order list is non-empty, which is what the
        // bean!! calls below rest on.
        if (CollectionUtil.isNotEmpty(bean?.shopTableOrders)) {
            // 已同步设备
            val alreadySyncDevices = dto.alreadySyncDevices
            if (AppState.shop.isMaster) {
                for (entry in LanSyncManager.devices) {
                    // 已同步忽略
                    if (alreadySyncDevices.contains(entry.component1().sn)) {
                        continue
                    }
                    pushShopTableOrder(bean!!, entry.component1()) { isSuccess, sn ->
                        if (isSuccess) {
                            // 计算更新已同步信息
                            alreadySyncDevices.add(sn)
                            dto.alreadySyncDevices = alreadySyncDevices
                            dto.updateTime = System.currentTimeMillis()
                            syncScheduler.scheduleSync(dto)
                        } else {
                            ErrorLogger.log(SyncTask.ONE)
                        }
                    }
                }
            } else {
                // 同步子机，则只需要同步到主机
                val masterDevice = LanDeviceRepository.INSTANCE.findDefaultDevice()
                if (masterDevice != null) {
                    pushShopTableOrder(bean!!, masterDevice) { isSuccess, sn ->
                        if (isSuccess) {
                            alreadySyncDevices.add(sn)
                            dto.alreadySyncDevices = alreadySyncDevices
                            dto.updateTime = System.currentTimeMillis()
                            syncScheduler.scheduleSync(dto)
                        } else {
                            ErrorLogger.log(SimpleTask.SECOND)
                        }
                    }
                }
            }
        }
    }

    /**
     * 上报售罄信息
     */
    @Synchronized
    fun syncSellOut(bean: SellOutBean, device: Device, callback: (b: Boolean, sn: String) -> Unit) {
        // The bean object is handed to Retrofit as is, while the push methods below send it as a
        // JSON string. Only reply code 200 reports true, any other code calls back nothing, and a
        // network error reports false.
        val call = lanApi.uploadSellOut(device.ip, bean)
        NetworkLoader.load(call, object : NetworkLoader.LoadCallback<Bean<Map<String, String>>> {
            override fun onSuccess(bean: Bean<Map<String, String>>?) {
                if (bean?.code == 200) {
                    callback.invoke(true, device.sn)
                }
            }

            override fun onError(e: Throwable?) {
                callback.invoke(false, device.sn)
            }
        })
    }


    /**
     * 同步店铺桌台基础数据
     */
    @Synchronized
    private fun pushShopTable(bean: ShopTableBean, device: Device, callback: (b: Boolean, sn: String) -> Unit) {
        val call = lanApi.fetchShopTable(device.ip, GsonUtil.toJson(bean))
        NetworkLoader.load(call, object : NetworkLoader.LoadCallback<Bean<Map<String, String>>> {
            override fun onSuccess(bean: Bean<Map<String, String>>?) {
                // Every reply that reaches onSuccess counts as synced, whatever its code, even
                // when the bean is null.
                callback.invoke(true, device.sn)
            }

            override fun onError(e: Throwable?) {
                callback.invoke(false, device.sn)
            }
        })
    }


    /**
     * 同步店铺桌台订单数据
     */
    @Synchronized
    private fun pushShopTableOrder(bean: ShopTableOrderBean, device: Device, callback: (b: Boolean, sn: String) -> Unit) {
        val call = lanApi.fetchShopTableOrder(device.ip, GsonUtil.toJson(bean))
        NetworkLoader.load(call, object : NetworkLoader.LoadCallback<Bean<Map<String, String>>> {
            override fun onSuccess(bean: Bean<Map<String, String>>?) {
                // A reply without code 200 neither succeeds nor fails, so the device stays out of
                // alreadySyncDevices and no error is logged; a later run retries it.
                if (bean?.code == 200) {
                    callback.invoke(true, device.sn)
                }
            }

            override fun onError(e: Throwable?) {
                callback.invoke(false, device.sn)
            }
        })
    }

    /**
     * 同步桌台合台或解台信息
     */
    @Synchronized
    private fun pushShopTableMerge(bean: ShopTableMergeBean, device: Device, callback: (b: Boolean, sn: String) -> Unit) {
        val call = lanApi.mergeShopTable(device.ip, GsonUtil.toJson(bean))
        NetworkLoader.load(call, object : NetworkLoader.LoadCallback<Bean<Map<String, String>>> {
            override fun onSuccess(bean: Bean<Map<String, String>>?) {
                // Same rule as the order push: success needs code 200, and only onError reports
                // false.
                if (bean?.code == 200) {
                    callback.invoke(true, device.sn)
                }
            }

            override fun onError(e: Throwable?) {
                callback.invoke(false, device.sn)
            }
        })
    }
}
