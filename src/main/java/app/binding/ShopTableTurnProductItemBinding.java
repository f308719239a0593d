/*
 * Abstract base for a table turn product item, with order time, clerk and source texts, a remark
 * row and a nested product RecyclerView. inflate creates the concrete binding for
 * item_shop_table_turn_product through ViewDataBinding.inflateInternal.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public abstract class ShopTableTurnProductItemBinding extends ViewDataBinding {
    public final TextView orderClerkText;
    public final TextView orderSourceText;
    public final TextView orderTimeText;
    public final LinearLayout remarkLayout;
    public final TextView remarkText;
    public final RecyclerView productList;

    /**
     * Parameters run info layout, remark layout, product list, then clerk, source, time and remark
     * texts. The four TextViews share a type, so their positions must match the fields they are
     * assigned to.
     */
    public ShopTableTurnProductItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout orderInfoLayout, LinearLayout remarkLayout, RecyclerView productList, TextView orderClerkText, TextView orderSourceText, TextView orderTimeText, TextView remarkText) {
        super(bindingComponent, view, localFieldCount);

        this.remarkLayout = remarkLayout;
        this.productList = productList;
        this.orderClerkText = orderClerkText;
        this.orderSourceText = orderSourceText;
        this.orderTimeText = orderTimeText;
        this.remarkText = remarkText;
    }

    /**
     * The concrete binding comes back cast to this type. attachToParent decides whether it is
     * added to viewGroup immediately.
     */
    public static ShopTableTurnProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // the default component is read, but inflation is given none
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ShopTableTurnProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_shop_table_turn_product, viewGroup, attachToParent, null);
    }
}
