/*
 * Shared error callback that shows the given message as a toast.
 */
package app.order.viewmodel

import com.dramelio.recoposorder.mvvm.view.util.extensions.showToast

val ShowJobUserToast: (String) -> Unit = { msg ->
    showToast(msg)
}
