/*
 * Completes an authorization once a user ID string arrives: it shows the localized success toast,
 * returns RESULT_OK with that ID under the "authorizedUserId" extra, and closes the
 * UserPermissionActivity it was built with.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthorizeSuccessHandler extends Lambda implements Function1 {

    public final UserPermissionActivity activity;

    @Override
    public Object invoke(Object it) {
        String it2 = (String) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        String string = this.activity.getString(R.string.activity_user_permission_success);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.activ…_user_permission_success)");
        ExtUtilKt.showToast(string, 0);
        // The result is set before finish() below, because the caller only receives what has been
        // set by the time the activity finishes.
        this.activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("authorizedUserId", it2));
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public AuthorizeSuccessHandler(UserPermissionActivity t) {
        super(1);
        this.activity = t;
    }
}
