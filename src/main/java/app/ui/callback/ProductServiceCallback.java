package app.ui.callback;

import android.content.Intent;

import com.dramelio.recoposorder.mvvm.view.activity.ProductToStartServiceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;

import app.util.CommonUtils;

/**
 * ************************************************************************************
 *
 * description : 授权回调，打开 ProductToStartServiceActivity
 *
 * ************************************************************************************
 */
public final class ProductServiceCallback implements PermissionUtil.Callback {
    /**
     * Holds the activity and table id until the permission result arrives.
     */
    public final ShopTableOrderDetailActivity activity;
    public final String tableId;
    public ProductServiceCallback(ShopTableOrderDetailActivity activity, String tableId) {
        this.activity = activity;
        this.tableId = tableId;
    }
    @Override
    public final void onResult(String authorizationId) {
        ShopTableOrderDetailActivity activity = this.activity;

        String tableId = this.tableId;
        t5.e_2.f(activity, "this$0");
        t5.e_2.f(tableId, "$id");
        androidx.activity.result.c_2<Intent> activityLauncher = activity.resultLauncher;
        // If resultLauncher is null, this throws instead of launching.
        if(activityLauncher == null) {
            t5.e_2.u("activityLauncher");
            throw null;
        }
        // The screen is started through resultLauncher, so its result returns to
        // ShopTableOrderDetailActivity.
        activityLauncher.a(
                CommonUtils.createIntent(
                        activity,
                        ProductToStartServiceActivity.class,
                        new p8.g[]{new p8.g("tableUUID", tableId)}
                ),
                null
        );
    }
}
