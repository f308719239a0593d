package com.melvitix.tool.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds up to two layers, its first (primary) and second (secondary) child. Each present layer
 * gets a show animator (scales from 0 to 1) and a hide animator (scales from 1 to 0) once the
 * layout is inflated; callers start them.
 */
public class ScalableLayout extends FrameLayout {

    private static final long DURATION = 200L;

    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public ObjectAnimator primaryShowAnimator;
    public ObjectAnimator primaryHideAnimator;
    public ObjectAnimator secondaryShowAnimator;
    public ObjectAnimator secondaryHideAnimator;

    public ScalableLayout(Context context) {
        super(context);
    }

    public ScalableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            View primary = getChildAt(0);
            primaryEnabled = true;
            primaryShowAnimator = scale(primary, 0f, 1f);
            primaryHideAnimator = scale(primary, 1f, 0f);
        }
        if (getChildCount() > 1) {
            View secondary = getChildAt(1);
            secondaryEnabled = true;
            secondaryShowAnimator = scale(secondary, 0f, 1f);
            secondaryHideAnimator = scale(secondary, 1f, 0f);
        }
    }

    private static ObjectAnimator scale(View target, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        animator.setDuration(DURATION);
        return animator;
    }
}
