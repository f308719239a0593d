/*
 * Four-argument item callback for an order-details list. It turns a click on the refund-product
 * control into a call of the adapter's product action, adding the order's id as a fifth argument.
 * Arguments arrive untyped and are cast to a view, a RefundItemBinding, a Product and a Number
 * position, and binding and data must be non-null.
 */
package app.order.adapter;

import android.view.View;

import app.binding.RefundItemBinding;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductRefundClickHandler extends Lambda implements Function4 {
    public final OrderDetailsAdapter adapter;
    public final OrderDto order;

    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4) {
        View view = (View) o;
        RefundItemBinding binding = (RefundItemBinding) o2;
        Product data = (Product) o3;
        int position = ((Number) o4).intValue();
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Only clicks on a view with id tvRefundProduct pass, a null view is dropped, and an
        // adapter of type RefundProductItem never triggers the action.
        if ((view != null && view.getId() == R.id.tvRefundProduct)
                && !(adapter instanceof RefundProductItem)) {
            Function5<View, RefundItemBinding, Product, Integer, String, Unit> action =
                    adapter.getOnProductAction();
            if (action != null) {
                String id = order.getId();
                // The order id must be non-null, or the check throws before the action runs.
                Intrinsics.checkNotNullExpressionValue(id, "item.id");
                action.invoke(view, binding, data, Integer.valueOf(position), id);
            }
        }
        // Returns Unit on every path, whether or not the action ran.
        return Unit.INSTANCE;
    }

    public ProductRefundClickHandler(OrderDetailsAdapter adapter, OrderDto order) {
        super(4);
        this.adapter = adapter;
        this.order = order;
    }
}
