/*
 * Single consumer of a static queue that CommandReceiverThread fills with command/socket pairs.
 * Each pair is processed fully before the next is taken, so handlers run one command at a time on
 * this thread.
 */
package app.lan.command;

import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;

import app.lan.sync.OrderHelper;
import app.lan.sync.ReplyDispatcher;

/**
 * Hands each received command to every registered handler, with a ReplySender on its socket.
 */
public final class CommandDispatchThread extends Thread {

    public static volatile CommandDispatchThread instance;

    /**
     * Unbounded, so enqueue never drops an entry for lack of capacity; each entry is {CommandBean,
     * Socket}.
     */
    private static final BlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();

    public CommandDispatchThread() {
        super("CommandDispatchThread");
    }

    public static void enqueue(CommandBean command, Socket socket) {
        queue.offer(new Object[]{command, socket});
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                Object[] item = queue.take();
                CommandBean command = (CommandBean) item[0];
                ReplySender reply = new ReplySender((Socket) item[1]);
                // Every handler gets the same ReplySender. The list is iterated as a snapshot, so
                // a handler added meanwhile sees only later commands.
                for (CommandHandlerContract handler : ReplyDispatcher.registry.handlers) {
                    handler.handleCommand(command, reply);
                }
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                OrderHelper.logError("command dispatch failed: " + e.getMessage());
            }
        }
        instance = null;
    }
}
