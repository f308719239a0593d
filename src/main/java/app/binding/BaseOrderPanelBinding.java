/*
 * Abstract binding for an order panel screen holding one action button, four LinearLayout panels
 * and two label texts, all captured once in the constructor as final, non-null references. It
 * declares no binding variables, so it carries view references only and leaves any data binding to
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class BaseOrderPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;
  @NonNull
  public final LinearLayout llFirstPanel;
  @NonNull
  public final LinearLayout llSecondPanel;
  @NonNull
  public final LinearLayout llThirdPanel;
  @NonNull
  public final LinearLayout llFourthPanel;
  @NonNull
  public final TextView tvFirstLabel;
  @NonNull
  public final TextView tvSecondLabel;

  /**
   * toolBarMergeOrder is received but not kept in a field, so it is reachable only through the
   * root view.
   */
  public BaseOrderPanelBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button btnAction, final LinearLayout llFirstPanel,
      final LinearLayout llSecondPanel, final LinearLayout llThirdPanel,
      final LinearLayout llFourthPanel, final CustomToolbar toolBarMergeOrder,
      final TextView tvFirstLabel, final TextView tvSecondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.llFirstPanel = llFirstPanel;
    this.llSecondPanel = llSecondPanel;
    this.llThirdPanel = llThirdPanel;
    this.llFourthPanel = llFourthPanel;
    this.tvFirstLabel = tvFirstLabel;
    this.tvSecondLabel = tvSecondLabel;
  }

}
