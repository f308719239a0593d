/*
 * A MelvitixDialog that also publishes its CustomDialog under a second final field. Each
 * constructor assigns that field from dialog right after super() returns, so listeners set through
 * either name reach the same dismiss().
 */
package com.melvitix.tool.widget;

import android.content.Context;
import android.view.View;

public class PopDialog extends MelvitixDialog {

    /**
     * The same dialog as {@link #dialog}.
     */
    public final CustomDialog innerDialog;

    public PopDialog(Context context, View contentView, int gravity) {
        super(context, contentView, gravity);
        this.innerDialog = dialog;
    }

    public PopDialog(Context context, View contentView, int gravity, int animGravity) {
        super(context, contentView, gravity, animGravity);
        this.innerDialog = dialog;
    }
}
