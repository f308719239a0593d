package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands the follow-up task of a LAN sync result (success or failure) to the main thread.
 */
public final class ErrorLogger {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ErrorLogger() {
    }

    /**
     * Queues task to run on the main thread.
     */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void log(Runnable task) {
        post(task);
    }

    public static void report(Runnable task) {
        post(task);
    }
}
