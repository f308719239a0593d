/*
 * Covers binding the device to a shop by QR code, the splash screen's start against a stored
 * master, and the full data sync, each run against the master of a fresh StandIns. In the tests
 * that declare it, ShadowDeviceAddress sets the device's own address, which the bind step compares
 * with the master's address. setUp also marks the active network as having internet access.
 * Results are read from the screen that opens next, the dialogs shown, the local database counts,
 * and the calls and bound devices that standIns.master records.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DaoSession;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.google.zxing.client.android.Intents;
import com.melvitix.tool.util.IpAddressUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import app.order.viewmodel.DownloadDataJob;
import app.state.AppState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/** Bind to a shop, start against a stored master, and sync the shop data, against the stand-in master. */
@RunWith(RobolectricTestRunner.class)
public class MasterLinkTest {

    /** The device's own address (the app reads it from the network interfaces, which a test cannot set). */
    @Implements(IpAddressUtil.class)
    public static class ShadowDeviceAddress {
        /**
         * Static so the shadow's static method can read it; each test that uses the shadow sets it
         * before building the activity.
         */
        static String address;

        @Implementation
        protected static String getLocalIpAddress() {
            return address;
        }
    }

    private StandIns standIns;
    private Context context;

    @Before
    public void setUp() throws Exception {
        AppState.shop = null; // a fresh start holds no shop in memory
        standIns = new StandIns();
        context = RuntimeEnvironment.getApplication();
        // The device is on a network with internet access, as the network calls require.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    @Config(shadows = ShadowDeviceAddress.class)
    public void bindShopByQrSyncsShopAndOpensLogin() throws Exception {
        SharedPrefsUtil.putString(context, "masterIp", "");
        // With this address the same-network check passes, unlike the address set in
        // refusalsOfTheMasterLink.
        ShadowDeviceAddress.address = "127.0.0.2";
        BindShopActivity activity = Robolectric.buildActivity(BindShopActivity.class, BindShopActivity.newIntent(context)).setup().get();

        // The QR names shop-1 at the master's own address, and the confirm dialog shows the shop
        // name taken from it.
        scan(activity, standIns.master.address());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tvContent)).getText().toString().contains("Stub Bistro"));
        confirm.findViewById(R.id.btnYes).performClick();

        // Yes starts the bind and the sync with the master, so the test waits for the next screen
        // before checking anything.
        StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the bind, the master address is stored, one device is registered on the master and
        // shop-1 is the current shop. The tables are in the local database and the shop's setup
        // calls were made.
        assertEquals(standIns.master.address(), MyApplication.getMasterIp());
        assertEquals(1, standIns.master.boundDevices().size());
        assertEquals("shop-1", ShopStorage.getCurrentShop().getId());
        assertEquals(6, BaseDao.getDaoSession().getShopTableDtoDao().count());
        assertTrue(standIns.master.calls().containsAll(List.of("getShop", "getQuickReasonInfo", "getSoftwarePosFuns")));
    }

    @Test
    public void splashWithLicenceAndOnlineMasterOpensLogin() throws Exception {
        // The splash reads the saved shop, and storeLicence saves one that passes its licence
        // check.
        storeLicence();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIns.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataSyncStoresWhatEveryTaskFetches() throws Exception {
        // The job's callbacks write into these holders; the one-element array lets the lambda set
        // a flag.
        List<String> errors = new ArrayList<>();
        boolean[] done = new boolean[1];
        sync(() -> done[0] = true, errors);
        // Waits for either outcome, so a failing task ends the wait instead of running out the
        // time. Comparing errors with an empty list first shows any message in the failure.
        StandIns.await(() -> done[0] || !errors.isEmpty());
        assertEquals(List.of(), errors);
        // One count for each table the sync fills, matching the master's data.
        DaoSession db = BaseDao.getDaoSession();
        assertEquals(6, db.getShopTableDtoDao().count());
        assertEquals(2, db.getShopTableAreaDtoDao().count());
        assertEquals(2, db.getDepartmentDtoDao().count());
        assertEquals(2, db.getMaterialDtoDao().count());
        assertEquals(3, db.getCategoryDtoDao().count());
        assertEquals(8, db.getProductDtoDao().count());
        assertEquals(1, db.getFormulaDtoDao().count());
        assertEquals(1, db.getShopTableBookingRecordDtoDao().count());
    }

    @Test
    @Config(shadows = ShadowDeviceAddress.class)
    public void refusalsOfTheMasterLink() throws Exception {
        // A QR of a master outside this device's network is refused with the code's message, and nothing is bound.
        ShadowDeviceAddress.address = "192.168.1.20";
        BindShopActivity bind = Robolectric.buildActivity(BindShopActivity.class, BindShopActivity.newIntent(context)).setup().get();
        scan(bind, standIns.master.address());
        String shown = textsOf(ShadowDialog.getLatestDialog());
        assertTrue(shown, shown.contains(context.getString(R.string.dialog_content_not_in_same_network_segment)));
        assertTrue(standIns.master.boundDevices().isEmpty());

        // A failing sync task stops the sync and reports the master's message.
        List<String> errors = new ArrayList<>();
        boolean[] done = new boolean[1];
        // Makes the master's next getProducts call fail with this message.
        standIns.master.failNext("getProducts", "products are being edited");
        sync(() -> done[0] = true, errors);
        StandIns.await(() -> !errors.isEmpty());
        // The message comes through the error callback, and the finished callback has not been
        // called.
        assertEquals(List.of("products are being edited"), errors);
        assertFalse(done[0]);

        // With the master offline, the splash shows the offline dialog with the master's address.
        storeLicence();
        // The address is read before stop, and then the master is stopped so the splash finds it
        // offline.
        String master = standIns.master.address();
        standIns.stop();
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The offline dialog is recognised by its rebind button, and no next screen opens.
        StandIns.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnRebind) != null);
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertTrue(textsOf(ShadowDialog.getLatestDialog()).contains(master));
    }

    /** The licence check passes for a shop that is enabled (0) with a due date ahead. */
    private static void storeLicence() {
        Shop licensed = new Shop();
        licensed.setEnable(0);
        licensed.setDueTime("2099-12-31");
        ShopStorage.saveShop(licensed);
    }

    /** The scanner hands back its text as zxing's capture activity does. */
    private static void scan(BindShopActivity activity, String host) {
        activity.binding.btnAction.performClick();
        // The scan is started for a result. The next call then takes the next plain start record
        // off its queue, so later peeks see only the screens opened after the scan.
        Intent scanIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        // Builds the QR text from shopId, shopName and hostAddress; the id and name are the ones
        // the tests assert.
        String qr = "{\"shopId\":\"shop-1\",\"shopName\":\"Stub Bistro\",\"hostAddress\":\"" + host + "\"}";
        // Returns RESULT_OK with the text under zxing's result key, then idles so the dialog the
        // result leads to is shown.
        shadowOf(activity).receiveResult(scanIntent, android.app.Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings screen's download job (StartStateSync), started from the main thread. */
    private static void sync(Runnable onFinished, List<String> errors) {
        // DownloadDataJob.run suspends, so it is started in a coroutine on the main dispatcher,
        // with the lambda as the coroutine body passing its continuation on. The first callback
        // marks completion and the second collects each error message; progress reports are
        // ignored.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new DownloadDataJob(() -> { onFinished.run(); return Unit.INSTANCE; },
                        msg -> { errors.add(msg); return Unit.INSTANCE; }, progress -> Unit.INSTANCE).run(continuation));
    }

    /**
     * Joins the text of every TextView in the dialog, one per line, so tests can look for a string
     * without knowing the layout.
     */
    private static String textsOf(Dialog dialog) {
        assertNotNull(dialog);
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Depth-first walk over the view tree. TextView subclasses such as buttons count too, and each
     * ViewGroup's children are visited in index order.
     */
    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
