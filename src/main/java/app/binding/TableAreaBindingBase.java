/*
 * Abstract base for a table list with an area button. It keeps the button and a RecyclerView as
 * final fields and declares two variables, an adapter and a LiveData of ShopTableAreaDto.
 * Subclasses set these through setAdapter and setTableAreas and read them in their own binding
 * pass, as TableAreaListBinding does.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.order.adapter.ShopTableAreaAdapter;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class TableAreaBindingBase extends ViewDataBinding {
  public final Button btnArea;

  /**
   * Both variable fields are public and not final. Assigning them directly skips the dirty bits
   * that the subclass setters raise, so no rebind follows.
   */
  public ShopTableAreaAdapter mAdapter;

  public LiveData<ShopTableAreaDto> mTableAreas;

  public final RecyclerView recyclerTables;

  public TableAreaBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnArea, RecyclerView recyclerTables, CustomToolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArea = btnArea;
    this.recyclerTables = recyclerTables;
  }

  public abstract void setAdapter(ShopTableAreaAdapter adapter);

  public abstract void setTableAreas(LiveData<ShopTableAreaDto> tableAreas);
}
