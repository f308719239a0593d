/*
 * One-argument function bound to an OpenTableActivity: given a ShopTableDto, it starts
 * ShopTableOrderActivity for that table's UUID through ShopTableOrderActivity.newIntent. The
 * opening activity is not finished, so it stays under the order screen.
 */
package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;

public final class OpenTableOrderStarter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OpenTableActivity activity;

    public OpenTableOrderStarter(OpenTableActivity openTableActivity) {
        super(1);
        this.activity = openTableActivity;
    }

    @Override
    public Object invoke(Object value) {
        ShopTableDto newTable = (ShopTableDto) value;
        Activity launchingActivity = this.activity;
        // The table and its UUID must both be non-null; either being null throws before any
        // activity is started.
        kotlin.jvm.internal.Intrinsics.checkNotNull(newTable);
        String tableUuid = newTable.getTableUuid();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tableUuid, "newTable!!.tableUuid");
        launchingActivity.startActivity(ShopTableOrderActivity.newIntent(launchingActivity, tableUuid));
        return kotlin.Unit.INSTANCE;
    }
}
