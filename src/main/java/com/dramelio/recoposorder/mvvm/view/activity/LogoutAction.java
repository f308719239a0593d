/*
 * Logs the user out in three steps. It clears the current user in app state, wipes the saved login
 * preferences, and then starts the login screen.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;

import com.melvitix.tool.BaseAppliction;
import app.state.AppState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity activity;

    public LogoutAction(SettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        AppState.setUser(null);
        final var sharedPreferences = BaseAppliction.context.getSharedPreferences("loginUser", 0);
        final var editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        final var intent = new Intent(LoginActivity.Companion.createIntent(activity, false));
        // NEW_TASK with CLEAR_TASK finishes every activity already in the task, so Back cannot
        // return to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
