/*
 * Empty ViewModel; it declares no fields and overrides no lifecycle methods.
 */
package app.order.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PlaceholderViewModel extends ViewModel {
}
