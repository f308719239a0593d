/*
 * Shared Function1 instances whose kind picks the mapping. Kind 0 returns a product's specs, and
 * kind 1 builds a sorted category map from a list of OrderDto. Other kinds check a ShopTableDto
 * for status 0. OrderSpecsViewModel derives its specs list through specsExtractor.
 */
package app.order.viewmodel;

import kotlin.jvm.functions.Function1;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import app.lan.sync.OrderHelper;

public final class ProductMapper implements Function1 {
    public static final ProductMapper specsExtractor = new ProductMapper(0);
    public static final ProductMapper categoryMapper = new ProductMapper(1);
    public static final ProductMapper freeTableChecker = new ProductMapper(2);
    public final int kind;

    public ProductMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // A null product gives null, not an empty list.
            case 0:
                Product product = (Product) obj;
                if (product != null) {
                    return product.getSpecs();
                }
                return null;
            case 1:
                List list = (List) obj;
                if (list == null) {
                    return null;
                }
                // category id -> category name of every ordered product, sorted by key
                ArrayList arrayList = new ArrayList();
                // The products of all orders are flattened, sorted with
                // ProductCategoryNameComparator, then put by category id. A repeated id keeps its
                // first slot but takes the name of its last product.
                for (OrderDto orderDto : (Iterable<OrderDto>) list) {
                    List<Product> products = orderDto.getProducts();
                    CollectionsKt.addAll(arrayList, products);
                }
                Iterable<Product> sorted = CollectionsKt.sortedWith(arrayList, new ProductCategoryNameComparator<>());
                // Capacity is OrderHelper.growCapacity of the product count, raised to at least
                // 16.
                int capacity = OrderHelper.growCapacity(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Product product2 : sorted) {
                    linkedHashMap.put(product2.getCategoryId(), product2.getCategoryName());
                }
                // The TreeMap reorders by category id, e.g. ids 3, 1, 3 give keys 1, 3. An empty
                // order list gives an empty map.
                return new TreeMap(linkedHashMap);
            default:
                // Kind 2 returns true only for a non-null table whose status is 0.
                ShopTableDto shopTableDto = (ShopTableDto) obj;
                if (shopTableDto == null || shopTableDto.getStatus() != 0) {
                    return false;
                }
                return true;
        }
    }
}
