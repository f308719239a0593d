/*
 * Holds the app-wide Retrofit client in static fields and fills in the settings it needs when the
 * Application is created. onCreate stores the instance, the context, the base URL and the debug
 * flag from the subclass's abstract methods, and then starts ARouter. getRetrofit later builds the
 * client lazily from baseUrl and creates the shared OkHttp builder on first use. The URL and the
 * AppService lookup both depend on onCreate, so getRetrofit must not be called before it.
 */
package com.melvitix.tool;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melvitix.tool.commonservice.AppService;
import com.melvitix.tool.util.ActivityStack;


import java.util.concurrent.TimeUnit;

import app.order.viewmodel.OptionFilterMapper;

import network.AppServiceInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

abstract public class BaseAppliction extends Application {
    public static boolean isDebugMode = false;
    public static Retrofit retrofit;
    public static OkHttpClient.Builder httpClientBuilder;

    public static String baseUrl;
    public static Context context;
    public static BaseAppliction instance;

    public static OkHttpClient.Builder createHttpClientBuilder() {
        AppService appService = ARouter.getInstance().navigation(AppService.class);
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(OptionFilterMapper.unusedTableChecker);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the body that gets
        // logged is the request after AppServiceInterceptor has handled it.
        httpClient.addInterceptor(new AppServiceInterceptor(appService));
        httpClient.addInterceptor(logging);

        // 3000 ms is a three-second connect timeout; read and write keep OkHttp's defaults.
        httpClient.connectTimeout(3000, TimeUnit.MILLISECONDS);

        return httpClient;
    }

    public static void initRetrofit(String value) {

        Retrofit.Builder builder = new Retrofit.Builder();

        // The builder is shared, so each initRetrofit call builds a new OkHttpClient from it and
        // replaces retrofit.
        if (httpClientBuilder == null) {
            httpClientBuilder = createHttpClientBuilder();

        }
        builder.client(httpClientBuilder.build());
        builder.baseUrl(value);
        // Retrofit uses the first converter that accepts a type, so registering scalars before
        // Gson sends String and primitive bodies past Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());

        retrofit = builder.build();

    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            initRetrofit(BaseAppliction.baseUrl);

        }

        return retrofit;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        context = getApplicationContext();

        baseUrl = getBaseUrl();
        isDebugMode = isDebug();

        ActivityStack.application = this;

        ARouter.init(this);
        ARouter.getInstance().inject(this);
    }

    public abstract boolean isDebug();

    public abstract String getBaseUrl();
}
