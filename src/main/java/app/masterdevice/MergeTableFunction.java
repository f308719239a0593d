/*
 * One Function1 class serves two jobs, chosen by the index fixed at construction. Index 0 tests a
 * ShopTableDto's merge records in which it is the child table. Every other index clones a
 * ServiceDiscountResult. The item must have the type its branch casts to, or a ClassCastException
 * follows.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.bean.order.ServiceDiscountResult;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;
import util.CollectionUtil;

public final class MergeTableFunction implements Function1 {

    public final int index;

    /**
     * Returns true for a table with no child-side merge records; otherwise the answer depends on
     * whether a main-table record is found among them.
     */
    public static final MergeTableFunction isMainTableChild = new MergeTableFunction(0);
    public static final MergeTableFunction serviceDiscountClone = new MergeTableFunction(1);

    public final Object invoke(Object item) {
        switch (this.index) {
            case 0: {
                ShopTableDto it = (ShopTableDto) item;
                // A table whose merge list CollectionUtil.isEmpty reports as empty returns true
                // without any search.
                if (CollectionUtil.isEmpty(it.getAsChildTableMergeDto())) {
                    return true;
                }
                // 从后往前查找作为主桌的合并记录
                List<ShopTableMergeDto> merges = it.getAsChildTableMergeDto();
                // The iterator starts at size and walks back with previous, so the last records in
                // the list are checked first and the search stops at the first one marked main;
                // for example, [A(main), B, C(main)] finds C.
                ListIterator<ShopTableMergeDto> iterator = merges.listIterator(merges.size());
                ShopTableMergeDto mainMerge = null;
                while (iterator.hasPrevious()) {
                    ShopTableMergeDto merge = iterator.previous();
                    if (merge.isMainTable()) {
                        mainMerge = merge;
                        break;
                    }
                }
                return CollectionUtil.isNotEmpty(mainMerge);
            }
            default:
                ServiceDiscountResult result = (ServiceDiscountResult) item;
                return result.clone();
        }
    }

    public MergeTableFunction(int index) {
        this.index = index;
    }
}
