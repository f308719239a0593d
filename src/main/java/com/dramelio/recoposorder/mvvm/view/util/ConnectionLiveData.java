package com.dramelio.recoposorder.mvvm.view.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.MutableLiveData;

/**
 * Network availability as LiveData: true when a network with internet comes up, false when it is
 * lost. The connectivity callback is registered only while the LiveData has active observers.
 */
public final class ConnectionLiveData extends MutableLiveData<Boolean> {
    public final ConnectivityManager connectivityManager;
    public final NetworkConnectionCallback callback = new NetworkConnectionCallback(this);

    public ConnectionLiveData(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        super.onActive();
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, callback);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
