/*
 * Holds the name, option info, amount and give-or-cancel text views of the product give item
 * layout. It inflates that layout through the data binding library and returns the binding built
 * for it, cast to this base type.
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

public abstract class ProductGiveItemBinding extends ViewDataBinding {
  public final TextView tvGiveOrCancel;

  public final TextView tvProductAmount;

  public final TextView tvProductName;

  public final TextView tvProductOptionInfo;

  /**
   * The superclass receives only the root and the field count; the four text views are kept as
   * public fields for callers to fill.
   */
  public ProductGiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llProductInfo, LinearLayout llRight, TextView tvGiveOrCancel,
      TextView tvProductAmount, TextView tvProductName, TextView tvProductOptionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGiveOrCancel = tvGiveOrCancel;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductOptionInfo = tvProductOptionInfo;
  }

  public static ProductGiveItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The layout id is item_product_give and the component passed is null.
    return (ProductGiveItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_give, root, attachToRoot, null);
  }
}
