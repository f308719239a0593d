/*
 * Kotlin one-argument callback that shows its String argument as a toast and returns Unit; callers
 * share the single INSTANCE.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public static final ToastErrorHandler INSTANCE = new ToastErrorHandler();

    public ToastErrorHandler() {
        // Arity 1 matches Function1's single argument.
        super(1);
    }

    @Override
    public Unit invoke(String msg) {
        ExtUtilKt.showToast(msg, 0);
        return Unit.INSTANCE;
    }

}
