/*
 * Abstract base for the table edit binding. It exposes the confirm button, the name field and the
 * area text view as final fields, and the MutableLiveData of ShopTableAreaDto as mTableArea, which
 * subclasses fill through setTableArea. TableAreaEditBinding also observes that LiveData, so the
 * area text follows its value.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

/**
 * The area text (tvPickTableArea) and the name field are kept, but the toolBar parameter is
 * accepted and stored nowhere.
 */
public abstract class TableAreaEditBindingBase extends ViewDataBinding {
  public final Button btnConfirm;

  /**
   * Public and not final. Writing it directly skips the observer registration and dirty bit that
   * the subclass setter sets up, so the shown text would not change.
   */
  public MutableLiveData<ShopTableAreaDto> mTableArea;

  public final AppCompatEditText etTableName;

  public final AppCompatTextView tvPickTableArea;

  public TableAreaEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, AppCompatEditText etTableName, CustomToolbar toolBar,
      AppCompatTextView tvPickTableArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etTableName = etTableName;
    this.tvPickTableArea = tvPickTableArea;
  }

  public abstract void setTableArea(MutableLiveData<ShopTableAreaDto> tableArea);
}
