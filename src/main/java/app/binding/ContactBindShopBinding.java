/*
 * Binding for a contact layout with a bind-shop button, built on SimpleButtonBinding. The
 * constructor maps five views and hands four of them to the superclass. It clears the tags,
 * registers itself on the root and schedules a first pass. executeBindings() then writes a fixed
 * string literal into tvLabel. There are no variables or observed fields. In this class, only the
 * constructor and invalidateAll() set the bit that repeats that write.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dramelio.recoposorder.R;

public class ContactBindShopBinding extends SimpleButtonBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the label,
     * are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contact_mx, 2);
        sViewsWithIds.put(R.id.tv_contact_id, 3);
        sViewsWithIds.put(R.id.btnToBindShop, 4);
    }

    public long mDirtyFlags = -1L;

    public ContactBindShopBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots, indexes 0 to 4, as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContactBindShopBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Views are passed in the superclass parameter order, not in slot order: slot 4, then 1, 3
        // and 2.
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // The root layout is not kept as a field; only its binding tag is cleared.
        constraintLayout.setTag(null);

        this.tvLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            // Bit 0 comes only from the constructor or invalidateAll(), so the label is written on
            // the first pass and after each invalidation.
            TextViewBindingAdapter.setText(this.tvLabel, "V1.1.8.2");
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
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
        // No variables exist, so every id is refused.
        return false;
    }
}
