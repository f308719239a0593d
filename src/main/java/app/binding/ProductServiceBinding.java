/*
 * Concrete binding for the product item awaiting service. The constructor maps six views, passes
 * them to AbstractProductServiceBinding and requests a rebind with bit 1. On each pass where bit 1
 * is pending, executeBindings() removes the list's item animator. There are no variables or
 * observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public class ProductServiceBinding extends AbstractProductServiceBinding {
    /**
     * Slots 2 to 5 come from view ids. Slot 0, the root LinearLayout, and slot 1, the list, come
     * from binding tags that the constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.llOrderInfo, 2);
        viewIdIndexes.put(R.id.tvOrderTime, 3);
        viewIdIndexes.put(R.id.tvOrderClerk, 4);
        viewIdIndexes.put(R.id.tvOrderSource, 5);
    }

    public ProductServiceBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots, indexed 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ProductServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 3 become clerk, source and time; slot 1 is the list.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.orderList.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 is both the initial bit and the one executeBindings() tests.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under one lock keeps a bit set mid-pass for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Flags 1, set after construction or invalidateAll(), remove the animator; flags 0 do
        // nothing.
        if ((dirtyFlags & 1L) != 0L) {
            this.orderList.setItemAnimator((RecyclerView.ItemAnimator)null);
        }

    }

    /**
     * True from construction or invalidateAll() until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * localFieldCount is 0, so no observable reports here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Re-arming bit 1 means the next pass removes the item animator again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
