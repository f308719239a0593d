/*
 * Abstract binding for an order summary card in a CardView with a title bar, body, dividers,
 * quantity and amount labels and a table lock icon. The constructor takes every view but keeps
 * only the card and the two amount labels as fields; OrderSummaryBindingImpl passes them in from
 * its bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    public final TextView amountTotal;
    public final TextView amountUnpaid;
    public final CardView cardView;

    public OrderSummaryBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout clBody, final ConstraintLayout clTitleBar, final CardView cardView, final View dividerHorizontal, final View dividerVertical, final TextView itemAmountTotal, final TextView itemAmountUnpaid, final TextView itemCustomerQuantity, final TextView itemRightText, final ImageView ivTableLock, final TextView amountTotal, final TextView amountUnpaid) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.amountTotal = amountTotal;
        this.amountUnpaid = amountUnpaid;
    }

}
