/*
 * Abstract binding base for a numeric keypad screen. It keeps the buttons, the amount and total
 * price text views and the keypad view, and holds a price value whose setter each concrete
 * subclass must define.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;

public abstract class NumericKeypadBinding extends ViewDataBinding {
    public final Button btnCancel;

    public final Button btnConfirm;

    public final TextView tvAmount;

    public final NumericKeypadView numericKeypad;

    public final TextView tvTotalPrice;

    public double price;

    public NumericKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnConfirm, LinearLayout llConfirm, TextView tvAmount, NumericKeypadView numericKeypad, CustomToolbar toolbar, TextView tvTotalPrice) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCancel = btnCancel;

        this.btnConfirm = btnConfirm;

        this.tvAmount = tvAmount;

        this.numericKeypad = numericKeypad;

        this.tvTotalPrice = tvTotalPrice;

    }


    /**
     * Subclasses decide how the price reaches the views; this base class only declares the public
     * price field and refreshes nothing itself.
     */
    public abstract void setPrice(double Price);

}
