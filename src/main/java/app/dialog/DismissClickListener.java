/*
 * Runs a stored callback, then dismisses the owner's PopDialog if it is showing. The constructor's
 * mode decides which owner type target is cast to.
 */
package app.dialog;

import android.view.View;

import com.melvitix.tool.widget.PopDialog;

import kotlin.jvm.functions.Function0;
import com.melvitix.tool.util.DepartmentResolver;

/**
 * Click listener shared by two dialogs: mode 0 serves a {@link ConfirmDialog},
 * any other mode a {@link DepartmentResolver}.
 */
public final class DismissClickListener implements View.OnClickListener {
    /**
     * ConfirmDialog builds it with 0. If mode and target disagree, the cast in onClick throws
     * ClassCastException.
     */
    public final int mode;
    public final Function0 action;
    public final Object target;

    public DismissClickListener(Function0 action, Object target, int mode) {
        this.mode = mode;
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Function0 callback = this.action;
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // ConfirmDialog can pass null callbacks through its defaults bits 256 and 512, so
                // this branch skips a missing callback and still dismisses.
                if (callback != null) {
                    callback.invoke();
                }
                PopDialog popDialog = (PopDialog) confirmDialog.dialog;
                if (popDialog != null && popDialog.isShowing()) {
                    ((PopDialog) confirmDialog.dialog).dismiss();
                }
                return;
            }
            default: {
                Function0 callback = this.action;
                DepartmentResolver departmentResolver = (DepartmentResolver) this.target;
                // This branch invokes the action without a null check, so it needs a non-null
                // action.
                callback.invoke();
                PopDialog popDialog = (PopDialog) departmentResolver.dialog;
                if (popDialog != null && popDialog.isShowing()) {
                    ((PopDialog) departmentResolver.dialog).dismiss();
                }
                return;
            }
        }
    }
}
