/*
 * Abstract base binding that keeps a CardView and a label TextView from a layout as public final
 * fields for subclasses and callers, and adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
  public final CardView cardView;

  public CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvLabel = tvLabel;
  }

  public final TextView tvLabel;
}
