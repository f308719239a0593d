/*
 * Shared single-argument function that shows its string argument as a toast through
 * ExtUtilKt.showToast. A null argument throws instead of showing a toast.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

public final class ShowToastMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ShowToastMessage INSTANCE = new ShowToastMessage();

    public ShowToastMessage() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        String message = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "it");
        ExtUtilKt.showToast(message);
        return kotlin.Unit.INSTANCE;
    }
}
