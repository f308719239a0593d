/*
 * Feeds connectivity callbacks into a ConnectionLiveData: TRUE when a network becomes available
 * and FALSE when a network is lost.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectionCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectionLiveData liveData;

    public NetworkConnectionCallback(ConnectionLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // postValue is used instead of setValue because these callbacks can arrive on a background
        // thread.
        this.liveData.postValue(Boolean.TRUE);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.liveData.postValue(Boolean.FALSE);
    }
}
