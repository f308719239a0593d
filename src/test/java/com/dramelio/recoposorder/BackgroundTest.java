/*
 * Robolectric tests that run the app's background paths end to end. Logging in starts
 * MyMqttService, which connects to a mosquitto broker on a free local port and receives a retained
 * message on its shop topic. A crash is written to the exception log table, marked uploaded by a
 * sync, and pruned by ClearLogWork along with aged log files. Other tests cover the manifest's
 * content providers answering through the resolver, and the in-app review request that follows the
 * third successful order. Static state that a test sets is reset after each test so it cannot leak
 * into the next one.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dramelio.recoposorder.app.mqtt.MqttHelper;
import com.dramelio.recoposorder.app.mqtt.MyMqttService;
import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.model.workmanager.atlauncherwork.ClearLogWork;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;
import com.melvitix.tool.util.AppContext;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import app.config.AppConfig;
import app.crash.CrashHandler;
import app.crash.CrashLogger;
import app.state.AppState;

/** MQTT client, exception logs, content providers and the Play review prompt. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * The Robolectric application that the database setup, the activities and every shadowOf call
     * in this class share.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandIns standIns;
    /**
     * Only the MQTT test starts this process; it stays null in the other tests, so tearDown
     * destroys it only when it was started.
     */
    private Process broker;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns();
        BaseDao.setupDatabase(app);
    }

    @After
    public void tearDown() {
        // MyMqttService keeps its client, options and flag in static fields that outlive a test.
        // Clearing them, and restoring port 1883, stops later tests from seeing this test's
        // connected client or random port.
        MyMqttService.connected = false;
        MyMqttService.mqttClient = null;
        MyMqttService.connectOptions = null;
        MqttHelper.mqttPort = 1883;
        AppState.shop = null;
        if (broker != null) broker.destroy();
        standIns.stop();
    }

    /**
     * Some behaviour shows only in the log. This returns true when any ShadowLog entry under the
     * tag contains the text as a substring.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void loginStartsMqttClientThatReceivesItsTopicFromBroker() throws Exception {
        int port;
        // Binding port 0 makes the OS pick a free port; closing the socket at the end of the try
        // releases that port for mosquitto.
        try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-p", String.valueOf(port)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // mosquitto needs time to start listening. The condition retries a TCP connect, and a
        // refused connection counts as not ready yet.
        StandIns.await(() -> { try (Socket s = new Socket("127.0.0.1", port)) { return true; } catch (Exception e) { return false; } });
        MqttHelper.mqttPort = port;
        Shop shop = new Shop();
        shop.setId("45");
        // The shop id 45 becomes the suffix of the topic that the service subscribes to.
        AppState.shop = shop;

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.Companion.createIntent(app, false)).setup().get();
        login.binding.etAccount.setText("cashier");
        login.binding.etPwd.setText("123456");
        login.binding.btnLogin.performClick();
        // The login click starts the service only after its own processing, so the test waits
        // until a started-service intent is queued before taking it.
        StandIns.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyMqttService.class.getName(), start.getComponent().getClassName());

        // Paho's MqttAndroidClient binds to its own MqttService: Robolectric hands it a real one.
        MqttService paho = Robolectric.buildService(MqttService.class).create().get();
        // Any bind to the Paho MqttService component now receives the real service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), paho.onBind(new Intent()));
        // The service reads this preference when it builds its connect options; the assertion
        // below checks that the user name came from here.
        SharedPrefsUtil.putString(app, "mqttUsername", "waiter-45");
        // Runs onCreate and onStartCommand with the intent that login produced, which is what
        // makes the client connect and subscribe.
        Robolectric.buildService(MyMqttService.class, start).create().startCommand(0, 1);
        assertEquals("waiter-45", MyMqttService.connectOptions.getUserName());

        // The topic is the serial number plus "_" plus the shop id, so it ends in "_45" here.
        String topic = DeviceUtil.getSerialNumber() + "_45";
        MqttClient publisher = new MqttClient("tcp://127.0.0.1:" + port, "test-publisher", null);
        publisher.connect();
        // Retained: the broker hands it over when the app's subscription lands.
        publisher.publish(topic, "{\"type\":\"versionPush\",\"data\":\"1.1.9.0\"}".getBytes(), 1, true);
        publisher.disconnect();
        // Receipt is visible only as a LogDebug line that carries the published JSON.
        StandIns.await(() -> logged("LogDebug", "收到消息:{\"type\":\"versionPush\""));
        assertEquals("tcp://127.0.0.1:" + port, MyMqttService.brokerUrl);
        assertEquals(topic, MyMqttService.subscribeTopic);
        assertTrue(MyMqttService.mqttClient.isConnected());
    }

    @Test
    public void crashIsLoggedUploadedBySyncAndClearedWhenOld() throws Exception {
        // Both paths point into the app's files directory, so the test can create log files there
        // and check them.
        AppConfig.logPath = AppConfig.logDirectory = app.getFilesDir().getAbsolutePath();
        AppConfig.serialNumber = DeviceUtil.getSerialNumber(); // as SplashActivity sets it
        // The handler is called directly instead of letting an exception escape. It stores a row,
        // starts SplashActivity and kills the process, and ShadowProcess records the kill.
        new CrashHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        List<ExceptionLog> rows = BaseDao.getDaoSession().getExceptionLogDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("Crash: java.lang.IllegalStateException: boom", rows.get(0).getMessage());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        StandIns.sync();
        // An upload status of 1 marks a row that the sync has sent to the cloud endpoint.
        StandIns.await(() -> BaseDao.getDaoSession().getExceptionLogDao().loadAll().get(0).getUploadStatus() == 1);
        assertEquals("Crash: java.lang.IllegalStateException: boom", standIns.cloud.exceptionLogs().get(0).get("message").getAsString());

        // Thirty-one days in milliseconds: 31 × 86,400,000 = 2,678,400,000 ms before now.
        long old = System.currentTimeMillis() - 31 * 86400_000L;
        CrashLogger.logException(new RuntimeException("caught")); // old too, but not uploaded yet: kept
        for (ExceptionLog row : BaseDao.getDaoSession().getExceptionLogDao().loadAll()) {
            // Both rows are backdated, so only the upload status separates the row that is removed
            // from the row that is kept.
            row.setTime(old);
            BaseDao.getDaoSession().getExceptionLogDao().update(row);
        }
        // Log files are named serial + "_d" + formatted date + ".log". Today's file must survive
        // the cleanup, while the aged one, created just below, must not.
        File today = new File(AppConfig.logPath, DeviceUtil.getSerialNumber() + "_d" + CrashHandler.fileDateFormat.format(System.currentTimeMillis()) + ".log");
        File aged = new File(AppConfig.logPath, DeviceUtil.getSerialNumber() + "_d" + CrashHandler.fileDateFormat.format(old) + ".log");
        // createNewFile returns true only when the file did not exist yet.
        assertTrue(aged.createNewFile());

        OneTimeWorkRequest clear = OneTimeWorkRequest.from(ClearLogWork.class);
        WorkManager.getInstance(app).enqueue(clear);
        // A one-element array lets the observer lambda store the latest WorkInfo.
        WorkInfo[] info = {null};
        // observeForever needs no lifecycle owner, so the LiveData delivers updates without an
        // activity.
        WorkManager.getInstance(app).getWorkInfoByIdLiveData(clear.getId()).observeForever(w -> info[0] = w);
        StandIns.await(() -> info[0] != null && info[0].getState() == WorkInfo.State.SUCCEEDED);
        rows = BaseDao.getDaoSession().getExceptionLogDao().loadAll();
        // Only the log row that has not been uploaded remains.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getMessage().endsWith("caught"));
        assertFalse(aged.exists());
        assertTrue(today.exists());
    }

    @Test
    public void manifestProvidersLoadThroughTheResolver() {
        ContentResolver resolver = app.getContentResolver();
        Uri menus = Uri.parse("content://com.dramelio.recoposorder/customMenu");
        // The customMenu provider answers getType with an empty string and query with null.
        assertEquals("", resolver.getType(menus));
        assertNull(resolver.query(menus, null, null, null, null));
        // Clearing the static context lets the next call show that loading the context provider
        // sets it again.
        AppContext.context = null;
        assertNull(resolver.getType(Uri.parse("content://com.dramelio.recoposorder.contextProvider")));
        assertSame(app, AppContext.context);
        // Loading the providers has sent a broadcast whose action is the package name.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.dramelio.recoposorder".equals(i.getAction())));
    }

    @Test
    public void reviewIsRequestedFromPlayAfterThreeOrders() throws Exception {
        StandIns.sync();
        UserDao user = new UserDao();
        user.setId("u-1");
        user.setUsername("cashier");
        AppState.saveUser(user);
        ActivityController<ShopTableActivity> board = Robolectric.buildActivity(ShopTableActivity.class).setup();
        // Three order-success intents go to the same activity instance, so each one counts as a
        // completed order.
        for (int i = 0; i < 3; i++) {
            board.newIntent(new Intent(app, ShopTableActivity.class).putExtra("isOrderSuccess", true));
        }
        // The sleep and idle give any pending review request time to log; after the three orders
        // alone, none is expected.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("PlayCore", "requestInAppReview"));

        // Opening the table board again, after three orders, is what triggers the review request.
        Robolectric.buildActivity(ShopTableActivity.class).setup();
        // No Play Store on the test device: the real ReviewManager's request fails with its own message.
        StandIns.await(() -> logged("PlayCore", "requestInAppReview (com.dramelio.recoposorder)")
                && logged("PlayCore", "Play Store app is either not installed"));
    }
}
