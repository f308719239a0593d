/*
 * Concrete table-row binding whose only bound variable is the ShopTableDto held in table. setTable
 * sets dirty bit 0x2 and requests a rebind, and invalidateAll sets 0x4; executeBindings acts when
 * either is present (mask 0x6), reads the status and active-order list from the table, and then
 * sets the row background, the open-time background and the tvAmountMsg visibility in one step.
 * onFieldChange sends local field 0 to onChangeTable.
 */
package app.binding;

import app.binding.VisibilityAdapter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

import java.util.List;


/**
 * Binds a ShopTableDto to a table row. The table status picks the two background colours, and
 * whether the table has active orders decides tvAmountMsg's visibility.
 */
public class ItemTableOrderBinding extends ItemShopTableBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Slots 3 and 4 are the customer-quantity and merge/split-message texts, needed only as
    // references; slots 1 and 2 are the two bound texts, tvAmountMsg and tvOpenTime, and slot 0 is
    // the root ConstraintLayout.
    VIEW_ID_MAP.put(R.id.tv_item_customer_quantity, 3);
    VIEW_ID_MAP.put(R.id.tv_item_merge_split_msg, 4);
  }
  public long mDirtyFlags = -1L;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemTableOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }
  private ItemTableOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, reserving id 0 for one observed LiveData, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAmountMsg.setTag(null);
    this.tvOpenTime.setTag(null);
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
    ShopTableDto table = this.table;
    // With a null table or a null active-order list this stays false, so tableHasActiveOrder
    // becomes true and tvAmountMsg is shown; only a non-null empty list hides it.
    boolean tableActiveOrderIsEmpty = false;
    boolean tableHasActiveOrder = false;
    List<OrderDto> tableActiveOrder = null;
    boolean tableStatusIsOnTable = false;
    int tableStatus = 0;
    int tvTableTimeColor = 0;
    int mboundView0Color = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      if (table != null) {
        tableActiveOrder = table.getActiveOrder();
        tableStatus = table.getStatus();
      }
      if (tableActiveOrder != null) {
        tableActiveOrderIsEmpty = tableActiveOrder.isEmpty();
      }
      // status 2 selects the on-table colours
      tableStatusIsOnTable = tableStatus == 2;
      if((dirtyFlags & 0x6L) != 0) {
        if(tableStatusIsOnTable) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }
      }
      // Example: status 2 with one active order gives color_E9F2FB for the row and color_D3E6F9
      // for the open-time text and shows tvAmountMsg; status 1 with an empty list gives
      // color_E2F8F3 and color_C0F7EB and hides it.
      tableHasActiveOrder = !tableActiveOrderIsEmpty;
      tvTableTimeColor = ViewDataBinding.getColorFromResource(this.tvOpenTime, tableStatusIsOnTable ? R.color.color_D3E6F9 : R.color.color_C0F7EB);
      mboundView0Color = ViewDataBinding.getColorFromResource(this.mboundView0, tableStatusIsOnTable ? R.color.color_E9F2FB : R.color.color_E2F8F3);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setBackground(new ColorDrawable(mboundView0Color));
      VisibilityAdapter.setVisible(this.tvAmountMsg, tableHasActiveOrder);
      this.tvOpenTime.setBackground(new ColorDrawable(tvTableTimeColor));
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
        // 0x4 is the full-rebind bit; it alone satisfies the 0x6 mask, so the next pass redraws
        // every bound view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private boolean onChangeTable(androidx.lifecycle.LiveData<?> Table, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 9 is the id of the table variable; any other id returns false.
      if (9 == variableId) {
        setTable((ShopTableDto) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTable(@Nullable ShopTableDto Table) {
    this.table = Table;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTable((androidx.lifecycle.LiveData<?>) object, fieldId);
    }
    return false;
  }
}
