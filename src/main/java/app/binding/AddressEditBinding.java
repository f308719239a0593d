/*
 * Concrete binding for the address edit layout. The public constructor maps the inflated tree into
 * a six-slot view array, hands the typed views to AddressEditBaseBinding and schedules a first
 * pass. There are no variables or observed fields, so its only state is one dirty flag:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reports it.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class AddressEditBinding extends AddressEditBaseBinding {
    /**
     * The constructor body replaces this before any pass, since the initializer runs as soon as
     * super() returns.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS;


    public AddressEditBinding(final DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 is the root, and slots 1 to 5 come from the ids in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, AddressEditBinding.VIEW_IDS));
    }

    private AddressEditBinding(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (EditText) objects[5], (LinearLayout) objects[3], (Spinner) objects[4], (CustomToolbar) objects[1], (TextView) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(view) can find it.
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // The initial pass counts as pending until the first executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written; only the pending state is reset.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    static {
        VIEW_IDS = new SparseIntArray();
        AddressEditBinding.VIEW_IDS.put(R.id.toolBar, 1);
        AddressEditBinding.VIEW_IDS.put(R.id.tvSave, 2);
        AddressEditBinding.VIEW_IDS.put(R.id.llSpinner, 3);
        AddressEditBinding.VIEW_IDS.put(R.id.spinner, 4);
        AddressEditBinding.VIEW_IDS.put(R.id.etAddress, 5);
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
        // Returns false for every id, because no variable is handled here.
        return false;
    }
}
