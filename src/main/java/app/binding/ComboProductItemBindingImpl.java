/*
 * Concrete binding for the combo row. It resolves six views from the inflated layout into slots
 * and passes them to the parent's fields. With no variables and no expressions, dirtyFlags is its
 * only state: the constructor and invalidateAll set it to 1 and request a rebind, and
 * executeBindings resets it to 0 under the object's lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

/**
 * Combo row binding with no variables. After the first pass, executeBindings() only clears the flags.
 */
public class ComboProductItemBindingImpl extends ComboProductItemBinding {
    public long dirtyFlags = -1L;
    /**
     * Maps each layout id to its slot index. The root takes slot 0 and is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivDelete, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvOptionInfo, 3);
        sViewsWithIds.put(R.id.tvQuantity, 4);
        sViewsWithIds.put(R.id.ivAddCombo, 5);
    }

    public ComboProductItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private ComboProductItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot to parameter: 0 root, 5 add icon, 1 delete icon, 3 option text, 2 name text, 4
        // quantity text, matching the parent's parameter order.
        super(component, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Flag 1 keeps hasPendingBindings() reporting true until executeBindings() runs and clears it.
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
        // No observable fields are tracked, because a count of 0 was passed up, so there is never
        // a field change to handle.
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
        // No variable id is accepted, so every call returns false and changes nothing.
        return false;
    }
}
