/*
 * Hides the view captured at construction by calling the setVisible extension with false. It can
 * be passed wherever a no-argument callback is expected.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HideViewAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;

    public HideViewAction(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        ExtUtilKt.setVisible(view, false);
        return Unit.INSTANCE;
    }
}
