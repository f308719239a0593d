/*
 * Places the held order through MasterDeviceModel on the IO dispatcher and relays the outcome to
 * the constructor's callbacks: a placed order goes to onSuccess, and a message with its
 * overflowing products goes to onError.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.bean.Order
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each invoke places this same order again with the same callbacks.
 */
class PlaceOrderJob(
    private val order: Order,
    private val onSuccess: () -> Unit,
    private val onError: (String, List<OverflowProduct>) -> Unit
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // The caller's onSuccess runs when the order is placed; onFinally only dismisses the
        // loading dialog.
        MasterDeviceModel.placeAnOrder(order,
            onPlaced = { onSuccess() },
            onMessage = { msg, products -> onError(msg, products) },
            onFinally = { LoadingDialog.dismissLoading() })
    }
}
