package app.sync;

import app.lan.sync.OrderHelper;

/**
 * Host object of the LAN handlers of the embedded server; notes which peer each request came from.
 */
public class LanController {

    public volatile String lastPeerIp;

    public void onRequest(String ip) {
        lastPeerIp = ip;
        OrderHelper.logDebug("lan request from " + ip);
    }

    public void onDataReceived(String ip) {
        onRequest(ip);
    }
}
