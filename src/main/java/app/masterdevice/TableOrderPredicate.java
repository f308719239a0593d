/*
 * Returns true for a ShopTableDto when CartStore holds no orders for its UUID, or when the table's
 * channel flags from CommonUtils pass a test chosen by arg; in every other case it returns false.
 */
package app.masterdevice;

import java.util.List;

import util.CollectionUtil;
import app.util.CommonUtils;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import kotlin.jvm.functions.Function1;

public final class TableOrderPredicate implements Function1 {

    public final int arg;

    public final Object invoke(Object item) {
        int mode = this.arg;
        ShopTableDto table = (ShopTableDto) item;

        final List<OrderDto> orders = CartStore.getInstance().getOrdersByTable(table.getTableUuid());
        boolean result = false;

        // With arg 2 the flags must equal 2 exactly; any other arg asks CommonUtils.hasAnyFlag
        // about flags 1 and 1024 instead.
        if (mode == 2) {
            return CollectionUtil.isEmpty(orders) || CommonUtils.getChannelFlagsForTable(table) == 2 ? true : result;
        } else {
            return CollectionUtil.isEmpty(orders) || CommonUtils.hasAnyFlag(CommonUtils.getChannelFlagsForTable(table), new int[]{1, 1024}) ? true : result;
        }
    }

    public TableOrderPredicate(int arg) {
        this.arg = arg;
    }
}
