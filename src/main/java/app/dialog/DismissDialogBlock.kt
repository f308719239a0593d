package app.dialog

import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/** Closes the loading dialog that ActivityCoroutine showed; run it on the main dispatcher. */
class DismissDialogBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadingDialog.dismissLoading()
    }
}
