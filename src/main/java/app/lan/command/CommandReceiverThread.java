/*
 * Runs a blocking accept loop in which each connection carries a 4-byte big-endian length followed
 * by that many bytes of JSON, re-framed and decoded into a CommandBean. On success the open socket
 * travels with the command to CommandDispatchThread, whose ReplySender answers on it and closes
 * it; on any failure the socket is closed here.
 */
package app.lan.command;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

import com.dramelio.recoposorder.mvvm.model.lan.data.LanCommConfig;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.IpAddressUtil;

import app.lan.sync.OrderHelper;

/**
 * Accepts the command connections of LAN peers on LanCommConfig.PORT, reads one length-prefixed
 * CommandBean per connection and queues it for CommandDispatchThread.
 */
public final class CommandReceiverThread extends Thread {

    public static volatile CommandReceiverThread instance;

    public CommandReceiverThread() {
        super("CommandReceiverThread");
    }

    @Override
    public void run() {
        // On this device's LAN address, so another device on the same machine can take the same port.
        try (ServerSocket serverSocket = new ServerSocket(LanCommConfig.PORT, 50, InetAddress.getByName(IpAddressUtil.getDeviceIp()))) {
            while (!isInterrupted()) {
                Socket socket = serverSocket.accept();
                try {
                    // Reads happen on this thread, so without this timeout a peer that sends
                    // nothing would stall the accept loop.
                    socket.setSoTimeout(LanCommConfig.RECEIVE_TIME_OUT);
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    int length = in.readInt();
                    // A negative length throws, and a huge one can throw OutOfMemoryError; both
                    // are caught below.
                    byte[] content = new byte[length];
                    in.readFully(content);
                    // decodeLengthPrefixed takes the whole frame, so the prefix is written back;
                    // length 12 gives a 16-byte array.
                    byte[] frame = ByteBuffer.allocate(4 + length).putInt(length).put(content).array();
                    CommandBean command = GsonUtil.fromJson(OrderHelper.decodeLengthPrefixed(frame), CommandBean.class);
                    CommandDispatchThread.enqueue(command, socket);
                } catch (Exception | OutOfMemoryError e) {
                    OrderHelper.logError("command receive failed: " + e.getMessage());
                    // An IOException from this close leaves the loop and ends the receiver.
                    socket.close();
                }
            }
        } catch (IOException e) {
            OrderHelper.logError("command receiver stopped: " + e.getMessage());
        } finally {
            instance = null;
        }
    }
}
