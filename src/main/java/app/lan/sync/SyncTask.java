/*
 * Holds an integer task code; the shared instances ZERO to THREE carry codes 0 to 3, and the sync
 * callbacks pass them to ErrorLogger.log with a different code for each failure site.
 */
package app.lan.sync;

/**
 * 同步任务
 */
public final class SyncTask implements Runnable {
    public final int taskCode;

    public static final SyncTask ZERO = new SyncTask(0);
    public static final SyncTask ONE = new SyncTask(1);
    public static final SyncTask TWO = new SyncTask(2);
    public static final SyncTask THREE = new SyncTask(3);

    public SyncTask(int taskCode) {
        this.taskCode = taskCode;
    }

    @Override
    public final void run() {
        // Codes 0, 1, 2 and any other value all return with no further effect.
        switch (taskCode) {
            case  0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
