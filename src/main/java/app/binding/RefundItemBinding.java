/*
 * Holds the views of one order detail product row: a swipe layout, a tag bar, text views for name,
 * amount, prices, options, remark, give reason and a refund action, and a divider line. The static
 * inflate loads the item_shop_table_order_detail_product layout through the data binding library
 * and returns the binding built for it, cast to this base type.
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
import com.dramelio.recoposorder.mvvm.view.widget.TagBar;
import com.daimajia.swipe.SwipeLayout;

public abstract class RefundItemBinding extends ViewDataBinding {
  public final SwipeLayout swipeLayout;

  public final TagBar tagBar;

  public final TextView tvOriginalPrice;

  public final TextView tvProductAmount;

  public final TextView tvProductGiveReason;

  public final TextView tvProductName;

  public final TextView tvProductOptionInfo;

  public final TextView tvProductPrice;

  public final TextView tvProductRemark;

  public final TextView tvRefundProduct;

  public final View vLine;

  /**
   * Arguments arrive in the order RefundProductBinding passes them after mapping. All the TextView
   * parameters share one type, so swapping two of them would still compile but would bind the
   * wrong views.
   */
  public RefundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, LinearLayout llProduct, SwipeLayout swipeLayout, TagBar tagBar,
      TextView tvOriginalPrice, TextView tvProductAmount, TextView tvProductGiveReason,
      TextView tvProductName, TextView tvProductOptionInfo, TextView tvProductPrice,
      TextView tvProductRemark, TextView tvRefundProduct, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.tagBar = tagBar;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductAmount = tvProductAmount;
    this.tvProductGiveReason = tvProductGiveReason;
    this.tvProductName = tvProductName;
    this.tvProductOptionInfo = tvProductOptionInfo;
    this.tvProductPrice = tvProductPrice;
    this.tvProductRemark = tvProductRemark;
    this.tvRefundProduct = tvRefundProduct;
    this.vLine = vLine;
  }

  public static RefundItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The inflater, parent and attach flag are passed through unchanged, with a null component.
    return (RefundItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_table_order_detail_product, root, attachToRoot, null);
  }
}
