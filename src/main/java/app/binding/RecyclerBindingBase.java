/*
 * Abstract base that keeps a RecyclerView and an empty-state text view as public final fields. Its
 * static inflate builds dialog_combo_pick_food unattached, with the default binding component, and
 * casts the result to this type.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  public final TextView tvEmpty;

  /**
   * Inflates dialog_combo_pick_food with the default binding component.
   */
  public static RecyclerBindingBase inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's binding is not a subclass of this class.
    return (RecyclerBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_combo_pick_food, null, false, DataBindingUtil.getDefaultComponent());
  }
}
