/*
 * Binds a combo item with a RecyclerView and a name TextView. The RecyclerView is found by its
 * binding tag in slot 1 and the name by id in slot 2. The only binding work is removing the
 * RecyclerView item animator, done on the first bind and after invalidateAll, which are the only
 * places the 0x1 bit is set.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

/** RecyclerView + tvComboName 的 ViewDataBinding 实现类 */
public class ItemComboBinding extends RecyclerBindingBase {

    /**
     * Slot 1 is not listed because the RecyclerView is located by binding tag, which the
     * constructor then clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvComboName, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemComboBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemComboBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Passing null removes the item animator, so item changes in this list are not animated.
        if ((dirtyFlags & 0x1L) != 0) {
            this.recyclerView.setItemAnimator(null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables exist, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
