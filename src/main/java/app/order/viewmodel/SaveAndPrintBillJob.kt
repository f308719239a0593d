/*
 * Sends the save-and-print request for the start-service bill; it does not switch dispatchers, so
 * the call runs in the caller's coroutine context.
 */
package app.order.viewmodel

import app.masterdevice.MasterDeviceModel
import com.dramelio.recoposorder.mvvm.model.bean.ProductToStartServiceReq

class SaveAndPrintBillJob(private val request: ProductToStartServiceReq,
                          private val onFinished:()->Unit,
                          private val onError:(String)->Unit) {

    suspend fun run() {
        MasterDeviceModel.requestSaveAndPrintProductToStartServiceBill(request,onFinished,onError)
    }
}
