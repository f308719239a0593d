/*
 * Maps the open order dialog layout to its views and hands them to KeypadDialogBinding: the title,
 * input row, number field, keypad and three buttons. It binds no variables, so after construction
 * its only state is the 0x1 bit in mDirtyFlags. The constructor and invalidateAll set that bit,
 * and executeBindings clears it without touching any view.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.NumberEditText;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;

public class OpenOrderBinding extends KeypadDialogBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.llInput, 2);
        sViewsWithIds.put(R.id.netAmount, 3);
        sViewsWithIds.put(R.id.nkv, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnOpen, 6);
        sViewsWithIds.put(R.id.btnOpenAndOrder, 7);
    }

    public OpenOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: index 0 is the root ConstraintLayout, and indices 1 to 7 are all
        // looked up in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private OpenOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (LinearLayout) bindings[2]
                , (NumberEditText) bindings[3]
                , (NumericKeypadView) bindings[4]
                , (TextView) bindings[1]
        );
        // The value -1 sets every bit while the rest of the constructor runs; the locked write
        // below replaces it with the single initial bit.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting the bit before requestRebind makes hasPendingBindings report true until the
            // first pass runs executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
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
        // No variable id is accepted, so every call reports false to the caller.
        return false;
    }
}
