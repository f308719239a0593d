package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

/**
 * One-argument callback that shows its String as a toast. It is shared through INSTANCE.
 */
public final class ShowToastLambda extends b9.j_2 implements a9.l_2 {
    public static final ShowToastLambda INSTANCE = new ShowToastLambda();
    public ShowToastLambda() {
        super(1);
    }
    @Override
    public Object g(Object o) {
        String it = (String)o;
        t5.e_2.f(it, "it");
        ExtUtilKt.showToast(it,0,1);
        return p8.l_2.a;
    }
}
