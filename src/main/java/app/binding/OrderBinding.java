/*
 * Abstract binding base for the order screens. It keeps the product list, the toolbar, the
 * more-menu icon and the remark, add-food, place-order and total price text views, plus the mTitle
 * value that subclasses fill through setTitle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class OrderBinding extends ViewDataBinding {
  public String mTitle;

  public final ImageView ivMoreMenu;

  public final RecyclerView rvProducts;

  public final CustomToolbar toolbar;

  public final TextView tvAddFood;

  public final TextView tvPlaceOrder;

  public final TextView tvRemark;

  public final TextView tvTotalPrice;

  public OrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBottomPanel, ImageView ivMoreMenu, LinearLayout llRemark,
      LinearLayout llTabTitle, RecyclerView rvProducts, CustomToolbar toolbar, TextView tvAddFood,
      TextView tvPlaceOrder, TextView tvRemark, TextView tvTotalPrice, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoreMenu = ivMoreMenu;
    this.rvProducts = rvProducts;
    this.toolbar = toolbar;
    this.tvAddFood = tvAddFood;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvRemark = tvRemark;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * OrderDetailBinding implements this by storing the title, marking bit 0x1 dirty and scheduling
   * a rebind that copies the title into the toolbar.
   */
  public abstract void setTitle(String title);
}
