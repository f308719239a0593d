/*
 * Binds a table edit form to one variable, a MutableLiveData of ShopTableAreaDto, whose area name
 * is shown in tvPickTableArea. setTableArea registers the LiveData as local field 0, stores it,
 * raises bit 0x1 and requests a rebind. Later value changes reach onFieldChange, which raises the
 * same bit. executeBindings then reads the current value and writes its area name. The toolbar,
 * name field and confirm button are only passed to TableAreaEditBindingBase.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TableAreaEditBinding extends TableAreaEditBindingBase {
  /**
   * Fills slots 2 to 4 by id. The root (slot 0) and tvPickTableArea (slot 1) are not listed, and
   * the constructor clears their tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public TableAreaEditBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the array length: the root is at 0, tvPickTableArea at 1, and the mapped views at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private TableAreaEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    // The 1 is the local field count, giving the single observed slot, index 0, that setTableArea
    // uses for the LiveData.
    super(bindingComponent, root, 1,
        (android.widget.Button) bindingParams[4],
        (androidx.appcompat.widget.AppCompatEditText) bindingParams[3],
        (CustomToolbar) bindingParams[2],
        (androidx.appcompat.widget.AppCompatTextView) bindingParams[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindingParams[0]).setTag(null);
    this.tvPickTableArea.setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x2 is the first-pass bit and 0x1 marks tableArea; the mask 0x3 in executeBindings() covers both.
      pendingFlags = 2;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.toolBar, 2);

    viewIdMap.put(com.dramelio.recoposorder.R.id.etTableName, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnConfirm, 4);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Only local field 0 exists. Any other id returns false, meaning nothing was marked dirty.
    switch (localFieldId) {
      case 0 :
        return lTableArea((MutableLiveData<ShopTableAreaDto>) variable, fieldId);
    }
    return false;
  }
  /**
   * Returning true asks for a rebind; a change reported under any non-zero field id is ignored.
   */
  private boolean lTableArea(MutableLiveData<ShopTableAreaDto> LTableArea, int fieldId) {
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
    java.lang.String tableAreaGetValueAreaName = null;
    LiveData tableArea;
    ShopTableAreaDto tableAreaGetValue = null;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Read once, so the whole pass uses one LiveData even if setTableArea runs meanwhile.
    tableArea = mTableArea;

    // tvPickTableArea gets null when tableArea is null, when its value is null, or when the area name is
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (tableArea != null) {
        tableAreaGetValue = (ShopTableAreaDto) tableArea.getValue();
      }

      if (tableAreaGetValue != null) {
        tableAreaGetValueAreaName = tableAreaGetValue.getAreaName();
      }
    }

    // Example: after setTableArea the flags are 0x1, 0x1 & 0x3 is non-zero, and the name is
    // written. Flags of 0 skip both blocks and leave the text as it was.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvPickTableArea, tableAreaGetValueAreaName);
    }
  }

  @Override
  public void setTableArea(MutableLiveData<ShopTableAreaDto> TableArea) {
    // Registering before storing means a value posted later calls onFieldChange for field 0. A
    // LiveData registered earlier in slot 0 is replaced.
    updateLiveDataRegistration(0, TableArea);
    this.mTableArea = TableArea;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    // 2 matches the id that setVariable accepts for this variable.
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Drops any pending 0x1. It is not needed, because 0x2 alone also passes the 0x3 mask.
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      // Any other id returns false. A value that is not a MutableLiveData throws
      // ClassCastException in the cast.
      setTableArea((MutableLiveData<ShopTableAreaDto>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
