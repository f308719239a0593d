/*
 * Abstract binding for an ordering product item, with a container frame and amount, name, sold-out
 * and surplus texts held as final fields. inflate() inflates item_ordering_product and casts the
 * result. ProductStockItemBinding is a subclass that fills these fields from mapped view slots.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class OrderingProductItemBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final TextView tvAmount;
    public final TextView tvProductName;
    public final TextView tvSoldOut;
    public final TextView tvSurplus;

    /**
     * Four TextView parameters in a row mean a swapped argument still compiles;
     * ProductStockItemBinding passes slots 3, 2, 5 and 4 for amount, name, sold-out and surplus.
     */
    public OrderingProductItemBinding(final Object o, final View view, final int n, final FrameLayout flContainer,  TextView tvAmount, final TextView tvProductName, final TextView tvSoldOut,final TextView tvSurplus) {
        super(o, view, n);
        this.flContainer = flContainer;
        this.tvAmount = tvAmount;
        this.tvProductName = tvProductName;
        this.tvSoldOut = tvSoldOut;
        this.tvSurplus = tvSurplus;
    }

    public static OrderingProductItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // touches the data binding utility class before inflating
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return (OrderingProductItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ordering_product, viewGroup, attachToParent, null);
    }
}
