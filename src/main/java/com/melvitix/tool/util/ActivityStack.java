package com.melvitix.tool.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The application and the open activities, oldest first. Base activities add themselves in
 * onCreate and remove themselves in onDestroy.
 */
public class ActivityStack {

    public static Application application;

    public static final List<Activity> activities = new ArrayList<>();

    /**
     * The application context, or the top activity while the application is not set yet.
     */
    public static Context getContext() {
        if (application != null) {
            return application;
        }
        return getTopActivity();
    }

    public static Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity that is not an instance of keep.
     */
    public static void finishAllExcept(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!keep.isInstance(activity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
