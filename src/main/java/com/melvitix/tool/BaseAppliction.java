package com.melvitix.tool;

import ab.a_2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import bb.k_2;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.melvitix.tool.commonservice.AppService;
import com.melvitix.tool.util.ActivityStack;

import router.c_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l2.b_2;

import app.order.viewmodel.OptionFilterMapper;

import network.AppServiceInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ya.c0_2;

import za.g;

/**
 * Subclasses supply the base URL and the debug flag. onCreate reads both once into static fields.
 */
abstract public class BaseAppliction extends Application {
    public static boolean isDebugMode = false;
    public static c0_2 retrofit;
    public static OkHttpClient.Builder httpClientBuilder;

    public static String baseUrl;
    public static Context context;

    /**
     * OkHttp runs interceptors in the order added, so logging sees each request after
     * AppServiceInterceptor has changed it.
     */
    public static OkHttpClient.Builder createHttpClientBuilder() {
        AppService appService = (AppService) j2.a_2.m().u(AppService.class);
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(OptionFilterMapper.unusedTableChecker);
        // BODY level logs the headers and full bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new AppServiceInterceptor(appService));
        httpClient.addInterceptor(logging);

        httpClient.connectTimeout(3000, TimeUnit.SECONDS);

        return httpClient;
    }

    /**
     * Builds a new Retrofit for the given base URL and replaces the shared instance.
     */
    public static void initRetrofit(String value) {

        c0_2.b_2 builder = new c0_2.b_2();

        // The client builder is created once, so every later rebuild reuses the same interceptors
        // and settings.
        if (httpClientBuilder == null) {
            httpClientBuilder = createHttpClientBuilder();

        }
        builder.c(httpClientBuilder.build());
        builder.a(value);
        builder.d.add(new k_2());
        builder.d.add(a_2.c());
        builder.e.add(g.b());

        retrofit = builder.b();

    }

    public static c0_2 getRetrofit() {
        // Built lazily from baseUrl, which is only assigned in onCreate.
        if (retrofit == null) {
            initRetrofit(BaseAppliction.baseUrl);

        }

        return retrofit;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        z0.a_2.e(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        baseUrl = getBaseUrl();
        isDebugMode = isDebug();

        ActivityStack.application = this;

        // The router is set up once per process, and j2.a_2.b marks that it is done.
        if (!j2.a_2.b) {
            ILogger logger = c_2.a;
            j2.a_2.c = logger;
            b_2 defaultLogger = (b_2) logger;
            defaultLogger.info("ARouter::", "ARouter init start.");
            // Holding the c_2.class lock sets the router's static state together.
            synchronized (c_2.class) {
                c_2.f = this;
                h2.d_2.d(this, c_2.d);
                ((b_2) logger).info("ARouter::", "ARouter init success!");
                c_2.c = true;
                c_2.e = new Handler(Looper.getMainLooper());
            }
            j2.a_2.b = true;
            if (j2.a_2.b) {
                c_2.g = (InterceptorService) j2.a_2.m().b("/arouter/service/interceptor").navigation();
            }
            defaultLogger.info("ARouter::", "ARouter init over.");
        }
        Objects.requireNonNull(j2.a_2.m());
        ILogger currentLogger = c_2.a;
        // The application's own autowired fields are injected only after routing is ready, because
        // the service is found by its route.
        AutowiredService autowiredService = (AutowiredService) j2.a_2.m().b("/arouter/service/autowired").navigation();
        if (autowiredService != null) {
            autowiredService.autowire(this);
        }
    }

    public abstract boolean isDebug();

    public abstract String getBaseUrl();
}
