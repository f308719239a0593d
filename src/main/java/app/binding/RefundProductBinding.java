/*
 * Maps the order detail product row layout to its thirteen views and passes them to
 * RefundItemBinding; the swipe layout is the root view itself. No variables are bound, so
 * executeBindings only clears the 0x1 bit. The constructor and invalidateAll set that bit before
 * calling requestRebind.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.TagBar;
import com.daimajia.swipe.SwipeLayout;

public class RefundProductBinding extends RefundItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRefundProduct, 1);
        sViewsWithIds.put(R.id.clItem, 2);
        sViewsWithIds.put(R.id.llProduct, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvProductAmount, 5);
        sViewsWithIds.put(R.id.tvProductPrice, 6);
        sViewsWithIds.put(R.id.tvOriginalPrice, 7);
        sViewsWithIds.put(R.id.tvProductOptionInfo, 8);
        sViewsWithIds.put(R.id.tb, 9);
        sViewsWithIds.put(R.id.tvProductRemark, 10);
        sViewsWithIds.put(R.id.tvProductGiveReason, 11);
        sViewsWithIds.put(R.id.vLine, 12);
    }

    public RefundProductBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots are mapped: index 0 is the root, and indices 1 to 12 all come from
        // sViewsWithIds, with R.id.tb at 9 supplying the tag bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private RefundProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because bindings[0] is the root, the swipeLayout field and the root parameter refer to
        // the same view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (SwipeLayout) bindings[0]
                , (TagBar) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (View) bindings[12]
        );
        this.mDirtyFlags = -1;
        // The root's plain tag is cleared after mapping; the next line stores this binding under
        // the separate R.id.dataBinding key.
        this.swipeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial 0x1, counts as pending until executeBindings sets the
        // flags to zero.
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
        // No variable id matches, so every call returns false.
        return false;
    }
}
