/*
 * Each call shows the same print-failed toast as printPreSettlementBillFailed.
 */
package app.masterdevice

import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.view.util.extensions.showToast

fun printPreSettlementBillFailedOnce() {
    showToast(R.string.print_failed)
}
