/*
 * Exercises the SettingActivity rows and SettingPortActivity against master and cloud servers that
 * StandIns starts for each test in setUp and stops in tearDown. A test opens the screen, clicks a
 * row through press(), and idles the main looper so dialogs and posted results appear. It then
 * reads the latest dialog, the preferences or the servers' recorded calls. Results that depend on
 * the network arrive asynchronously, so those assertions wait through StandIns.await.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dramelio.recoposorder.mvvm.model.SettingIntentModel;
import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SettingActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SettingPortActivity;
import com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar;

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

import java.io.File;
import java.util.Arrays;
import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.binding.AddressEditBinding;
import stubs.oss.ObjectStorageStub;
import app.binding.ConnectionInfoBindingBase;
import app.config.AppConfig;
import com.melvitix.tool.util.IpAddressUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

/** The settings screen's jobs, against the stand-in master and cloud. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The device's own address (the app reads it from the network interfaces, which a test cannot set). */
    @Implements(IpAddressUtil.class)
    public static class ShadowDeviceAddress {
        /**
         * Static, so a test sets it before the app reads it; it stays null until set.
         */
        static String address;

        @Implementation
        protected static String getIpAddress() {
            return address;
        }
    }

    /**
     * Started again for each test, so each test's recorded calls are its own.
     */
    private StandIns standIns;
    private Context context;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the servers' ports are released.
        standIns.stop();
    }

    /**
     * setup() brings the activity to resumed; the idle then runs whatever it posted while
     * starting.
     */
    private static SettingActivity openSettings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A press on a settings row, which shows. */
    private static void press(SettingActivity activity, int row) {
        View view = activity.findViewById(row);
        // A hidden row, or one not laid out or not clickable, fails here instead of being clicked
        // silently.
        assertTrue(view.isShown() && view.getHeight() > 0 && view.isClickable());
        view.performClick();
    }

    @Test
    public void downloadDataSyncsFromMasterToFullProgress() throws Exception {
        SettingActivity activity = openSettings();
        press(activity, R.id.llDownloadData);
        shadowOf(Looper.getMainLooper()).idle();
        // The first dialog asks for confirmation; confirming starts the sync and opens the sync
        // dialog, which is then the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Dialog sync = ShadowDialog.getLatestDialog(); // opens downloading
        assertEquals(context.getString(R.string.dialog_sync_data_status_downloading), ((TextView) sync.findViewById(R.id.tvSyncStatus)).getText().toString());
        // While the sync is downloading, only Cancel is visible; Completed and Retry stay hidden.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE), Arrays.asList(sync.findViewById(R.id.btnCancel).getVisibility(),
                sync.findViewById(R.id.btnCompleted).getVisibility(), sync.findViewById(R.id.btnRetry).getVisibility()));
        SimpleSeekBar bar = sync.findViewById(R.id.ssb);
        String completed = context.getString(R.string.dialog_sync_data_status_completed);
        // Waits until the status text turns to completed, which happens only after the sync's
        // results are posted to the main looper.
        StandIns.await(() -> completed.equals(((TextView) sync.findViewById(R.id.tvSyncStatus)).getText().toString()));
        assertEquals(View.VISIBLE, sync.findViewById(R.id.btnCompleted).getVisibility());
        // The expected counts are the tables and products the master serves in this sync.
        assertEquals(6, BaseDao.getDaoSession().getShopTableDtoDao().count());
        assertEquals(8, BaseDao.getDaoSession().getProductDtoDao().count());
        assertTrue(standIns.master.calls().containsAll(List.of("getShopTables", "getProducts")));
        // A finished sync leaves the seek bar at full progress, 100.
        assertEquals(100, bar.progress);
    }

    @Test
    @Config(shadows = ShadowDeviceAddress.class)
    public void networkCheckShowsAddressesAndReachability() throws Exception {
        ShadowDeviceAddress.address = "10.0.0.7";
        SettingIntentModel.recordCurrentIp();
        ShadowDeviceAddress.address = "10.0.0.8";
        SettingIntentModel.recordCurrentIp();
        SettingActivity activity = openSettings();
        press(activity, R.id.llCheckNetstat);
        shadowOf(Looper.getMainLooper()).idle();
        // Gets the dialog's binding through one of the dialog's views.
        ConnectionInfoBindingBase binding = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.btnBack));
        assertEquals("10.0.0.8", binding.tvCurrentIpAddress.getText().toString());
        assertEquals("10.0.0.8\n10.0.0.7", binding.tvHistoryIpAddress.getText().toString());
        String connectedToMaster = context.getString(R.string.connection_master_success);
        // The master check must reach the master, which then records a checkOnline call.
        StandIns.await(() -> connectedToMaster.equals(binding.tvConnectionMasterStatus.getText().toString()));
        assertTrue(standIns.master.calls().contains("checkOnline"));
        String trying = context.getString(R.string.try_to_connecting);
        // Waits until the server status stops starting with the trying text, then requires
        // connected, so an error text fails the assertion instead of timing out.
        StandIns.await(() -> !binding.tvConnectionServerStatus.getText().toString().startsWith(trying));
        assertEquals(context.getString(R.string.connected), binding.tvConnectionServerStatus.getText().toString());
        assertTrue(standIns.cloud.calls().contains("checkConnection"));
    }

    @Test
    public void newerVersionIsShownAndItsRowOpensTheUpdate() throws Exception {
        Shop shop = new Shop();
        shop.setId("shop-1");
        ShopStorage.saveShop(shop);
        standIns.cloud.setNewestVersion(9, "1.1.9.0", false);
        // The update is downloaded into the app's external Downloads directory.
        AppConfig.downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        SettingActivity activity = openSettings();
        // The new tag appears only once the version check's result has been posted.
        StandIns.await(() -> activity.findViewById(R.id.tvNewTag).getVisibility() == View.VISIBLE);
        assertEquals("1.1.8.2", ((TextView) activity.findViewById(R.id.tvVersionName)).getText().toString());

        press(activity, R.id.llCheckUpdate);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btnUpdateNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing Update now closes the offer; a different dialog must then be showing.
        assertFalse(offer.isShowing());
        StandIns.await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverAddressScreenStoresTheAddressButStaysClosedFromLogin() {
        SettingPortActivity port = Robolectric.buildActivity(SettingPortActivity.class).setup().get();
        AddressEditBinding binding = (AddressEditBinding) port.binding;
        // The address field starts with the current baseUrl, which StandIns wrote into the
        // preferences.
        assertEquals(standIns.cloud.baseUrl(), binding.etAddress.getText().toString());
        binding.spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing spinner item 1 fills the field with that item's address.
        assertEquals("https://api.pos-service.example/pos/", binding.etAddress.getText().toString());
        binding.etAddress.setText("http://10.0.0.9:8080/pos/");
        binding.tvSave.performClick();
        // Saving writes the typed address under the baseUrl preference and closes the screen.
        assertEquals("http://10.0.0.9:8080/pos/", SharedPrefsUtil.getString(context, "baseUrl"));
        assertTrue(port.isFinishing());

        // The release check keeps the screen closed: the login logo opens nothing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.Companion.createIntent(context, false)).setup().get();
        // The logo click must start no activity, so getNextStartedActivity returns null.
        login.binding.ivLogo.performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void uploadSendsTheDataZipToObjectStorageAndNotifiesTheCloud() throws Exception {
        ObjectStorageStub oss = new ObjectStorageStub();
        // Port 0 lets the object storage server take a free port.
        oss.start(0);
        try {
            // The cloud gives the app this endpoint as the upload target.
            standIns.cloud.setOssEndpoint(oss.endpoint());
            Shop shop = new Shop();
            shop.setId("shop-1");
            ShopStorage.saveShop(shop);
            BaseDao.getDaoSession();
            // mkdirs returns false when the folder already exists, so this assertion also needs a
            // fresh storage directory.
            assertTrue(new File(AppConfig.storageDir, "folder").mkdirs()); // the zip holds the data folder's files
            SettingActivity activity = openSettings();
            press(activity, R.id.llUploadProfile);
            // Waits until the app has told the cloud about an uploaded file.
            StandIns.await(() -> !standIns.cloud.uploadedFiles().isEmpty());
            assertEquals(1, oss.objects().size());
            String key = oss.objects().keySet().iterator().next();
            // The single stored object's key must end with the file name reported to the cloud.
            assertTrue(key, key.endsWith(standIns.cloud.uploadedFiles().get(0)));
            assertTrue(key.endsWith(".zip"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            oss.stop();
        }
    }
}
