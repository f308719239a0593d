package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as Android does (the manifest's Application, then its launcher activity) and follows the
 * screens it opens, printing each one's name and visible texts. `mvn -B test -Dtest=StartTest` is the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutMasterAddressReachesBindShop() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());

        Activity screen = start(Class.forName(launchers.get(0).activityInfo.name), main);
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = start(Class.forName(next.getComponent().getClassName()), next);
        }
        assertTrue(screen instanceof BindShopActivity);
        assertNotNull(((BindShopActivity) screen).binding.getRoot().getParent());
    }

    private static Activity start(Class<?> type, Intent intent) {
        Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + type.getSimpleName() + texts);
        return activity;
    }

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
