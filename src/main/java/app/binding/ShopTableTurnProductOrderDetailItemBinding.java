/*
 * Abstract base that exposes the views of a product line in a table turn order detail: image,
 * delete icon, name, option, quantity, price, discount, subtotal and total texts, a divider and
 * the root layout. Subclasses fill every field through the constructor. inflate builds the
 * concrete binding for item_shop_table_turn_product_order_detail_product through
 * ViewDataBinding.inflateInternal and returns it cast to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class ShopTableTurnProductOrderDetailItemBinding extends ViewDataBinding {
    public final ImageView deleteIcon;
    public final TextView discountText;
    /**
     * The divider is typed as plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final ImageView productImage;
    public final TextView optionText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView subtotalText;
    public final TextView totalText;

    /**
     * The twelve views arrive as root, image, delete icon, extra info layout, then seven TextViews
     * from name to total, then the divider. The seven TextViews share a type, so a subclass that
     * passes them out of order still compiles and writes to the wrong fields.
     */
    public ShopTableTurnProductOrderDetailItemBinding(Object bindingComponent, View view, int localFieldCount,
                                                         ConstraintLayout rootLayout, ImageView productImage, ImageView deleteIcon, LinearLayout extraInfoLayout, TextView nameText, TextView optionText, TextView quantityText, TextView priceText, TextView discountText, TextView subtotalText, TextView totalText, View divider) {
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.deleteIcon = deleteIcon;
        this.nameText = nameText;
        this.optionText = optionText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.subtotalText = subtotalText;
        this.totalText = totalText;
        this.divider = divider;
    }

    /**
     * attachToParent decides whether the new row is added to viewGroup. When it is false,
     * viewGroup only supplies layout parameters.
     */
    public static ShopTableTurnProductOrderDetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // the default component is read, but inflation is given none
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ShopTableTurnProductOrderDetailItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_shop_table_turn_product_order_detail_product, viewGroup, attachToParent, null);
    }
}
