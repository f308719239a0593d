/*
 * Concrete binding for the pop grid list item. mapBindings is asked for one slot with no id table,
 * so slot 0, the root, is cast to TextView and becomes textView. The binding registers itself on
 * the root and schedules one pass. mDirtyFlags only records whether that pass, or one asked for by
 * invalidateAll(), is still pending.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

/**
 * No binding expressions. The constructor only clears the root TextView's tag, and executeBindings() just drops
 * the pending first-pass flag.
 */
public class PopGridListBindingImpl extends PopGridListBinding {

    /**
     * Starts at -1 so hasPendingBindings() is true until the first pass zeroes it.
     */
    public long mDirtyFlags = -1L;

    public PopGridListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0,
                (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.textView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
        return false;
    }
}
