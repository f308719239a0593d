/*
 * Takes the user id from a passed authorization check and opens the food-delivery reminder screen
 * for one table through the detail activity's result launcher, so the activity gets the outcome
 * back. The activity and table id are fixed at construction and read again on each result.
 */
package app.ui.callback;

import android.content.Intent;

import com.dramelio.recoposorder.mvvm.view.activity.FoodDeliverReminderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;

import app.util.CommonUtils;

/**
 * ************************************************************************************
 *
 * description : 授权回调，打开上菜提醒页面
 *
 * ************************************************************************************
 */
public final class FoodReminderCallback implements PermissionUtil.Callback {

    public final ShopTableOrderDetailActivity activity;

    public final String tableId;

    public FoodReminderCallback(ShopTableOrderDetailActivity activity, String tableId) {
        this.activity = activity;
        this.tableId = tableId;
    }

    /**
     * The captured activity and table id are null-checked first, then the launcher, then the
     * authorization id; any failed check throws before a screen is started.
     */
    @Override
    public final void onResult(String authorizationId) {
        ShopTableOrderDetailActivity activity = this.activity;
        String tableId = this.tableId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tableId, "$id");
        androidx.activity.result.ActivityResultLauncher<Intent> activityLauncher = activity.resultLauncher;
        // The activity sets up resultLauncher itself; until it has, this throws
        // UninitializedPropertyAccessException instead of launching.
        if(activityLauncher == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(authorizationId, "authorizationId");
        // Passes the table id under tableUuid and the authorizing user under authorizedUserId,
        // with no launch options.
        activityLauncher.launch(
                CommonUtils.createIntent(
                        activity,
                        FoodDeliverReminderActivity.class,
                        new kotlin.Pair[]{
                                new kotlin.Pair("tableUuid", tableId),
                                new kotlin.Pair("authorizedUserId", authorizationId)}
                ),
                null
        );
    }
}
