/*
 * Concrete binding for a list layout with clear and delete controls. The constructor maps seven
 * view slots, passes them to BaseSectionBinding in that class's parameter order, marks the first
 * pass pending and schedules it. Later, invalidateAll() can re-raise the one flag that
 * executeBindings() clears.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

/**
 * Binding with no variables: executeBindings() only clears the flags, and onFieldChange() reports no change for any slot.
 */
public class ClearDeleteListBinding extends BaseSectionBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;

    public ClearDeleteListBinding(final DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 is the root and 1 to 6 come from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, ClearDeleteListBinding.VIEW_IDS));
    }

    private ClearDeleteListBinding(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are passed in parameter order, not index order: cv_clear 3, cv_delete 5, fl_delete
        // 6, layout_more 2, root 0, rv 1, tv_clear 4.
        super(bindingComponent, view, 0, (CardView) objects[3], (CardView) objects[5], (FrameLayout) objects[6], (LinearLayout) objects[2], (LinearLayout) objects[0], (RecyclerView) objects[1], (TextView) objects[4]);
        this.llBottomBar.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this instance for the root.
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // One flag keeps the first pass pending, so hasPendingBindings() stays true until executeBindings() runs.
            dirtyFlags = 1L;
        }
        // Only schedules the pass, so executeBindings() runs later on the main thread rather than
        // inside the constructor.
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
            // Only bit 0x1 is ever set, by the constructor or by invalidateAll().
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
        ClearDeleteListBinding.VIEW_IDS.put(R.id.rv, 1);
        ClearDeleteListBinding.VIEW_IDS.put(R.id.layout_more, 2);
        ClearDeleteListBinding.VIEW_IDS.put(R.id.cv_clear, 3);
        ClearDeleteListBinding.VIEW_IDS.put(R.id.tv_clear, 4);
        ClearDeleteListBinding.VIEW_IDS.put(R.id.cv_delete, 5);
        ClearDeleteListBinding.VIEW_IDS.put(R.id.fl_delete, 6);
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
        // No variable id is accepted, so every call returns false and stores nothing.
        return false;
    }
}
