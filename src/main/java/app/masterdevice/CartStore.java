package app.masterdevice;

import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapper;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapperDao;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The per-table cart: the products picked for a table but not yet ordered, kept in memory as one
 * LiveData list per table uuid, plus the queries for a table's orders in the local order table.
 * One instance per process (an OrderDbHelper, so both names share the same carts).
 */
public class CartStore {

    private static CartStore instance;

    public final OrderDtoDao orderDao = BaseDao.getDaoSession().getOrderDtoDao();
    public final OrderDtoDao orderDtoDao = orderDao;
    /** Time of the last table-order change pushed to this device. */
    public final MutableLiveData<Long> updateTime = new MutableLiveData<>();
    public Product currentPriceProduct;
    public Product currentProduct;
    public Product pendingProduct;

    private final Map<String, MutableLiveData<List<Product>>> carts = new HashMap<>();

    public static synchronized CartStore getInstance() {
        if (instance == null) {
            instance = new OrderDbHelper();
        }
        return instance;
    }

    // ---- cart products of a table

    public synchronized MutableLiveData<List<Product>> productsOf(String tableUuid) {
        MutableLiveData<List<Product>> liveData = carts.get(tableUuid);
        if (liveData == null) {
            liveData = new MutableLiveData<>(new ArrayList<>());
            carts.put(tableUuid, liveData);
        }
        return liveData;
    }

    public MutableLiveData<List<Product>> getProductsLiveData(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getProductLiveData(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getProductList(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getProducts(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getCartProducts(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getCart(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getTable(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getTableProducts(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getLiveData(String tableUuid) {
        return productsOf(tableUuid);
    }

    public MutableLiveData<List<Product>> getOrdersLiveData(String tableUuid) {
        return productsOf(tableUuid);
    }

    /** Runs the change on the table's cart list, then publishes the list again. */
    public void updateCart(String tableUuid, Function1<? super List<Product>, Unit> change) {
        MutableLiveData<List<Product>> liveData = productsOf(tableUuid);
        change.invoke(liveData.getValue());
        liveData.setValue(liveData.getValue());
    }

    public void removeProducts(String tableUuid, Function1<? super List<Product>, Unit> remover) {
        updateCart(tableUuid, remover);
    }

    public void removeItem(String tableUuid, Function1<? super List<Product>, Unit> remover) {
        updateCart(tableUuid, remover);
    }

    /** Drops the lines whose count went down to zero. */
    public void removeProducts(String tableUuid) {
        updateCart(tableUuid, products -> {
            Iterator<Product> iterator = products.iterator();
            while (iterator.hasNext()) {
                Product product = iterator.next();
                if (product.getCount() <= 0 && product.getDecimalCount() <= 0) {
                    iterator.remove();
                }
            }
            return Unit.INSTANCE;
        });
    }

    public void deleteProduct(String tableUuid, Function1<? super Product, Boolean> predicate) {
        updateCart(tableUuid, products -> {
            products.removeIf(predicate::invoke);
            return Unit.INSTANCE;
        });
    }

    /** Empties the table's cart; the callback gets the emptied list. */
    /** The clearer empties the list itself (RestockAndClearAction gives the stock back first). */
    public void clearCart(String tableUuid, Function1<? super List<Product>, Unit> clearer) {
        updateCart(tableUuid, clearer);
    }

    public void getProductsAsync(String tableUuid, Function1<? super List<Product>, Unit> callback) {
        callback.invoke(productsOf(tableUuid).getValue());
    }

    /** Publishes again every cart that holds this product, after the product was changed. */
    public synchronized void updateProduct(Product product) {
        for (MutableLiveData<List<Product>> liveData : carts.values()) {
            List<Product> products = liveData.getValue();
            if (products != null && products.contains(product)) {
                liveData.setValue(products);
            }
        }
    }

    public void updatePacket(Product packet) {
        updateProduct(packet);
    }

    // ---- totals

    public double getTotalPrice(List<Product> products) {
        double total = 0.0;
        if (products != null) {
            for (Product product : products) {
                total += BeanUtil.calculateDiscountedPrice(product) * product.getDoubleCount();
            }
        }
        return total;
    }

    public double getTotalPrice(String tableUuid) {
        return getTotalPrice(productsOf(tableUuid).getValue());
    }

    public double getTotalSum(String tableUuid) {
        return getTotalPrice(tableUuid);
    }

    public double getTotalAmount(String tableUuid) {
        return getTotalPrice(tableUuid);
    }

    /** Number of pieces: dishes count their portions, a weighed line counts once. */
    public int countProducts(List<Product> products) {
        int count = 0;
        if (products != null) {
            for (Product product : products) {
                count += (int) Math.ceil(product.getDisplayCount());
            }
        }
        return count;
    }

    // ---- orders of a table (local order table)

    /** The table's orders; openOnly keeps the orders of the table's current opening (not closed). */
    public List<OrderDto> ordersOfTable(String tableUuid, boolean openOnly) {
        QueryBuilder<OrderDto> query = orderDao.queryBuilder().where(OrderDtoDao.Properties.TableUuid.eq(tableUuid));
        if (openOnly) {
            query.where(OrderDtoDao.Properties.TableCloseTime.eq(0));
        }
        return query.list();
    }

    public List<OrderDto> getTableOrders(String tableUuid, boolean openOnly) {
        return ordersOfTable(tableUuid, openOnly);
    }

    public List<OrderDto> getOrdersByTable(String tableUuid) {
        return ordersOfTable(tableUuid, true);
    }

    public List<OrderDto> getOrders(String tableUuid) {
        return ordersOfTable(tableUuid, true);
    }

    public List<OrderDto> getOrdersForTable(String tableUuid) {
        return ordersOfTable(tableUuid, true);
    }

    public List<OrderDto> findOrdersByTableUuid(String tableUuid) {
        return ordersOfTable(tableUuid, true);
    }

    public List<OrderDto> getOrdersByTableId(String tableUuid) {
        return ordersOfTable(tableUuid, true);
    }

    /** Open orders of this table and of the tables merged into it. */
    public List<OrderDto> getMergedOrders(String tableUuid) {
        List<ShopTableMergeMapper> mappers = BaseDao.getDaoSession().getShopTableMergeMapperDao().queryBuilder()
                .where(ShopTableMergeMapperDao.Properties.ParentTableId.eq(tableUuid))
                .list();
        List<OrderDto> orders = new ArrayList<>(ordersOfTable(tableUuid, true));
        for (ShopTableMergeMapper mapper : mappers) {
            if (!tableUuid.equals(mapper.getChildTableId())) {
                orders.addAll(ordersOfTable(mapper.getChildTableId(), true));
            }
        }
        return orders;
    }
}
