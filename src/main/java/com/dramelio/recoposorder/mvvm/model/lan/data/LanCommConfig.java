/*
 * Receive timeout 1000 and LAN port 8081; PORT is non-final and can be reassigned.
 */
package com.dramelio.recoposorder.mvvm.model.lan.data;

public class LanCommConfig {

    // 服务器接收超时时间
    public static final int RECEIVE_TIME_OUT = 1000;

    // 局域网指令端口
    public static int PORT = 8081;
}
