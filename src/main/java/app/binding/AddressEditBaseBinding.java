package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class AddressEditBaseBinding extends ViewDataBinding {

    public final EditText etAddress;

    public final Spinner spinner;

    public final TextView tvSave;

    /**
     * Argument order must match the casts in AddressEditBinding, which passes array slots 5, 3, 4,
     * 1 and 2 in this order.
     */
    public AddressEditBaseBinding(final Object o, final View view, final int n, final EditText etAddress, final LinearLayout llSpinner, final Spinner spinner, final CustomToolbar toolBar, final TextView tvSave) {
        super(o, view, n);
        this.etAddress = etAddress;
        this.spinner = spinner;
        this.tvSave = tvSave;
    }
}
