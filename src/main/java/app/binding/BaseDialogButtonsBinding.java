package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog with icon, title, message and two buttons. It declares no variables.
 */
public abstract class BaseDialogButtonsBinding extends ViewDataBinding {
  public final static int DEFAULT_FLAG = 0x0;
  @NonNull
  public final Button btnNegative;
  @NonNull
  public final Button btnPositive;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional. The two buttons share a type, so swapping them still compiles.
   */
  public BaseDialogButtonsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button btnNegative, final Button btnPositive,
      final ImageView ivIcon, final TextView tvMessage, final TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

}
