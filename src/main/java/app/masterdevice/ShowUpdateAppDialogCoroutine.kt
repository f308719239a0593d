/*
 * Waits three seconds and then opens an UpdateAppDialog on the current context if it is a live
 * Activity. Otherwise it launches a fresh copy of itself in GlobalScope on the main thread, which
 * repeats the wait and the check.
 */
package app.masterdevice

import android.app.Activity
import app.dialog.UpdateAppDialog
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo
import com.melvitix.tool.util.ActivityStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowUpdateAppDialogCoroutine(
    private val dialogType: Int,
    private val versionInfo: RecoPosOrderVersionInfo
) {
    suspend operator fun invoke() {
        delay(3000)
        val activity = ActivityStack.getContext()
        if (activity is Activity && !activity.isDestroyed && !activity.isFinishing) {
            UpdateAppDialog(
                activity,
                versionInfo,
                dialogType
            )
        } else { //Activity 不可用，则放到GlobalScope执行
            // Each retry adds another 3000 ms delay, and the number of retries has no limit.
            GlobalScope.launch(Dispatchers.Main) {
                ShowUpdateAppDialogCoroutine(
                    dialogType,
                    versionInfo
                ).invoke()
            }
        }
    }
}
