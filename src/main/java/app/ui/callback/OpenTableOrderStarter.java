package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;

/**
 * Opens the order screen for a newly opened table. The table is expected to be non-null with a
 * UUID, and only that UUID is passed on.
 */
public final class OpenTableOrderStarter extends b9.j_2 implements a9.l_2 {
    public final OpenTableActivity activity;

    public OpenTableOrderStarter(OpenTableActivity openTableActivity) {
        super(1);
        this.activity = openTableActivity;
    }

    @Override
    public Object g(Object value) {
        ShopTableDto newTable = (ShopTableDto) value;
        Activity launchingActivity = this.activity;
        t5.e_2.d(newTable);
        String tableUuid = newTable.getTableUuid();
        t5.e_2.e(tableUuid, "newTable!!.tableUuid");
        launchingActivity.startActivity(ShopTableOrderActivity.newIntent(launchingActivity, tableUuid));
        return p8.l_2.a;
    }
}
