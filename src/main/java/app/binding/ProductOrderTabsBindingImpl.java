/*
 * Concrete binding for the product order tabs layout. It resolves eleven slots and gives them to
 * the parent constructor. On the first pass after construction or after invalidateAll, it clears
 * the product list's item animator. executeBindings reads and resets the one-bit dirtyFlags under
 * lock, so a rebind requested during a pass stays visible to the next one.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class ProductOrderTabsBindingImpl extends ProductOrderTabsBinding {
    public long dirtyFlags = -1L;
    /**
     * Slot 1, the product list, is not in this map. mapBindings resolves it from its binding tag,
     * and executeBindings is the code that writes to it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.llTabTitle, 4);
        sViewsWithIds.put(R.id.tvProductNameTab, 5);
        sViewsWithIds.put(R.id.tvProductSurplusTab, 6);
        sViewsWithIds.put(R.id.tvProductOrderedTab, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvConfirmAccept, 10);
    }

    public ProductOrderTabsBindingImpl(DataBindingComponent component, View view) {
        // Eleven slots: root at 0, product list at 1, and the mapped ids at 2 to 10.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private ProductOrderTabsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 5, 7 and 6 go to the name, ordered and surplus tab texts in that order, so the
        // ordered tab comes before the surplus tab in the parent's parameters.
        super(component, view, 0,
                (LinearLayout) bindings[4], (RecyclerView) bindings[1],
                (CustomToolbar) bindings[2], (TextView) bindings[9], (TextView) bindings[10], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (View) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.productList.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The constructor and invalidateAll both set flag 1. After a pass the flags are 0, so
        // later passes skip this call until invalidateAll runs.
        if ((dirtyFlags & 1L) != 0) {
            // Passing null removes the item animator, so list updates appear without
            // RecyclerView's change animations.
            this.productList.setItemAnimator(null);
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
