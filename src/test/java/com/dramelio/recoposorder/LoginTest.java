/*
 * Drives the login screen and the screens next to it under Robolectric, with a new StandIns per
 * test answering the master and cloud calls the app makes over the network. Each test builds an
 * activity, acts through its view binding, and drains the main looper. It then checks the next
 * started activity or service, the dialogs and toasts, AppState's user, and the calls recorded by
 * standIns.master or standIns.cloud. Replies that arrive off the main thread are waited for with
 * StandIns.await, so the assertions after it only run once its condition holds. setUp creates the
 * StandIns and tearDown stops it, so no test sees another's.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.app.mqtt.MyMqttService;
import com.dramelio.recoposorder.mvvm.model.lan.andserver.AndServer;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SettingActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.binding.LoginActivityBinding;
import app.config.AppConfig;
import app.state.AppState;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Created for each test; its master and cloud record the calls that the assertions inspect.
     */
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /**
     * Builds LoginActivity from its own createIntent and runs it to the resumed state with
     * setup(). It then idles the main looper so that work posted during creation has run before
     * the test acts.
     */
    private static LoginActivity openLogin() {
        Intent intent = LoginActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Both fields are filled before the click, so the login handler reads these values; an empty
     * string here exercises the screen's refusal of blank fields.
     */
    private static void login(LoginActivity activity, String account, String pwd) {
        LoginActivityBinding binding = activity.binding;
        binding.etAccount.setText(account);
        binding.etPwd.setText(pwd);
        binding.btnLogin.performClick();
    }

    @Test
    public void waiterLogsInAndOpensTables() throws Exception {
        LoginActivity activity = openLogin();
        login(activity, "cashier", "123456");
        // The login goes to the master and back, so the test waits until an activity start is
        // recorded; peek leaves it queued for the get below.
        StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ShopTableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("cashier", AppState.getUser().getUsername());
        // the background parts start with the session: the MQTT client and the embedded LAN server
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedService hands back services in start order, so these two lines also check
        // that MyMqttService starts before AndServer.
        assertEquals(MyMqttService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(AndServer.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertTrue(standIns.master.calls().contains("login"));
        assertTrue(standIns.master.calls().contains("getShopTables"));
    }

    @Test
    public void wrongPasswordShowsMasterMessageAndEmptyFieldIsRefused() throws Exception {
        // Starts with no user so that the assertNull at the end shows the failed login stored
        // none.
        AppState.setUser(null);
        LoginActivity activity = openLogin();
        // A blank password and then a blank account: as the two checks below assert, neither
        // reaches the master or leaves a loading dialog open.
        login(activity, "cashier", "");
        login(activity, "", "1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(standIns.master.calls().contains("login"));
        assertNull(LoadingDialog.currentDialog);

        // A well-formed but wrong password does reach the master, and the toast the test waits for
        // carries the master's reply text.
        login(activity, "cashier", "000000");
        StandIns.await(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AppState.getUser());
    }

    @Test
    public void rebindAndPasswordToggle() {
        LoginActivity activity = openLogin();
        LoginActivityBinding binding = activity.binding;
        // Starts masked, and each tap on the toggle switches between masked and plain text.
        assertTrue(binding.etPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        binding.ivPwdToggle.performClick();
        assertTrue(binding.etPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        binding.ivPwdToggle.performClick();
        assertTrue(binding.etPwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Changing the bound shop opens BindShopActivity and finishes the login screen.
        binding.tvChangeBind.performClick();
        assertEquals(BindShopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionOffersUpdateAndSameVersionShowsNothing() throws Exception {
        // With the cloud's default version the update check runs but offers nothing. The sleep
        // lets a late reply be posted before the looper is drained, so the missing dialog is not
        // just a reply still on its way.
        openLogin();
        StandIns.await(() -> standIns.cloud.calls().contains("checkUpdate"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        standIns.cloud.setNewestVersion(9, "1.1.9.0", false);
        // AppConfig's paths are set once per class loader; Robolectric gives each test a new data folder.
        AppConfig.downloadDir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // A second login screen now checks against the newer version and shows the offer.
        openLogin();
        StandIns.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        // Update now closes the offer, and the next wait looks for a different dialog showing.
        offer.findViewById(R.id.btnUpdateNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        StandIns.await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        // Robolectric's DownloadManager only records the request: fetch it here as the system service would.
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the first one enqueued, the APK download.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        File target = new File(request.getDestination().getPath());
        target.getParentFile().mkdirs();
        // Copies the file from the request's URI to its destination; this fetch is what the cloud
        // records as app.apk.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, target.toPath());
        }
        // Marks the request as complete with the real file size, so the app's download tracking
        // sees a finished download.
        request.setBytesSoFar(target.length());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(standIns.cloud.calls().contains("app.apk"));

        // The install button turns visible only after the finished download has been picked up.
        StandIns.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnInstall).getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnInstall).performClick();
        // The install intent views a content URI under the app's FileProvider authority, not a
        // file path.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.dramelio.recoposorder.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void logoutReturnsToLoginWithUserCleared() {
        // An empty UserDao is enough for a logged-in user that the logout must clear.
        UserDao user = new UserDao();
        AppState.setUser(user);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exit asks for confirmation first, and only Confirm logs out and opens the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(AppState.getUser());
    }
}
