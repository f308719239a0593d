package com.melvitix.tool.util;

public class NetworkUtil {

    /**
     * This device's local IPv4 address, as {@link IpAddressUtil#getDeviceIp()}.
     */
    public static String getDeviceIp() {
        return IpAddressUtil.getDeviceIp();
    }
}
