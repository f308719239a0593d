/*
 * Tracks the active network type in one static field. onReceive and AppInitializer both fill it
 * through readNetworkType, which maps the platform's active network to the class's own constants,
 * and other code reads networkType directly.
 */
package com.melvitix.tool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps the type of the active network: 0 none, 1 Wi-Fi, 2 mobile, 3 Ethernet, 4 other.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_ETHERNET = 3;
    public static final int TYPE_OTHER = 4;

    /**
     * volatile, so a value written in onReceive is seen by threads that read it later. It stays
     * TYPE_NONE until the first reading.
     */
    public static volatile int networkType = TYPE_NONE;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rather than reading the broadcast's extras, it queries the current state again.
        networkType = readNetworkType(context);
    }

    public static int readNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If no connectivity service is returned, the device is treated as having no network.
        if (manager == null) {
            return TYPE_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is not yet connected also counts as TYPE_NONE.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return TYPE_ETHERNET;
            default:
                // Every other platform type, such as Bluetooth or VPN, maps to TYPE_OTHER.
                return TYPE_OTHER;
        }
    }
}
