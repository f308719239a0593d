package com.melvitix.tool.widget.swipeback;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Root layout of a {@link SwipeBackActivity}; the swipe-to-close gesture can be switched off.
 */
public class SwipeBackLayout extends FrameLayout {

    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
