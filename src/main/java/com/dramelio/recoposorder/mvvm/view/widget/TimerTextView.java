/*
 * An AppCompatTextView whose three constructors all funnel into the three-argument one. That
 * constructor clears any text set from XML, so the view always starts empty.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TimerTextView extends AppCompatTextView {

    public TimerTextView(Context context) {
        this(context, null, 0);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getText().toString();
        setText("");
    }
}
