/*
 * Completion callback for an Alibaba Cloud OSS put-object upload. On failure it runs the supplied
 * failure callback. On success it launches AfterUploadNotifyCoroutine for the object name in
 * GlobalScope, then runs the success callback. The launched coroutine is not awaited, so
 * onSuccessCallback can finish before it does.
 */
package app.masterdevice;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
   public final String objectName;
   public final kotlin.jvm.functions.Function0<kotlin.Unit> onSuccessCallback;
   public final kotlin.jvm.functions.Function0<kotlin.Unit> onFailureCallback;

   public OssUploadCallback(String objectName, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccessCallback, kotlin.jvm.functions.Function0<kotlin.Unit> onFailureCallback) {
      this.objectName = objectName;
      this.onSuccessCallback = onSuccessCallback;
      this.onFailureCallback = onFailureCallback;
   }

   @Override
   public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
      // The request and both exceptions are dropped; the failure callback learns nothing about the
      // cause.
      this.onFailureCallback.invoke();
   }

   @Override
   public void onSuccess(PutObjectRequest request, PutObjectResult result) {
      String objectName = this.objectName;

      try {
         // Starts the post-upload coroutine in the global scope.
         kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AfterUploadNotifyCoroutine(objectName).invoke(continuation));
      } catch (Exception e) {
         // A failure to start the coroutine is printed and swallowed, so the success callback
         // below still runs.
         e.printStackTrace();
         e.getMessage();
      }

      // Called on the thread that delivered onSuccess, right after launch returns, not after the
      // notify coroutine completes.
      this.onSuccessCallback.invoke();
   }
}
