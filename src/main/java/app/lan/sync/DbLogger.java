/*
 * Static helpers that log under one fixed tag, test a CharSequence for null or zero length, and
 * search a string array while ignoring case. The class also holds constant tables of HTTP method
 * names and an attribute id array. Instances act as a NetworkLoader.LoadCallback whose error path
 * logs FailureTask.REQUEST_FAILURE through ErrorLogger, and LOG and INSTANCE are two separate
 * shared instances.
 */
package app.lan.sync;

import android.util.Log;

import app.ui.adapter.NetworkLoader;
import com.melvitix.tool.bean.Bean;
import app.util.ErrorLogger;

public class DbLogger implements NetworkLoader.LoadCallback {
    public static final DbLogger LOG = new DbLogger();

    private final static String TAG = "greenDAO";

    /**
     * Prints a debug message with the greenDAO tag.
     * @param message message to log
     */
    public static int logDebug(String message) {
        return Log.d(TAG, message);
    }

    public static boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    /**
     * Returns true at the first element that matches str ignoring case, and false for an empty
     * array; both array and its elements must be non-null.
     */
    public static boolean containsIgnoreCase(String[] array, String str) {
        String[] items = array;
        int length = array.length;

        for(int i = 0; i < length; ++i) {
            String s = items[i];
            if (s.equalsIgnoreCase(str)) {
                return true;
            }
        }

        return false;
    }

    public static int logWarning(String message, Throwable throwable) {
        return Log.w(TAG, message, throwable);
    }

    @Override
    public void onSuccess(Object o) {
        Bean bean = (Bean) o;
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.INSTANCE.log(FailureTask.REQUEST_FAILURE);
    }

    public static final int[] ATTRS = new int[]{android.R.attr.orientation};
    public static final DbLogger INSTANCE = new DbLogger();
    public static final String[] METHODS_NO_BODY = new String[]{"GET", "HEAD", "OPTIONS", "TRACE", "CONNECT"};
    public static final String[] METHODS_WITH_BODY = new String[]{"POST", "PUT", "DELETE", "PATCH"};
}
