package com.melvitix.tool.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.receiver.NetworkStatusReceiver;

/**
 * Library set-up run from Application.onCreate, after BaseAppliction.onCreate has stored the
 * context: fills the context holders and starts tracking the network type.
 */
public class AppInitializer {

    public static void init() {
        Context context = BaseAppliction.context;
        if (context == null) {
            return;
        }
        TimeUtil.context = context;
        ContextUtil.context = context;
        AppContextHolder.context = context;
        if (AppContext.context == null) {
            AppContext.context = context;
        }
        NetworkStatusReceiver.networkType = NetworkStatusReceiver.readNetworkType(context);
        context.registerReceiver(new NetworkStatusReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
