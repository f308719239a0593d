/*
 * Singleton callback that shows the string it receives as a toast; refundProducts in
 * RefundProductSelectActivity passes it as the request's message handler.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastOnSelectLambda extends Lambda<Unit> implements Function1<String, Unit> {
    public static final ToastOnSelectLambda INSTANCE = new ToastOnSelectLambda();

    public ToastOnSelectLambda() {
        super(1);
    }

    @Override
    public Unit invoke(String message) {
        ExtUtilKt.showToast(message, 0);
        return Unit.INSTANCE;
    }
}
