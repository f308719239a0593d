package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;

/**
 * Same behaviour as OpenTableOrderStarter: needs a non-null table with a UUID and opens its order
 * screen.
 */
public final class OpenTableOrderStarterAlt extends b9.j_2 implements a9.l_2 {
    public final OpenTableActivity activity;

    public OpenTableOrderStarterAlt(OpenTableActivity openTableActivity) {
        super(1);
        this.activity = openTableActivity;
    }

    @Override
    public Object g(Object newTableObj) {
        ShopTableDto newTable = (ShopTableDto) newTableObj;
        Activity launchingActivity = this.activity;
        t5.e_2.d(newTable);
        String tableUuid = newTable.getTableUuid();
        t5.e_2.e(tableUuid, "newTable!!.tableUuid");
        launchingActivity.startActivity(ShopTableOrderActivity.newIntent(launchingActivity, tableUuid));
        return p8.l_2.a;
    }

}
