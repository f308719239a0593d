/*
 * Error callback for a scan-order request: it takes the message and a numeric code, shows the
 * message either in a ConfirmDialog (code 555) or as a toast, then hides the captured view.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import app.dialog.ConfirmDialog;
import app.ui.callback.DefaultUnitAction;
import app.ui.callback.UnitAction;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanOrderErrorHandler extends Lambda implements Function2 {
    public final ScanOrderDetailActivity activity;
    public final View view;

    public ScanOrderErrorHandler(ScanOrderDetailActivity activity, View view) {
        super(2);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        String message = (String) arg0;
        // The second argument must be a Number; its int value picks the branch, so a null or
        // non-numeric value throws here.
        int code = ((Number) arg1).intValue();
        Intrinsics.checkNotNullParameter(message, "msg");
        if (code == 555) {
            ScanOrderDetailActivity scanOrderDetailActivity = this.activity;
            Objects.requireNonNull(scanOrderDetailActivity);
            new ConfirmDialog(scanOrderDetailActivity, null, message, false, false, false, null, null,
                    DefaultUnitAction.INSTANCE, UnitAction.INSTANCE, 250);
        } else {
            ToastUtil.showToastInContext(BaseAppliction.context, message);
        }
        // Runs after either branch, so the view is hidden whatever the code.
        ExtUtilKt.setVisible(this.view, false);
        return Unit.INSTANCE;
    }
}
