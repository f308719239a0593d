/*
 * Runs the app's first start under Robolectric and prints every screen it reaches. The test clears
 * the saved master address, gives the active network internet, resolves the package's single
 * launcher activity and then builds each activity the previous one started, until none is pending.
 * The last screen must be BindShopActivity. The test answers its scan request with a QR JSON that
 * carries the address of the master StandIns runs, confirms the dialog and waits until login is
 * started. start() builds and shows one activity, and collectTexts() gathers the texts that are
 * visible on it.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.google.zxing.client.android.Intents;
import com.melvitix.tool.util.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

/**
 * Starts the app as Android does (the manifest's Application, then its launcher activity) with the stand-in master
 * and cloud running, follows the screens it opens, binds to the master by its QR code and reaches the login screen,
 * printing each screen's name and visible texts. `mvn -B test -Dtest=StartTest` is the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @Config(shadows = MasterLinkTest.ShadowDeviceAddress.class)
    public void launcherBindsToTheStandInMasterAndReachesLogin() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StandIns standIns = new StandIns();
        SharedPrefsUtil.putString(app, "masterIp", ""); // a first start: no master yet
        // Sets the address that MasterLinkTest.ShadowDeviceAddress reports for this run; the
        // shadow is active through the @Config above.
        MasterLinkTest.ShadowDeviceAddress.address = "127.0.0.2";
        // Registers the INTERNET capability on the active network, so code that asks
        // ConnectivityManager whether a network is usable gets a yes.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one activity of this package may answer MAIN/LAUNCHER; with none or several, the
        // starting screen would be undefined.
        assertEquals(1, launchers.size());

        Activity screen = start(Class.forName(launchers.get(0).activityInfo.name), main);
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop follows a chain of
        // forwarding screens and stops at the first screen that started nothing.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = start(Class.forName(next.getComponent().getClassName()), next);
        }
        assertTrue(screen instanceof BindShopActivity);
        BindShopActivity bind = (BindShopActivity) screen;
        bind.binding.btnAction.performClick(); // scan the master's QR code
        // The request intent is kept so that receiveResult can be matched to this request.
        Intent scan = shadowOf(bind).getNextStartedActivityForResult().intent;
        // A start for result is also logged as a plain start; dropping it here keeps the later
        // peek from seeing the scan intent instead of the login start.
        shadowOf(bind).getNextStartedActivity();
        // hostAddress is the address of the running master, so the binding that follows talks to
        // it.
        String qr = "{\"shopId\":\"shop-1\",\"shopName\":\"Stub Bistro\",\"hostAddress\":\"" + standIns.master.address() + "\"}";
        shadowOf(bind).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qr));
        // Runs the posted result handling, which shows the confirmation dialog used next.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The binding request runs off the main thread, so this polls until the app records its
        // next start.
        StandIns.await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        screen = start(LoginActivity.class, shadowOf(bind).getNextStartedActivity());
        // A parent on the login binding's root shows the layout was placed in the window.
        assertNotNull(((LoginActivity) screen).binding.getRoot().getParent());
        standIns.stop();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idling the main looper
     * afterwards lets posted work finish before the texts are read, and the line printed looks
     * like "screen: LoginActivity | text | text".
     */
    private static Activity start(Class<?> type, Intent intent) {
        Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + type.getSimpleName() + texts);
        return activity;
    }

    /**
     * Depth-first walk that skips a view that is not VISIBLE together with its whole subtree;
     * buttons and edit fields are TextViews too, so their texts are included. Example: a visible
     * layout holding a TextView "Bind" and a GONE TextView "x" appends only " | Bind".
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
