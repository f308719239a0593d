/*
 * Abstract binding base for a dialog with cancel and open buttons; it passes the root and field
 * count to ViewDataBinding and keeps both buttons for callers to wire up.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
  public static final int NONE = 0;

  public final Button btnCancel;

  public final Button btnOpen;

  public DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOpen, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
  }
}
