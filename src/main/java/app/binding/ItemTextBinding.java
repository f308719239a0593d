package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.dramelio.recoposorder.R;

public class ItemTextBinding extends DelectableLabelItemBinding {
    public long dirtyFlags = -1L;

    public ItemTextBinding(e_2 bindingComponent, View root) {
        // One slot and no id map: slot 0 is the root, which is itself the label TextView.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.k(bindingComponent, root, 1, null)[0]);
        this.labelText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the initial bit exists; b() just clears it because there are no variables to
            // apply.
            this.dirtyFlags = 1L;
        }

        this.o();
    }

    @Override
    public void b() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean f() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
