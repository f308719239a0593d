/*
 * One Function1 class does one of four unrelated jobs, chosen by the index fixed at construction.
 * It can read a merge record's own table id, read a product's count, look up payments for a string
 * through GreenDaoUtil.paymentsLike, or clone a Group. Each shared instance below fixes one of
 * these jobs, and its item must have the type that branch casts to.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil;

import kotlin.jvm.functions.Function1;

public final class MixedAttributeFunction implements Function1 {

    public final int index;

    public static final MixedAttributeFunction selfTableId = new MixedAttributeFunction(0);
    public static final MixedAttributeFunction productCount = new MixedAttributeFunction(1);
    public static final MixedAttributeFunction greenDaoLookup = new MixedAttributeFunction(2);
    public static final MixedAttributeFunction groupClone = new MixedAttributeFunction(3);

    public final Object invoke(Object item) {
        Object value;
                switch (this.index) {
            case 0:
                value = ((ShopTableMergeDto)item).getSelfTableId();
                break;
            case 1:
                value = ((Product)item).getCount();
                break;
            case 2:
                value = GreenDaoUtil.paymentsLike((String)item);
                break;
            // Every index above 2, not only 3, lands here and expects a Group.
            default:
                value = ((Group)item).clone();
        }
        return value;
    }

    public MixedAttributeFunction(int index) {
        this.index = index;
    }
}
