/*
 * Empty ViewModel base that BusyViewModel extends; it adds no state and overrides nothing.
 */
package app.order.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseStateViewModel extends ViewModel {
}
