/*
 * Keeps a selectable pick adapter, assigned from outside, in a view model.
 */
package app.order.viewmodel;

import androidx.lifecycle.ViewModel;

import app.order.adapter.SelectablePickAdapter;

public final class ShopAdapterViewModel extends ViewModel {

    public SelectablePickAdapter adapter;
}
