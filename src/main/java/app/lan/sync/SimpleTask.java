/*
 * Runnable whose shared DEFAULT and SECOND instances label sync failures passed to
 * ErrorLogger.log.
 */
package app.lan.sync;

/**
 * 简单任务
 */
public final class SimpleTask implements Runnable {

    public static final SimpleTask DEFAULT = new SimpleTask(0);

    public static final SimpleTask SECOND = new SimpleTask(1);

    public SimpleTask(int taskCode) {
    }

    @Override
    public final void run() {
    }

}
