/*
 * Abstract base that holds the views of the give-product form: two labelled inputs, a confirm
 * button and a toolbar. It has no inflate or bind helper; a subclass passes the views through the
 * constructor, and they are kept as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class GiveProductBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final EditText giveAmountInput;
    public final TextView giveAmountLabel;
    public final EditText giveReasonInput;
    public final TextView giveReasonLabel;
    public final CustomToolbar toolbar;

    /**
     * The argument order is button, amount input, reason input, toolbar, then the two labels. The
     * two EditText and the two TextView parameters share types, so a swap would still compile.
     */
    public GiveProductBinding(Object bindingComponent, View view, int localFieldCount,
                                 Button confirmButton, EditText giveAmountInput, EditText giveReasonInput, CustomToolbar toolbar, TextView giveAmountLabel, TextView giveReasonLabel) {
        super(bindingComponent, view, localFieldCount);


        this.confirmButton = confirmButton;
        this.giveAmountInput = giveAmountInput;
        this.giveReasonInput = giveReasonInput;
        this.toolbar = toolbar;
        this.giveAmountLabel = giveAmountLabel;
        this.giveReasonLabel = giveReasonLabel;
    }
}
