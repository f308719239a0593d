/*
 * Concrete binding for the order confirmation screen. The public constructor resolves six views
 * with mapBindings, passes them to AbstractConfirmOrderBinding, marks the single dirty bit and
 * requests a rebind. executeBindings() has one job: when bit 1 is pending, which happens after
 * construction or invalidateAll(), it removes the list's item animator. No variables or observed
 * fields exist, so setVariable() and onFieldChange() always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class ConfirmOrderBinding extends AbstractConfirmOrderBinding {
    /**
     * Maps view ids to slots in the array mapBindings() fills. Slots 0 and 1 are not listed, so
     * they are filled from views the layout tags for binding, which is why the constructor clears
     * those tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Pending-work bits, read and written under this object's lock; the constructor replaces the
     * -1 before the first rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.toolBar, 2);
        viewIdIndexes.put(R.id.llTabTitle, 3);
        viewIdIndexes.put(R.id.vLine, 4);
        viewIdIndexes.put(R.id.btnConfirm, 5);
    }

    public ConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots, so every index cast in the private constructor must be below 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ConfirmOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 5 button, 3 title row, 1 list, 2 toolbar, 4 divider, matching the
        // parameter order of the base constructor.
        super(bindingComponent, root, 0, (Button) bindings[5], (LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[1], (CustomToolbar) bindings[2], (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.orderList.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Must match the bit tested in executeBindings(); with any other bit the animator would never be
            // cleared.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a change flagged while views are
        // updated stays pending for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Flags 1 remove the animator; a pass with flags 0 changes nothing.
        if ((dirtyFlags & 1L) != 0L) {
            this.orderList.setItemAnimator((RecyclerView.ItemAnimator)null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * localFieldCount is 0, so there is no observed field to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigns rather than ORs, which is the same result here because bit 1 is the only bit this
     * class uses.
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
