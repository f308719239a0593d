/*
 * Checks a server for a newer app build and decides whether it should be installed. checkUpdate
 * fetches version info through the Retrofit ApiService and sends the result to onSuccess or
 * onError on the main dispatcher. isUpdateAvailable compares a server version name with the
 * built-in current version, using parseVersionNumber to pack four dot-separated groups into one
 * integer.
 */
package app.masterdevice

import app.api.ApiService
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo
import com.melvitix.tool.BaseAppliction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppUpdateModel{

    /**
     * 检查APP更新
     */
    suspend fun checkUpdate(version: String,
                            onSuccess: (RecoPosOrderVersionInfo) -> Unit,
                            onError: (String) -> Unit,
                            onComplete: (() -> Unit)?) {
        val api = BaseAppliction.retrofit.create(ApiService::class.java)
        try {
            val result = api.checkUpdate(version)

            when {
                // Only a non-null response with code 200 and a data body counts as success; any
                // other response goes to onError with the server's msg.
                result != null && result.code == 200 && result.data != null -> {
                    withContext(Dispatchers.Main) {
                        onSuccess(result.data!!)
                    }
                }
                else -> {
                    notifyCheckUpdateFailure(onError, result?.msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            notifyCheckUpdateFailure(onError, e.message)
        } finally {
            // Runs after either callback, even when an exception was caught, but on the caller's
            // dispatcher rather than Main.
            onComplete?.invoke()
        }
    }


    /**
     * 判断是否需要更新
     */
    fun isUpdateAvailable(level: Int, newVersionName: String): Boolean {
        // Levels above 8 force an update without comparing versions.
        if (level > 8) return true

        val newVersionNum = parseVersionNumber(newVersionName)
        val currentVersionNum = parseVersionNumber("1.1.8.2")

        OrderHelper.logTestInfo("newVersionNum:$newVersionNum,currentVersionNum:$currentVersionNum")

        // 0 marks an unparseable version, so a bad string on either side never reports an update.
        return if (newVersionNum == 0 || currentVersionNum == 0) false
        else currentVersionNum < newVersionNum
    }

    fun parseVersionNumber(versionName: String): Int {
        return try {
            val versionList = ArrayList(versionName.split("."))
            if (versionList.size != 4) {
                throw IllegalStateException("版本号错误,必须是4组数字")
            }

            val stringBuilder = StringBuilder()
            for ((index, item) in versionList.withIndex()) {
                when {
                    item.isBlank() -> versionList[index] = "00"
                    item.length < 2 -> versionList[index] = "0${versionList[index]}"
                }
                stringBuilder.append(versionList[index])
            }
            // A non-numeric group makes toInt throw, which, like a wrong group count, makes the
            // method return 0.
            stringBuilder.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            0
        }
    }

    private suspend fun notifyCheckUpdateFailure(onError: (String) -> Unit, message: String?) {
        withContext(Dispatchers.Main) {
            // A null message falls back to the localized check-update failure string.
            onError(message ?: CommonUtils.getStringRes(R.string.http_error_check_update_fail))
        }
    }
}
