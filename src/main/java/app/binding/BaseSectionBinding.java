/*
 * Abstract binding for a section with a frame container, a list, an empty hint and a bottom bar;
 * it exposes those four views and declares no binding variables.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final LinearLayout llBottomBar;
  @NonNull
  public final RecyclerView rvItems;
  @NonNull
  public final TextView tvEmptyHint;

  /**
   * The two card views and llContainer are received but not kept, so they are reachable only
   * through the root view.
   */
  public BaseSectionBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CardView cardView1, final CardView cardView2,
      final FrameLayout flContainer, final LinearLayout llContainer, final LinearLayout llBottomBar,
      final RecyclerView rvItems, final TextView tvEmptyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llBottomBar = llBottomBar;
    this.rvItems = rvItems;
    this.tvEmptyHint = tvEmptyHint;
  }

}
