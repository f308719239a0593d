/*
 * Routes a click to one of three navigation actions chosen by the integer code given at
 * construction. Code 0 leaves the login screen for shop binding. Code 1 closes the scan-order tips
 * screen. Any other code opens the order screen for the table currently selected in the view
 * model. The activity is stored untyped and cast per branch, so a mismatched code and activity
 * throw ClassCastException on click.
 */
package app.ui.callback;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ScanOrderConfirmTipsActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.melvitix.tool.base.BaseActivity;

import app.util.CommonUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object activity;

    public ActivityClickListener2(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                LoginActivity.Companion companion = LoginActivity.companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.startActivity(CommonUtils.createIntent(loginActivity, BindShopActivity.class, new Pair[0]));
                // Finishing right after starting the next screen removes login from the back
                // stack, so Back from shop binding does not return here.
                loginActivity.finish();
                return;
            case 1:
                ScanOrderConfirmTipsActivity scanOrderConfirmTipsActivity = (ScanOrderConfirmTipsActivity) this.activity;
                int defaultType = ScanOrderConfirmTipsActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(scanOrderConfirmTipsActivity, "this$0");
                scanOrderConfirmTipsActivity.finish();
                return;
            default:
                ShopTableActivity shopTableActivity = (ShopTableActivity) this.activity;
                int defaultCode = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                // With no selected table the click is ignored. Otherwise the table's UUID is
                // passed under the key "tableUUID", which the opened screen must read with the
                // same key. A null UUID throws before the screen starts.
                ShopTableDto selectedTable = shopTableActivity.getViewModel().getSelectedTableLive().getValue();
                if (selectedTable != null) {
                    String tableUuid = selectedTable.getTableUuid();
                    Intrinsics.checkNotNullExpressionValue(tableUuid, "it.tableUuid");
                    shopTableActivity.startActivity(CommonUtils.createIntent(shopTableActivity, ShopTableOrderActivity.class,
                            new Pair[]{new Pair<>("tableUUID", tableUuid)}));
                    return;
                }
                return;
        }
    }
}
