/*
 * Startup screen that decides where the app goes first. onCreate records the device serial number
 * and sets up the database, then checks for a saved master IP and a valid cached license. With
 * both, it may point Retrofit at a shop-specific base URL and then runs a SplashRetryAction;
 * otherwise it opens BindShopActivity and finishes. navigateToLogin is a static entry that
 * initializes the master device caches and opens LoginActivity with isInitDataSuccess set to
 * false.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.config.AppConfig;
import app.config.LicenseCache;
import app.masterdevice.MasterDeviceModel;
import app.ui.callback.SplashRetryAction;

import com.dramelio.recoposorder.MyApplication;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.CommonUtils;
import kotlin.LazyKt;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {

    /**
     * Created on first access only, giving an AutoDispose scope provider tied to this activity's
     * lifecycle.
     */
    public final Lazy lifecycleScope = LazyKt.lazy(new ScopeProviderLambda(this));

    /**
     * Holds the startup action run in onCreate; the field is public, so code holding the activity
     * can invoke it again.
     */
    public Function0<? extends Object> initAction;

    class ScopeProviderLambda extends Lambda implements Function0 {

        final ComponentActivity activity;

        @Override
        public Object invoke() {

            ComponentActivity activity = this.activity;

            return AndroidLifecycleScopeProvider.from(activity.getLifecycle());
        }

        ScopeProviderLambda(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    public static final void navigateToLogin(SplashActivity activity) {
        Objects.requireNonNull(activity);
        MasterDeviceModel.INSTANCE.initCaches();
        // The splash is finished right after starting login, so pressing back does not return to
        // it.
        activity.startActivity(CommonUtils.createIntent(activity, LoginActivity.class, new Pair[]{new Pair<>("isInitDataSuccess", Boolean.FALSE)}));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppConfig.serialNumber = DeviceUtil.getSerialNumber();
        BaseDao.setupDatabase(this);

        if (!TextUtils.isEmpty(MyApplication.getMasterIp())) {
            // the license must be enabled and its due date must lie in the future
            boolean licenseValid;
            // The license counts as valid only when it exists, has a non-empty due time and has an
            // enable flag equal to 0.
            if (LicenseCache.getLicense() != null && !TextUtils.isEmpty(LicenseCache.getLicense().getDueTime()) && LicenseCache.getLicense().getEnable() == 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // The due time is parsed as yyyy-MM-dd, which is midnight at the start of that
                    // day in the default time zone, so the license stops being valid as soon as
                    // its due day begins; a parse error counts as invalid.
                    licenseValid = format.parse(LicenseCache.getLicense().getDueTime()).getTime() > System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                    licenseValid = false;
                }
            } else {
                licenseValid = false;
            }
            if (licenseValid) {
                if (Intrinsics.areEqual("release", "release")) {
                    Shop currentShop = ShopStorage.getCurrentShop();
                    if (currentShop != null) {
                        // Shops whose language_country equals "es-MX" get the first base URL and
                        // all others get the second; the choice is saved under "baseUrl" and used
                        // to rebuild Retrofit.
                        String baseUrl = Intrinsics.areEqual("es-MX", currentShop.getLanguage_country()) ? "https://api.mx.pos-service.example/pos/" : "https://api.pos-service.example/pos/";
                        SharedPrefsUtil.putString(BaseAppliction.context, "baseUrl", baseUrl);
                        BaseAppliction.initRetrofit(baseUrl);
                    }
                }
                this.initAction = new SplashRetryAction(this);
                this.initAction.invoke();
                // Returning here keeps a valid startup from falling through to the shop-binding
                // screen below.
                return;
            }
        }
        // Reached with no master IP, or with an IP but no valid license.
        startActivity(CommonUtils.createIntent(this, BindShopActivity.class, new Pair[]{}));
        finish();
    }
}
