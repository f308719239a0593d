/*
 * Timer task run on each heartbeat tick. For every known device it sends a keep-alive command, and
 * the reply updates that device's online flag. It then pushes any stored LAN records that device
 * has not yet received.
 */
package app.lan.sync;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.Command;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;
import util.CollectionUtil;

import java.util.Collection;
import java.util.Map;
import java.util.TimerTask;

public final class KeepAliveTask extends TimerTask {
    @Override
    public void run() {
        LanSyncManager manager = LanSyncManager.instance;
        // With an empty or missing device map the tick does nothing.
        if (!CollectionUtil.isNotEmpty(LanSyncManager.devices)) {
            return;
        }

        Collection<Map.Entry<Device, Boolean>> entries = LanSyncManager.devices.entrySet();
        for (Map.Entry<Device, Boolean> entry : entries) {
            Command command = new Command();
            String ip = entry.getKey().getIp(); 
            command.setDestIp(ip);
            CommandBean bean = new CommandBean(command.getDestIp(), 0);
            String msg = CommonUtils.getStringRes(R.string.lan_keep_alive_msg);
            bean.setMsg(msg);
            command.setData(bean);
            command.setCallback(new KeepAliveCallback(entry));
            LanSyncManager.communicator.sendCommand(command);
            // This runs right after the command is sent, without waiting for its reply, so records
            // are pushed whether or not the device answered.
            manager.syncPendingRecords(entry.getKey().getSn());
        }
    }
}
