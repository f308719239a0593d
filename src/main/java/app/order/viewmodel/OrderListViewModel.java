/*
 * Holds the orders shown in an order list and derives two values from them: a sorted map of
 * category names, and a flag mapped from that map. updateAllOnHold checks whether every product
 * across all orders has hold state 2.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import app.order.adapter.OrderListAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderListViewModel extends ViewModel {
    public final MutableLiveData<List<OrderDto>> orders = new MutableLiveData<>();
    public final OrderListAdapter orderInteractor = new OrderListAdapter(this);
    public final MutableLiveData<Boolean> allOnHold = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Recomputed through ProductMapper.categoryMapper each time orders changes while observed.
     */
    public final LiveData<SortedMap<String, String>> categoryNames = Transformations.map(orders, ProductMapper.categoryMapper);
    public final LiveData<Boolean> hasCategoryNames = Transformations.map(categoryNames, OptionFilterMapper.mapSizeChecker);
    public String currentKey;

    /**
     * allOnHold is not tied to orders by a mapping, so it only changes when this method runs.
     */
    public final void updateAllOnHold() {
        MutableLiveData<Boolean> mutableLiveData = allOnHold;
        List<OrderDto> list = orders.getValue();
        Boolean bool;
        if (list != null) {
            ArrayList<Product> arrayList = new ArrayList<>();
            for (OrderDto it : list) {
                List<Product> products = it.getProducts();
                // Throws if any order's product list is null.
                Intrinsics.checkNotNullExpressionValue(products, "it.products");
                CollectionsKt.addAll(arrayList, products);
            }
            // true when there are no products or every product has hold state 2
            boolean merge = true;
            for (Product p : arrayList) {
                if (p.getIsOnHold() != 2) {
                    merge = false;
                    break;
                }
            }
            // For example, hold states 2, 2 give true, states 2, 1 give false, and orders with no
            // products at all give true.
            bool = merge;
        } else {
            // A missing order list counts as false.
            bool = Boolean.FALSE;
        }
        mutableLiveData.setValue(bool);
    }
}
