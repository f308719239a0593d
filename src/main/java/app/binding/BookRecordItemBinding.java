/*
 * Abstract binding for a list row that holds a SimpleSwitch and a booking record. A subclass
 * implements setRecord, and the static inflate builds the row from item_select_book_record through
 * the data binding inflater and casts the result to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto;
import com.dramelio.recoposorder.mvvm.view.widget.SimpleSwitch;

public abstract class BookRecordItemBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it; it is left for a subclass's setRecord to fill.
   */
  public ShopTableBookingRecordDto mRecord;

  public final SimpleSwitch switchEnabled;

  public BookRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleSwitch switchEnabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchEnabled = switchEnabled;
  }

  public abstract void setRecord(ShopTableBookingRecordDto record);

  public static BookRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // the static value is read but null is passed as binding component
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Whether the row is added to parent follows attachToParent. The cast holds only if the
    // layout's binding is a subclass of this type.
    return (BookRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_book_record, parent, attachToParent, null);
  }
}
