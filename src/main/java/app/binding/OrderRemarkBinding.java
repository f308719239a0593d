/*
 * Concrete binding for an order remark layout. It resolves five view slots, hands the close icon,
 * title, remark input and confirm button to the parent ImageInputBinding constructor, and
 * registers itself on the root view. It holds no variables, so dirtyFlags is its only state: the
 * constructor and invalidateAll set it to 1, and executeBindings clears it.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class OrderRemarkBinding extends ImageInputBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.edOrderRemark, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    public OrderRemarkBinding(DataBindingComponent component, View view) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private OrderRemarkBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the parent in this order: 4 button, 3 EditText, 1 ImageView, 2 TextView.
        super(component, view, 0, (Button) bindings[4], (EditText) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        // The flag is written under the same lock that executeBindings() and hasPendingBindings() take.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are written here. The pass only marks the binding as up to date, so
            // hasPendingBindings turns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because no variable is declared.
        return false;
    }
}
