/*
 * Abstract binding for a list screen with a RecyclerView and an empty-state text, plus a
 * JobUserAdapter variable that a subclass such as EmptyListBinding2 pushes into rvList on rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.adapter.JobUserAdapter;

public abstract class BaseEmptyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final TextView tvEmpty;
  /**
   * Last adapter passed to setAdapter, read by the subclass's executeBindings; it may be null.
   */
  public JobUserAdapter mAdapter;

  public BaseEmptyListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout llContainer, final RecyclerView rvList,
      final TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setAdapter(@Nullable JobUserAdapter adapter);
}
