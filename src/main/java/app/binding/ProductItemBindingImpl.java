/*
 * Binds a cart product row that declares no binding variables. The constructor finds the row's
 * views, passes them to CartProductItemBinding and tags the root with this binding. With no
 * variable or observable to track, a rebind only resets the dirty flags, and setVariable and
 * onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.TagBar;

public class ProductItemBindingImpl extends CartProductItemBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is kept for
     * the root, so numbering starts at 1, and the highest index, 12, is why 13 slots are requested
     * below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llProduct, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.ll_split_line, 3);
        sViewsWithIds.put(R.id.clProductInfo, 4);
        sViewsWithIds.put(R.id.llFirstRow, 5);
        sViewsWithIds.put(R.id.tvProductName, 6);
        sViewsWithIds.put(R.id.tvProductAmount, 7);
        sViewsWithIds.put(R.id.tvProductPrice, 8);
        sViewsWithIds.put(R.id.tvProductOptionInfo, 9);
        sViewsWithIds.put(R.id.tb, 10);
        sViewsWithIds.put(R.id.tvProductRemark, 11);
        sViewsWithIds.put(R.id.tvProductGiveReason, 12);
    }

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and puts each view whose id appears in
        // sViewsWithIds at that index, so the size must exceed the largest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order: the
        // ConstraintLayout from slot 4 comes second and the TagBar from slot 10 comes seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dramelio.recoposorder.mvvm.view.widget.TagBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The root's tag is cleared, and then the binding itself is stored on root under
        // R.id.dataBinding, where the data binding library looks it up from the view.
        this.layoutTop.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // This sets the single invalidate bit so the requested rebind has work pending, and it
            // replaces the all-ones field initializer, which runs before this body.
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
