/*
 * Success callback that SetJobUserActivity hands to SetJobUserJob. It shows the setting-succeeded
 * toast and then finishes that activity.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowSuccessAndFinish extends Lambda implements Function0 {
    public final SetJobUserActivity activity;

    @Override
    public Object invoke() {
        String string = this.activity.getString(com.dramelio.recoposorder.R.string.toast_setting_succeeded);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_setting_succeeded)");
        ExtUtilKt.showToast(string, 0);
        // Finishing closes the job-user screen after the toast is shown and returns the user to
        // the screen that launched it.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public ShowSuccessAndFinish(SetJobUserActivity activity) {
        super(0);
        this.activity = activity;
    }

}
