/*
 * Binds a panel of a SimpleSeekBar, a status text and four buttons (cancel, background download,
 * install, retry) under a LinearLayout root. The constructor fills a seven-slot array by id,
 * passes the views to SeekBarPanelBaseBinding and requests one pass. With no variables,
 * executeBindings just clears the flags. Any state of the views is set by callers through the
 * base's fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar;

public class SyncProgressBinding extends SeekBarPanelBaseBinding {
  /**
   * Maps the six child view ids to slots 1 to 6; slot 0 is the root, whose tag the constructor
   * clears.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long pendingFlags = -1L;

  public SyncProgressBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the array length: the root plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private SyncProgressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindingParams) {
    // Passes the four buttons in slot order 3 to 6, then the seek bar (slot 1) and the status text
    // (slot 2).
    super(bindingComponent, root, 0,
        (android.widget.Button) bindingParams[3],
        (android.widget.Button) bindingParams[4],
        (android.widget.Button) bindingParams[5],
        (android.widget.Button) bindingParams[6],
        (SimpleSeekBar) bindingParams[1],
        (android.widget.TextView) bindingParams[2]
        );
    ((android.widget.LinearLayout) bindingParams[0]).setTag(null);
    root.setTag(com.dramelio.recoposorder.R.id.dataBinding, this);
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  static {

    viewIdMap.put(com.dramelio.recoposorder.R.id.ssb, 1);

    viewIdMap.put(com.dramelio.recoposorder.R.id.tvSyncStatus, 2);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnCancel, 3);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnDownloadOnBackground, 4);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnInstall, 5);

    viewIdMap.put(com.dramelio.recoposorder.R.id.btnRetry, 6);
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
    // Nothing is bound; resetting to 0 makes hasPendingBindings false until invalidateAll raises
    // the flag again.
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
