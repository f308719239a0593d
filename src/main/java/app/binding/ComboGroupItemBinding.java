/*
 * Holds the two views of the combo group item layout and inflates that layout through the data
 * binding library. It returns the binding the library builds, cast to this base type, and
 * subclasses such as ComboGroupBinding supply the constructor arguments after mapping the views.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public abstract class ComboGroupItemBinding extends ViewDataBinding {
  public final RecyclerView rvComboProduct;

  public final TextView tvComboLabel;

  public ComboGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvComboProduct, TextView tvComboLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvComboProduct = rvComboProduct;
    this.tvComboLabel = tvComboLabel;
  }

  public static ComboGroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A null component and the layout id item_combo_group are passed, so the binding built for
    // that layout decides which concrete class is returned.
    return (ComboGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_combo_group, root, attachToRoot, null);
  }
}
