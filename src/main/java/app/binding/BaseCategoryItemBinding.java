/*
 * Abstract data-binding holder for a category row: it keeps the product-list RecyclerView and the
 * current CategoryDto, and leaves setCategory to a subclass such as CategoryItemBinding, which
 * stores the value and schedules a rebind. inflate builds the item_ordering_category layout
 * through ViewDataBinding.inflateInternal and casts the result, so that layout must bind to a
 * subclass of this type or the cast throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;

public abstract class BaseCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProductList;
  public CategoryDto mCategory;

  public BaseCategoryItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView rvProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProductList = rvProductList;
  }

  @NonNull
  public static BaseCategoryItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (BaseCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ordering_category, root, attachToRoot, null);
  }

  /**
   * Implementations store the value in mCategory and request a rebind; null is accepted and shows
   * no name.
   */
  public abstract void setCategory(@Nullable CategoryDto category);
}
