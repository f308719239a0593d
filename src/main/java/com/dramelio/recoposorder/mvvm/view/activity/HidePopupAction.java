/*
 * Closes the shared loading dialog through its static call. It keeps no state, so the single
 * INSTANCE can be reused by all callers.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HidePopupAction extends Lambda<Unit> implements Function0<Unit> {
    public static final HidePopupAction INSTANCE = new HidePopupAction();

    public HidePopupAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        LoadingDialog.dismissLoading();
        return Unit.INSTANCE;
    }
}
