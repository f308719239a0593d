/*
 * Builds the list of refundable products from a set of orders and writes the user's refund choices
 * back into the inherited request. loadRefundProducts flattens the orders into the products that
 * still have quantity left to refund. updateRefund takes a position in that list, finds the
 * matching product proxy, sets its quantity and reasons, and rebuilds the list.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.bean.RefundProduct;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundOrder;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundProductProxy;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RefundViewModel extends RefundProductViewModel {
    public final MutableLiveData<List<OrderDto>> orders = new MutableLiveData<>();
    public final MutableLiveData<List<RefundProduct>> refundProducts = new MutableLiveData<>();

    public final ShopTableRefundProductProxy findProductProxy(final RefundProduct refundProduct) {
        Intrinsics.checkNotNullParameter(refundProduct, "refundProduct");
        // Returns null at any step that finds nothing: no order list, no order with the product's
        // order id, no proxy list, or no proxy for the product.
        final Iterable<ShopTableRefundOrder> orderList = request.getOrderList();
        if (orderList == null) {
            return null;
        }
        final Iterator<ShopTableRefundOrder> iterator = orderList.iterator();
        ShopTableRefundOrder next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            // Takes the first order whose id equals the refund product's order id; areEqual also
            // accepts a null on either side.
            if (Intrinsics.areEqual(next.getOrderDto().getId(), refundProduct.getOrderId())) {
                break;
            }
        }
        final ShopTableRefundOrder refundOrder = next;
        if (refundOrder != null) {
            final Iterable proxyList = refundOrder.getProductProxyList();
            if (proxyList != null) {
                Iterator proxyIterator = proxyList.iterator();
                Object found = null;
                while (proxyIterator.hasNext()) {
                    Object candidate = proxyIterator.next();
                    // Matches by equals on the product object, and the first hit wins.
                    if (Intrinsics.areEqual(((ShopTableRefundProductProxy) candidate).getProduct(), refundProduct.getProduct())) {
                        found = candidate;
                        break;
                    }
                }
                return (ShopTableRefundProductProxy) found;
            }
        }
        return null;
    }

    public final void loadRefundProducts() {
        List<RefundProduct> ret = new ArrayList<>();
        final List<OrderDto> list = orders.getValue();
        if (list != null) {
            for (final OrderDto order : list) {
                if (order.getProducts() != null) {
                    for (final Product product : order.getProducts()) {
                        // Keeps products with quantity left: a count of 3 with 1 refunded is
                        // listed, and a count of 2 with 2 refunded is not.
                        if (product.getCount() > product.getRefundQuantity()) {
                            final String id = order.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "order.id");
                            ret.add(new RefundProduct(id, product));
                        }
                    }
                }
            }
        }
        // Always publishes a new list, empty when orders is null, so refundProducts is never left
        // null after a load.
        refundProducts.setValue(ret);
    }

    /**
     * Does nothing, not even a reload, when index is negative, the list is null, or index is past
     * its end. For a list of 3, only 0 to 2 pass.
     */
    public final void updateRefund(final int index, final int qty, final ArrayList<String> labels, final String remark) {
        int inRange = 0;
        if (index >= 0) {
            int size;
            final List<RefundProduct> current = refundProducts.getValue();
            if (current != null) {
                size = current.size();
            } else {
                size = 0;
            }
            if (index < size) {
                inRange = 1;
            }

            if (inRange != 0) {
                final Object value = refundProducts.getValue();
                Intrinsics.checkNotNull(value);
                final ShopTableRefundProductProxy proxy = findProductProxy((RefundProduct) ((List) value).get(index));
                // A missing proxy skips the update, but the list is still rebuilt.
                if (proxy != null) {
                    proxy.setRefundQuantity(qty);
                    proxy.setRefundReason(labels, remark);
                }

                // Rebuilds from orders, so any later index passed in refers to this new list.
                loadRefundProducts();
            }
        }
    }
}
