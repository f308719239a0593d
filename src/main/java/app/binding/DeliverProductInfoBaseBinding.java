/*
 * Base binding for a delivered-product row, holding the product's name, price, amount, options,
 * remark, reason and reminder texts plus a divider. The concrete subclass supplies the views in
 * constructor order, and inflate builds it from the product-info item layout.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class DeliverProductInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItemReminder;
    @NonNull
    public final ConstraintLayout clProduct;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvProductAmount;
    @NonNull
    public final TextView tvProductGiveReason;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductOptionInfo;
    @NonNull
    public final TextView tvProductRemark;
    @NonNull
    public final View vLine;
    /**
     * Arguments after viewCount must follow the order the subclass reads from its binding array.
     * Each view is stored under its own name, so only the call site decides which layout view
     * lands in which field.
     */
    public DeliverProductInfoBaseBinding(Object component, View view, int viewCount, TextView tvItemReminder, LinearLayout llProduct, ConstraintLayout clProduct, TextView tvOriginalPrice, TextView tvProductAmount, TextView tvProductGiveReason, TextView tvProductName, TextView tvProductOptionInfo, TextView tvProductRemark, View vLine) {
        super(component, view, viewCount);
        this.tvItemReminder = tvItemReminder;
        this.clProduct = clProduct;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvProductAmount = tvProductAmount;
        this.tvProductGiveReason = tvProductGiveReason;
        this.tvProductName = tvProductName;
        this.tvProductOptionInfo = tvProductOptionInfo;
        this.tvProductRemark = tvProductRemark;
        this.vLine = vLine;
    }

    @NonNull
    public static DeliverProductInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaults = DataBindingUtil.getDefaultComponent();
        int resId = R.layout.item_food_deliver_reminder_product_info;
        // When attachToRoot is true the row is added to root; otherwise root only supplies layout
        // params, and the caller adds the returned root view. The cast fails if the layout's
        // binding does not extend this type.
        return (DeliverProductInfoBaseBinding)ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, null);
    }

}
