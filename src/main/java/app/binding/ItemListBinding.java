/*
 * Binds a list container made of a RecyclerView found by binding tag in slot 1, plus a
 * LinearLayout and an empty-state TextView mapped by id. setAdapter stores the adapter, sets bit
 * 0x1 and schedules a rebind. executeBindings attaches the adapter when 0x1 or 0x2 is set, and
 * clears the item animator only on 0x2, the full-refresh bit set by the constructor and
 * invalidateAll.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import app.order.adapter.ShopTableAdapter;

/** RecyclerView + 空提示的 ViewDataBinding 实现类 */
public class ItemListBinding extends EmptyListBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.llContainer, 2);
        viewIds.put(R.id.tvEmpty, 3);
    }

    public long mDirtyFlags = -1L;

    public ItemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows EmptyListBinding's constructor, so slot 2 goes first even though
        // slot 1 is the RecyclerView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
        FrameLayout rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        this.rvList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopTableAdapter adapter = this.adapter;

        // Example: after setAdapter only 0x1 is set. 0x1 & 0x3 is nonzero, so the adapter is
        // attached, while 0x1 & 0x2 is zero, so the animator is left alone. A null adapter is
        // passed straight to rvList.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rvList.setItemAnimator(null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Property id 1 is the same id setVariable routes here.
     */
    @Override
    public void setAdapter(@Nullable ShopTableAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any id other than 1 returns false. A value that is not a ShopTableAdapter makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((ShopTableAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
