/*
 * Abstract base for a sync progress panel that stores three buttons, a SimpleSeekBar and a status
 * text as public final fields. Its static inflate builds dialog_upload_profile unattached, with
 * the default binding component, and casts the result to this type. SyncCompletedBinding supplies
 * the views through the constructor.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.mvvm.view.widget.SimpleSeekBar;
import com.dramelio.recoposorder.R;

public abstract class SyncProgressBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button btnCancel;

  public final Button btnCompleted;

  public final Button btnRetry;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The parameter order is cancel, completed, retry, seek bar, status text. SyncCompletedBinding
   * passes its slots 3, 4, 5, 1 and 2 in that order.
   */
  public SyncProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCompleted, Button btnRetry,
      SimpleSeekBar ssbProgress, TextView tvSyncStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCompleted = btnCompleted;
    this.btnRetry = btnRetry;
    this.ssbProgress = ssbProgress;
    this.tvSyncStatus = tvSyncStatus;
  }

  public final SimpleSeekBar ssbProgress;

  public final TextView tvSyncStatus;

  /**
   * Inflates dialog_upload_profile with the default binding component.
   */
  public static SyncProgressBindingBase inflate(LayoutInflater inflater) {
    // A null root with attach set to false means the caller must add the returned root view to a
    // window or parent itself.
    return (SyncProgressBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upload_profile, null, false, DataBindingUtil.getDefaultComponent());
  }
}
