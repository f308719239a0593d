/*
 * Abstract base for a connection-status binding that keeps a back button and five value text views
 * as public final fields. A concrete subclass such as AboutBinding passes in the views it found.
 * The static inflate builds dialog_check_lan_netstat unattached, using the default binding
 * component.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.R;

public abstract class ConnectionInfoBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button btnBack;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Takes ten views in a fixed order. Only the button and the five value texts are kept in fields,
   * and the four label views arrive as parameters only.
   */
  public ConnectionInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, TextView tvAppVersionName, TextView tvAppVersionNameLabel,
      TextView tvConnectionMasterStatus, TextView tvConnectionServerStatus,
      TextView tvConnectionServerStatusLabel, TextView tvCurrentIpAddress,
      TextView tvCurrentIpAddressLabel, TextView tvHistoryIpAddress,
      TextView tvHistoryIpAddressLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvAppVersionName = tvAppVersionName;
    this.tvConnectionMasterStatus = tvConnectionMasterStatus;
    this.tvConnectionServerStatus = tvConnectionServerStatus;
    this.tvCurrentIpAddress = tvCurrentIpAddress;
    this.tvHistoryIpAddress = tvHistoryIpAddress;
  }

  public final TextView tvAppVersionName;

  public final TextView tvConnectionMasterStatus;

  public final TextView tvConnectionServerStatus;

  public final TextView tvCurrentIpAddress;

  public final TextView tvHistoryIpAddress;

  /**
   * Inflates dialog_check_lan_netstat with the default binding component.
   */
  public static ConnectionInfoBindingBase inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false, the caller adds the returned root itself. The
    // cast fails with ClassCastException if the layout's binding does not extend this class.
    return (ConnectionInfoBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_check_lan_netstat, null, false, DataBindingUtil.getDefaultComponent());
  }
}
