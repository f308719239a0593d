/*
 * Turns a granted refund authorization into navigation. When the permission flow reports an
 * authorization id, onResult launches the refund product selection screen through the order detail
 * activity's result launcher. The stored table id is passed as formTableId and the authorization
 * id as authorizationId.
 */
package app.ui.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import util.CommonUtils;

import com.dramelio.recoposorder.mvvm.view.activity.RefundProductSelectActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RefundAuthorizationCallback implements PermissionUtil.Callback {
    public final ShopTableOrderDetailActivity activity;
    /**
     * Must be non-null; onResult checks it before launching.
     */
    public final String tableId;

    public RefundAuthorizationCallback(ShopTableOrderDetailActivity shopTableOrderDetailActivity, String str) {
        this.activity = shopTableOrderDetailActivity;
        this.tableId = str;
    }

    @Override
    public final void onResult(String str) {
        ShopTableOrderDetailActivity shopTableOrderDetailActivity = this.activity;
        String str2 = this.tableId;
        Intrinsics.checkNotNullParameter(shopTableOrderDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(str2, "$id");
        ActivityResultLauncher<Intent> launcher = shopTableOrderDetailActivity.resultLauncher;
        // resultLauncher must be assigned before this fires. If it is not, an
        // uninitialized-property exception is thrown, as with a Kotlin lateinit.
        if (launcher != null) {
            Intrinsics.checkNotNullExpressionValue(str, "authorizationId");
            // Null launch options are passed, so default behaviour applies. The result returns
            // through the activity's resultLauncher.
            launcher.launch(CommonUtils.createIntent(shopTableOrderDetailActivity, RefundProductSelectActivity.class, new Pair[]{new Pair<>("formTableId", str2), new Pair<>("authorizationId", str)}), null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
        throw null;
    }
}
