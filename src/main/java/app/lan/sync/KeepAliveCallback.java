/*
 * Records the result of one heartbeat command for one device entry in the shared device map. The
 * entry is marked reachable only on a 200 reply, and unreachable on an error or any other code.
 * After each change the whole map is saved through BranchDevicesModel.
 */
package app.lan.sync;

import com.dramelio.recoposorder.mvvm.model.BranchDevicesModel;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.Command;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;
import app.util.ErrorLogger;

import java.util.Map;

public final class KeepAliveCallback implements Command.Callback {
    /**
     * The entry comes from LanSyncManager.devices.entrySet(), so setValue writes straight into
     * that ConcurrentHashMap before the map is saved.
     */
    public final Map.Entry<Device, Boolean> entry;

    public KeepAliveCallback(Map.Entry<Device, Boolean> entry) {
        this.entry = entry;
    }

    @Override
    public void onError(Exception exception) {
        this.entry.setValue(Boolean.FALSE);
        BranchDevicesModel.saveDevices(LanSyncManager.devices);
        
        NoOpRunnable runnable = NoOpRunnable.FIRST;
        ErrorLogger.post(runnable);
    }

    @Override
    public void onReceived(CommandBean result) {
        String logMsg = "收到心跳返回结果：" + result;
        OrderHelper.logDebug(logMsg);
        
        // Any other code, for example 500, takes the else branch and marks the device offline,
        // just as a transport error does.
        if (result.getCode() == 200) {
            this.entry.setValue(Boolean.TRUE);
            BranchDevicesModel.saveDevices(LanSyncManager.devices);
        } else {
            this.entry.setValue(Boolean.FALSE);
            BranchDevicesModel.saveDevices(LanSyncManager.devices);
        }
    }

    @Override
    public void onSuccess() {
    }
}
