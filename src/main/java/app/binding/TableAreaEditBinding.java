package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

import r0.b_2;

public class TableAreaEditBinding extends TableAreaEditBindingBase {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public TableAreaEditBinding(e_2 bindingComponent, View root) {
    // 5 is the array length: the root is at 0, tvTitle at 1, and the mapped views at 2 to 4.
    this(bindingComponent, root, k(bindingComponent, root, 5, viewIdMap));
  }

  private TableAreaEditBinding(e_2 bindingComponent, View root,
      Object[] bindingParams) {
    super(bindingComponent, root, 1,
        (android.widget.Button) bindingParams[4],
        (androidx.appcompat.widget.AppCompatEditText) bindingParams[3],
        (CustomToolbar) bindingParams[2],
        (androidx.appcompat.widget.AppCompatTextView) bindingParams[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindingParams[0]).setTag(null);
    this.tvTitle.setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x2 is the first-pass bit and 0x1 marks tableArea; the mask 0x3 in b() covers both.
      pendingFlags = 2;
    }
    o();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.toolBar, 2);

    viewIdMap.put(com.dramelio.recoposorder.R.id.etTableName, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnConfirm, 4);
  }

  @Override
  public boolean f() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public boolean l(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return lTableArea((u_2<ShopTableAreaDto>) variable, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks tableArea dirty; other ids return false.
   */
  private boolean lTableArea(u_2<ShopTableAreaDto> LTableArea, int fieldId) {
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
  public void b() {
    long dirtyFlags;
    java.lang.String tableAreaGetValueAreaName = null;
    LiveData tableArea;
    ShopTableAreaDto tableAreaGetValue = null;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    tableArea = mTableArea;

    // tvTitle gets null when tableArea is null, when its value is null, or when the area name is
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (tableArea != null) {
        tableAreaGetValue = (ShopTableAreaDto) tableArea.d();
      }

      if (tableAreaGetValue != null) {
        tableAreaGetValueAreaName = tableAreaGetValue.getAreaName();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      b_2.a(this.tvTitle, tableAreaGetValueAreaName);
    }
  }

  @Override
  public void setTableArea(u_2<ShopTableAreaDto> TableArea) {
    // Slot 0 here must match case 0 in l, within the single local field given to super.
    r(0, TableArea);
    this.mTableArea = TableArea;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    o();
  }
}
