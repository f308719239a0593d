package com.melvitix.tool.widget;

/**
 * Common type of the library's dialogs, as seen by code that only asks whether one is on screen.
 */
public abstract class AnimatedLoadingDialog {

    public abstract boolean isShowing();

    public boolean isDisplaying() {
        return isShowing();
    }
}
