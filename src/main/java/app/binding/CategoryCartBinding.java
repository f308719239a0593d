/*
 * Binds a category-and-cart screen layout to code. It finds nine views once, hands them to the
 * superclass and keeps a bit set of pending work in mDirtyFlags. setTableName and invalidateAll
 * set bits under the object lock and then call requestRebind. executeBindings later takes and
 * clears those bits in one locked step, and it pushes the table name into the toolbar title when
 * either the full-binding bit or the name bit is set. The only bindable variable is the table
 * name, which setVariable reaches through id 15.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

public class CategoryCartBinding extends TableSelectBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.rvCategoryList, 4);
        sViewsWithIds.put(R.id.tvTotalPrice, 5);
        sViewsWithIds.put(R.id.clCart, 6);
        sViewsWithIds.put(R.id.tvCart, 7);
        sViewsWithIds.put(R.id.tvCartProductAmount, 8);
    }

    public CategoryCartBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped. Index 0 is the root ConstraintLayout, index 1 is the toolbar,
        // which has no entry in the id table, and indices 2 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private CategoryCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TabLayout) bindings[3]
                , (CustomToolbar) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
        );
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this object
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 marks the first full binding, 0x1 a changed table name
            this.mDirtyFlags = 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tableName = this.tableName;
        // Mask 0x5 joins both bits. After construction (0x4) the title is set from whatever
        // tableName holds. After setTableName("T3") the flags are 0x1, 0x1 & 0x5 is 1, so the
        // toolbar shows T3.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setTitle(tableName);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setTableName(java.lang.String TableName) {
        this.tableName = TableName;
        synchronized (this) {
            long l = 0x1L;
            mDirtyFlags |= l;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTableName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
