/*
 * Runs the master-device online check on the IO dispatcher during splash. On success it navigates
 * to login. On failure it builds a MasterOfflineDialog from the stored master IP, the failure
 * reason and splash-bound callbacks. The trailing lambda dismisses the loading dialog.
 */
package app.ui.callback

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.MyApplication
import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import app.dialog.MasterOfflineDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkOnline(act: SplashActivity) {
    withContext(Dispatchers.IO) {
        MasterDeviceModel.checkMasterIsOnline({
            SplashActivity.navigateToLogin(act)
        }, { reason ->
            val msIp = MyApplication.getMasterIp()
            MasterOfflineDialog(
                act, msIp, reason, SplashCallbackInvoker(act),
                SplashToBindShopNavigator(act),
                SplashFinisher(act)
            )
        }) {
            LoadingDialog.dismissLoading()
        }
    }
}
