/*
 * Function0 that, when invoked, starts the shop-table screen from the scan-order tips screen. It
 * builds the intent with ShopTableActivity.createOrderSuccessIntent, passing true and the bean's
 * table UUID.
 */
package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean;
import com.dramelio.recoposorder.mvvm.view.activity.ScanOrderConfirmTipsActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenTableAction extends Lambda implements Function0 {
    public final ScanOrderConfirmTipsActivity activity;
    public final ScanOrderConfirmOptionBean bean;

    public OpenTableAction(ScanOrderConfirmTipsActivity scanOrderConfirmTipsActivity, ScanOrderConfirmOptionBean scanOrderConfirmOptionBean) {
        super(0);
        this.activity = scanOrderConfirmTipsActivity;
        this.bean = scanOrderConfirmOptionBean;
    }

    @Override
    public Object invoke() {
        Activity activity = this.activity;
        // The current screen is not finished here, so it stays on the back stack below the table
        // screen.
        activity.startActivity(ShopTableActivity.createOrderSuccessIntent(activity, true, this.bean.getTableUUID()));
        return Unit.INSTANCE;
    }
}
