package com.dramelio.recoposorder.app.mqtt;

import android.net.Uri;

public final class MqttHelper {

    public static int mqttPort = 1883;

    /**
     * The broker runs on the host of the cloud base URL, e.g. "https://api.shop.example/pos/" gives
     * "tcp://api.shop.example:1883".
     */
    public static String mqttServer(String baseUrl) {
        String host = Uri.parse(baseUrl).getHost();
        return "tcp://" + host + ":" + mqttPort;
    }
}
