/*
 * Finds the hosting Activity by unwrapping the context the view was built with, so the title bar
 * can act on its screen.
 */
package com.melvitix.tool.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title bar view; activity is the screen it sits in (its back action finishes it).
 */
public class TitleBar extends FrameLayout {

    public Activity activity;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context current = context;
        // A view may be given a ContextThemeWrapper or another wrapper, so getBaseContext is
        // followed until an Activity or a non-wrapper context is reached.
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        // With an application context no Activity is found, and activity stays null.
        if (current instanceof Activity) {
            activity = (Activity) current;
        }
    }
}
