/*
 * Asks MasterDeviceModel to print one order's bill on the IO dispatcher.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrintBillJob(private val orderId: String) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        MasterDeviceModel.printBill(orderId)
    }
}
