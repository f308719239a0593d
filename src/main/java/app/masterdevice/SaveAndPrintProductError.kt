/*
 * Reports a save-and-print error to onError using the bean's msg, or the retry text when the bean
 * or msg is null.
 */
package app.masterdevice

import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R
import com.melvitix.tool.bean.Bean

fun saveAndPrintProductError(bean: Bean<String>?, onError: (String?) -> Unit) {
    onError.invoke(bean?.msg ?: CommonUtils.getStringRes(R.string.api_error_product_to_start_service_retry))
}
