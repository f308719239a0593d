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
public final class OpenShopTableLambda extends b9.j_2 implements a9.l_2 {

    /**
     * The ShopTableDto argument is not used; every call starts ShopTableActivity from the
     * open-table screen.
     */
    public final OpenTableActivity activity;
    public OpenShopTableLambda(OpenTableActivity openTableActivity) {
        super(1);
        activity = openTableActivity;
    };
    @Override
    public Object g(Object o) {
            ShopTableDto tableDto = (ShopTableDto) o;
            activity.startActivity(ShopTableActivity.createIntent(activity));
            return p8.l_2.a;
    }
}
