/*
 * Abstract data-binding base for a keypad dialog layout with two constructor shapes: one takes
 * only a title view, the other the three buttons, container, NumberEditText, NumericKeypadView and
 * title. Both forward only the binding component, root and local field count to ViewDataBinding
 * and keep none of the view arguments as fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.NumberEditText;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;

public abstract class KeypadDialogBinding extends ViewDataBinding {

    public KeypadDialogBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
    }

    public KeypadDialogBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button btnCancel, final Button btnConfirm, final Button btnConfirmClose, final LinearLayout container, final NumberEditText edNumber, final NumericKeypadView keypad, final TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
    }

}
