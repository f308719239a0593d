/*
 * Concrete binding for a product detail row with minus and plus controls. The constructor maps
 * twelve views, passes them to ShopTableTurnProductOrderDetailItemBinding, clears the root's
 * binding tag and requests a rebind with one dirty bit. executeBindings() only clears that bit. No
 * variable or field is handled, so setVariable() and onFieldChange() always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

public class ItemProductDetailBinding extends ShopTableTurnProductOrderDetailItemBinding {
    /**
     * Slots 1 to 11 are looked up by view id. Slot 0 is the only one not listed, so it is found
     * through the root's binding tag.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.llProduct, 1);
        viewIdIndexes.put(R.id.tvProductName, 2);
        viewIdIndexes.put(R.id.tvProductAmount, 3);
        viewIdIndexes.put(R.id.ivProductMinus, 4);
        viewIdIndexes.put(R.id.tvTurnProductAmount, 5);
        viewIdIndexes.put(R.id.ivProductPlus, 6);
        viewIdIndexes.put(R.id.tvOriginalPrice, 7);
        viewIdIndexes.put(R.id.tvProductOptionInfo, 8);
        viewIdIndexes.put(R.id.tvProductRemark, 9);
        viewIdIndexes.put(R.id.tvProductGiveReason, 10);
        viewIdIndexes.put(R.id.vLine, 11);
    }

    public ItemProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots; every cast index below runs from 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
    }

    private ItemProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base constructor: 0 root, 4 minus icon, 6 plus icon, 1 product row, 7
        // original price, 3 amount, 10 give reason, 2 name, 8 option info, 9 remark, 5 turn
        // amount, 11 divider.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[5], (View) bindings[11]);
        // rootLayout is a field set by the base constructor, and its binding tag is cleared here.
        this.rootLayout.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only an initial bit; executeBindings() has nothing else to apply.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset, under the same lock hasPendingBindings() uses.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    /**
     * True between construction or invalidateAll() and the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * localFieldCount is 0, so nothing is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Puts back the initial bit and schedules another pass.
     */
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
