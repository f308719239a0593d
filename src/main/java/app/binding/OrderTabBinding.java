/*
 * Concrete binding for the order tab screen whose toolbar title shows a table name. The
 * constructor maps seven views and requests a rebind with the initial bit 2. executeBindings()
 * removes the list's item animator on bit 2 and copies tableName to the toolbar whenever bit 1 or
 * bit 2 is set. setTableName() sets bit 1, reports property id 15 and requests a rebind.
 * setVariable() routes id 15 to setTableName() and accepts no other id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class OrderTabBinding extends AbstractOrderTabBinding {
    /**
     * Slots 3 to 6 are found by id. Slots 0 to 2, the root, list and toolbar, come from binding
     * tags, which the constructor clears.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.llTabTitle, 3);
        viewIdIndexes.put(R.id.vLine, 4);
        viewIdIndexes.put(R.id.tvRefused, 5);
        viewIdIndexes.put(R.id.tvAcceptOrder, 6);
    }

    public OrderTabBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, indexed 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private OrderTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base constructor: 3 title row, 2 list, 1 toolbar, 6 accept view, 5
        // refused view, 4 divider.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[2], (CustomToolbar) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Initial bit 2. Since 2 & 3 = 2, the first pass also writes tableName, which is null
            // unless setTableName() ran first.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setTableName() during this
        // pass stays pending.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String tableName = this.tableName;
        // Worked example: flags 2 give 2 & 3 = 2, which clears the animator and sets the title.
        // Flags 1 give 1 & 2 = 0, so the animator is skipped, and 1 & 3 = 1, so the title is set.
        long tableNameFlags = dirtyFlags & 3L;
        if ((dirtyFlags & 2L) != 0L) {
            this.recyclerView.setItemAnimator((RecyclerView.ItemAnimator)null);
        }

        if (tableNameFlags != 0L) {
            // Uses the value read after the flags were taken, so the title and flags come from the
            // same snapshot.
            this.toolbar.setTitle(tableName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setTableName(String tableName) {
        // The name is stored before the flag is raised, so the pass that sees bit 1 reads it.
        this.tableName = tableName;
        synchronized(this) {
            // ORs bit 1 in, keeping a pending initial bit 2.
            this.dirtyFlags |= 1L;
        }

        // Reports property id 15 to listeners before requestRebind() is called.
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Resets to bit 2 alone, which also re-applies tableName because 2 & 3 is not 0.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false and leave state unchanged; a value that is not a String throws
        // ClassCastException.
        if (15 == variableId) {
            setTableName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
