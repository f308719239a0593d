/*
 * Error callback for a failed product transfer. It shows the received message as a toast, or the
 * turn-product-failed string when the message is null. The argument is cast to String, so any
 * other non-null type throws ClassCastException.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import app.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TurnProductErrorHandler extends Lambda implements Function1 {
    public static final TurnProductErrorHandler INSTANCE = new TurnProductErrorHandler();

    @Override
    public Object invoke(Object o) {
        String message = (String) o;
        ExtUtilKt.showToast(message == null ? CommonUtils.getStringRes(R.string.http_error_turn_product_fail) : message, 0);
        return Unit.INSTANCE;
    }

    public TurnProductErrorHandler() {
        super(1);
    }
}
