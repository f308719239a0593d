/*
 * Two-argument callback that reacts to a failed scan-order confirmation. Given the message and an
 * optional ScanOrderConfirmOptionBean, it either toasts the message or stores the bean in AppState
 * and replaces the detail screen with ScanOrderConfirmTipsActivity. The tips mode is picked by the
 * first non-empty product list, checked in a fixed order: missed products (0), wrong spec prices
 * (1), sold-out products (2).
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import app.state.AppState;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanOrderConfirmHandler extends Lambda implements Function2 {
    public final ScanOrderDetailActivity activity;

    public ScanOrderConfirmHandler(ScanOrderDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        String error = (String) arg0;
        ScanOrderConfirmOptionBean confirmOptionBean = (ScanOrderConfirmOptionBean) arg1;
        // Throws if the message is null, before anything else runs.
        Intrinsics.checkNotNullParameter(error, "msg");
        // A null bean or a perfect one falls to the toast branch; an imperfect bean whose three
        // lists are all null or empty ends with no toast and no navigation.
        if (confirmOptionBean != null && !confirmOptionBean.isPerfect()) {
            boolean z = false;
            Collection missedProducts = confirmOptionBean.getScanOrderMissedProducts();
            if (!(missedProducts == null || missedProducts.isEmpty())) {
                // The bean is written to shared AppState before the tips screen starts, and
                // finish() then closes this detail screen.
                AppState.confirmOption = confirmOptionBean;
                ScanOrderDetailActivity scanOrderDetailActivity = this.activity;
                scanOrderDetailActivity.startActivity(ScanOrderConfirmTipsActivity.createIntent(scanOrderDetailActivity, 0));
                this.activity.finish();
            } else {
                Collection wrongPriceProducts = confirmOptionBean.getScanOrderSpecsPriceWrongProduct();
                if (!(wrongPriceProducts == null || wrongPriceProducts.isEmpty())) {
                    AppState.confirmOption = confirmOptionBean;
                    ScanOrderDetailActivity scanOrderDetailActivity2 = this.activity;
                    scanOrderDetailActivity2.startActivity(ScanOrderConfirmTipsActivity.createIntent(scanOrderDetailActivity2, 1));
                    this.activity.finish();
                } else {
                    Collection selloutProducts = confirmOptionBean.getScanOrderSelloutProducts();
                    if (!(selloutProducts == null || selloutProducts.isEmpty())) {
                        z = true;
                    }
                    // Example: empty missed and wrong-price lists plus one sold-out product set z,
                    // giving tips mode 2.
                    if (z) {
                        AppState.confirmOption = confirmOptionBean;
                        ScanOrderDetailActivity scanOrderDetailActivity3 = this.activity;
                        scanOrderDetailActivity3.startActivity(ScanOrderConfirmTipsActivity.createIntent(scanOrderDetailActivity3, 2));
                        this.activity.finish();
                    }
                }
            }
        } else {
            ToastUtil.showToastInContext(BaseAppliction.context, error);
        }
        return Unit.INSTANCE;
    }
}
