/*
 * A Function1 that dispatches on index. Index 0 reports whether a ShopTableMergeDto is the main
 * table, index 1 clones a ServiceDiscountResult, and any other index reads a
 * FormulaMaterialMapperDto's material id.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.bean.order.ServiceDiscountResult;
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaMaterialMapperDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;

import kotlin.jvm.functions.Function1;

public final class TableMergeFunction implements Function1 {

    public final int index;

    /**
     * Index 0 selects the ShopTableMergeDto main-table branch, so this instance expects
     * ShopTableMergeDto items.
     */
    public static final TableMergeFunction mainTableCheck = new TableMergeFunction(0);
    /**
     * Does the same clone as serviceDiscountClone in MergeTableFunction.
     */
    public static final TableMergeFunction serviceDiscountClone = new TableMergeFunction(1);

    public final Object invoke(Object item) {
        Object value = null;
                switch (this.index) {
            case 0:
                ShopTableMergeDto merge = (ShopTableMergeDto) item;
                value = merge.isMainTable();
                break;
            case 1:
                ServiceDiscountResult discount = (ServiceDiscountResult) item;
                value = discount.clone();
                break;
            // Reached by any index other than 0 or 1, through an instance built with such an
            // index.
            default:
                FormulaMaterialMapperDto mapper = (FormulaMaterialMapperDto) item;
                value = mapper.getMaterialId();
        }

        return value;
    }

    public TableMergeFunction(int index) {
        this.index = index;
    }
}
