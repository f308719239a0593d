/*
 * Shared one-argument Kotlin function object that shows its String argument as a toast.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

public final class ShowToastLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ShowToastLambda INSTANCE = new ShowToastLambda();
    public ShowToastLambda() {
        super(1);
    }
    @Override
    public Object invoke(Object o) {
        // A non-String argument throws ClassCastException, and a null one throws
        // NullPointerException, before any toast is shown.
        String it = (String)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ExtUtilKt.showToast(it);
        return kotlin.Unit.INSTANCE;
    }
}
