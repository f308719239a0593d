/*
 * Concrete binding for a single-text item. The one mapped view is handed to
 * DelectableLabelItemBinding, the binding sets one dirty bit and requests a rebind. Every pass
 * only clears that bit, and no variables or fields are handled.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;

public class ItemTextBinding extends DelectableLabelItemBinding {
    public long dirtyFlags = -1L;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // With a null id map, mapBindings() fills its one slot only from a view the layout tags
        // for binding; slot 0 is that TextView.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // labelText is the base-class field set from slot 0, and its binding tag is cleared after
        // mapping.
        this.labelText.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the initial bit exists; executeBindings() just clears it because there are no variables to
            // apply.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    /**
     * True from construction or invalidateAll() until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Re-arms the single bit so another pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
