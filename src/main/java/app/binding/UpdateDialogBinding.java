/*
 * Concrete UpdateDialogBaseBinding that maps five view slots, passes the buttons and texts to its
 * parent and keeps a single pending flag. The constructor and invalidateAll() set that flag and
 * schedule a pass. executeBindings() only clears it, since there are no variables or observed
 * fields.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class UpdateDialogBinding extends UpdateDialogBaseBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;
    public UpdateDialogBinding(final DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 and the four ids of VIEW_IDS at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, UpdateDialogBinding.VIEW_IDS));
    }

    private UpdateDialogBinding(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passed as btnCancel 3, btnUpdateNow 4, tvContent 2 and tvTitle 1, matching the parent's
        // parameter order.
        super(bindingComponent, view, 0, (Button) objects[3], (Button) objects[4], (TextView) objects[2], (TextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Pending from construction, so hasPendingBindings() is true until executeBindings()
            // runs.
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
        // No field is observed, so no change is reported.
        return false;
    }



    static {
        VIEW_IDS = new SparseIntArray();
        UpdateDialogBinding.VIEW_IDS.put(R.id.tvTitle, 1);
        UpdateDialogBinding.VIEW_IDS.put(R.id.tvContent, 2);
        UpdateDialogBinding.VIEW_IDS.put(R.id.btnCancel, 3);
        UpdateDialogBinding.VIEW_IDS.put(R.id.btnUpdateNow, 4);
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
        // Returns false for any variable id.
        return false;
    }
}
