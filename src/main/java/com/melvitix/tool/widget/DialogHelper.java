/*
 * A MelvitixDialog exposing both constructors; the three-argument one leaves animGravity at
 * Gravity.NO_GRAVITY, so no slide-in animation is set.
 */
package com.melvitix.tool.widget;

import android.content.Context;
import android.view.View;

public class DialogHelper extends MelvitixDialog {

    public DialogHelper(Context context, View contentView, int gravity) {
        super(context, contentView, gravity);
    }

    public DialogHelper(Context context, View contentView, int gravity, int animGravity) {
        super(context, contentView, gravity, animGravity);
    }
}
