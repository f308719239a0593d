/*
 * Records an accepted refund locally. It marks each affected order as fully refunded (status 1) or
 * partly refunded (status 2) and saves them. If the source order had a takeaway fee, it computes
 * and saves one for the refund order, then inserts the refund order. It posts the affected orders
 * to ProductListLiveData and reports success through the callback. RefundCallback calls
 * processRefund after the server returns code 200.
 */
package app.masterdevice;

import androidx.lifecycle.MutableLiveData;

import util.CollectionUtil;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import app.lan.sync.OrderHelper;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderTakeawayDto;
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundResponseBean;

import java.util.ArrayList;
import java.util.List;

public final class RefundProcessor {
   public final OrderDtoDao orderDao = BaseDao.getDaoSession().getOrderDtoDao();
   /**
    * The RefundApi is created only on first access, through RefundServiceLookup.
    */
   public final Lazy serviceLazy;

   public final void processRefund(List<? extends OrderDto> list, OrderDto originalOrder, OrderDto refundOrder,
           Function3<? super Boolean, ? super String, ? super RefundResponseBean, Unit> callback) {
      boolean result = true;
      for (OrderDto orderDto : list) {
         // result is reset for each order, so a partial refund on one order does not mark the next
         // one.
         result = true;
         for (Product product : orderDto.getProducts()) {
            int orderRefundQuantity = product.getOrderRefundQuantity();
            // Example: count 5, 2 already refunded on the order and 3 in this refund gives 5, so
            // the product is fully refunded. Any mismatch marks the order as partial. An order
            // with no products stays status 1.
            if (product.getRefundQuantity() + orderRefundQuantity != product.getCount()) {
               result = false;
               break;
            }
         }
         if (result) {
            // 全部退款
            orderDto.setOrderStatus(1);
         } else {
            // 部分退款
            orderDto.setOrderStatus(2);
         }
      }
      // The orders are saved after their status is set, so the new statuses are stored.
      BaseDao.insertList(orderDao, (List<OrderDto>) list);
      OrderHelper.saveOrderNumber();
      OrderTakeawayDto takeawayDto = originalOrder.getOrderTakeawayDto();
      if (takeawayDto != null) {
         Iterable products = refundOrder.getProducts();
         Intrinsics.checkNotNullExpressionValue(products, "refundOrder.products");
         double total = 0.0;
         for (Product product : (Iterable<Product>) products) {
            total += takeawayDto.getTakeaway()
                    .calcTakeawayPrice((product.getFinalPrice() - product.getAverageDiscountPrice())
                    * product.getCount());
         }
         OrderTakeawayDto orderTakeawayDto = new OrderTakeawayDto(takeawayDto.getTakeaway(), total);
         // The fee is attached before the refund order is inserted below.
         refundOrder.setOrderTakeawayDto(orderTakeawayDto);
         BaseDao.insert(BaseDao.getDaoSession().getOrderTakeawayDtoDao(), orderTakeawayDto);
      }
      BaseDao.insert(orderDao, refundOrder);
      if(refundOrder.getType() != 0) {
         // 刷新该桌台未关台的订单
         MutableLiveData liveData = ProductListLiveData.INSTANCE;
         String tableUuid = refundOrder.getTableUuid();
         Intrinsics.checkNotNullExpressionValue(tableUuid, "refundOrder.tableUuid");
         AbstractDao orderDtoDao = BaseDao.getDaoSession().getOrderDtoDao();
         // Clearing the identity scope makes the query read the rows just written from the
         // database, not cached entities.
         orderDtoDao.detachAll();
         QueryBuilder queryBuilder = orderDtoDao.queryBuilder();
         // Only orders on this table that are still open, with close time 0, are posted.
         queryBuilder.where(OrderDtoDao.Properties.TableUuid.eq(tableUuid), OrderDtoDao.Properties.TableCloseTime.eq(0));
         List tableOrders = queryBuilder.list();
         Intrinsics.checkNotNullExpressionValue(tableOrders, "orderDtoDao.queryBuilder\u2026q(0)\n            ).list()");
         liveData.postValue(tableOrders);
      } else {
         MutableLiveData liveData = ProductListLiveData.INSTANCE;
         // The list always holds one id, so both isNotEmpty checks pass and a one-element list is
         // posted.
         Iterable orderIds = CollectionUtil.asList(new String[]{refundOrder.getId()});
         if (CollectionUtil.isNotEmpty(orderIds)) {
            ArrayList orders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderIds, 10));
            for (String orderId : (Iterable<String>) orderIds) {
               orders.add(GreenDaoUtil.queryOrderById(orderId));
            }
            if (CollectionUtil.isNotEmpty(orders)) {
               liveData.postValue(orders);
            }
         }
      }
      // Success is reported only after all the writes above.
      callback.invoke(true, "success", new RefundResponseBean(refundOrder));
   }

   public RefundProcessor() {
      this.serviceLazy = kotlin.LazyKt.lazy(RefundServiceLookup.INSTANCE);
   }
}
