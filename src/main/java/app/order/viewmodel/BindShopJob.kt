package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import app.state.AppState
import com.dramelio.recoposorder.MyApplication
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.util.ToastUtil

class BindShopJob(private val state: BindShopDialogViewModel) {

    /**
     * There is no dispatcher switch here, so runSync runs on the caller's context. An error also
     * makes the dialog non-cancelable.
     */
    suspend fun run() = MasterDeviceModel.runSync(
        onFinished = {
            state.isBinding.value = false
            state.isCancelable.value = true
            // With the shop synced, the master recorded by the bind is registered with, which starts the LAN device sync.
            AppState.getShop().setMasterIp(MyApplication.getMasterIp())
        },
        onError = {
            state.isBinding.value = false
            ToastUtil.showToastInContext(BaseAppliction.context, it)
            state.isCancelable.value = false
        }, onProgress = null, tasks = MasterDeviceModel.allTasks
    )
}
