/*
 * Binds an out-of-stock product row that declares no binding variables. The constructor finds the
 * row's container, name, surplus, ordered amount, option, remark and give-reason views and passes
 * them to OutOfStockProductItemBinding. With nothing to observe, executeBindings only clears the
 * pending flags, and setVariable and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ProductSurplusItemBindingImpl extends OutOfStockProductItemBinding {

    /**
     * The root takes slot 0 and the seven id'd views take 1 to 7, so the array passed to
     * mapBindings needs 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvProductSurplus, 3);
        sViewsWithIds.put(R.id.tvOrderedAmount, 4);
        sViewsWithIds.put(R.id.tvProductOptionInfo, 5);
        sViewsWithIds.put(R.id.tvProductRemark, 6);
        sViewsWithIds.put(R.id.tvProductGiveReason, 7);
    }

    public ProductSurplusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProductSurplusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not index order; for example, the
        // ordered-amount view in slot 4 is passed third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root tag is cleared before the binding itself is stored on root under
        // R.id.dataBinding.
        this.clRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 is the only flag used here. Setting it keeps hasPendingBindings true until the
            // scheduled rebind clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
