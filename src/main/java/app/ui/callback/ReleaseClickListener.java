/*
 * Shared stateless click listener. Its handler reads the login companion and compares a constant
 * string with itself, discarding the result, so a click changes no state.
 */
package app.ui.callback;

import android.view.View;

import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReleaseClickListener implements View.OnClickListener {
    public static final ReleaseClickListener INSTANCE = new ReleaseClickListener();

    @Override
    public final void onClick(View view) {
        LoginActivity.Companion companion = LoginActivity.companion;
        Intrinsics.areEqual("release", "release");
    }
}
