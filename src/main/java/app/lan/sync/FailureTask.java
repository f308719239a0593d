package app.lan.sync;

/**
 * Tags passed to ErrorLogger.log when a LAN request or a sync push fails.
 */
public final class FailureTask implements Runnable {
    public static final FailureTask REQUEST_FAILURE = new FailureTask(0);
    public static final FailureTask SYNC_FAILURE = new FailureTask(1);

    public final int taskCode;

    public FailureTask(int taskCode) {
        this.taskCode = taskCode;
    }

    @Override
    public void run() {
        OrderHelper.logError(taskCode == 0 ? "lan request failed" : "lan sync failed");
    }
}
