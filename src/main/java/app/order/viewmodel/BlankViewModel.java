/*
 * Empty ViewModel that holds no state and overrides no lifecycle methods.
 */
package app.order.viewmodel;

import androidx.lifecycle.ViewModel;

public final class BlankViewModel extends ViewModel {
}
