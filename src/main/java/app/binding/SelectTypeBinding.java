/*
 * Binds a type selection screen: nine views are found once and handed to RecyclerToolbarBinding,
 * and the only binding work is turning off the list's item animator. The constructor and
 * invalidateAll set bit 0x1 and call requestRebind. executeBindings takes a snapshot of the bits
 * and clears them under the lock; if 0x1 was set, it sets the RecyclerView's item animator to
 * null. No variables are accepted.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class SelectTypeBinding extends RecyclerToolbarBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.selectAll, 3);
        sViewsWithIds.put(R.id.llTabTitle, 4);
        sViewsWithIds.put(R.id.vLine, 5);
        sViewsWithIds.put(R.id.cvBottomPanel, 6);
        sViewsWithIds.put(R.id.selectByType, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }

    public SelectTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped. Index 0 is the root ConstraintLayout, index 1 is the
        // RecyclerView, which has no entry in the id table, and 2 to 8 come from sViewsWithIds,
        // with R.id.toolBar at 2 giving the CustomToolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private SelectTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (CustomToolbar) bindings[2]
                , (TextView) bindings[8]
                , (View) bindings[5]
        );
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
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
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every full pass runs this branch, so if an animator is installed later, calling
        // invalidateAll removes it again on the next pass.
        if ((dirtyFlags & 0x1L) != 0) {


            this.recyclerView.setItemAnimator(null);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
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
        // No variable id is handled, so the result is always false.
        return false;
    }
}
