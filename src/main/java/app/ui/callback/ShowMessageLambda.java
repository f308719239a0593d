/*
 * Two-argument Kotlin function object used as a shared failure callback that shows the given
 * message as a toast.
 */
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
public final class ShowMessageLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ShowMessageLambda INSTANCE = new ShowMessageLambda();
    public ShowMessageLambda() {
        super(2);
    }
    /**
     * The message must be a non-null String, else the cast or the null check throws; the second
     * argument must be a ShopTableDto or null, and only the message reaches the toast.
     */
    @Override
    public Object invoke(Object msg, Object tableDto) {
        String message = (String) msg;
        ShopTableDto tableDto2 = (ShopTableDto)tableDto;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "msg");
        ExtUtilKt.showToast(message);
        return kotlin.Unit.INSTANCE;
    }
}
