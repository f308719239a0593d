/*
 * Passes msg to onError, or the retry text when msg is null.
 */
package app.masterdevice

import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R

fun saveAndPrintProductFailure(msg: String?, onError: (String?) -> Unit){
    onError.invoke(msg ?: CommonUtils.getStringRes(R.string.api_error_product_to_start_service_retry))
}
