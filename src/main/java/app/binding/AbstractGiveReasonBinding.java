package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a give-reason dialog that exposes the confirm button, the amount and reason
 * inputs, the close icon and the amount label as public fields set once in the constructor.
 */
public abstract class AbstractGiveReasonBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final EditText amountInput;
    public final EditText reasonInput;
    public final ImageView closeIcon;
    public final TextView amountLabel;

    /**
     * Argument names differ from field names: giveAmount becomes amountInput, giveReason becomes
     * reasonInput, close becomes closeIcon and giveAmountLabel becomes amountLabel.
     */
    public AbstractGiveReasonBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, EditText giveAmount, EditText giveReason, ImageView close, TextView giveAmountLabel, TextView giveReasonLabel) {
        super(bindingComponent, root, localFieldCount);

        this.confirmButton = confirmButton;
        this.amountInput = giveAmount;
        this.reasonInput = giveReason;
        this.closeIcon = close;
        this.amountLabel = giveAmountLabel;
    }
}
