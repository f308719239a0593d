package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.dramelio.recoposorder.R;

public class RelativeTextBinding extends KeypadDialogBinding {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.tv, 1);
    }

    public RelativeTextBinding(e_2 bindingComponent, View root) {
        // Two slots: 0 is the RelativeLayout root and 1 the text view mapped from R.id.tv.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, viewIdIndexes));
    }

    private RelativeTextBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Initial bit only; b() clears it without touching any view.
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
