/*
 * Binds one delivered-product row, whose root ConstraintLayout is also the clProduct field. The
 * constructor maps ten slots by id, passes them to the base in its parameter order, clears the
 * root's binding tag and requests a first rebind. No variables exist, so executeBindings only
 * clears the dirty flag, and nothing but invalidateAll sets it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ProductItemBinding2 extends DeliverProductInfoBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvOriginalPrice, 3);
        sViewsWithIds.put(R.id.tvProductOptionInfo, 4);
        sViewsWithIds.put(R.id.tvProductRemark, 5);
        sViewsWithIds.put(R.id.tvProductGiveReason, 6);
        sViewsWithIds.put(R.id.tvProductAmount, 7);
        // The id itemReminder differs from the field name: this slot, 8, becomes tvItemReminder in
        // the base.
        sViewsWithIds.put(R.id.itemReminder, 8);
        sViewsWithIds.put(R.id.vLine, 9);
    }

    public long mDirtyFlags = -1L;

    public ProductItemBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: the root at 0 and nine child views by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is reminder text (8), product LinearLayout (1), root (0), original price
        // (3), amount (7), give reason (6), name (2), option info (4), remark (5), then the
        // divider (9). It must match the base constructor, because the positions cannot be checked
        // at compile time beyond the casts.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[9]
        );
        // The root doubles as clProduct, so clearing this tag clears the root's binding tag.
        this.clProduct.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; a pass only marks the row clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(
            int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The row has no layout variables, so every id is refused.
        return false;
    }
}
