/*
 * Shared two-argument function that shows the first argument, a non-null message, as a toast
 * through ExtUtilKt.showToast. The second argument must be a ShopTableDto or null, or the cast
 * throws.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

public final class ShowToastWithTable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ShowToastWithTable INSTANCE = new ShowToastWithTable();

    public ShowToastWithTable() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        String msg = (String) first;
        ShopTableDto shopTableDto = (ShopTableDto) second;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        ExtUtilKt.showToast(msg);
        return kotlin.Unit.INSTANCE;
    }
}
