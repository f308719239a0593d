/*
 * Zips the app's storage folder and uploads it to an OSS bucket, using the endpoint and temporary
 * STS credentials from the parameters. Setup runs in order on the IO dispatcher: build the client,
 * zip, name the object, load the request, attach progress, then start the upload. Any exception
 * during setup goes straight to onFailure.
 */
package app.order.viewmodel

import app.config.AppConfig
import app.masterdevice.MultiTypeListener
import app.masterdevice.OssUploadCallback
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dramelio.recoposorder.mvvm.model.bean.MqttUploadFileParams
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage
import com.dramelio.recoposorder.mvvm.view.util.ZipUtil
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ProfileUploadJob(
    private val params: MqttUploadFileParams,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    private val onProgress: (Int) -> Unit
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        try {
            val ossClient = OSSClient(
                BaseAppliction.context,
                params.endpoint,
                OSSStsTokenCredentialProvider(
                    params.accessKeyId,
                    params.accessKeySecret,
                    params.securityToken
                )
            )

            // The archive is written to the same cache path on every run.
            val zipFile = File(BaseAppliction.context.externalCacheDir, "data.zip")
            val sourceFolder =
                File(AppConfig.storageDir)
            ZipUtil.zipFiles(sourceFolder, zipFile)
            // Example: shop number 12, serial X9 and time 1700000000000 give "RecoPos Order
            // 12_X9_1700000000000.zip"; with no current shop, the literal text null is used.
            val uploadFileName =
                "RecoPos Order ${ShopStorage.getCurrentShop()?.shopNumber ?: "null"}_${DeviceUtil.getSerialNumber()}_${System.currentTimeMillis()}.zip"
            // readBytes loads the whole archive into memory as the request body.
            val objectRequest = PutObjectRequest(
                params.bucketName,
                uploadFileName,
                zipFile.readBytes()
            )

            objectRequest.progressCallback =
                MultiTypeListener(onProgress, 0) as OSSProgressCallback<PutObjectRequest>

            // asyncPutObject returns without waiting, so invoke can finish first; transfer errors
            // are not caught here.
            ossClient.asyncPutObject(
                objectRequest,
                OssUploadCallback(
                    uploadFileName,
                    onSuccess,
                    onFailure
                ))
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            onFailure()
        }
    }
}
