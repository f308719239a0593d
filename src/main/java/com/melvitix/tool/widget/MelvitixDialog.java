package com.melvitix.tool.widget;

import android.content.Context;
import android.view.View;

/**
 * A {@link BaseDialog}; the common type of the app's dialog wrappers.
 */
public class MelvitixDialog extends BaseDialog {

    public MelvitixDialog(Context context, View contentView, int gravity) {
        super(context, contentView, gravity);
    }

    public MelvitixDialog(Context context, View contentView, int gravity, int animGravity) {
        super(context, contentView, gravity, animGravity);
    }
}
