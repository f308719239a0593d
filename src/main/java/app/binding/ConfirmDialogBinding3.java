/*
 * Concrete binding for a confirm dialog with a close icon, a title, a content text and cancel and
 * confirm buttons. The constructor fills a six-slot array using VIEW_IDS, passes the typed views
 * to BaseDialogButtonsBinding, marks the first pass pending and schedules it.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

/**
 * Dialog binding with no variables. Its flags only track the initial pass, and onFieldChange() ignores every
 * slot.
 */
public class ConfirmDialogBinding3 extends BaseDialogButtonsBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;


    public ConfirmDialogBinding3(final DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ConfirmDialogBinding3.VIEW_IDS));
    }

    private ConfirmDialogBinding3(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order differs from parameter order: btnCancel 4, btnConfirm 5, ivClose 1, tvContent
        // 3, tvTitle 2.
        super(bindingComponent, view, 0, (Button) objects[4], (Button) objects[5], (ImageView) objects[1], (TextView) objects[3], (TextView) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this instance for the root.
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Pending from construction, so hasPendingBindings() stays true until the first
            // executeBindings().
            dirtyFlags = 1L;
        }
        // Asks the library to run the pass later rather than binding inside the constructor.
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
        return false;
    }


    static {
        VIEW_IDS = new SparseIntArray();
        ConfirmDialogBinding3.VIEW_IDS.put(R.id.ivClose, 1);
        ConfirmDialogBinding3.VIEW_IDS.put(R.id.tvTitle, 2);
        ConfirmDialogBinding3.VIEW_IDS.put(R.id.tvContent, 3);
        ConfirmDialogBinding3.VIEW_IDS.put(R.id.btnCancel, 4);
        ConfirmDialogBinding3.VIEW_IDS.put(R.id.btnConfirm, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-raises the same single flag the constructor sets; no other bit is used.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
