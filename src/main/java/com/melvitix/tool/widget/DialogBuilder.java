/*
 * A MelvitixDialog with only the three-argument constructor, so animGravity stays
 * Gravity.NO_GRAVITY and no slide-in animation is set.
 */
package com.melvitix.tool.widget;

import android.content.Context;
import android.view.View;

public class DialogBuilder extends MelvitixDialog {

    public DialogBuilder(Context context, View contentView, int gravity) {
        super(context, contentView, gravity);
    }
}
