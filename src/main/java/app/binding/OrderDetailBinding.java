/*
 * Binds the order detail layout: twelve views are found once and handed to OrderBinding, and a
 * title string is pushed into the toolbar. setTitle and invalidateAll set bits in mDirtyFlags
 * under the lock and call requestRebind. executeBindings later takes a snapshot of those bits and
 * clears them. It turns off the product list's item animator only on a full pass, and it sets the
 * toolbar title on either a full pass or a title change. The title can also be set through
 * setVariable with id 14.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class OrderDetailBinding extends OrderBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTabTitle, 3);
        sViewsWithIds.put(R.id.vLine, 4);
        sViewsWithIds.put(R.id.llRemark, 5);
        sViewsWithIds.put(R.id.tvRemark, 6);
        sViewsWithIds.put(R.id.cvBottomPanel, 7);
        sViewsWithIds.put(R.id.tvTotalPrice, 8);
        sViewsWithIds.put(R.id.ivMoreMenu, 9);
        sViewsWithIds.put(R.id.tvAddFood, 10);
        sViewsWithIds.put(R.id.tvPlaceOrder, 11);
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are mapped. Index 0 is the root ConstraintLayout, 1 is the toolbar and 2 is
        // the product list; neither of those two is in the id table, and 3 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[7]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (CustomToolbar) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (View) bindings[4]
        );
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rvProducts.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 marks the first full binding, 0x1 a changed title
            this.mDirtyFlags = 0x2L;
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
            // Reading and clearing under one lock means a setTitle that arrives during this pass
            // either lands in this snapshot or leaves a fresh bit that triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        if ((dirtyFlags & 0x2L) != 0) {


            this.rvProducts.setItemAnimator(null);
        }
        // With flags 0x2 after construction, both branches run. After setTitle("Table 5") the
        // flags are 0x1, and 0x1 & 0x2 is 0, so the animator is left alone. Meanwhile 0x1 & 0x3 is
        // 1, so the toolbar shows Table 5.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            long l = 0x1L;
            mDirtyFlags |= l;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
