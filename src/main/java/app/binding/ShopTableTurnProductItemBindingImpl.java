/*
 * Concrete binding for the table turn product item. It resolves eight slots under a LinearLayout
 * root and passes them to the parent. On the first pass after construction or invalidateAll, it
 * removes the nested product list's item animator. executeBindings copies and resets dirtyFlags
 * under lock, so a rebind requested mid-pass is not lost.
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

public class ShopTableTurnProductItemBindingImpl extends ShopTableTurnProductItemBinding {
    public long dirtyFlags = -1L;
    /**
     * Slot 1, the product list, is absent here and is found by mapBindings through its binding
     * tag. Slots 2 to 7 are mapped by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llRemark, 2);
        sViewsWithIds.put(R.id.tvRemark, 3);
        sViewsWithIds.put(R.id.llOrderInfo, 4);
        sViewsWithIds.put(R.id.tvOrderTime, 5);
        sViewsWithIds.put(R.id.tvOrderClerk, 6);
        sViewsWithIds.put(R.id.tvOrderSource, 7);
    }

    public ShopTableTurnProductItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private ShopTableTurnProductItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot to parameter: 4 info layout, 2 remark layout, 1 list, 6 clerk, 7 source, 5 time, 3
        // remark.
        super(component, view, 0, (LinearLayout) bindings[4],
                (LinearLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        if ((dirtyFlags & 1L) != 0) {
            // Null removes item animations from the nested list. With flags reset to 0, later
            // passes skip this until invalidateAll sets flag 1 again.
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
