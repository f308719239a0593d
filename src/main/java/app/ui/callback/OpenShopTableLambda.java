/*
 * One-argument Kotlin function object given to the open-table call as its success callback; when
 * invoked it moves the user from the open-table screen to the table list.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;

/**
 * ************************************************************************************
 * Description : 桌台开台切换桌台回调
 *
 * ************************************************************************************
 */
public final class OpenShopTableLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final OpenTableActivity activity;
    public OpenShopTableLambda(OpenTableActivity openTableActivity) {
        super(1);
        activity = openTableActivity;
    };
    @Override
    public Object invoke(Object o) {
            // The argument must be a ShopTableDto, else the cast throws ClassCastException;
            // navigation goes to the table list whichever table it names.
            ShopTableDto tableDto = (ShopTableDto) o;
            activity.startActivity(ShopTableActivity.createIntent(activity));
            return kotlin.Unit.INSTANCE;
    }
}
