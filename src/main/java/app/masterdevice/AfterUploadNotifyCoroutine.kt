/*
 * Tells the server a file was uploaded by calling notifyFileUploaded with the file name, on the IO
 * dispatcher so the network call stays off the caller's thread.
 */
package app.masterdevice

import com.melvitix.tool.BaseAppliction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiService

/**
 * 功能描述：文件上传后在 IO 线程通知服务端
 */

class AfterUploadNotifyCoroutine(private val fileName: String) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            BaseAppliction.getRetrofit().create(ApiService::class.java).notifyFileUploaded(fileName)
        }
    }
}
