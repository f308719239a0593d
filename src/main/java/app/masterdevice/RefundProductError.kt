/*
 * Logs a refund failure, then reports a fixed failure text to onError.
 */
package app.masterdevice

import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.R

fun refundProductError(msg: String?, onError: (String) -> Unit) {
    // The log gets msg when it is present, but onError always receives the fixed refund-failure
    // text, so msg never reaches callers.
    OrderHelper.logError(msg ?: CommonUtils.getStringRes(R.string.http_error_refund_product_fail))
    onError.invoke(CommonUtils.getStringRes(R.string.http_error_refund_product_fail))
}
