/*
 * show and showToast both end in showToastInContext; showToast takes its context from
 * ActivityStack.getContext(), and nothing is shown when either argument is null.
 */
package com.melvitix.tool.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts that may be requested from any thread; off the main thread they are posted to it.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(Context context, CharSequence message) {
        showToastInContext(context, message);
    }

    public static void showToast(CharSequence message) {
        showToastInContext(ActivityStack.getContext(), message);
    }

    public static void showToastInContext(Context context, CharSequence message) {
        if (context == null || message == null) {
            return;
        }
        // The application context is used so a toast posted for later keeps no reference to the
        // calling activity; the given context is the fallback when it has none.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A toast must be made on a looper thread, so comparing loopers decides between showing
        // now and posting to mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
