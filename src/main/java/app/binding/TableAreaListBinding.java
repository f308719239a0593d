/*
 * Binds a table list screen to two variables, a ShopTableAreaAdapter and a LiveData of
 * ShopTableAreaDto, with one dirty bit for each and a third for the first pass. The setters store
 * the value, raise their bit and request a rebind. The LiveData is also observed as local field 0,
 * so its value changes raise a bit through onFieldChange. executeBindings enables btnArea only
 * while the LiveData holds a value, installs the adapter on the RecyclerView and turns off item
 * animation on the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.order.adapter.ShopTableAreaAdapter;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class TableAreaListBinding extends TableAreaBindingBase {
  /**
   * Only the toolbar is found by id (slot 3). The RecyclerView (slot 1), btnArea (slot 2) and the
   * root (slot 0) are not listed, and the constructor clears their tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public TableAreaListBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root, recyclerTables, btnArea and the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private TableAreaListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    // The 1 is the local field count, giving the single observed slot 0 that setTableAreas uses.
    super(bindingComponent, root, 1,
        (android.widget.Button) bindingParams[2],
        (androidx.recyclerview.widget.RecyclerView) bindingParams[1],
        (CustomToolbar) bindingParams[3]
        );
    this.btnArea.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindingParams[0]).setTag(null);
    this.recyclerTables.setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      // Starts with only 0x4, which lies in all three masks, so the first pass sets the button
      // state, the adapter and the animator.
      pendingFlags = 4;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.toolBar, 3);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return lTableAreas((androidx.lifecycle.LiveData<com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto>) variable, fieldId);
    }
    return false;
  }
  /**
   * A change of the whole value (fieldId 0) raises 0x1, and returning true makes the caller
   * request a rebind.
   */
  private boolean lTableAreas(LiveData<ShopTableAreaDto> LTableAreas, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
          pendingFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Both variables are copied once, so the pass works on one consistent pair even if a setter
    // runs meanwhile.
    ShopTableAreaAdapter adapter = mAdapter;
    LiveData<ShopTableAreaDto> tableAreas = mTableAreas;
    ShopTableAreaDto tableAreasGetValue = null;
    boolean tableAreasGetValueNotNull = false;

    // 0x1: tableAreas, 0x2: adapter, 0x4: first binding
    if ((dirtyFlags & 0x5L) != 0) {
      if (tableAreas != null) {
        tableAreasGetValue = tableAreas.getValue();
      }
      // Example: a null LiveData, or one whose value is still null, leaves btnArea disabled. Once
      // a ShopTableAreaDto is posted, onFieldChange raises 0x1 and the next pass enables the
      // button.
      tableAreasGetValueNotNull = (tableAreasGetValue) != (null);
      this.btnArea.setEnabled(tableAreasGetValueNotNull);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // Runs for 0x2 or 0x4, so a null adapter is also applied, which detaches any adapter set
      // before.
      this.recyclerTables.setAdapter(adapter);
    }
    // 0x4 is raised only by the constructor and invalidateAll, so the animator is cleared on those
    // passes and not on every variable change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.recyclerTables.setItemAnimator(null);
    }
  }

  @Override
  public void setAdapter(ShopTableAreaAdapter Adapter) {
    // The adapter is not observed, so this setter is the only way 0x2 is raised.
    this.mAdapter = Adapter;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    // 1 is the adapter's id in setVariable, and 2 below is the id for tableAreas.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void setTableAreas(LiveData<ShopTableAreaDto> TableAreas) {
    // Registering before storing means a later post on the new LiveData reaches onFieldChange. A
    // LiveData registered earlier in slot 0 stops being observed.
    updateLiveDataRegistration(0, TableAreas);
    this.mTableAreas = TableAreas;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces every pending bit with 0x4, which all three masks cover, so the next pass redoes
      // all three steps.
      pendingFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false. A value of the wrong type throws ClassCastException in the cast.
    if (1 == variableId) {
      setAdapter((ShopTableAreaAdapter) variable);
    } else if (2 == variableId) {
      setTableAreas((LiveData<ShopTableAreaDto>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
