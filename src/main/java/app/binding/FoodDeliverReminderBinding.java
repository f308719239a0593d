/*
 * Concrete binding for the food-delivery reminder item. Its constructor maps six views, passes
 * them to AbstractFoodDeliverBinding with one observed local field, and requests a rebind with the
 * initial bit 2. On a pass where bit 2 is set, executeBindings() removes the list's item animator.
 * onFieldChange() sets bit 1 when field 0 of local field 0 changes; bit 1 only keeps
 * hasPendingBindings() true until the next pass clears it.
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
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

public class FoodDeliverReminderBinding extends AbstractFoodDeliverBinding {
    /**
     * Slots 2 to 5 are found by id; slot 0, the root LinearLayout, and slot 1, the list, come from
     * binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.llOrderInfo, 2);
        viewIdIndexes.put(R.id.tvOrderTime, 3);
        viewIdIndexes.put(R.id.tvOrderClerk, 4);
        viewIdIndexes.put(R.id.tvOrderSource, 5);
    }

    public FoodDeliverReminderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots, indexed 0 to 5 in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private FoodDeliverReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count; this is the only binding here whose onFieldChange() reacts to a
        // field.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Clears the list's binding tag, as done for the root layout just above.
        this.orderList.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 2 marks the initial pass; bit 1 is set by onFieldChange() when field 0 of local field 0
            // changes.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a field change flagged mid-pass stays
        // pending.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the initial bit is tested. Flags 1 from onFieldChange() are cleared here without
        // changing any view.
        if ((dirtyFlags & 2L) != 0L) {
            this.orderList.setItemAnimator((RecyclerView.ItemAnimator)null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setOrder(OrderDto order) {
    }

    /**
     * When this returns true, ViewDataBinding requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 exists because the constructor passed a count of 1.
        if (localFieldId != 0) {
            return false;
        }
        OrderDto order = (OrderDto) object;
        // For fieldId 0, flags 2 become 3 and flags 0 become 1. Other field ids leave the flags
        // unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
