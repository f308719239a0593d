/*
 * Turns a refund response into a callback: only a non-null bean with code 0 counts as success, and
 * anything else goes to onError.
 */
package app.masterdevice

import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R
import com.melvitix.tool.bean.Bean

fun refundProductResult(
    bean: Bean<String>?,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    if (bean != null && bean.code == 0)
        onSuccess.invoke()
    else {
        // Prefers the bean's msg, and falls back to the refund-failure text when the bean or its
        // msg is null.
        onError.invoke(bean?.msg ?: CommonUtils.getStringRes(R.string.http_error_refund_product_fail))
    }
}
