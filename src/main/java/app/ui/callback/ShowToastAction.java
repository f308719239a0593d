/*
 * Shows its string argument as a toast and returns Unit. A null argument throws before any toast.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowToastAction extends Lambda implements Function1 {

    /**
     * A shared instance; the class holds no state, so one copy serves every caller.
     */
    public static final ShowToastAction instance = new ShowToastAction();

    public ShowToastAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        ExtUtilKt.showToast(str);
        return Unit.INSTANCE;
    }
}
