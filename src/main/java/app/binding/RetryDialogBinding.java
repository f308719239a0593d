/*
 * Concrete retry dialog binding on DialogButtonsBinding. The constructor maps five slots and
 * passes the three buttons and the message view to the superclass. It then clears the root
 * layout's tag, registers itself on the root and schedules a first pass. executeBindings() only
 * zeroes the flag, after which hasPendingBindings() returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

/**
 * Dialog with a message and cancel, retry and rebind buttons. The layout has no binding
 * expressions, so nothing is observed and onFieldChange() always returns false.
 */
public class RetryDialogBinding extends DialogButtonsBinding {

    /**
     * Slots 1 to 4 are found by view id; only the root, slot 0, is found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
        sViewsWithIds.put(R.id.btnRebind, 4);
    }

    public long mDirtyFlags = -1L;

    public RetryDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RetryDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 2, 4, 3, then 1.
        super(bindingComponent, root, 0,
                (Button) bindings[2],
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[1]);

        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 again makes hasPendingBindings() true until the scheduled pass clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
