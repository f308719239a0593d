/*
 * Click handler for a DepartmentResolver dialog button. It runs the retry callback first, then
 * dismisses the resolver's PopDialog if it is showing. The callback is invoked without a null
 * check, so it must be supplied.
 */
package app.dialog;

import android.view.View;

import com.melvitix.tool.widget.PopDialog;

import kotlin.jvm.functions.Function0;
import com.melvitix.tool.util.DepartmentResolver;

public final class RetryButtonListener implements View.OnClickListener {
    public final Function0 onRetry;
    public final DepartmentResolver departmentResolver;

    @Override
    public final void onClick(View view) {
        Function0 retry = this.onRetry;
        DepartmentResolver resolver = this.departmentResolver;
        retry.invoke();
        PopDialog popDialog = (PopDialog) resolver.dialog;
        if (popDialog != null && popDialog.isShowing()) {
            ((PopDialog) resolver.dialog).dismiss();
        }
    }

    public RetryButtonListener(Function0 onRetry, DepartmentResolver departmentResolver) {
        this.onRetry = onRetry;
        this.departmentResolver = departmentResolver;
    }
}
