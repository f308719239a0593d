package app.lan.sync;

import java.util.Map;

import com.dramelio.recoposorder.mvvm.model.lan.data.Device;

import app.lan.command.CommandRegistryImpl;

/**
 * Holds the command registry; after answering a peer, pushes that peer the records it still misses.
 */
public final class ReplyDispatcher {
    public static final ReplyDispatcher INSTANCE = new ReplyDispatcher();
    public static final CommandRegistryImpl registry = new CommandRegistryImpl();

    public static void dispatch(ReplyDispatcher dispatcher, String ip) {
        for (Map.Entry<Device, Boolean> entry : LanSyncManager.devices.entrySet()) {
            if (entry.getKey().getIp().equals(ip)) {
                LanSyncManager.instance.syncPendingRecords(entry.getKey().getSn());
                return;
            }
        }
    }
}
