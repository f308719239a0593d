/*
 * Concrete binding for the give-amount dialog. The constructor maps nine views, passes eight of
 * them to AbstractGiveAmountBinding, marks one dirty bit and requests a rebind. The binding has no
 * variables and observes no fields, so executeBindings() only clears the flag. setVariable() and
 * onFieldChange() always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

public class GiveAmountDialogBinding extends AbstractGiveAmountBinding {
    /**
     * Slots 1 to 8 are found by view id. Slot 0, the root ConstraintLayout, comes from its binding
     * tag, which the constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.ivClose, 1);
        viewIdIndexes.put(R.id.tvTitle, 2);
        viewIdIndexes.put(R.id.tvProductName, 3);
        viewIdIndexes.put(R.id.tvGiveAmountLabel, 4);
        viewIdIndexes.put(R.id.edGiveAmount, 5);
        viewIdIndexes.put(R.id.tvGiveReasonLabel, 6);
        viewIdIndexes.put(R.id.edGiveReason, 7);
        viewIdIndexes.put(R.id.btnConfirm, 8);
    }

    public GiveAmountDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots, so the highest usable index is 8, the confirm button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private GiveAmountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: 8 button, 5 amount input, 7 reason input, 1 close icon, 4 amount label,
        // 6 reason label, 3 product name, 2 title.
        super(bindingComponent, root, 0, (Button) bindings[8], (EditText) bindings[5], (EditText) bindings[7], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 only makes hasPendingBindings() true until the first pass.
            this.dirtyFlags = 1L;
        }

        // Runs executeBindings() later; it is not run from inside this constructor.
        this.requestRebind();
    }

    /**
     * No view depends on the flags, so the pass just clears them under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    /**
     * True after construction or invalidateAll() until the next executeBindings() pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * localFieldCount is 0, so no observable is registered for this to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Setting the single bit again gives the same state as right after construction.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id, so callers that set one get false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
