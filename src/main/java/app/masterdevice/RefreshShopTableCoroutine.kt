/*
 * Runs every pending sync task from MasterDeviceModel in order, on whatever dispatcher the caller
 * uses, and reports the outcome on the main thread. It calls onSuccess once all tasks succeed, or
 * calls onError with the first failure's message. When showLoading is set, it first runs
 * ActivityCoroutine with the top activity on the main thread, and the finally block runs
 * DismissDialogBlock.
 */
package app.masterdevice

import app.crash.CrashLogger
import app.dialog.ActivityCoroutine
import app.dialog.DismissDialogBlock
import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R
import com.melvitix.tool.util.ActivityStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException

class RefreshShopTableCoroutine(
    private val showLoading: Boolean,
    private val onError: (String) -> Unit,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        try {
            if (showLoading) {
                val activity = ActivityStack.getTopActivity()
                if (activity != null) {
                    withContext(Dispatchers.Main, ActivityCoroutine(activity))
                }
            }

            // Stops at the first failed result, so later tasks are skipped and onSuccess is not
            // called; an empty list goes straight to onSuccess.
            MasterDeviceModel.pendingSyncTasks.forEach { task ->
                val result = task.task()
                if (!result.success) {
                    withContext(Dispatchers.Main) {
                        onError(
                            result.cause
                                ?: CommonUtils.getStringRes(R.string.http_error_sync_data_fail)
                        )
                    }
                    return
                }
            }

            withContext(Dispatchers.Main) {
                onSuccess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A refused connection or socket error shows the disconnected string instead of the
            // exception's own message.
            val reason =
                e is ConnectException || e is SocketException

            val enforceReason = false
            if (enforceReason && !reason)
                CrashLogger.logException(e)
            var msg =
                if (reason) CommonUtils.getStringRes(R.string.ERR_INTERNET_DISCONNECTED)
                else e.message


            // A non-network exception with a null message falls back to the generic sync-failure
            // string.
            withContext(Dispatchers.Main) {
                onError(
                    msg
                        ?: CommonUtils.getStringRes(R.string.http_error_sync_data_fail)
                )
            }
        } finally {
            if (showLoading) {
                // NonCancellable lets the dismissal still switch to Main after the caller's
                // coroutine is cancelled.
                withContext(Dispatchers.Main + NonCancellable, DismissDialogBlock())
            }
        }
    }
}
