/*
 * Applies OrderProductActivity's LiveData emissions by kind: kind 0 reacts to the current product,
 * and any other kind passes a reset flag to a full refresh.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;

import app.binding.BaseProductSpecBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductObserver implements Observer {
  public final int kind;

  public final OrderProductActivity activity;

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        OrderProductActivity orderProductActivity = this.activity;
        Product product = (Product) value;
        OrderProductActivity.Companion companion = OrderProductActivity.companion;
        Intrinsics.checkNotNullParameter(orderProductActivity, "this$0");
        // A null product closes the screen first, and the toast then uses the application context
        // rather than the finishing activity.
        if (product == null) {
          orderProductActivity.finish();
          ToastUtil.showToastInContext(BaseAppliction.context, orderProductActivity.getString(R.string.wrong_unknown_product_id));
          return;
        }
        ((BaseProductSpecBinding) orderProductActivity.binding).tvProductAmount.setText(String.valueOf(product.getCount()));
        orderProductActivity.getViewModel().refreshTimestamp();
        return;
      default:
        OrderProductActivity orderProductActivity2 = this.activity;
        Boolean needReset = (Boolean) value;
        OrderProductActivity.Companion companion2 = OrderProductActivity.companion;
        Intrinsics.checkNotNullParameter(orderProductActivity2, "this$0");
        // A null flag throws; otherwise it is passed straight to refreshAll.
        Intrinsics.checkNotNullExpressionValue(needReset, "isNeedResetCheckedSingleOption");
        orderProductActivity2.refreshAll(needReset.booleanValue());
        return;
    }
  }

  public ProductObserver(OrderProductActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
}
