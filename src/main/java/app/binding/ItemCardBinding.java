/*
 * Binds a card item layout. mapBindings collects the FrameLayout root in slot 0 and the CardView
 * and TextView in slots 1 and 2, which go to CardItemBindingBase. No variables exist, so the only
 * dirty bit, 0x1, is set by the constructor and invalidateAll and cleared by executeBindings.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

/** CardView + TextView 的 ViewDataBinding 实现类 */
public class ItemCardBinding extends CardItemBindingBase {
    /**
     * Slot indexes must match the casts in the private constructor, where 1 is cast to CardView
     * and 2 to TextView.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cv, 1);
        viewIds.put(R.id.tv, 2);
    }

    /**
     * Replaced by 0x1 in the constructor before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[2]);
        FrameLayout rootView = (FrameLayout) bindings[0];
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

    /**
     * Nothing is bound from data; clearing the bit makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
