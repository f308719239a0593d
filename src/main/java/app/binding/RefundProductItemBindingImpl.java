/*
 * Concrete binding for the refund row. Eight slots are resolved from the inflated view and passed
 * to the parent constructor, and the binding is stored on the root under R.id.dataBinding. No
 * variable is declared, so dirtyFlags is its only state: it is 1 after construction or
 * invalidateAll, each followed by requestRebind, and 0 after executeBindings.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

/**
 * Refund row binding with no variables. executeBindings() only clears the flags.
 */
public class RefundProductItemBindingImpl extends RefundProductItemBinding {
    public long dirtyFlags = -1L;
    /**
     * The seven named views get slots 1 to 7. The root is slot 0 and needs no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llProductInfo, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvProductOptionInfo, 3);
        sViewsWithIds.put(R.id.tvRefundReason, 4);
        sViewsWithIds.put(R.id.llRight, 5);
        sViewsWithIds.put(R.id.tvProductAmount, 6);
        sViewsWithIds.put(R.id.tvRefundOrCancel, 7);
    }

    public RefundProductItemBindingImpl(DataBindingComponent component, View view) {
        // Eight slots: the root plus the seven mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private RefundProductItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the parent in this order: 1 info layout, 5 right layout, 6 amount, 2 name, 3
        // option, 7 refund-or-cancel, 4 reason.
        super(component, view, 0, (LinearLayout) bindings[1],
                (LinearLayout) bindings[5], (TextView) bindings[6], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Flag 1 keeps hasPendingBindings() true until the first executeBindings().
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id matches, so false is returned for all of them.
        return false;
    }
}
