/*
 * Holds the shared state for LAN sync between branch devices and replays pending sync records to
 * them. The static block takes the device map out of the lazily built live-data holder, so that
 * map must already exist when the class loads, or requireNonNull throws and class setup fails.
 * KeepAliveTask calls syncPendingRecords for each device on every tick. That call picks the
 * records whose synced-device column lacks the device's serial and dispatches them by type to LAN
 * API calls or LanSyncManager2, whose callbacks receive the record and its synced list.
 */
package app.lan.sync;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DaoSession;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.Communicator;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommunicatorImpl;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.SellOutBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.util.GsonUtil;
import app.masterdevice.LanDeviceRepository;
import app.ui.adapter.NetworkLoader;
import app.sync.LanApi;
import app.state.AppState;
import util.CollectionUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class LanSyncManager {
    public static final LanSyncManager instance = new LanSyncManager();
    public static final Communicator communicator;
    /**
     * Resolving this lazy reads BranchDevicesModel.branchDevices, a MutableLiveData whose value
     * holds the device map.
     */
    public static final kotlin.Lazy devicesSource = kotlin.LazyKt.lazy(BranchDevicesProvider.instance);
    /**
     * Maps each device to whether its last heartbeat succeeded; KeepAliveCallback changes the
     * flags through map entries.
     */
    public static ConcurrentHashMap<Device, Boolean> devices;
    /**
     * The executor is only built on the first getValue and is reused after that.
     */
    public static final kotlin.Lazy singleThreadExecutor = kotlin.LazyKt.lazy(SingleThreadExecutorProvider.instance);
    public static final kotlin.Lazy keepAliveStarter = kotlin.LazyKt.lazy(KeepAliveStarterProvider.instance);

    static {
        Communicator comm = CommunicatorImpl.getImpl();
        communicator = comm;
        // The cast expects the live-data value to be a ConcurrentHashMap; a null value is caught
        // on the next line.
        ConcurrentHashMap<Device, Boolean> value = (ConcurrentHashMap<Device, Boolean>) ((androidx.lifecycle.MutableLiveData) devicesSource.getValue()).getValue();
        Objects.requireNonNull(value);
        devices = value;
    }

    /**
     * Sends each stored record that this serial has not received. Most branches then send to every
     * device in the map whose serial is missing from the record's own synced list, not only to
     * deviceSn, and the network callbacks update that list when the sends finish.
     */
    public final void syncPendingRecords(String deviceSn) {
        // An empty or null serial returns before any query, so nothing is sent.
        if (CollectionUtil.isEmpty(deviceSn)) {
            return;
        }
        
        org.greenrobot.greendao.AbstractDao dao = BaseDao.getDaoSession().getLanRecordDtoDao();
        // Clearing the DAO's cached entities makes the query build fresh objects from the
        // database, not reuse cached records with older synced lists.
        dao.detachAll();
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = dao.queryBuilder();
        // The filter is a substring match on the stored column text, so serial A1 also matches a
        // column that contains A12.
        org.greenrobot.greendao.Property whereProp = LanRecordDtoDao.Properties.AlreadySyncDevices;
        // Only records that this device has not received yet
        org.greenrobot.greendao.query.WhereCondition.PropertyCondition condition = new org.greenrobot.greendao.query.WhereCondition.PropertyCondition(whereProp, "NOT LIKE ?", "%" + deviceSn + "%");
        org.greenrobot.greendao.query.WhereCondition[] extra = new org.greenrobot.greendao.query.WhereCondition[0];
        queryBuilder.where(condition, extra);
        Object result = queryBuilder.list();
        
        if (!CollectionUtil.isNotEmpty(result)) {
            return;
        }
        
        // Only types 1 and 3 to 7 are handled; with no default case, any other type, such as 2, is
        // skipped and left pending.
        for (LanRecordDto record : (Iterable<LanRecordDto>) result) {
            switch (record.getRecordType()) {
                case 1: {
                    // If the order row is gone, nothing is sent and the record matches again on
                    // the next tick.
                    OrderDto order = GreenDaoUtil.queryOrderById(record.getRecordId());
                    if (order != null) {
                        // The synced list is held in one ObjectRef shared by every callback made
                        // for this record, so they all update the same list.
                        kotlin.jvm.internal.Ref.ObjectRef<List<String>> syncedList = new kotlin.jvm.internal.Ref.ObjectRef<>();
                        syncedList.element = record.getAlreadySyncDevices();
                        for (Map.Entry<Device, Boolean> entry : devices.entrySet()) {
                            if (!syncedList.element.contains(entry.getKey().getSn())) {
                                LanApi api = LanSyncManager2.lanApi;
                                String deviceIp = entry.getKey().getIp();
                                // The order is turned into a bean and serialized to JSON
                                // separately for each target device.
                                String orderBean = GsonUtil.toJson(BeanUtil.toBean(order));
                                NetworkLoader.load(
                                        api.syncOrderData(deviceIp, orderBean),
                                        new DeviceSyncCodeZeroCallback(syncedList, entry, record)
                                );
                            }
                        }
                    }
                    break;
                }
                    
                case 3: {
                    LanSyncManager2 syncer = LanSyncManager2.INSTANCE;
                    // Locking LanSyncManager2.INSTANCE serializes taking the snapshot and starting
                    // the sends with other code that locks the same object.
                    synchronized (syncer) {
                        DaoSession session = BaseDao.getDaoSession();
                        // The snapshot loads every sell-out detail and material row, once for each
                        // type-3 record.
                        SellOutBean sellOutBean = new SellOutBean(session.getSelloutDetailDtoDao().loadAll(), session.getMaterialDtoDao().loadAll());
                        List<String> syncedDevices = record.getAlreadySyncDevices();
                        // A master sends to each device missing from the synced list. A non-master
                        // sends only to the default device and does not check the list first, and
                        // if there is no default device nothing is sent.
                        if (AppState.getShop().isMaster()) {
                            for (Map.Entry<Device, Boolean> entry : devices.entrySet()) {
                                String entrySn = entry.getKey().getSn();
                                if (!syncedDevices.contains(entrySn)) {
                                    LanSyncManager2 innerSyncer = LanSyncManager2.INSTANCE;
                                    Device targetDevice = entry.getKey();
                                    DeviceSyncAction callback = new DeviceSyncAction(syncedDevices, record);
                                    innerSyncer.syncSellOut(sellOutBean, targetDevice, callback);
                                }
                            }
                        } else {
                            Device masterDevice = LanDeviceRepository.INSTANCE.findDefaultDevice();
                            if (masterDevice != null) {
                                LanSyncManager2 innerSyncer = LanSyncManager2.INSTANCE;
                                DeviceSyncSlaveAction callback = new DeviceSyncSlaveAction(syncedDevices, record);
                                innerSyncer.syncSellOut(sellOutBean, masterDevice, callback);
                            }
                        }
                    }
                    break;
                }
                    
                case 4: {
                    // Works like the order branch, but it sends the current shop from AppState,
                    // not data stored in the record.
                    kotlin.jvm.internal.Ref.ObjectRef<List<String>> syncedList = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    syncedList.element = record.getAlreadySyncDevices();
                    for (Map.Entry<Device, Boolean> entry : devices.entrySet()) {
                        if (!syncedList.element.contains(entry.getKey().getSn())) {
                            LanApi api = LanSyncManager2.lanApi;
                            String deviceIp = entry.getKey().getIp();
                            Shop shop = AppState.getShop();
                            NetworkLoader.load(
                                    api.uploadShopSetting(deviceIp, shop),
                                    new DeviceSyncSuccessCallback(syncedList, entry, record)
                            );
                        }
                    }
                    break;
                }
                    
                case 5: {
                    // Types 5 to 7 hand the whole record to LanSyncManager2, which does all
                    // selection and sending.
                    LanSyncManager2.INSTANCE.syncShopTables(record, null);
                    break;
                }
                    
                case 6: {
                    LanSyncManager2.INSTANCE.syncShopTableOrders(record, null);
                    break;
                }
                    
                case 7: {
                    LanSyncManager2.INSTANCE.syncShopTableMerges(record);
                    break;
                }
            }
        }
    }
}
