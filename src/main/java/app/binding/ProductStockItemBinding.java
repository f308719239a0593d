/*
 * Concrete OrderingProductItemBinding that maps six view slots and passes the typed views to its
 * parent. After that it only tracks whether the first pass, or one started by invalidateAll(), is
 * still pending. No variable or observed field exists, so executeBindings() writes no view.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ProductStockItemBinding extends OrderingProductItemBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;



    public ProductStockItemBinding(final DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root frame; slots 1 to 5 are filled from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ProductStockItemBinding.VIEW_IDS));
    }

    private ProductStockItemBinding(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Parameter order is container, amount, name, sold-out, surplus, so the slots are passed
        // as 1, 3, 2, 5, 4 rather than in ascending order.
        super(bindingComponent, view, 0, (FrameLayout) objects[1], (TextView) objects[3], (TextView) objects[2], (TextView) objects[5], (TextView) objects[4]);
        ((FrameLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Marks the first pass pending, so hasPendingBindings() is true until executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }



    static {
        VIEW_IDS = new SparseIntArray();
        ProductStockItemBinding.VIEW_IDS.put(R.id.flContainer, 1);
        ProductStockItemBinding.VIEW_IDS.put(R.id.tvProductName, 2);
        ProductStockItemBinding.VIEW_IDS.put(R.id.tvAmount, 3);
        ProductStockItemBinding.VIEW_IDS.put(R.id.tvSurplus, 4);
        ProductStockItemBinding.VIEW_IDS.put(R.id.tvSoldOut, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value the constructor sets, so an invalidated binding behaves like a fresh one.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
