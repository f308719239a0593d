/*
 * Function2 called with a message and an optional scan-order option bean. It decides whether to
 * only show the message or to move on to a tips screen. A null or perfect bean just shows the
 * message as a toast. Otherwise the first non-empty problem list, checked in the order missed
 * products, wrong spec prices, sold-out products, picks tips mode 0, 1 or 2. The bean is then
 * stored in AppState.confirmOption, the tips screen is started and the current one is finished. If
 * all three lists are null or empty, nothing happens.
 */
package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean;
import com.dramelio.recoposorder.mvvm.view.activity.ScanOrderConfirmTipsActivity;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;

import app.state.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanOrderResultHandler extends Lambda implements Function2 {
    public final ScanOrderConfirmTipsActivity activity;

    public ScanOrderResultHandler(ScanOrderConfirmTipsActivity scanOrderConfirmTipsActivity) {
        super(2);
        this.activity = scanOrderConfirmTipsActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ScanOrderConfirmOptionBean scanOrderConfirmOptionBean = (ScanOrderConfirmOptionBean) obj2;
        // A null message throws here, before either path runs.
        Intrinsics.checkNotNullParameter(str, "msg");
        // isPerfect is only called on a non-null bean, because the null test short-circuits first.
        if (scanOrderConfirmOptionBean == null || scanOrderConfirmOptionBean.isPerfect()) {
            ToastUtil.showToastInContext(BaseAppliction.context, str);
        } else {
            if (scanOrderConfirmOptionBean.getScanOrderMissedProducts() != null && !scanOrderConfirmOptionBean.getScanOrderMissedProducts().isEmpty()) {
                // The bean travels through shared state rather than the intent; only the mode
                // number goes in the intent.
                AppState.confirmOption = scanOrderConfirmOptionBean;
                Activity activity2 = this.activity;
                activity2.startActivity(ScanOrderConfirmTipsActivity.createIntent(activity2, 0));
                // Finishing swaps the current tips screen for the new one instead of stacking a
                // second copy.
                this.activity.finish();
            } else if (scanOrderConfirmOptionBean.getScanOrderSpecsPriceWrongProduct() != null && !scanOrderConfirmOptionBean.getScanOrderSpecsPriceWrongProduct().isEmpty()) {
                AppState.confirmOption = scanOrderConfirmOptionBean;
                Activity activity3 = this.activity;
                activity3.startActivity(ScanOrderConfirmTipsActivity.createIntent(activity3, 1));
                this.activity.finish();
            } else if (scanOrderConfirmOptionBean.getScanOrderSelloutProducts() != null && !scanOrderConfirmOptionBean.getScanOrderSelloutProducts().isEmpty()) {
                AppState.confirmOption = scanOrderConfirmOptionBean;
                Activity activity4 = this.activity;
                activity4.startActivity(ScanOrderConfirmTipsActivity.createIntent(activity4, 2));
                this.activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
