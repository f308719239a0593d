package com.dramelio.recoposorder.mvvm.model.lan.ptop;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

import com.dramelio.recoposorder.mvvm.model.lan.data.LanCommConfig;
import com.melvitix.tool.util.GsonUtil;

import app.lan.sync.OrderHelper;

/**
 * Sends one command to its destination over the LAN command socket and reads the answer:
 * onSuccess once written, onReceived with the reply, onError on any failure.
 */
public class CommandRunnable implements Runnable {

    private final Command command;

    public CommandRunnable(Command command) {
        this.command = command;
    }

    @Override
    public void run() {
        Command.Callback callback = command.getCallback();
        try (Socket socket = new Socket()) {
            // A master address stored as "ip:port" carries its HTTP port; commands go to its ip on LanCommConfig.PORT.
            String destIp = command.getDestIp();
            String host = destIp.contains(":") ? destIp.substring(0, destIp.lastIndexOf(':')) : destIp;
            socket.connect(new InetSocketAddress(host, LanCommConfig.PORT), LanCommConfig.RECEIVE_TIME_OUT);
            socket.setSoTimeout(LanCommConfig.RECEIVE_TIME_OUT);
            OutputStream out = socket.getOutputStream();
            out.write(command.getByteData());
            out.flush();
            if (callback != null) {
                callback.onSuccess();
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int length = in.readInt();
            byte[] content = new byte[length];
            in.readFully(content);
            byte[] frame = ByteBuffer.allocate(4 + length).putInt(length).put(content).array();
            CommandBean reply = GsonUtil.fromJson(OrderHelper.decodeLengthPrefixed(frame), CommandBean.class);
            if (callback != null) {
                callback.onReceived(reply);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
