/*
 * Function0 singleton that closes the shared loading dialog when invoked and returns Unit. The
 * single INSTANCE serves any caller that needs a no-argument callback.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissWidgetAction extends Lambda implements Function0 {
    public static final DismissWidgetAction INSTANCE = new DismissWidgetAction();

    public DismissWidgetAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        LoadingDialog.dismissLoading();
        return Unit.INSTANCE;
    }
}
