/*
 * Sets up the process at launch: a crash handler outside debug mode, width- or height-based screen
 * adaptation, shared initialization, a one-off log-clearing job and an English default locale. It
 * also gives the base application fixed values through isDebug and getBaseUrl. As WorkManager's
 * configuration provider, it lets WorkManager start on demand with default settings.
 * createRetrofit is a static factory that builds a client for any base URL and OkHttp client.
 */
package com.dramelio.recoposorder;

import app.crash.CrashHandler;

import app.lan.sync.OrderHelper;

import app.state.AppState;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.workmanager.atlauncherwork.ClearLogWork;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.AppInitializer;
import com.melvitix.tool.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplication extends BaseAppliction implements Configuration.Provider {

    /**
     * Reads the value stored under the key masterIp through SharedPrefsUtil, using the inherited
     * static context.
     */
    public static String getMasterIp() {
        return SharedPrefsUtil.getString2(context, "masterIp");
    }

    /**
     * The generic text shown when a request fails without a message of its own.
     */
    public static String getErrorMessage(Context context) {
        return context.getString(R.string.http_errpr_request_fail);
    }

    /** WorkManager starts on demand with its defaults (ClearLogWork at launch). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.shop-mx.example/pos/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is replaced only when isDebugMode is false, so debug runs keep the
        // platform's default crash behaviour.
        if (!isDebugMode) Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        AutoSizeConfig autoSizeConfig = AutoSizeConfig.getInstance();
        // Integer arithmetic, converted to float only at the end: a 1920x1080 screen gives
        // 1920*100/1080 = 177, then 17700, so both ratios are truncated percentages scaled by 100.
        float screenRatio = autoSizeConfig.getScreenWidth() * 100 / autoSizeConfig.getScreenHeight() * 100;
        float designRatio = autoSizeConfig.getDesignWidthInDp() * 100 / autoSizeConfig.getDesignHeightInDp() * 100;
        OrderHelper.logDebug("屏幕比:" + screenRatio + "  设计比:" + designRatio);
        OrderHelper.logDebug("屏幕DisplayMetrics:" + Resources.getSystem().getDisplayMetrics());
        autoSizeConfig.setUseDeviceSize(false);
        OrderHelper.logDebug("屏幕DisplayMetrics:" + Resources.getSystem().getDisplayMetrics());
        // Scales by width when the screen is no wider, relative to its height, than the design;
        // with a 1280x800 design (16000) the 17700 screen above is wider, so height is used.
        autoSizeConfig.setBaseOnWidth(screenRatio <= designRatio);
        OrderHelper.logDebug("屏幕DisplayMetrics:" + Resources.getSystem().getDisplayMetrics());
        OrderHelper.logDebug("屏幕是否宽度适配:" + autoSizeConfig.isBaseOnWidth());
        AppInitializer.init();
        // A one-time request with no constraints, so it is queued again on every process start.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(ClearLogWork.class));
        Shop shop = AppState.getCurrentShop();
        // Set after initialization, so only locale-dependent formatting done later in the process
        // is affected.
        Locale.setDefault(Locale.ENGLISH);

        Map<String, String> linkedHashMap = new LinkedHashMap<String, String>();

        List<String> listFlavors = new ArrayList<String>();
    }

    /**
     * Retrofit tries converter factories in the order they are added, so the scalars converter is asked before the Gson one.
     */
    public static Retrofit createRetrofit(String baseUrl, OkHttpClient httpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        // Retrofit rejects a base URL whose path does not end in a slash, and build() fails if no
        // base URL is set.
        builder.baseUrl(baseUrl);
        ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        GsonConverterFactory defaultConverterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(defaultConverterFactory);
        // Lets service methods return RxJava 3 types such as Observable or Single instead of Call.
        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }
}
