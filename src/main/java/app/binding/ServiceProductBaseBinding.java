/*
 * Abstract binding for the item_product_to_start_service_product_info layout, exposing its six
 * text views to whoever fills the row. The views come in through the constructor from a subclass.
 * inflate asks ViewDataBinding for the binding registered for that layout and hands it back as
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

/**
 * Base for item_product_to_start_service_product_info: the product name, option, remark, give
 * reason and count texts and the on-hold mark.
 */
public abstract class ServiceProductBaseBinding extends ViewDataBinding {
    public final TextView onHoldIcon;
    public final TextView tvCount;
    public final TextView tvGiveCause;
    public final TextView tvProductName;
    public final TextView tvOptionInfo;
    public final TextView tvRemarks;

    public ServiceProductBaseBinding(final Object o, final View view, final int n, final TextView onHoldIcon, final TextView tvCount, final TextView tvGiveCause, final TextView tvProductName, final TextView tvOptionInfo, final TextView tvRemarks) {
        // n goes to ViewDataBinding as the count of local fields observed by the binding.
        super(o, view, n);
        this.onHoldIcon = onHoldIcon;
        this.tvCount = tvCount;
        this.tvGiveCause = tvGiveCause;
        this.tvProductName = tvProductName;
        this.tvOptionInfo = tvOptionInfo;
        this.tvRemarks = tvRemarks;
    }

    public static ServiceProductBaseBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // A ClassCastException follows if the binding made for this layout is of another type.
        // attachToParent decides whether the new view joins viewGroup.
        return (ServiceProductBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_product_to_start_service_product_info, viewGroup, attachToParent, null);
    }
}
