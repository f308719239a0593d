/*
 * Fetches a shop's job user list and sets its job user through the Retrofit API service,
 * addressing every request to the master IP from MyApplication. Both suspend functions follow one
 * path: if a top activity exists they run an ActivityCoroutine block on the main dispatcher, call
 * the API, report the result on the main dispatcher through onSuccess or onError, and always
 * finish with DismissDialogBlock.
 */
package app.masterdevice

import app.api.ApiService
import app.crash.CrashLogger
import app.dialog.ActivityCoroutine
import app.dialog.DismissDialogBlock
import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ActivityStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException

object JobUserModel {
    /**
     * One ApiService instance serves both calls and is created the first time this object is
     * accessed.
     */
    private val jobUserApi = BaseAppliction.getRetrofit().create(ApiService::class.java)

    suspend fun getJobUserList(
        shopLongId: String,
        onSuccess: (MutableList<JobUserInfo>) -> Unit,
        onError: (String) -> Unit,
    ) {
        // failures of this request are not passed to the crash logger
        val logException = false

        try {
            val activity = ActivityStack.getTopActivity()

            if (activity != null) {
                // Skipped when no activity is on the stack; the request still goes ahead either
                // way.
                withContext(Dispatchers.Main, ActivityCoroutine(activity))
            }

            val response =
                jobUserApi.getJobUserList(MyApplication.getMasterIp(), shopLongId)

            withContext(Dispatchers.Main) {
                // Only code 0 counts as success; a null response or any other code goes to onError
                // with the server's msg, or the local fail string when msg is null.
                if (response != null && response.code == 0) {
                    onSuccess(response.data)
                } else {
                    onError(
                        response?.msg
                            ?: CommonUtils.getStringRes(R.string.http_error_get_job_user_list_fail)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A ConnectException or SocketException is reported with the disconnected string; any
            // other exception uses its own message, and a null message falls back to the fail
            // string.
            val isNetError = e is ConnectException || e is SocketException

            // The crash logger is skipped for network errors even when logging is on.
            if (logException && !isNetError) {
                CrashLogger.logException(e)
            }

            val message =
                if (isNetError) {
                    CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
                } else {
                    e.message
                }

            withContext(Dispatchers.Main) {
                onError(
                    message
                        ?: CommonUtils.getStringRes(R.string.http_error_get_job_user_list_fail)
                )
            }
        } finally {
            // NonCancellable lets the dismiss block still run on the main thread after the
            // coroutine is cancelled, on both the success and the error path.
            withContext(Dispatchers.Main + NonCancellable, DismissDialogBlock())
        }
    }

    suspend fun setJobUser(
        shopLongId: String,
        jobUserLongId: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        // failures of this request are not passed to the crash logger
        val logException = false

        try {
            val activity = ActivityStack.getTopActivity()

            if (activity != null) {
                withContext(Dispatchers.Main, ActivityCoroutine(activity))
            }

            val response =
                jobUserApi.setJobUser(
                    MyApplication.getMasterIp(),
                    shopLongId,
                    jobUserLongId
                )

            withContext(Dispatchers.Main) {
                // Success here carries no data, so onSuccess takes no arguments.
                if (response != null && response.code == 0) {
                    onSuccess()
                } else {
                    onError(
                        response?.msg
                            ?: CommonUtils.getStringRes(R.string.http_error_set_job_user_fail)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Same classification as the list request, but the fallback is the set-fail string.
            val isNetError = e is ConnectException || e is SocketException

            if (logException && !isNetError) {
                CrashLogger.logException(e)
            }

            val message =
                if (isNetError) {
                    CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
                } else {
                    e.message
                }

            withContext(Dispatchers.Main) {
                onError(
                    message
                        ?: CommonUtils.getStringRes(R.string.http_error_set_job_user_fail)
                )
            }
        } finally {
            // Runs after every outcome, like the list request's cleanup.
            withContext(Dispatchers.Main + NonCancellable, DismissDialogBlock())
        }
    }
}
