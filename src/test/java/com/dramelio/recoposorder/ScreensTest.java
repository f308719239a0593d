/*
 * Opens each activity in the manifest under Robolectric, with the intent extras it reads, and
 * checks that it shows a layout and stays open. Before that, it runs the full MasterDeviceModel
 * sync against the servers StandIns starts and saves a user. It also seeds a table, a product, a
 * cart order and a confirm option, so screens that look these up find them. Each screen spec is an
 * Object array built by s(), turned into an intent by intent(), and opened and torn down by
 * open(). Failures are collected rather than thrown, so one run reports every broken screen; after
 * that, three unknown-id cases must finish at once.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.view.activity.*;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.masterdevice.CartStore;
import app.masterdevice.MasterDeviceModel;
import app.masterdevice.OrderDbHelper;
import app.state.AppState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Opens every activity of the manifest, after a sync from the stand-in master, and checks that its layout is
 * shown with every view its binding binds.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyManifestActivityShowsItsBoundLayout() throws Exception {
        // The constructor starts the servers and writes masterIp and baseUrl into the preferences,
        // so it must come before the sync below.
        StandIns standIns = new StandIns();
        // Sets up the database the sync writes into, in the same order StandIns.syncAndLogIn uses
        // before its sync.
        BaseDao.setupDatabase(RuntimeEnvironment.getApplication());
        // One-element arrays let the callback lambdas write results back, since lambdas may only
        // capture effectively final locals.
        String[] error = {null};
        boolean[] synced = {false};
        // The coroutine runs on the Main dispatcher, so it only advances while the main looper is
        // idled, which StandIns.await does.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) ->
                MasterDeviceModel.INSTANCE.runSync(() -> { synced[0] = true; return Unit.INSTANCE; },
                        msg -> { error[0] = msg; return Unit.INSTANCE; }, null, MasterDeviceModel.INSTANCE.getAllTasks(), cont));
        // await fails the test after its 20-second limit if neither the done nor the error
        // callback has fired.
        StandIns.await(() -> synced[0] || error[0] != null);
        assertEquals(null, error[0]);
        UserDao user = new UserDao();
        user.setId("u-1");
        user.setUsername("cashier");
        AppState.saveUser(user);
        // Takes the first table the sync stored, so an empty table list throws here; its uuid keys
        // every table-scoped extra below.
        ShopTableDto table = BaseDao.getDaoSession().getShopTableDtoDao().loadAll().get(0);
        String uuid = table.getTableUuid();
        Product burger = BeanUtil.toProduct(BeanUtil.getProductDto("p-1"));
        CartStore.getInstance().currentPriceProduct = burger;
        AppState.selectedProduct = burger;
        // Fills the table's live product list so cart-style screens have a line to show.
        OrderDbHelper.getInstance().getProducts(uuid).setValue(new ArrayList<>(Arrays.asList(burger)));
        OrderDto order = new OrderDto();
        order.setId("o-1");
        order.setTableUuid(uuid);
        order.setProducts(new ArrayList<>(Arrays.asList(burger)));
        CartStore.getInstance().orderDao.insert(order);
        AppState.confirmOption = new ScanOrderConfirmOptionBean(Arrays.asList(burger), null, null, null, uuid);

        // Each entry is the activity class followed by alternating extra keys and values. The keys
        // are spelled per screen (tableUUID, tableUuid, formTableId, originTableUuid), so renaming
        // a key in an activity needs the same change here.
        List<Object[]> screens = Arrays.asList(
                s(SplashActivity.class), s(BindShopActivity.class), s(CartActivity.class, "tableUUID", uuid),
                s(CurrentPriceActivity.class, "tableUUID", uuid), s(EditShopTableProductCountActivity.class, "tableUUID", uuid),
                s(FoodDeliverReminderActivity.class, "tableUuid", uuid),
                s(ListPickActivity.class, "title", "Pick"), s(LoginActivity.class),
                s(OpenTableActivity.class, "shopTableDto", table), s(OpenTempTableActivity.class, "shopTableDto", table),
                s(OrderComboActivity.class, "tableUUID", uuid, "productId", "p-8"),
                s(OrderProductActivity.class, "tableUUID", uuid, "productId", "p-1"),
                s(OutOfStockActivity.class, "tableUUID", uuid), s(ProductOnHoldActivity.class, "tableUUID", uuid),
                s(ProductSearchActivity.class, "tableUUID", uuid),
                s(RefundProductReasonActivity.class, "mode", 2, "maxCount", 1, "formTableId", uuid, "authorizationId", "u-1",
                        "orderId", "o-1", "productId", "p-1"),
                s(RefundProductSelectActivity.class, "formTableId", uuid), s(ScanOrderConfirmTipsActivity.class),
                s(ScanOrderDetailActivity.class, "tableUUID", uuid), s(ScanQRCodeBindShopActivity.class),
                s(SelectBookRecordActivity.class, "shopTableDto", table), s(SelectShopTableActivity.class, "originTableUuid", uuid),
                s(SelectShopTableAreaActivity.class), s(SetJobUserActivity.class, "tableUUID", uuid),
                s(SettingActivity.class), s(SettingPortActivity.class), s(ShopTableActivity.class),
                s(ShopTableOrderActivity.class, "tableUUID", uuid), s(ShopTableOrderDetailActivity.class, "tableUUID", uuid),
                s(ShopTableProductGiveActivity.class, "tableUUID", uuid),
                s(ShopTableProductGiveDetailActivity.class, "productName", "Burger", "maxGiveCount", 1),
                s(TurnProductActivity.class, "formTableId", uuid), s(UserPermissionActivity.class, "permission", "[{\"id\":1008,\"type\":2}]"),
                s(ProductToStartServiceActivity.class, "tableUUID", uuid));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Only the count is compared: adding a manifest activity without an entry here fails, for
        // example 35 activities against these 34 entries.
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities.length, screens.size());
        List<String> faults = new ArrayList<>();
        // Catching Throwable also collects the AssertionErrors that open() raises, so every screen
        // is still tried.
        for (Object[] screen : screens) {
            try {
                open(screen);
            } catch (Throwable e) {
                StringBuilder trace = new StringBuilder();
                for (StackTraceElement el : e.getStackTrace()) trace.append("\n    at ").append(el);
                // Walks to the innermost cause, which usually names the real failure under wrapper
                // exceptions.
                Throwable c = e; while (c.getCause() != null) c = c.getCause();
                // Each fault reads class name, exception, root cause when it differs, and a stack
                // trace cut to 3000 characters.
                faults.add(((Class<?>) screen[0]).getSimpleName() + ": " + e + (c != e ? " / cause " + c : "") + trace.substring(0, Math.min(trace.length(), 3000)));
            }
        }
        // The servers are stopped before the assertion, so a failing run does not leave them
        // running.
        standIns.stop();
        assertEquals(String.join("\n", faults), 0, faults.size());
        // An unknown table or product closes its screen.
        for (Object[] screen : Arrays.asList(s(CartActivity.class, "tableUUID", "no-table"), s(ShopTableProductGiveActivity.class, "tableUUID", "no-table"),
                s(OrderProductActivity.class, "tableUUID", uuid, "productId", "no-product"))) {
            // setup() runs create, start and resume, so an activity that rejects its extras must
            // already be finishing by then.
            assertTrue(Robolectric.buildActivity(type(screen), intent(screen)).setup().get().isFinishing());
        }
    }

    /**
     * Puts the activity class at index 0 and the extras after it. An odd number of extras makes
     * intent() read past the end of the array.
     */
    private static Object[] s(Class<? extends Activity> type, Object... extras) {
        Object[] screen = new Object[extras.length + 1];
        screen[0] = type;
        System.arraycopy(extras, 0, screen, 1, extras.length);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Object[] screen) {
        return (Class<? extends Activity>) screen[0];
    }

    private static Intent intent(Object[] screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type(screen));
        // Steps by two: the key is at i and its value at i + 1.
        for (int i = 1; i < screen.length; i += 2) {
            Object value = screen[i + 1];
            // The putExtra overload is chosen by runtime type, and any value other than a String
            // or an Integer is cast to Parcelable. A ShopTableDto therefore has to be Parcelable,
            // and a Boolean would throw ClassCastException.
            if (value instanceof String) intent.putExtra((String) screen[i], (String) value);
            else if (value instanceof Integer) intent.putExtra((String) screen[i], (Integer) value);
            else intent.putExtra((String) screen[i], (android.os.Parcelable) value);
        }
        return intent;
    }

    private static void open(Object[] screen) throws Exception {
        Class<? extends Activity> type = type(screen);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent(screen)).setup();
        Activity activity = controller.get();
        // Runs the work posted during setup (observers, coroutine results) before the view checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of android.R.id.content is the view the activity passed to
        // setContentView; it is null if none was set.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(type.getSimpleName() + " shows no layout", content);
        // SplashActivity is the only screen expected to be finishing; every other screen must stay
        // open.
        assertEquals(type.getSimpleName() + " closed itself", type == SplashActivity.class, activity.isFinishing());
        if (activity instanceof BaseActivity) {
            ViewDataBinding binding = ((BaseActivity<?>) activity).binding;
            // Fails when an activity inflates its binding but shows some other view.
            assertSame(type.getSimpleName() + " shows another view than its binding root", binding.getRoot(), content);
            // Walks the binding class and its superclasses up to, but not including,
            // ViewDataBinding, so view fields declared in a base binding class are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Only instance fields of View type are checked; static fields are skipped.
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        assertNotNull(type.getSimpleName() + " binding view " + f.getName(), f.get(binding));
                    }
                }
            }
        }
        // Ends the lifecycle so the next screen starts without this one still resumed; the idle
        // that follows runs the work that destroy posts.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
