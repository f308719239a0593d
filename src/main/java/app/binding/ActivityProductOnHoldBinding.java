/*
 * Binds the product-on-hold screen layout, which has no variables or observed fields. The
 * constructor collects the nine views through mapBindings, hands them to ToolbarListBinding,
 * clears their lookup tags and requests a first pass. Each pass only resets the dirty flags, so
 * the binding never writes to its views.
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

/**
 * Binding for activity_product_on_hold, with no variables: the first pass only clears the flags.
 */
public class ActivityProductOnHoldBinding extends ToolbarListBinding {
    /**
     * Maps view ids to binding slots for views found by id. Slots 0 and 1, the root layout and the
     * RecyclerView, are found by their tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1, the
     * first-pass flag.
     */
    public long mDirtyFlags = -1L;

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

    public ActivityProductOnHoldBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: indexes 0 through 8 of the array that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityProductOnHoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags that mapBindings used to find the root and the list frees those views'
        // tags for other uses.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flags, which makes hasPendingBindings
        // return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
