/*
 * Turns a granted refund authorization for one product into navigation. With the authorized user
 * id from the permission flow, onResult builds an intent for the refund reason screen and launches
 * it through the order detail activity's result launcher. The intent carries the remaining
 * refundable quantity, the table uuid, the user id, the order id and the product id.
 */
package app.ui.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.activity.RefundProductReasonActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;

import kotlin.jvm.internal.Intrinsics;

public final class RefundReasonCallback implements PermissionUtil.Callback {
    public final ShopTableOrderDetailActivity activity;
    public final Product product;
    /**
     * Passed through to the refund reason intent; a null value throws in onResult before anything
     * launches.
     */
    public final String orderId;

    public RefundReasonCallback(ShopTableOrderDetailActivity shopTableOrderDetailActivity, Product product2, String str) {
        this.activity = shopTableOrderDetailActivity;
        this.product = product2;
        this.orderId = str;
    }

    @Override
    public final void onResult(String str) {
        ShopTableOrderDetailActivity shopTableOrderDetailActivity = this.activity;
        Product product2 = this.product;
        String str2 = this.orderId;
        Intrinsics.checkNotNullParameter(shopTableOrderDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(product2, "$data");
        Intrinsics.checkNotNullParameter(str2, "$orderId");
        ActivityResultLauncher<Intent> launcher = shopTableOrderDetailActivity.resultLauncher;
        // resultLauncher must be assigned before this fires; otherwise an uninitialized-property
        // exception is thrown.
        if (launcher != null) {
            RefundProductReasonActivity.Companion companion = RefundProductReasonActivity.companion;
            // Remaining refundable quantity. Example: count 5 with refundQuantity 2 passes 3.
            Integer valueOf = Integer.valueOf(product2.getCount() - product2.getRefundQuantity());
            String str3 = shopTableOrderDetailActivity.tableUuid;
            // A table uuid that is not yet set is sent as an empty string rather than null.
            if (str3 == null) {
                str3 = "";
            }
            Intrinsics.checkNotNullExpressionValue(str, "authorizedUserId");
            String id = product2.getId();
            Intrinsics.checkNotNullExpressionValue(id, "data.id");
            launcher.launch(RefundProductReasonActivity.Companion.createIntent$default(companion, shopTableOrderDetailActivity, null, valueOf, str3, str, str2, id, 2, 2), null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
        throw null;
    }
}
