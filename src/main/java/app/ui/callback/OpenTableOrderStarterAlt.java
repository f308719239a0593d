/*
 * Behaves the same as OpenTableOrderStarter: it takes a ShopTableDto and opens
 * ShopTableOrderActivity for its UUID from the bound OpenTableActivity, which keeps running
 * underneath.
 */
package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;

public final class OpenTableOrderStarterAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OpenTableActivity activity;

    public OpenTableOrderStarterAlt(OpenTableActivity openTableActivity) {
        super(1);
        this.activity = openTableActivity;
    }

    @Override
    public Object invoke(Object newTableObj) {
        ShopTableDto newTable = (ShopTableDto) newTableObj;
        Activity launchingActivity = this.activity;
        // A null table or a null UUID throws here, so no intent is built for a missing table.
        kotlin.jvm.internal.Intrinsics.checkNotNull(newTable);
        String tableUuid = newTable.getTableUuid();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tableUuid, "newTable!!.tableUuid");
        launchingActivity.startActivity(ShopTableOrderActivity.newIntent(launchingActivity, tableUuid));
        return kotlin.Unit.INSTANCE;
    }

}
