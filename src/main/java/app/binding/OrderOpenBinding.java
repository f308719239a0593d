/*
 * Binds a number-entry screen with a keypad to two variables, maxValue and title, which are stored
 * in inherited fields. Each setter stores its value, raises its own dirty bit and schedules a
 * rebind, and executeBindings applies only the updates whose bits are pending. maxValue decides
 * whether btnOpenTemp is shown, and title goes to the toolbar. setVariable routes ids 10 and 14 to
 * those two setters.
 */
package app.binding;

import app.binding.VisibilityAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.dramelio.recoposorder.mvvm.view.widget.NumberEditText;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;


/**
 * Bit 0x4 of pendingFlags marks the first pass. The constructor raises only that bit, and both
 * masks in executeBindings() include it, so maxValue and title are applied once even if neither setter is
 * called.
 */
public class OrderOpenBinding extends NumericKeypadBaseBinding {
  /**
   * Maps five ids to slots 3 to 7. Slot 0 (the root), slot 1 (toolbar) and slot 2 (btnOpenTemp)
   * are not listed, and the constructor clears the tags of those three views.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public OrderOpenBinding(DataBindingComponent bindingComponent, View root) {
    // 8 is the array length, covering slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private OrderOpenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    super(bindingComponent, root, 0,
        (android.widget.Button) bindingParams[6],
        (android.widget.Button) bindingParams[7],
        (android.widget.Button) bindingParams[2],
        (android.widget.LinearLayout) bindingParams[3],
        (NumberEditText) bindingParams[4],
        (NumericKeypadView) bindingParams[5],
        (CustomToolbar) bindingParams[1]
        );
    this.btnOpenTemp.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindingParams[0]).setTag(null);
    this.toolbar.setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      pendingFlags = 4;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.llInput, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.netAmount, 4);

    viewIdMap.put(com.dramelio.recoposorder.R.id.nkv, 5);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnOpen, 6);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnOpenAndOrder, 7);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Both fields are copied once, so a single pass uses one consistent value of each even if a
    // setter runs during it.
    Integer maxValue = this.maxValue;
    String title = this.title;
    boolean maxValueNotOne = false;

    // 0x1: maxValue, 0x2: title
    long dirtyFlagsMaxValue = dirtyFlags & 0x5L;
    // A null maxValue counts as 0 and so also shows btnOpenTemp; only a value of exactly 1 hides
    // it. Example: maxValue 3 gives true, and maxValue 1 gives false.
    if (dirtyFlagsMaxValue != 0 && (maxValue == null ? 0 : maxValue) != 1) {
      maxValueNotOne = true;
    }
    long dirtyFlagsTitle = dirtyFlags & 0x6L;

    // Runs only when 0x1 or 0x4 is pending. Flags of 0x2 alone, after just setTitle, skip the
    // visibility change.
    if (dirtyFlagsMaxValue != 0) {
      VisibilityAdapter.setVisible(this.btnOpenTemp, maxValueNotOne);
    }
    // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so the toolbar title is set. A null title is passed
    // on as it is.
    if (dirtyFlagsTitle != 0L) {
      this.toolbar.setTitle(title);
    }
  }

  @Override
  public void setMaxValue(Integer maxValue) {
    this.maxValue = maxValue;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    // 10 is the same id that setVariable routes to this setter, so observers of the binding hear
    // about the change under that id. 14 plays the same role for setTitle below.
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending 0x1 or 0x2 bits. Nothing is lost, because 0x4 alone already
      // triggers both updates.
      pendingFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 10 or 14 returns false and changes nothing. A value of the wrong type
    // throws ClassCastException in the cast.
    if (10 == variableId) {
      setMaxValue((Integer) variable);
    } else if (14 == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
