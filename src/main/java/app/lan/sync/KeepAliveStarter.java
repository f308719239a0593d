/*
 * Runnable whose only acting variant is STARTER (mode 0), which starts the heartbeat timer. SECOND
 * and THIRD (modes 1 and 2) return at once from run.
 */
package app.lan.sync;

import java.util.Timer;

public final class KeepAliveStarter implements Runnable {
    public static final KeepAliveStarter THIRD;
    public static final KeepAliveStarter SECOND;
    public static final KeepAliveStarter STARTER;
    public final int mode;

    static {
        KeepAliveStarter second = new KeepAliveStarter(1);
        SECOND = second;
        KeepAliveStarter third = new KeepAliveStarter(2);
        THIRD = third;
        KeepAliveStarter starter = new KeepAliveStarter(0);
        STARTER = starter;
    }

    public KeepAliveStarter(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            return;
        }
        // Each call makes a new Timer, so running STARTER twice starts two heartbeat loops; ticks
        // begin after 1 second and repeat every 6 seconds.
        new Timer().schedule(new KeepAliveTask(), 1000L, 6000L);
    }
}
