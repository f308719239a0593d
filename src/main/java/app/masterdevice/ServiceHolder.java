/*
 * Builds one ApiService from the application's Retrofit instance when the class is first
 * initialized, and shares it through the static api field.
 */
package app.masterdevice;

import app.api.ApiService;

import com.melvitix.tool.BaseAppliction;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ServiceHolder {
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public static final ApiService api;

    static {
        Retrofit retrofit = BaseAppliction.getRetrofit();
        Intrinsics.checkNotNullExpressionValue(retrofit, "getRetrofit()");
        api = retrofit.create(ApiService.class);
    }
}
