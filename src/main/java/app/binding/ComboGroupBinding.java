/*
 * Connects the combo group item layout to its views: the label and the product list are found once
 * by id and passed to ComboGroupItemBinding, and nothing else is bound afterwards. The flag 0x1
 * set in the constructor and in invalidateAll only marks that a binding pass is due.
 * executeBindings clears it without touching any view, and setVariable accepts no variable.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public class ComboGroupBinding extends ComboGroupItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvComboLabel, 1);
        sViewsWithIds.put(R.id.rvComboProduct, 2);
    }

    public ComboGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the root LinearLayout, and indices 1 and 2 are the
        // label and the list taken from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private ComboGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observed fields exist, which matches the field count 0 given to the superclass, so no
        // change is ever reported.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
