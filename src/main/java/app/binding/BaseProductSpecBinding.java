/*
 * Abstract binding for the product specification screen: it keeps references to the product and
 * option steppers, the spec, option, option-group and remark lists, the remarks input, the toolbar
 * and the name and price texts, all fixed at construction. Two binding variables, a title string
 * and an expanded flag, live in mTitle and mExpanded and change only through the abstract setters,
 * which ProductSpecBinding implements by marking dirty bits and scheduling a rebind. In that
 * subclass only the toolbar title and the visibility of the two buttons and the delete text follow
 * these variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class BaseProductSpecBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrimary;
  @NonNull
  public final Button btnSecondary;
  @NonNull
  public final EditText etRemarks;
  @NonNull
  public final ImageView ivOptionMinus;
  @NonNull
  public final ImageView ivOptionPlus;
  @NonNull
  public final ImageView ivProductMinus;
  @NonNull
  public final ImageView ivProductPlus;
  @NonNull
  public final LinearLayout llCountPanel;
  @NonNull
  public final RecyclerView rvOption;
  @NonNull
  public final RecyclerView rvOptionGroup;
  @NonNull
  public final RecyclerView rvRemarkBoxes;
  @NonNull
  public final RecyclerView rvRemarkQuickReason;
  @NonNull
  public final RecyclerView rvSpecs;
  @NonNull
  public final CustomToolbar toolbar;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final TextView tvOptionAmount;
  @NonNull
  public final TextView tvOptionInfo;
  @NonNull
  public final TextView tvOptionLabel;
  @NonNull
  public final TextView tvProductAmount;
  @NonNull
  public final TextView tvProductName;
  @NonNull
  public final TextView tvProductNameFoot;
  @NonNull
  public final TextView tvTotalPrice;
  /**
   * Toolbar title; null is allowed and the subclass hands it to the toolbar unchanged.
   */
  public String mTitle;
  /**
   * Boxed so it can be null; the subclass unboxes null as false, which shows the primary button
   * and hides the secondary one and tvDelete.
   */
  public Boolean mExpanded;

  /**
   * llOptionContainer, tvRemarkLabel and tvSpecLabel are taken as arguments but not stored, so of
   * the twenty-five view arguments only these three cannot be reached through fields.
   */
  public BaseProductSpecBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button btnPrimary, final Button btnSecondary,
      final EditText etRemarks, final ImageView ivOptionMinus, final ImageView ivOptionPlus,
      final ImageView ivProductMinus, final ImageView ivProductPlus,
      final LinearLayout llCountPanel, final LinearLayout llOptionContainer,
      final RecyclerView rvOption, final RecyclerView rvOptionGroup,
      final RecyclerView rvRemarkBoxes, final RecyclerView rvRemarkQuickReason,
      final RecyclerView rvSpecs, final CustomToolbar toolbar, final TextView tvDelete,
      final TextView tvOptionAmount, final TextView tvOptionInfo, final TextView tvOptionLabel,
      final TextView tvProductAmount, final TextView tvProductName,
      final TextView tvProductNameFoot, final TextView tvRemarkLabel, final TextView tvSpecLabel,
      final TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.etRemarks = etRemarks;
    this.ivOptionMinus = ivOptionMinus;
    this.ivOptionPlus = ivOptionPlus;
    this.ivProductMinus = ivProductMinus;
    this.ivProductPlus = ivProductPlus;
    this.llCountPanel = llCountPanel;
    this.rvOption = rvOption;
    this.rvOptionGroup = rvOptionGroup;
    this.rvRemarkBoxes = rvRemarkBoxes;
    this.rvRemarkQuickReason = rvRemarkQuickReason;
    this.rvSpecs = rvSpecs;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvOptionAmount = tvOptionAmount;
    this.tvOptionInfo = tvOptionInfo;
    this.tvOptionLabel = tvOptionLabel;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductNameFoot = tvProductNameFoot;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Implementations record the value and request a rebind; the visible change happens later in
   * executeBindings, not inside this call.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * Same contract as setExpanded: store the value, mark it dirty, and let the next binding pass
   * apply it.
   */
  public abstract void setTitle(@Nullable String title);
}
