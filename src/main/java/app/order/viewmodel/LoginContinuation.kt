/*
 * Logs in to the master device by moving onto the IO dispatcher and passing the login info to
 * MasterDeviceModel.login with a dialog callback and an error callback. Both callbacks work on the
 * shared BusyViewModel. The dialog callback either raises the loading flag or updates the loading
 * dialog's message and starts LoginLoadingCoroutine. The error callback shows the message and
 * clears loading.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.LoginInfo
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ToastUtil
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginContinuation(
    private val info: LoginInfo,
    private val viewModel: BusyViewModel,
) {
    suspend fun invoke() =
        withContext(Dispatchers.IO) {
            LoginRequestContinuation(info, viewModel).invoke()
        }

    /**
     * 登录请求的IO部分：向主机发请求并处理对话框控制。
     */
    class LoginRequestContinuation(
        private val info: LoginInfo,
        private val viewModel: BusyViewModel,
    ) {
        suspend fun invoke() {
            MasterDeviceModel.login(
                info,
                LoginDialogHandler(viewModel),
                LoginErrorHandler(viewModel),
            )
        }

        class LoginDialogHandler(
            private val viewModel: BusyViewModel,
        ) : () -> Unit {
            override fun invoke() {
                // When the view model is pending, only the loading flag is raised; the dialog
                // message stays as it is and no coroutine is launched.
                if (viewModel.pending) {
                    viewModel.loading.value = true
                } else {
                    LoadingDialog.updateMessage(CommonUtils.getStringRes(R.string.dialog_hint_getting_data_from_master))

                    // Launched in viewModelScope, so the follow-up work is cancelled when the view
                    // model is cleared rather than living on with this IO call.
                    viewModel.viewModelScope.launch {
                        LoginLoadingCoroutine(viewModel).invokeSuspend()
                    }
                }
            }
        }

        class LoginErrorHandler(
            private val viewModel: BusyViewModel,
        ) : (String) -> Unit {
            override fun invoke(msg: String) {
                ToastUtil.showToastInContext(BaseAppliction.context, msg)
                // Resets loading to false so the busy state does not stay raised after a failed
                // login.
                viewModel.loading.value = false
            }
        }
    }
}
