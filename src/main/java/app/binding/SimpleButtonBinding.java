/*
 * Keeps an action button and a label text view from a layout as final fields. The constructor also
 * receives tvSub and tvValue but stores only the first two views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleButtonBinding extends ViewDataBinding {
  public final Button btnAction;

  public final TextView tvLabel;

  public SimpleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, TextView tvLabel, TextView tvSub, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvLabel = tvLabel;
  }
}
