/*
 * Abstract base for a refund product row, exposing its amount, name, option, refund-or-cancel and
 * reason texts. inflate builds the concrete binding for item_product_refund_product through
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class RefundProductItemBinding extends ViewDataBinding {
    public final TextView productAmountText;
    public final TextView productNameText;
    public final TextView productOptionText;
    public final TextView refundOrCancelText;
    public final TextView refundReasonText;

    /**
     * Two LinearLayouts come first, then five TextViews in the order amount, name, option,
     * refund-or-cancel, reason. The five texts share a type, so only their position tells them
     * apart.
     */
    public RefundProductItemBinding(Object bindingComponent, View view, int localFieldCount,
                                       LinearLayout productInfoLayout, LinearLayout rightLayout, TextView productAmountText, TextView productNameText, TextView productOptionText, TextView refundOrCancelText, TextView refundReasonText) {
        super(bindingComponent, view, localFieldCount);


        this.productAmountText = productAmountText;
        this.productNameText = productNameText;
        this.productOptionText = productOptionText;
        this.refundOrCancelText = refundOrCancelText;
        this.refundReasonText = refundReasonText;
    }

    /**
     * Returns the concrete binding cast to this type. attachToParent controls whether the row
     * joins viewGroup.
     */
    public static RefundProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // the default component is read, but inflation is given none
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (RefundProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_product_refund_product, viewGroup, attachToParent, null);
    }
}
