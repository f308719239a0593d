/*
 * Abstract base that exposes a product spec option row: its root layout and five texts for name,
 * price, extra info, status and count. inflate builds the concrete binding for
 * item_product_spec_option through ViewDataBinding.inflateInternal and casts it to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class ProductSpecOptionItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView optionCountText;
    public final TextView optionExtraText;
    public final TextView optionNameText;
    public final TextView optionPriceText;
    public final TextView optionStatusText;

    /**
     * Subclasses pass the root first, then name, price, extra, status and count. All five are
     * TextView, so a wrong order compiles but puts text in the wrong view.
     */
    public ProductSpecOptionItemBinding(Object bindingComponent, View view, int localFieldCount,
                                           ConstraintLayout rootLayout, TextView optionNameText, TextView optionPriceText, TextView optionExtraText, TextView optionStatusText, TextView optionCountText) {
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.optionNameText = optionNameText;
        this.optionPriceText = optionPriceText;
        this.optionExtraText = optionExtraText;
        this.optionStatusText = optionStatusText;
        this.optionCountText = optionCountText;
    }

    /**
     * When attachToParent is false the row is not added to viewGroup, and the caller must add it.
     */
    public static ProductSpecOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // the default component is read, but inflation is given none
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ProductSpecOptionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_product_spec_option, viewGroup, attachToParent, null);
    }
}
