/*
 * Concrete binding for the order selection list page. The constructor maps seven views, passes
 * them to ListPageBinding, clears the binding tags of the root and the list, and requests a rebind
 * with bit 2. executeBindings() removes the list's item animator only on a pass where bit 2 is
 * pending. No variable id is accepted and no field is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.order.viewmodel.FoodDeliverReminderViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class SelectOrderBinding extends ListPageBinding {
    /**
     * Slots 2 to 6 are found by view id. Slot 0, the root ConstraintLayout, and slot 1, the list,
     * come from binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.toolBar, 2);
        viewIdIndexes.put(R.id.selectAll, 3);
        viewIdIndexes.put(R.id.llTabTitle, 4);
        viewIdIndexes.put(R.id.vLine, 5);
        viewIdIndexes.put(R.id.btnConfirm, 6);
    }

    public SelectOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, indexed 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private SelectOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base constructor: 6 confirm button, 4 title row, 1 list, 3 select-all
        // text, 2 toolbar, 5 divider.
        super(bindingComponent, root, 0, (Button) bindings[6], (LinearLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[1], (TextView) bindings[3], (CustomToolbar) bindings[2], (View) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // itemList is the base-class field built from slot 1; its binding tag is cleared after
        // mapping.
        this.itemList.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Set under the lock executeBindings() and hasPendingBindings() use, and before requestRebind(), so the initial bit is already
        // pending when requestRebind() runs.
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit raised during the view update
        // below is kept for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Worked example: flags 2 give 2 & 2 = 2, so the animator is removed; flags 0 give 0 and
        // nothing changes.
        if ((dirtyFlags & 2L) != 0L) {
            this.itemList.setItemAnimator((RecyclerView.ItemAnimator)null);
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
     * localFieldCount is 0, so no field change arrives here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FoodDeliverReminderViewModel viewModel) {
    }

    /**
     * Restores bit 2, so the next pass removes the animator again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, view-model id included, so binding a variable through
     * setVariable() has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
