/*
 * Row callback that toggles a product's hold state when it is invoked with view, binding, product
 * and position. It then rebinds that one row in the product adapter and asks the owning order
 * list's callback to update all hold state.
 */
package app.order.adapter;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.List;

import app.binding.ServiceProductBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class HoldToggleClickListener extends Lambda implements Function4 {
    public final ServiceProductAdapter productAdapter;
    public final OrderListAdapter owner;

    public HoldToggleClickListener(ServiceProductAdapter serviceProductAdapter, OrderListAdapter orderListAdapter) {
        super(4);
        this.productAdapter = serviceProductAdapter;
        this.owner = orderListAdapter;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        View view = (View) o;
        ServiceProductBaseBinding binding = (ServiceProductBaseBinding) o1;
        Product data = (Product) o2;
        int position = ((Number) o3).intValue();
        // flip between the two hold states, 1 and 2; a packet passes its state on to its products
        data.setIsOnHold(data.getIsOnHold() == 1 ? 2 : 1);
        if (data.isPacket()) {
            List<Product> products = data.getProducts();
            // An empty packet skips the loop; children take the packet's new state rather than
            // each being flipped on its own.
            if (!products.isEmpty()) {
                List<Product> products2 = data.getProducts();
                for (Product product : products2) {
                    product.setIsOnHold(data.getIsOnHold());
                }
            }
        }
        // Only the row at position is refreshed, with a null payload, so it gets a full rebind.
        this.productAdapter.notifyItemRangeChanged(position, 1, null);
        // Runs after the product's state is set, so the owner sees the new value.
        this.owner.callback.updateAllOnHold();
        return Unit.INSTANCE;
    }
}
