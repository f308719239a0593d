/*
 * Abstract binding for an out-of-stock product item that holds the root constraint layout and the
 * name, price, count, status, hint and action texts as final fields. inflate() inflates
 * item_out_of_stock_product and casts the result, so a layout whose binding does not extend this
 * class fails with ClassCastException.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class OutOfStockProductItemBinding extends ViewDataBinding {

    public final ConstraintLayout clRoot;
    public final TextView tvAction;
    public final TextView tvCount;
    public final TextView tvHint;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvStatus;

    /**
     * Six TextView parameters follow in a fixed order, from name to action. Because they share a
     * type, a call with two swapped still compiles but binds the wrong views.
     */
    public OutOfStockProductItemBinding(final Object o, final View view, final int n, final ConstraintLayout clRoot, final LinearLayout llRoot, final TextView tvName,  final TextView tvPrice,final TextView tvCount, final TextView tvStatus, final TextView tvHint, final TextView tvAction) {
        super(o, view, n);
        this.clRoot = clRoot;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;

        this.tvHint = tvHint;
        this.tvAction = tvAction;
    }

    public static OutOfStockProductItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // touches the data binding utility class before inflating
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return (OutOfStockProductItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_out_of_stock_product, viewGroup, attachToParent, null);
    }
}
