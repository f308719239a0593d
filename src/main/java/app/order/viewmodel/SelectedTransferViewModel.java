/*
 * Tracks the products chosen for transfer. orders holds the source orders, and selectedProducts
 * maps each chosen product to its order and count. selectProduct publishes a fresh copy of that
 * map with zero counts dropped.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.SelectTransferProduct;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedTransferViewModel extends ViewModel {

    public final MutableLiveData<List<OrderDto>> orders = new MutableLiveData<>();

    public final MutableLiveData<Map<Integer, SelectTransferProduct>> selectedProducts;

    {
        // Starts with an empty map so that the non-null check in selectProduct passes before any
        // selection.
        MutableLiveData<Map<Integer, SelectTransferProduct>> liveData = new MutableLiveData<>();
        liveData.setValue(new LinkedHashMap());
        this.selectedProducts = liveData;
    }

    public final void selectProduct(Product product, int count, OrderDto orderDto) {
        MutableLiveData<Map<Integer, SelectTransferProduct>> liveData = this.selectedProducts;
        Map current = liveData.getValue();
        Intrinsics.checkNotNull(current);
        Map map = current;
        // The key is the product object's identity hash, so the same instance replaces its entry,
        // while an equal but distinct instance gets its own.
        map.put(System.identityHashCode(product), new SelectTransferProduct(orderDto, product, count));
        // keep only the products with a non-zero count
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((SelectTransferProduct) entry.getValue()).getCount() != 0) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // E.g. p with 2, then p with 0, leaves p out; a new map object reaches observers.
        liveData.setValue(new LinkedHashMap(linkedHashMap));
    }
}
