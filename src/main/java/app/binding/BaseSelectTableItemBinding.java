/*
 * Abstract binding for a selectable shop-table card with four abstract setters: a table name, a
 * LiveData list of tables, a single ShopTableDto and a second LiveData table source. inflate
 * builds item_select_shop_table through ViewDataBinding.inflateInternal and casts the result, so
 * that layout must bind to a subclass of this type or the cast throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

import java.util.List;

public abstract class BaseSelectTableItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;
  public String mTableName;
  /**
   * The LiveData is held by reference only; nothing in this class observes it, so any
   * update-on-change behaviour rests with the implementing subclass.
   */
  public LiveData<List<ShopTableDto>> mTables;
  public ShopTableDto mShopTable;

  public BaseSelectTableItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  @NonNull
  public static BaseSelectTableItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (BaseSelectTableItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_shop_table, root, attachToRoot, null);
  }

  public abstract void setTableName(@Nullable String tableName);

  public abstract void setTables(@Nullable LiveData<List<ShopTableDto>> tables);

  public abstract void setShopTable(@Nullable ShopTableDto shopTable);

  public abstract void setTableSource(@Nullable LiveData<List<ShopTableDto>> tableSource);
}
