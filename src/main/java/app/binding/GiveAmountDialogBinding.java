package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.dramelio.recoposorder.R;

public class GiveAmountDialogBinding extends AbstractGiveAmountBinding {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.ivClose, 1);
        viewIdIndexes.put(R.id.tvTitle, 2);
        viewIdIndexes.put(R.id.tvProductName, 3);
        viewIdIndexes.put(R.id.tvGiveAmountLabel, 4);
        viewIdIndexes.put(R.id.edGiveAmount, 5);
        viewIdIndexes.put(R.id.tvGiveReasonLabel, 6);
        viewIdIndexes.put(R.id.edGiveReason, 7);
        viewIdIndexes.put(R.id.btnConfirm, 8);
    }

    public GiveAmountDialogBinding(e_2 bindingComponent, View root) {
        // Nine slots: 0 is the ConstraintLayout root and 1 to 8 come from the id map.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 9, viewIdIndexes));
    }

    private GiveAmountDialogBinding(e_2 bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot order: button 8, amount 5, reason 7, close
        // 1, labels 4 and 6, product name 3, title 2.
        super(bindingComponent, root, 0, (Button) bindings[8], (EditText) bindings[5], (EditText) bindings[7], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the initial bit; the pass just clears it because no variables exist.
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
