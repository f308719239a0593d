package com.dramelio.recoposorder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.SharedPrefsUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudStub;
import stubs.master.MasterDeviceStub;

/**
 * Starts the stand-in master device and cloud on free ports of this machine and points the app's own
 * settings (masterIp, baseUrl) at them.
 */
final class StandIns {

    final MasterDeviceStub master = new MasterDeviceStub();
    final CloudStub cloud = new CloudStub();

    StandIns() throws IOException {
        master.start(0);
        cloud.start(0);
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
