/*
 * Runs MasterDeviceModel.runSync while switching the shared loading flag of a BusyViewModel.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ToastUtil

class LoginLoadingCoroutine(
    val viewModel: BusyViewModel,
) {
    suspend fun invokeSuspend() {
        // No dispatcher switch here: runSync runs in the caller's context. The third argument is
        // null.
        MasterDeviceModel.runSync(
            {
                viewModel.loading.value = true
            },
            { msg ->
                ToastUtil.showToastInContext(BaseAppliction.context, msg)
                // Loading is cleared only on this message path, after the toast. The first
                // callback only sets it.
                viewModel.loading.value = false
            },
            null
        )
    }
}
