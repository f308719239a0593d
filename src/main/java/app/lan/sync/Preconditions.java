package app.lan.sync;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * View helpers of the adapters (text colour from a colour resource, the lifecycle owner of a view)
 * and an argument check.
 */
public final class Preconditions {

    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void setTextColor(TextView view, int colorRes) {
        setTextColorRes(view, colorRes);
    }

    /** The lifecycle owner set on the view tree, else the activity (or other owner) the view lives in. */
    public static LifecycleOwner findLifecycleOwner(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        Context context = view.getContext();
        while (owner == null && context != null) {
            if (context instanceof LifecycleOwner) {
                owner = (LifecycleOwner) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
        }
        return owner;
    }

    public static LifecycleOwner getLifecycleOwner(View view) {
        return findLifecycleOwner(view);
    }

    public static LifecycleOwner findOwner(View view) {
        return findLifecycleOwner(view);
    }

    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
