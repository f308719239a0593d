/*
 * Concrete check box binding. The constructor maps the single bound view, registers itself on the
 * root and schedules a first pass. setText(), or setVariable() with id 17, stores the text and
 * marks bit 0. executeBindings() then copies the text into the CheckBox. Flags are read and
 * cleared under the instance lock, so a setText that lands while a pass runs sets its bit again
 * and is picked up by the next pass.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dramelio.recoposorder.R;

public class CheckBoxItemBindingImpl extends CheckBoxItemBinding {

    /**
     * Starts at -1, every bit set, until the constructor overwrites it; hasPendingBindings()
     * reports true while any bit remains.
     */
    public long mDirtyFlags = -1L;

    public CheckBoxItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot and no id table: mapBindings returns only the tagged CheckBox, at index 0.
        super(bindingComponent, root, 0,
                (CheckBox) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        // Clears the binding tag that mapBindings used to find the view.
        this.checkBox.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Bit 1 marks the first pass and bit 0 is set by setText. executeBindings() applies the text when
            // either is set (mask 0x3).
            this.mDirtyFlags = 0x2L;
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
        // The field is read after the flags were swapped out, so a later setText is either seen
        // here or triggers another pass.
        final String text = this.text;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.checkBox, text);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // tracked.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setText(@Nullable final String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners on id 17, the same id setVariable() accepts, are told the text changed.
        this.notifyPropertyChanged(17);
        this.requestRebind();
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
        // A non-String value for id 17 throws ClassCastException; any other id returns false and
        // leaves the binding unchanged.
        if (17 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
