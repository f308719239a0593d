/*
 * One instance per received command. invoke lets handlers call it as a Kotlin function and
 * delegates to send, which writes one encoded reply.
 */
package app.lan.command;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;
import com.melvitix.tool.util.GsonUtil;

import app.lan.sync.OrderHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the answer to a received command back on its socket (length-prefixed JSON) and closes it.
 */
public final class ReplySender implements Function1<CommandBean, Unit> {

    private final Socket socket;

    public ReplySender(Socket socket) {
        this.socket = socket;
    }

    public void send(CommandBean reply) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write(OrderHelper.encodeLengthPrefixed(GsonUtil.toJson(reply)));
            out.flush();
        } catch (IOException e) {
            OrderHelper.logError("reply to " + socket.getInetAddress() + " failed: " + e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public Unit invoke(CommandBean reply) {
        send(reply);
        return Unit.INSTANCE;
    }
}
