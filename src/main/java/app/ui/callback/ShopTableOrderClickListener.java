/*
 * Two table-screen clicks selected by the construction code. Code 0 asks the view model to refresh
 * its data with a true flag. Any other code opens the order-detail screen for the table currently
 * selected in the view model.
 */
package app.ui.callback;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;

import app.util.CommonUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ShopTableOrderClickListener implements View.OnClickListener {
    public final int type;
    public final ShopTableActivity activity;

    public ShopTableOrderClickListener(ShopTableActivity shopTableActivity, int type) {
        this.type = type;
        this.activity = shopTableActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ShopTableActivity shopTableActivity = this.activity;
                int defaultCode = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                shopTableActivity.getViewModel().refreshData(true);
                return;
            default:
                ShopTableActivity shopTableActivity2 = this.activity;
                int defaultCode2 = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity2, "this$0");
                ShopTableDto selectedTable = shopTableActivity2.getViewModel().getSelectedTableLive().getValue();
                // With no selected table the click does nothing. Otherwise the UUID is sent under
                // the key "tableUUID", which the detail screen must read with that exact key. A
                // null UUID throws before the screen starts.
                if (selectedTable != null) {
                    String tableUuid = selectedTable.getTableUuid();
                    Intrinsics.checkNotNullExpressionValue(tableUuid, "it.tableUuid");
                    shopTableActivity2.startActivity(CommonUtils.createIntent(shopTableActivity2, ShopTableOrderDetailActivity.class,
                            new Pair[]{new Pair<>("tableUUID", tableUuid)}));
                    return;
                }
                return;
        }
    }
}
