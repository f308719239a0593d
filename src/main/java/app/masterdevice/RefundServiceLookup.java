/*
 * Acts as a no-argument Kotlin function that returns a Retrofit implementation of
 * ApiService.RefundApi. RefundProcessor uses it to initialise its lazy service, so it runs once
 * per processor.
 */
package app.masterdevice;

import com.melvitix.tool.BaseAppliction;

import app.api.ApiService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefundServiceLookup extends Lambda implements Function0 {
   public static final RefundServiceLookup INSTANCE = new RefundServiceLookup();

   public RefundServiceLookup() {
      super(0);
   }

   @Override
   public Object invoke() {
      // Each call creates a new proxy from the application's Retrofit instance.
      return (ApiService.RefundApi)BaseAppliction.getRetrofit().create(ApiService.RefundApi.class);
   }
}
