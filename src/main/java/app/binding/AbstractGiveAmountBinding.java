package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the give-amount dialog layout; its constructor takes the dialog's views, passes
 * component, root and field count to ViewDataBinding, and exposes no view fields.
 */
public abstract class AbstractGiveAmountBinding extends ViewDataBinding {
    public AbstractGiveAmountBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, EditText giveAmount, EditText giveReason, ImageView close, TextView giveAmountLabel, TextView giveReasonLabel, TextView productName, TextView title) {
        super(bindingComponent, root, localFieldCount);
    }
}
