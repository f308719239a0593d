/*
 * Abstract binding for the new-version dialog that holds the cancel and update buttons and the
 * content text. Its static inflate() builds the dialog layout without a parent.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.R;

public abstract class UpdateDialogBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public final Button btnCancel;
    public final Button btnUpdateNow;
    public final TextView tvContent;


    public UpdateDialogBaseBinding(final Object o, final View view, final int n, final Button btnCancel, final Button btnUpdateNow, final TextView tvContent,final TextView tvTitle) {
        super(o, view, n);
        this.btnCancel = btnCancel;
        this.btnUpdateNow = btnUpdateNow;
        this.tvContent = tvContent;
    }

    /**
     * Inflates dialog_new_version with the default binding component.
     */
    public static UpdateDialogBaseBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false returns a root not added to any view group; the
        // cast fails if the layout's binding does not extend this class.
        return (UpdateDialogBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_version, null, false, DataBindingUtil.getDefaultComponent());
    }
}
