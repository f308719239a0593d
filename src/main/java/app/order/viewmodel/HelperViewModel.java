/*
 * Owns a single OrderItemAdapter created with the view model, so the adapter lives as long as the
 * view model does.
 */
package app.order.viewmodel;

import app.order.adapter.OrderItemAdapter;

import androidx.lifecycle.ViewModel;

public final class HelperViewModel extends ViewModel {

    public final OrderItemAdapter helper = new OrderItemAdapter();
}
