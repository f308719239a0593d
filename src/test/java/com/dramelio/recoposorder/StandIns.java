package com.dramelio.recoposorder;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.SharedPrefsUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.masterdevice.CartStore;
import app.masterdevice.MasterDeviceModel;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import stubs.cloud.CloudStub;
import stubs.master.MasterDeviceStub;

/**
 * Starts the stand-in master device and cloud on free ports of this machine and points the app's own
 * settings (masterIp, baseUrl) at them.
 */
final class StandIns {

    final MasterDeviceStub master = new MasterDeviceStub();
    final CloudStub cloud = new CloudStub();
    private static int cloudPort;

    StandIns() throws IOException {
        master.start(0);
        cloudPort = cloud.start(cloudPort); // one port for the whole run: MasterDeviceModel.api keeps the first baseUrl
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.putString(context, "masterIp", master.address());
        SharedPrefsUtil.putString(context, "baseUrl", cloud.baseUrl());
        BaseAppliction.baseUrl = cloud.baseUrl();
        BaseAppliction.initRetrofit(cloud.baseUrl());
    }

    void stop() {
        master.stop();
        cloud.stop();
    }

    /**
     * A fresh start of the app's data (the database session and the singletons holding its DAOs and carts), a
     * full sync from the master and the cashier logged in, as the login stores it.
     */
    void syncAndLogIn() throws Exception {
        BaseDao.setupDatabase(RuntimeEnvironment.getApplication());
        ShopTableRepository.instance = null;
        Field cart = CartStore.class.getDeclaredField("instance");
        cart.setAccessible(true);
        cart.set(null, null);
        sync();
        UserDao user = new UserDao();
        user.setId("u-1");
        user.setUsername("cashier");
        user.setNickName("Cashier");
        AppState.saveUser(user);
    }

    /** The full sync (every task), as binding to the shop runs it. */
    static void sync() throws Exception {
        boolean[] done = {false};
        String[] error = {null};
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> MasterDeviceModel.INSTANCE.runSync(
                () -> { done[0] = true; return Unit.INSTANCE; }, msg -> { error[0] = msg; return Unit.INSTANCE; }, null, MasterDeviceModel.INSTANCE.getAllTasks(), cont));
        await(() -> done[0] || error[0] != null);
        assertNull(error[0]);
    }

    /** Runs the main looper until the condition holds; the app's network work posts its results there. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
