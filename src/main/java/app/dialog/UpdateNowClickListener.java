/*
 * Update-now button handler of NewVersionDialog, attached through ExtUtilKt.onClick.
 */
package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.PopDialog;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UpdateNowClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Invoked without a null check, so it must be non-null.
     */
    public final Function0<Unit> onUpdate;
    public final NewVersionDialog newVersionDialog;

    @Override
    public final Unit invoke(View it) {
        // The update action runs before the dismiss. setClickLocked gets true here, while the other
        // buttons in these dialogs pass false.
        this.onUpdate.invoke();
        // The dialog closes after each tap of this button, whether or not the update is forced.
        PopDialog popDialog = this.newVersionDialog.dialog;
        if (popDialog != null && popDialog.isShowing()) {
            this.newVersionDialog.dialog.dismiss();
        }
        ExtUtilKt.setClickLocked(it, true);
        return Unit.INSTANCE;
    }

    public UpdateNowClickListener(Function0<Unit> onUpdate, NewVersionDialog newVersionDialog) {
        super(1);
        this.onUpdate = onUpdate;
        this.newVersionDialog = newVersionDialog;
    }
}
