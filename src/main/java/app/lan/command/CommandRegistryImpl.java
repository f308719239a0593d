/*
 * Copy-on-write lists, so CommandDispatchThread can iterate handlers on its own thread while the
 * lists change elsewhere.
 */
package app.lan.command;

import com.dramelio.recoposorder.mvvm.model.lan.ptop.Command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered command handlers and callbacks.
 */
public final class CommandRegistryImpl {
    public final List<CommandHandlerContract> handlers = new CopyOnWriteArrayList<>();
    public final List<Command.Callback> callbacks = new CopyOnWriteArrayList<>();
}
