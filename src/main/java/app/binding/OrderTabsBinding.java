/*
 * Declares the view references for an order screen made of a back button, two images, a
 * ScalableLayout, a TabLayout paired with a ViewPager2, eight buttons, and title and summary
 * texts. A concrete subclass inflates the layout and passes every view to the constructor, which
 * stores them as final fields. The ShopTableViewModel2 is handed over afterwards through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.order.viewmodel.ShopTableViewModel2;

import com.google.android.material.tabs.TabLayout;
import com.melvitix.tool.widget.ScalableLayout;

public abstract class OrderTabsBinding extends ViewDataBinding {
  public final ImageButton ibBack;

  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final ScalableLayout scalableLayout;

  public final TabLayout tabLayout;

  public final Button btnFirst;

  public final Button btnSecond;

  public final TextView tvTitle;

  public final Button btnThird;

  public final Button btnFourth;

  public final Button btnFifth;

  public final Button btnSixth;

  public final Button btnSeventh;

  public final TextView tvSummary;

  public final Button btnEighth;

  public final ViewPager2 viewPager;

  /**
   * The constructor does not assign this, so it stays null until code outside this class sets it.
   */
  public ShopTableViewModel2 mViewModel;

  /**
   * The btnEight argument fills btnEighth, and tvDetail is accepted but not kept as a field.
   */
  public OrderTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ImageView ivFirst, ImageView ivSecond, ScalableLayout scalableLayout,
      TabLayout tabLayout, Button btnFirst, Button btnSecond, TextView tvTitle, Button btnThird,
      Button btnFourth, Button btnFifth, Button btnSixth, Button btnSeventh, TextView tvSummary,
      TextView tvDetail, Button btnEight, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.scalableLayout = scalableLayout;
    this.tabLayout = tabLayout;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.tvTitle = tvTitle;
    this.btnThird = btnThird;
    this.btnFourth = btnFourth;
    this.btnFifth = btnFifth;
    this.btnSixth = btnSixth;
    this.btnSeventh = btnSeventh;
    this.tvSummary = tvSummary;
    this.btnEighth = btnEight;
    this.viewPager = viewPager;
  }

  /**
   * This is abstract, so the concrete binding decides how the model is stored and which views
   * refresh when it changes.
   */
  public abstract void setViewModel(ShopTableViewModel2 viewModel);

}
