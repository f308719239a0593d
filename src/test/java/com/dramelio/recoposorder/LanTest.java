package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DaoSession;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;
import com.dramelio.recoposorder.mvvm.model.lan.andserver.AndServer;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.data.LanCommConfig;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.Command;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommunicatorImpl;
import com.dramelio.recoposorder.mvvm.model.bean.BindOrderDeviceQRInfoBean;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.IpAddressUtil;
import com.melvitix.tool.util.SharedPrefsUtil;
import com.yanzhenjie.andserver.Server;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.lan.command.CommandReceiverThread;
import app.lan.sync.KeepAliveTask;
import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.masterdevice.LanDeviceRepository;
import app.masterdevice.ShopTableRepository;
import app.order.viewmodel.BindShopDialogViewModel;
import app.order.viewmodel.MasterIpConnectAction;
import app.state.AppState;
import app.sync.SyncManager;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The embedded HTTP server LAN peers push to and the LAN command channel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LanTest.ShadowDeviceAddress.class)
public class LanTest {

    /** The device's own address (the app reads it from the network interfaces, which a test cannot set); the stand-in master is at 127.0.0.1. */
    @Implements(IpAddressUtil.class)
    public static class ShadowDeviceAddress {
        @Implementation
        protected static String getLocalIpAddress() {
            return DEVICE;
        }
    }

    private static final String DEVICE = "127.0.0.2";

    /** Free ports for the server and the command socket, picked once: the app builds its server and command socket once per process. */
    private static final int HTTP_PORT = freePort(), COMMAND_PORT = freePort();

    private final OkHttpClient http = new OkHttpClient();
    private StandIns standIns;
    private DaoSession db;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns();
        BaseDao.setupDatabase(RuntimeEnvironment.getApplication());
        db = BaseDao.getDaoSession();
        // The database file outlives a test (and other test classes sync tables and orders into it).
        for (AbstractDao<?, ?> dao : Arrays.<AbstractDao<?, ?>>asList(db.getOrderDtoDao(), db.getShopTableDtoDao(), db.getShopTableMergeDtoDao(), db.getShopTableMergeMapperDao(), db.getLanRecordDtoDao())) dao.deleteAll();
        ShopTableRepository.instance = null;
        ShopTableRepository.getInstance(); // the table board holds it from the main thread
        // The device is on a network, as the app's network calls require.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        SyncManager.port = HTTP_PORT;
        LanCommConfig.PORT = COMMAND_PORT;
        IpAddressUtil.refresh();
        LanSyncManager.devices.clear();
        Shop shop = new Shop();
        shop.setToken("token-1");
        AppState.shop = shop;
        setDefaultDevice(null);
    }

    @After
    public void tearDown() throws InterruptedException {
        standIns.stop();
        Server server = SyncManager.getTask();
        if (server != null && server.isRunning()) {
            server.shutdown();
            StandIns.await(() -> !server.isRunning());
        }
        LanSyncManager.devices.clear(); // the keep-alive timer of a master pings no one after this class
    }

    @Test
    public void serverAppliesWhatPeersPush() throws Exception {
        Robolectric.buildService(AndServer.class).create();
        StandIns.await(() -> SyncManager.getTask().isRunning());

        post("shopTable", "{shopTables:[{tableUuid:'t-1',tableName:'A1',updateTime:5},{tableUuid:'t-2',tableName:'A2',updateTime:5}]}");
        // A table replaces the local one only when it is newer.
        post("shopTable", "{shopTables:[{tableUuid:'t-1',tableName:'A1 new',updateTime:9},{tableUuid:'t-2',tableName:'A2 old',updateTime:1}]}");
        assertEquals(Arrays.asList("A1 new", "A2"), tableNames());
        post("deleteShopTable", "{deleteTabUUid:'t-2'}");
        assertEquals(Arrays.asList("A1 new"), tableNames());

        post("shopTableOrder", "{shopTableOrders:[{id:'o-1',tableUuid:'t-1'},{id:'o-2',tableUuid:'t-1',products:[{count:1,orderRefundQuantity:1}]}]}");
        assertEquals(Arrays.asList("o-1", "o-2"), orderIds());
        post("deleteOrder", "{deleteOrders:['o-1']}");
        assertEquals(Arrays.asList("o-2"), orderIds());

        post("shopTableMerge", "{shopTableMerges:[{id:'m-1',parentTableId:'t-1',selfTableId:'t-3'}],shopTableMergeMappers:[{id:'mm-1',parentTableId:'t-1',childTableId:'t-3'}]}");
        assertEquals(Arrays.asList(1L, 1L), Arrays.asList(db.getShopTableMergeDtoDao().count(), db.getShopTableMergeMapperDao().count()));
        post("deleteMergeShopTable", "{mapperIds:['mm-1'],mergeIds:['m-1']}");
        assertEquals(Arrays.asList(0L, 0L), Arrays.asList(db.getShopTableMergeDtoDao().count(), db.getShopTableMergeMapperDao().count()));

        post("shopSetting", "{mergeProduct:false,enableTips:true,updateTime:42}");
        assertEquals(false, AppState.getShop().getMergeProduct());
        assertEquals(true, AppState.getShop().getEnableTips());
        assertEquals(42, ShopStorage.loadShop().getUpdateTime());

        // Refund paid in cash: each old order is marked partly (2) or fully (1) refunded, the refund order stored.
        JsonObject refund = post("refund", "{orderDto:{id:'o-2',tableUuid:'t-1',payments:[{type:1}]},"
                + "oldOrders:[{id:'o-3',tableUuid:'t-1',products:[{count:2,orderRefundQuantity:1}]},{id:'o-2',tableUuid:'t-1',products:[{count:1,orderRefundQuantity:1}]}],"
                + "refundOrder:{id:'r-1',tableUuid:'t-1',type:1,products:[{count:1}]}}");
        assertEquals("r-1", refund.getAsJsonObject("data").getAsJsonObject("refundOrder").get("id").getAsString());
        db.getOrderDtoDao().detachAll();
        assertEquals(Arrays.asList(2, 1), Arrays.asList(db.getOrderDtoDao().load("o-3").getOrderStatus(), db.getOrderDtoDao().load("o-2").getOrderStatus()));
        assertEquals(Arrays.asList("o-2", "o-3", "r-1"), orderIds());

        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        Files.write(apk.toPath(), "apk bytes".getBytes());
        try (Response response = http.newCall(new Request.Builder().url(url("downloadApk?apkName=app.apk")).build()).execute()) {
            assertEquals("apk bytes", response.body().string());
        }
    }

    @Test
    public void refundAnswers500WithoutItsOrdersAndWaitsForTheCloudOnQrPayments() throws Exception {
        Robolectric.buildService(AndServer.class).create();
        StandIns.await(() -> SyncManager.getTask().isRunning());
        JsonObject failed = post("refund", "{orderDto:{id:'o-9',payments:[{type:1}]},oldOrders:[{id:'o-9',products:[{count:1,orderRefundQuantity:1}]}]}");
        assertEquals(500, failed.get("code").getAsInt());
        assertEquals("fail", failed.get("msg").getAsString());
        assertNull(db.getOrderDtoDao().load("o-9"));

        // Paid by QR code (payment type 3): the cloud refunds first, then the refund is written and the peer told.
        JsonObject refunded = post("refund", "{orderDto:{id:'o-8',tableUuid:'t-1',payments:[{type:3}]},"
                + "oldOrders:[{id:'o-8',tableUuid:'t-1',products:[{count:1,orderRefundQuantity:1}]}],refundOrder:{id:'r-8',tableUuid:'t-1',type:1}}");
        assertEquals(200, refunded.get("code").getAsInt());
        assertEquals("o-8", standIns.cloud.refunds().get(0).get("orderUuid").getAsString());
        assertEquals(1, db.getOrderDtoDao().load("o-8").getOrderStatus());
        assertNotNull(db.getOrderDtoDao().load("r-8"));
    }

    @Test
    public void pendingRecordsReachAPeerPastOneThatCannotBeSent() throws Exception {
        Robolectric.buildService(AndServer.class).create();
        StandIns.await(() -> SyncManager.getTask().isRunning());
        LanSyncManager.devices.put(new Device("127.0.0.1:" + HTTP_PORT, "Waiter 2", "peer-sn"), true);
        // The order of the first record is gone, so it stays pending; the shop settings after it are still sent.
        db.getLanRecordDtoDao().insert(new LanRecordDto("missing-order", 1, new ArrayList<>(), 1));
        db.getLanRecordDtoDao().insert(new LanRecordDto("shopSetting", 4, new ArrayList<>(), 2));
        LanSyncManager.instance.syncPendingRecords("peer-sn");
        StandIns.await(() -> {
            db.getLanRecordDtoDao().detachAll();
            return db.getLanRecordDtoDao().load("shopSetting").getAlreadySyncDevices().contains("peer-sn");
        });
    }

    @Test
    public void bindRecordsTheMasterAndRegistersWithIt() throws Exception {
        bind();
        assertEquals("stub-token", standIns.cloud.devicesToken());
        assertEquals(standIns.master.address(), standIns.cloud.devices().get(0).getAsJsonObject().get("intranetIp").getAsString());
        assertEquals(DEVICE, standIns.master.registeredDevices().get(0).get("ip").getAsString());
        StandIns.await(() -> SyncManager.getTask().isRunning() && standIns.master.registeredDevices().size() == 2); // again, as a slave
        post("shopTable", "{shopTables:[{tableUuid:'t-1',tableName:'A1',updateTime:5}]}");
        LanDeviceRepository.INSTANCE.saveMasterIp(); // as its loading does, on a push's first use
        assertEquals(standIns.master.address(), SharedPrefsUtil.getString(RuntimeEnvironment.getApplication(), "masterIp"));
    }

    @Test
    public void commandChannelRegistersAPeerAndAnswersIt() throws Exception {
        String sn = DeviceUtil.getSN();
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "VersionUpdate", "{versionCode:9,versionName:'1.2.0'}");
        bind();
        setDefaultDevice(sn); // this device is its LAN's master
        StandIns.await(() -> SyncManager.getTask().isRunning());

        // A peer registers with the master over the command socket.
        Boolean[] registered = {null};
        LanSyncManager2.INSTANCE.registerDevice(ok -> { registered[0] = ok; return Unit.INSTANCE; });
        StandIns.await(() -> registered[0] != null);
        assertTrue(registered[0]);
        assertTrue(LanSyncManager.devices.containsKey(new Device(DEVICE, "", sn)));

        // Version check: the master answers with its stored update info.
        CommandBean version = ask(5);
        assertEquals(200, version.getCode());
        assertEquals("1.2.0", JsonParser.parseString(version.getData()).getAsJsonObject().getAsJsonObject("data").get("versionName").getAsString());

        // Order numbers: reset once the shop opens (here, this minute), then counted up.
        BaseDao.getDaoSession().getOrderTableDao().deleteAll();
        util.CommonUtils.orderTable = null;
        AppState.getShop().setBeginTime(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 2; i++) numbers.add(JsonParser.parseString(ask(3).getData()).getAsJsonObject().get("orderTable").getAsString());
        assertEquals(Arrays.asList("0001", "0002"), numbers);
    }

    /** Sends a command of eventType to this device, as a peer does, and returns its answer. */
    private static CommandBean ask(int eventType) throws InterruptedException {
        CommandBean[] reply = {null};
        Command command = new Command().setDestIp(DEVICE).setData(new CommandBean(DEVICE, eventType));
        command.setCallback(new Command.Callback() {
            public void onSuccess() { }
            public void onError(Exception e) { }
            public void onReceived(CommandBean answer) { reply[0] = answer; }
        });
        CommunicatorImpl.getImpl().sendCommand(command);
        StandIns.await(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void keepAliveMarksAPeerOnlineOnlyWhenASlaveAnswers() throws Exception {
        bind();
        setDefaultDevice(DeviceUtil.getSN());
        Device peer = new Device(DEVICE, "Waiter 2", "peer-sn");
        LanSyncManager.devices.put(peer, false);
        // The peer at DEVICE is this app again: as a slave (another device is the master) it answers the heartbeat.
        setDefaultDevice("master-sn");
        new KeepAliveTask().run();
        StandIns.await(() -> Boolean.TRUE.equals(LanSyncManager.devices.get(peer)));
        // A master does not answer a heartbeat, so the peer is marked offline once the wait runs out.
        setDefaultDevice(DeviceUtil.getSN());
        new KeepAliveTask().run();
        StandIns.await(() -> Boolean.FALSE.equals(LanSyncManager.devices.get(peer)));
    }

    /**
     * The bind's step for the master of a scanned QR code, as BindDeviceCallback runs it once the master accepted this
     * device: it records the master, syncs, and registers with it over the command channel; the cloud's confirmation
     * of the device list opens this device's command socket and starts the server. (Its screen then points the cloud
     * calls at the shop's public host, so the screen is left out.)
     */
    private void bind() throws Exception {
        standIns.master.startCommands(COMMAND_PORT);
        new MasterIpConnectAction(new BindOrderDeviceQRInfoBean("shop-1", "Stub Bistro", standIns.master.address()), new BindShopDialogViewModel()).invoke();
        StandIns.await(() -> standIns.cloud.devices().size() == 1 && CommandReceiverThread.instance != null && isOpen(COMMAND_PORT));
    }

    private void setDefaultDevice(String sn) {
        LanDeviceDto master = new LanDeviceDto();
        master.setDeviceId("d-1");
        master.setDevicesName("POS");
        master.setDevicesSn(sn);
        master.setIntranetIp(DEVICE);
        master.setDevicesIsDefault(1);
        // LanDeviceRepository keeps the DAO of the database open when it was first loaded (maybe an earlier test's).
        for (AbstractDao<LanDeviceDto, ?> dao : new LinkedHashSet<>(Arrays.asList(LanDeviceRepository.lanDeviceDao, db.getLanDeviceDtoDao()))) {
            dao.deleteAll();
            if (sn != null) dao.insert(master);
        }
    }

    private JsonObject post(String path, String json) throws IOException {
        String body = JsonParser.parseString(json).toString();
        Request request = new Request.Builder().url(url(path + "?ip=127.0.0.3")).post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = http.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!path.equals("refund")) assertEquals(200, answer.get("code").getAsInt());
            return answer;
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + HTTP_PORT + "/pos/" + path;
    }

    private List<String> tableNames() {
        db.getShopTableDtoDao().detachAll();
        List<String> names = new ArrayList<>();
        for (ShopTableDto table : db.getShopTableDtoDao().queryBuilder().orderAsc(ShopTableDtoDao.Properties.TableUuid).list()) names.add(table.getTableName());
        return names;
    }

    private List<String> orderIds() {
        db.getOrderDtoDao().detachAll();
        List<String> ids = new ArrayList<>();
        for (OrderDto order : db.getOrderDtoDao().queryBuilder().orderAsc(OrderDtoDao.Properties.Id).list()) ids.add(order.getId());
        return ids;
    }

    private static boolean isOpen(int port) {
        try (Socket socket = new Socket(DEVICE, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
