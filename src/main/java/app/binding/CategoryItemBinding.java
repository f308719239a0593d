/*
 * Concrete binding for a category row that shows the category name. setCategory stores the
 * CategoryDto, sets dirty bit 0x1 and asks for a rebind; executeBindings later swaps the flags for
 * zero under the lock and, if bit 0x1 or 0x2 is set, writes the name into tvCategoryName, or null
 * when there is no category. Bit 0x2 is the full-rebind bit from invalidateAll, which the
 * constructor calls so the first frame is bound too.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CategoryItemBinding extends BaseCategoryItemBinding {

  /**
   * rvProductList needs only a reference and goes to slot 2; slots 0 and 1 hold the root
   * LinearLayout and the bound tvCategoryName.
   */
  public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.rvProductList, 2);
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;
  @NonNull public final android.widget.TextView tvCategoryName;

  public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: root, name text and product list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }
  private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.tvCategoryName = (android.widget.TextView) bindings[1];
    this.tvCategoryName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String categoryName = null;
    CategoryDto category = mCategory;

    if ((dirtyFlags & 0x3L) != 0) {
      if (category != null) {
          categoryName = category.getName();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
          TextViewBindingAdapter.setText(this.tvCategoryName, categoryName);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 9 is the id of the category variable; any other id is rejected with false.
      if (9 == variableId) {
        setCategory((CategoryDto) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable CategoryDto Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
