/*
 * Runnable that does nothing; its three shared instances differ only in an ignored constructor
 * argument, and KeepAliveCallback posts FIRST on error.
 */
package app.lan.sync;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable FIRST = new NoOpRunnable(0);
    public static final NoOpRunnable SECOND = new NoOpRunnable(1);
    public static final NoOpRunnable THIRD = new NoOpRunnable(2);

    public NoOpRunnable(int i) {
    }

    @Override
    public final void run() {
    }
}
