/*
 * Binds the option-group item layout with a count panel. The constructor casts the seven mapped
 * slots, the root LinearLayout at 0 and the six listed ids at 1 to 6, and passes the views to
 * ItemOptionGroupBinding in that constructor's parameter order. No variables are bound, so a bind
 * pass only clears the single dirty bit.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

/** ItemOptionGroupBinding 的实现类 */
public class ItemOptionCountBinding extends ItemOptionGroupBinding {

    /**
     * Each index must line up with a cast in the private constructor: 3 and 5 are the minus and
     * plus ImageViews, 4 is the amount and 1 is the label.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvOptionLabel, 1);
        viewIds.put(R.id.llCountPanel, 2);
        viewIds.put(R.id.ivOptionMinus, 3);
        viewIds.put(R.id.tvOptionAmount, 4);
        viewIds.put(R.id.ivOptionPlus, 5);
        viewIds.put(R.id.rvOption, 6);
    }

    public long mDirtyFlags = -1L;

    public ItemOptionCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ItemOptionCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ImageViews share a type, as do the two TextViews, so swapping their slots here
        // would compile and still attach the wrong view to a field.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[2],
                (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[1]);
        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Zero observable fields were registered, so no change can arrive.
     */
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
