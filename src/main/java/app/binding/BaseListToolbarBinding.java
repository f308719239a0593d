/*
 * Abstract binding for a toolbar screen with a list, keeping only the RecyclerView and the title
 * and subtitle texts as fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class BaseListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvTitle;

  /**
   * The container, toolbar and extra view arrive as constructor arguments but are not stored, so
   * callers reach them only through the root view.
   */
  public BaseListToolbarBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout llContainer, final RecyclerView rvList,
      final CustomToolbar toolBar, final TextView tvTitle, final TextView tvSubtitle,
      final View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

}
