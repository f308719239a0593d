/*
 * Error callback for a failed table transfer. It shows the received message as a toast, and only a
 * null message is replaced by the turn-table-fail string. An empty string is shown as it is.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import app.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TurnTableErrorHandler extends Lambda implements Function1 {
    public static final TurnTableErrorHandler INSTANCE = new TurnTableErrorHandler();

    @Override
    public Object invoke(Object o) {
        String message = (String) o;
        ExtUtilKt.showToast(message == null ? CommonUtils.getStringRes(R.string.turn_table_fail) : message, 0);
        return Unit.INSTANCE;
    }

    public TurnTableErrorHandler() {
        super(1);
    }
}
