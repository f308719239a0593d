/*
 * A no-argument Kotlin function object. When invoked, it constructs an update dialog from the
 * login activity and version info captured at construction, passing 0 as the third argument, and
 * returns Unit. It keeps a reference to the activity for as long as the function object itself is
 * held.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;

import app.dialog.UpdateAppDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VersionUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoPosOrderVersionInfo $info;
    public final LoginActivity this$0;

    public VersionUpdateAction(LoginActivity loginActivity, RecoPosOrderVersionInfo recoPosOrderVersionInfo) {
        super(0);
        this.this$0 = loginActivity;
        this.$info = recoPosOrderVersionInfo;
    }

    @Override
    public Unit invoke() {
        new UpdateAppDialog(this.this$0, this.$info, 0);
        return Unit.INSTANCE;
    }
}
