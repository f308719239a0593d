package app.masterdevice;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
   /**
    * Captured at construction and handed to the post-upload coroutine on success.
    */
   public final String objectName;
   public final a9.a_2<p8.l_2> onSuccessCallback;
   public final a9.a_2<p8.l_2> onFailureCallback;

   public OssUploadCallback(String objectName, a9.a_2<p8.l_2> onSuccessCallback, a9.a_2<p8.l_2> onFailureCallback) {
      this.objectName = objectName;
      this.onSuccessCallback = onSuccessCallback;
      this.onFailureCallback = onFailureCallback;
   }

   @Override
   public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
      this.onFailureCallback.invoke();
   }

   /**
    * The notify coroutine is launched first, and a launch failure is caught so onSuccessCallback
    * still runs.
    */
   @Override
   public void onSuccess(PutObjectRequest request, PutObjectResult result) {
      String objectName = this.objectName;

      try {
         // Starts the post-upload coroutine in the global scope.
         v.d_2.e(j9.p0_2.d, null, null, new AfterUploadNotifyCoroutine(objectName, null), 3, null);
      } catch (Exception e) {
         e.printStackTrace();
         e.getMessage();
      }

      this.onSuccessCallback.invoke();
   }
}
