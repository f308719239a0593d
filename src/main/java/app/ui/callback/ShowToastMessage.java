package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

/**
 * Shows each emitted string as a toast using the helper's default arguments.
 */
public final class ShowToastMessage extends b9.j_2 implements a9.l_2 {
    public static final ShowToastMessage INSTANCE = new ShowToastMessage();

    public ShowToastMessage() {
        super(1);
    }

    @Override
    public Object g(Object value) {
        String message = (String) value;
        t5.e_2.f(message, "it");
        ExtUtilKt.showToast$default(message, 0, 1);
        return p8.l_2.a;
    }
}
