/*
 * Exposes a dialog layout's confirm, cancel and close buttons and its message text as final
 * fields, filled once by a concrete binding through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button btnConfirm;

  public final Button btnCancel;

  public final Button btnClose;

  public final TextView tvMessage;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Only the binding component, root and local field count reach ViewDataBinding; the four views
   * are simply kept for callers.
   */
  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnCancel, Button btnClose, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
  }
}
