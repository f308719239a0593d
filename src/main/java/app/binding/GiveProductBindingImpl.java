/*
 * Concrete binding for the give-product form. It resolves seven view slots and, on its first pass,
 * writes both label texts from string resources with a colon appended. The constructor and
 * invalidateAll set dirtyFlags to 1 and request a rebind. executeBindings copies and zeroes the
 * flags under lock and fills the labels only when the 1 bit was set.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GiveProductBindingImpl extends GiveProductBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are absent from this map. They are read below as the two labels, which executeBindings()
        // fills.
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.edGiveAmount, 4);
        sViewsWithIds.put(R.id.edGiveReason, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }

    public GiveProductBindingImpl(DataBindingComponent component, View view) {
        // Seven slots: the root at 0, the two labels at 1 and 2, and the ids mapped above at 3 to
        // 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private GiveProductBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 1 and 2 go to the amount label and reason label parameters, in that order.
        super(component, view, 0, (Button) bindings[6],
                (EditText) bindings[4], (EditText) bindings[5], (CustomToolbar) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.giveAmountLabel.setTag(null);
        this.giveReasonLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Nothing here reads a variable, so a pass with flags 0 leaves the labels as they are.
        if ((dirtyFlags & 1L) != 0) {
            // The text is looked up through the label's own resources, so it follows that view's
            // configuration and locale.
            String giveAmountResuourceName = giveAmountLabel.getResources().getString(R.string.dialog_shop_table_product_give_amount_label);
            // Example: a resource value of Qty becomes Qty: on screen.
            String giveAmountLabelText = giveAmountResuourceName + ":";
            TextViewBindingAdapter.setText(this.giveAmountLabel, giveAmountLabelText);
            String giveReasonResuourceName = giveReasonLabel.getResources().getString(R.string.dialog_shop_table_product_give_reason_label);
            String giveReasonLabelText = giveReasonResuourceName + ":";
            TextViewBindingAdapter.setText(this.giveReasonLabel, giveReasonLabelText);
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
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
