/*
 * Handles two table-screen clicks chosen by the code given at construction: code 0 opens the
 * currently selected table with a second argument of 0, and any other code opens the settings
 * screen. The listener holds the activity but no state of its own. The selection is read from the
 * activity's view model at click time, so the click acts on whatever is selected then.
 */
package app.ui.callback;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.SettingActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;

import app.util.CommonUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ShopTableClickListener implements View.OnClickListener {
    public final int type;
    public final ShopTableActivity activity;

    public ShopTableClickListener(ShopTableActivity shopTableActivity, int type) {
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
                ShopTableDto selectedTable = shopTableActivity.getViewModel().getSelectedTableLive().getValue();
                // With no selected table the click is ignored, so openTable never receives null
                // from here.
                if (selectedTable != null) {
                    shopTableActivity.openTable(selectedTable, 0);
                    return;
                }
                return;
            default:
                ShopTableActivity shopTableActivity2 = this.activity;
                int defaultCode2 = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity2, "this$0");
                shopTableActivity2.startActivity(CommonUtils.createIntent(shopTableActivity2, SettingActivity.class, new Pair[0]));
                return;
        }
    }
}
