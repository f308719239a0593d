/*
 * Loads one table's state for the table screen: its open orders, the table record and its merged
 * orders. It also wires the action menu LiveData to follow changes to the table and its orders.
 * The action list holds nine labelled entries, and actionItemsLiveData is fed by the observers
 * registered in loadTable.
 */
package app.order.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapper;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapperDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.lan.sync.CommonUtils;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.order.adapter.PopListItem;
import app.ui.callback.LiveDataObserver;
import app.ui.callback.ObserverDispatcher;
import kotlin.collections.CollectionsKt;

public final class ShopTableViewModel extends ViewModel {
    public MutableLiveData<List<OrderDto>> tableOrders = new MutableLiveData<>();
    public MutableLiveData<ShopTableDto> table = new MutableLiveData<>();
    public MutableLiveData<List<OrderDto>> mergedOrders = new MutableLiveData<>();
    public final ArrayList<PopListItem> actionItems = CollectionsKt.arrayListOf(new PopListItem[]{
            new PopListItem(CommonUtils.getStringRes(R.string.job_user), false, false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.shop_table_button_merge), false, false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.shop_table_button_split), false, false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.shop_table_button_turn_table),false,false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.shop_table_button_turn_product),false, false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.shop_table_button_refund),false, false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.print_pre_settlement_order),false, false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.food_delivery_reminder),false, false,6),
            new PopListItem(CommonUtils.getStringRes(R.string.to_start_service),false,false,6)
    });
    /**
     * Has no sources until loadTable runs.
     */
    public final MediatorLiveData<List<PopListItem>> actionItemsLiveData = new MediatorLiveData<>();


    public final void loadTable(final String tableId) {
        MutableLiveData<List<OrderDto>> tableOrders = this.tableOrders;
        CartStore cartStore = CartStore.getInstance();
        // Throws if the shared CartStore is missing.
        Objects.requireNonNull(cartStore);
        List<ShopTableMergeMapper> mappers = BaseDao.getDaoSession().getShopTableMergeMapperDao().queryBuilder()
                .where(ShopTableMergeMapperDao.Properties.ChildTableId.eq(tableId))
                .list();
        // a merged child table shows the orders of its parent table
        String orderTableId = !mappers.isEmpty() ? mappers.get(0).getParentTableId() : tableId;
        Integer zero = 0;
        QueryBuilder<OrderDto> orderQuery = cartStore.orderDao.queryBuilder();
        Property orderType = OrderDtoDao.Properties.OrderType;
        // All three conditions apply: the table id matches, TableCloseTime equals 0, and OrderType
        // is 0 or 2.
        orderQuery.where(OrderDtoDao.Properties.TableUuid.eq(orderTableId),
                OrderDtoDao.Properties.TableCloseTime.eq(zero),
                orderQuery.or(orderType.eq(zero), orderType.eq(2)));
        tableOrders.setValue(orderQuery.list());

        // The table record and merged orders use the requested id, not the parent id.
        table.setValue(ShopTableRepository.getInstance().findTable(tableId));
        mergedOrders.setValue(CartStore.getInstance().getMergedOrders(tableId));
        // Removing first lets loadTable run again. MediatorLiveData.addSource throws
        // IllegalArgumentException if a source is already added with a different observer, and
        // each call creates new observers.
        actionItemsLiveData.removeSource(this.tableOrders);
        actionItemsLiveData.removeSource(table);
        // When the mediator is active, each added source delivers its current value at once, so
        // the values just set reach the new observers.
        actionItemsLiveData.addSource(table, new LiveDataObserver(this, 6));
        actionItemsLiveData.addSource(this.tableOrders, new ObserverDispatcher(this, 8));
    }


}
