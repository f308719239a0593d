package com.melvitix.tool.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * IPv4 addresses of this device's network interfaces.
 */
public class IpAddressUtil {

    private static volatile String ipAddress;

    /**
     * The cached local IPv4 address, looked up on first use; "" when there is none.
     */
    public static String getIpAddress() {
        if (ipAddress == null) {
            refresh();
        }
        return ipAddress;
    }

    public static String getDeviceIp() {
        return getIpAddress();
    }

    /**
     * Looks the address up again, preferring Ethernet, then Wi-Fi, then any other interface.
     */
    public static void refresh() {
        ipAddress = getLocalIpAddress();
    }

    public static String getLocalIpAddress() {
        try {
            String address = toIpString(getEthernetAddress());
            if (address.isEmpty()) {
                address = toIpString(getWifiAddress());
            }
            if (address.isEmpty()) {
                address = toIpString(firstAddress(null));
            }
            return address;
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static InetAddress getWifiAddress() throws SocketException {
        return firstAddress("wlan");
    }

    public static InetAddress getEthernetAddress() throws SocketException {
        return firstAddress("eth");
    }

    public static String toIpString(InetAddress address) {
        return address == null ? "" : address.getHostAddress();
    }

    /**
     * The first non-loopback IPv4 address of an up interface whose name starts with prefix (any
     * interface when prefix is null), or null.
     */
    private static InetAddress firstAddress(String prefix) throws SocketException {
        java.util.Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        if (interfaces == null) {
            return null;
        }
        for (NetworkInterface networkInterface : Collections.list(interfaces)) {
            if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                continue;
            }
            if (prefix != null && !networkInterface.getName().startsWith(prefix)) {
                continue;
            }
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    return address;
                }
            }
        }
        return null;
    }
}
