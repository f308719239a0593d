package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

/**
 * ************************************************************************************
 *
 * description : 提示消息事件
 *
 * ************************************************************************************
 */
public final class ShowMessageLambda extends b9.j_2 implements a9.p_2 {
    public static final ShowMessageLambda INSTANCE = new ShowMessageLambda();
    public ShowMessageLambda() {
        super(2);
    }
    /**
     * Two-argument callback. The ShopTableDto argument is cast but not used; only the message is
     * shown as a toast.
     */
    @Override
    public Object f(Object msg, Object tableDto) {
        String message = (String) msg;
        ShopTableDto tableDto2 = (ShopTableDto)tableDto;
        t5.e_2.f(message, "msg");
        ExtUtilKt.showToast(message, 0, 1);
        return p8.l_2.a;
    }
}
