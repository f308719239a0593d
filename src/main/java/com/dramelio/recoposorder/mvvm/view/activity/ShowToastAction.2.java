package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the authorization login. It shows the message as a toast, and a null message
 * fails the parameter check.
 */
public final class ShowToastAction extends Lambda implements Function1 {

    public static final ShowToastAction INSTANCE = new ShowToastAction();

    @Override
    public Object invoke(Object text) {
        String p1 = (String) text;
        Intrinsics.checkNotNullParameter(p1, "it");
        ExtUtilKt.showToast(p1, 0, 1);
        return Unit.INSTANCE;
    }

    public ShowToastAction() {
        super(1);
    }
}
