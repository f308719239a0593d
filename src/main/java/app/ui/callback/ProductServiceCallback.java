/*
 * After an authorization succeeds, opens the product start-service screen for one table through
 * the detail activity's result launcher, so the result returns to that activity.
 */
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
    public final ShopTableOrderDetailActivity activity;
    public final String tableId;
    public ProductServiceCallback(ShopTableOrderDetailActivity activity, String tableId) {
        this.activity = activity;
        this.tableId = tableId;
    }
    /**
     * The activity and table id are null-checked first, then the launcher; only the table id goes
     * into the intent, under the key tableUUID, which is spelled differently from the tableUuid
     * key in FoodReminderCallback.
     */
    @Override
    public final void onResult(String authorizationId) {
        ShopTableOrderDetailActivity activity = this.activity;

        String tableId = this.tableId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tableId, "$id");
        androidx.activity.result.ActivityResultLauncher<Intent> activityLauncher = activity.resultLauncher;
        // Throws UninitializedPropertyAccessException while the activity has not yet set
        // resultLauncher, so nothing is launched.
        if(activityLauncher == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
            throw null;
        }
        activityLauncher.launch(
                CommonUtils.createIntent(
                        activity,
                        ProductToStartServiceActivity.class,
                        new kotlin.Pair[]{new kotlin.Pair("tableUUID", tableId)}
                ),
                null
        );
    }
}
