/*
 * Shows the print-failed toast message and then returns, taking no input.
 */
package app.masterdevice

import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.view.util.extensions.showToast

fun printPreSettlementBillFailed() {
    showToast(R.string.print_failed)
}
