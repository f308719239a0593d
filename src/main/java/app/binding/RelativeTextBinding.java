/*
 * Concrete binding for a layout holding one text view inside a RelativeLayout. The constructor
 * maps two views, passes the text view to KeypadDialogBinding, sets one dirty bit and requests a
 * rebind. No variables or fields are bound, so executeBindings() only clears the flag, and
 * setVariable() and onFieldChange() always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

public class RelativeTextBinding extends KeypadDialogBinding {
    /**
     * Slot 1 is found by view id. Slot 0, the RelativeLayout root, comes from its binding tag,
     * which the constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.tv, 1);
    }

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndexes));
    }

    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Initial bit only; executeBindings() clears it without touching any view.
            this.dirtyFlags = 1L;
        }

        // Schedules a pass that will only clear the flag.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing depends on the flags, so the pass resets them under the lock.
        synchronized(this) {
            this.dirtyFlags = 0L;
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
     * localFieldCount is 0, so no field is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Re-arms bit 1 so hasPendingBindings() is true until the next pass.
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
