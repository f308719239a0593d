/*
 * Abstract subclass of ViewDataBinding whose constructor only forwards its three arguments to the
 * superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBindingHolder extends ViewDataBinding {
  public ViewDataBindingHolder(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
