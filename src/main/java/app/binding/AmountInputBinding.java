/*
 * Wires the amount-entry layout's views into the parent binding's fields and keeps the toolbar
 * title in step with inputValue. Construction resolves the views, clears their layout tags and
 * schedules a first pass. setInputValue and invalidateAll raise bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object's own lock before it
 * writes to the toolbar.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.dramelio.recoposorder.mvvm.view.widget.NumberEditText;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;

/**
 * Binding for an amount entry view. Its only variable is inputValue, which executeBindings() shows as the
 * toolbar title.
 */
public class AmountInputBinding extends NumberInputBinding {
    public long dirtyFlags = -1L;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is the root, and slot 1, the
     * toolbar, is not in this map, so mapBindings finds it through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llInput, 2);
        sViewsWithIds.put(R.id.netAmount, 3);
        sViewsWithIds.put(R.id.nkv, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }

    public AmountInputBinding(DataBindingComponent component, View view) {
        // Seven slots, 0 to 6, one for each index the private constructor reads.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private AmountInputBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 passed up is the count of observed local fields, which is why onFieldChange has
        // nothing to handle and returns false.
        super(component, view, 0, (Button) bindings[5], (Button) bindings[6], (LinearLayout) bindings[2], (NumberEditText) bindings[3], (NumericKeypadView) bindings[4], (CustomToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolBar.setTag(null);
        // Storing this instance on the root under R.id.dataBinding lets the data binding library
        // find the binding again from the view.
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 2 marks the initial pass. executeBindings() tests mask 3, so either this bit or the setter's
            // bit 1 redraws the title.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long flag = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during this
            // pass raises a bit that the next pass still sees.
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        String tag = inputValue;
        // Example: after the constructor the flag is 2, and 2 & 3 = 2, so the title is set. After
        // setInputValue alone the flag is 1, and 1 & 3 = 1, so it is set again.
        if ((flag & 3) != 0) {
            this.toolBar.setTitle(tag);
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
    public void setInputValue(String inputValue) {
        // The value is stored before the bit is raised, so the next executeBindings() reads the new value.
        this.inputValue = inputValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 13 is the same id that setVariable accepts, so observers of that property are told of
        // the change.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, which tells the caller this
        // layout has no such variable.
        if (13 == variableId) {
            setInputValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
