package app.dialog

import android.app.Activity
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/** Shows the loading dialog on the given activity; run it on the main dispatcher. */
class ActivityCoroutine(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isFinishing) LoadingDialog.showLoading(activity)
    }
}
