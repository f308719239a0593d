package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

/**
 * A two-argument callback. The table argument is ignored and only the message is toasted, using
 * the helper's default arguments.
 */
public final class ShowToastWithTable extends b9.j_2 implements a9.p_2 {
    public static final ShowToastWithTable INSTANCE = new ShowToastWithTable();

    public ShowToastWithTable() {
        super(2);
    }

    @Override
    public Object f(Object first, Object second) {
        String msg = (String) first;
        ShopTableDto shopTableDto = (ShopTableDto) second;
        t5.e_2.f(msg, "msg");
        ExtUtilKt.showToast$default(msg, 0, 1);
        return p8.l_2.a;
    }
}
