/*
 * Concrete binding for the progress dialog. It finds four view slots under a FrameLayout root,
 * passes the icon, container and message to the parent, and registers itself on the root. With no
 * variables, its only state is dirtyFlags, which the constructor and invalidateAll set to 1 and
 * executeBindings clears under the object's lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

/**
 * Progress dialog binding with no variables. executeBindings() only clears the flags.
 */
public class ProgressDialogBindingImpl extends ProgressDialogBinding {
    public long dirtyFlags = -1L;
    /**
     * Maps the three named views to slots 1 to 3. The root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llContainer, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv, 3);
    }

    public ProgressDialogBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ProgressDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is the icon, 1 the container and 3 the message, matching the parent's parameter
        // order.
        super(component, view, 0, (ImageView) bindings[2],
                (LinearLayout) bindings[1], (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Registering on the root lets the library return this same binding when later asked for
        // the view's binding.
        view.setTag(R.id.dataBinding, this);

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
        return false;
    }
}
