/*
 * Concrete binding for a product item with a badge. The constructor resolves seven views, passes
 * six of them to ProductSpecOptionItemBinding, sets one dirty bit and requests a rebind. With no
 * variables or observed fields, executeBindings() only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

public class ItemProductBadgeBinding extends ProductSpecOptionItemBinding {
    /**
     * Slots 1 to 6 come from view ids. Slot 0, the root FrameLayout, comes from its binding tag,
     * which the constructor then clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.clContainer, 1);
        viewIdIndexes.put(R.id.tvName, 2);
        viewIdIndexes.put(R.id.tvPrice, 3);
        viewIdIndexes.put(R.id.tvSoldOut, 4);
        viewIdIndexes.put(R.id.tvSurplus, 5);
        viewIdIndexes.put(R.id.tvBadge, 6);
    }

    public ItemProductBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, indexed 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private ItemProductBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base constructor: 1 container, 6 badge, 2 name, 3 price, 4 sold-out,
        // 5 surplus.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 is the only flag, pending from construction until the first pass.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is all a pass does; no view reads the flags.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * localFieldCount is 0, so there is never a field change to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Re-arms bit 1 so hasPendingBindings() is true again until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
