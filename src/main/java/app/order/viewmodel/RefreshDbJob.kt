package app.order.viewmodel

import app.masterdevice.MasterDeviceModel

class RefreshDbJob(
    private val onSuccess: (() -> Unit),
    private val onError: ((String?) -> Unit)
) {
    // Switches to the IO dispatcher itself
    suspend operator fun invoke() =
        MasterDeviceModel.refreshShopTable(true, onError, onSuccess)
}
