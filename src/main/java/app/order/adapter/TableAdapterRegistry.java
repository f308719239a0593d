/*
 * Builds one row adapter per table key and stores them in a SparseArray for lookup by that key.
 */
package app.order.adapter;

import android.util.SparseArray;

import app.binding.ShopTableBaseBinding;
import app.order.viewmodel.ShopTableViewModel2;

import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

public final class TableAdapterRegistry {
    /**
     * Keys 1, 2 and 3 map to the same InUseTableAdapter instance, so a single orders map serves
     * all three; looking up a key not put here returns null.
     */
    public final SparseArray<ShopTableAdapter3<BindingViewHolder<ShopTableBaseBinding>>> adapters = new SparseArray<>();
    public final ShopTableAdapter3<BindingViewHolder<ShopTableBaseBinding>> inUseAdapter;

    public TableAdapterRegistry(ShopTableViewModel2 shopTableViewModel2) {
        InUseTableAdapter inUseTableAdapter = new InUseTableAdapter(shopTableViewModel2.getSelectedTableLive());
        this.inUseAdapter = inUseTableAdapter;
        this.adapters.put(0, new AvailableTableAdapter(shopTableViewModel2.getSelectedTableLive()));
        this.adapters.put(1, inUseTableAdapter);
        this.adapters.put(2, inUseTableAdapter);
        this.adapters.put(3, inUseTableAdapter);
        this.adapters.put(-1, new ShopTableAdapter4(shopTableViewModel2.getSelectedTableLive()));
        this.adapters.put(-2, new EmptyTableAdapter(shopTableViewModel2.getSelectedTableLive()));
        // Only the booked adapter takes the whole view model, because it also reads booking
        // records.
        this.adapters.put(-3, new BookedTableAdapter(shopTableViewModel2));
    }
}
