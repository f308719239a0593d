/*
 * A Function1 whose branch is picked by index. Index 0 tells whether a table has no orders in
 * CartStore, index 1 reads a Tax's value, and any other index reads an OrderDto's create time.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import util.CollectionUtil;

import kotlin.jvm.functions.Function1;

public final class TableAttributeFunction implements Function1 {

    public final int index;
    /**
     * Index 2 reaches the default branch, which reads the create time.
     */
    public static final TableAttributeFunction orderCreateTime = new TableAttributeFunction(2);
    public static final TableAttributeFunction tableHasOrders = new TableAttributeFunction(0);
    public static final TableAttributeFunction taxValue = new TableAttributeFunction(1);

    public final Object invoke(Object item) {
        switch (this.index) {
            case 0:
                final ShopTableDto table = (ShopTableDto) item;
                // True when CollectionUtil.isEmpty finds no orders in the list CartStore returns
                // for the table's UUID.
                return CollectionUtil.isEmpty(CartStore.getInstance().getOrdersByTable(table.getTableUuid()));
            case 1:
                Tax tax = (Tax) item;
                return tax.getValue();
            default:
                OrderDto order = (OrderDto) item;
                return order.getCreateTime();
        }
    }

    public TableAttributeFunction(int index) {
        this.index = index;
    }
}
