/*
 * A Function1 with two modes chosen by index. Mode 0 returns whether an OrderDto has payments, as
 * CollectionUtil.isNotEmpty judges. Every other mode treats the item as a String and returns
 * GreenDaoUtil.tableTotalPaymentLike for it.
 */
package app.masterdevice;

import kotlin.jvm.functions.Function1;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil;
import util.CollectionUtil;

public final class OrderPaymentFunction implements Function1 {

    public final int index;

    public static final OrderPaymentFunction paymentsCheck = new OrderPaymentFunction(0);
    public static final OrderPaymentFunction dtoLookup = new OrderPaymentFunction(1);

    public final Object invoke(Object item) {
        int mode = this.index;

        // Any index except 0, negatives included, takes the String lookup.
        if(mode==0){
            OrderDto it = (OrderDto) item;
            return CollectionUtil.isNotEmpty(it.getPayments());
        }else {
            String it = (String) item;
            return GreenDaoUtil.tableTotalPaymentLike(it);
        }
    }

    public OrderPaymentFunction(int index) {
        this.index = index;
    }
}
