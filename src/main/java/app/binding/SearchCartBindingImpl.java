/*
 * Builds the search cart binding by locating its views, passing them to SearchCartBinding and
 * attaching itself to the root. There are no binding variables. The only effect of a rebind with
 * the invalidate bit set is removing the result list's item animator, and the constructor triggers
 * that by setting the bit and requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public class SearchCartBindingImpl extends SearchCartBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1 belongs to productList,
        // which mapBindings places by its binding tag rather than by an id listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llToolBar, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvNotFound, 6);
        sViewsWithIds.put(R.id.tvTotalPrice, 7);
        sViewsWithIds.put(R.id.clCart, 8);
        sViewsWithIds.put(R.id.tvCart, 9);
        sViewsWithIds.put(R.id.tvCartProductAmount, 10);
    }

    public SearchCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover the root, the tagged list and the nine id'd views up to index 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SearchCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root and productList were found by their binding tags, and both tags are cleared
        // once mapped, while the binding itself is stored on root.
        this.productList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        // Flags are copied and reset under the lock, so a request made while this runs sets fresh
        // bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // With no animator, the list applies item changes without change or move animations.
            // This step repeats only when invalidateAll sets bit 1 again.
            this.productList.setItemAnimator(null);
        }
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
