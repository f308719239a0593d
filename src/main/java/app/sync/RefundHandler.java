package app.sync;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiClient;
import app.lan.sync.OrderHelper;
import app.masterdevice.RefundCallback;
import app.masterdevice.RefundProcessor;
import app.state.AppState;
import app.ui.adapter.NetworkLoader;
import app.util.CollectionUtil;

import com.dramelio.recoposorder.mvvm.model.bean.QRRefundRequestParams;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

public final class RefundHandler extends m7.c_2 {
    public Object obj;
    public RefundHandler(Object host, n7.a_2 mapping, c.b_2 addition) {
         super(host, mapping, addition);
        this.obj=host;
    }

    @Override
    public o7.b_2 f(p7.c_2 request, p7.d_2 response) throws Throwable {
        Context context = (Context)request.b("android.context");
        String uri = request.h();
        p7.b_2 method = request.e();
        Object converterObj = request.b("http.message.converter");
        if (converterObj != null && converterObj instanceof k7.e_2) {
            k7.e_2 converter = (k7.e_2)converterObj;
        }

        if (request instanceof r7.c_2) {
            r7.c_2 multipart = (r7.c_2)request;
        }

        p7.f_2 body = null;
        if (method.a()) {

            body = request.g();
        }

        e(uri);
        String ipParam = request.m("ip");
        String ipValue = TextUtils.isEmpty(ipParam) ? "" : ipParam;

        String ip;
        try {
            ip = String.valueOf(ipValue);
        } catch (Throwable error) {
            throw new j7.a_2(error);
        }

        LanController controller = (LanController)this.obj;

        p7.j_2.b_2 stringBody = (p7.j_2.b_2)body;
        RefundBean refund = GsonUtil.fromJson(stringBody.c(), RefundBean.class);
        // filled by the callback with the response text
        b9.r_2 result = new b9.r_2();

        RefundProcessor refundProcessor = new RefundProcessor();
            RefundResultCallback refundCallback = new RefundResultCallback(result);

            if( CollectionUtil.isEmpty(refund.getOrderDto()) || CollectionUtil.isEmpty(refund.getOldOrders()) ||
                    CollectionUtil.isEmpty(refund.getRefundOrder())){
                refundCallback.onResult(Boolean.FALSE, "fail",null);
            }else{
                OrderDto order = refund.getOrderDto();
                order.__setDaoSession(BaseDao.getDaoSession());
                List<OrderDto> old = refund.getOldOrders();
                OrderDto refundOrder = refund.getRefundOrder();
                refundOrder.__setDaoSession(
                        BaseDao.getDaoSession());
                refundOrder.setOrderNumber(OrderHelper.generateOrderNumber());
                int type = ((Payment)order.getPayments().get(0)).getType();
                // payment type 3 is refunded through a QR refund request first
                if (type == 3) {
                    String orderId = order.getId();

                    String token = AppState.getShop().getToken();
                    String refundOrderId = refundOrder.getOrderNumber();

                    QRRefundRequestParams param = new QRRefundRequestParams(null,
                            refundOrderId, orderId, token, 1, null);
                    RefundCallback refundOrderCallback =
                            new RefundCallback(refundProcessor, old,
                                    order, refundOrder, refundCallback);

                    NetworkLoader.load(
                            ((ApiClient.RefundService) refundProcessor.refundService.getValue()).qrRefund(param),
                            refundOrderCallback
                    );
                } else {

                    refundProcessor.processRefund(
                            old,order,refundOrder,refundCallback
                    );

                }
            }

            controller.onRequest(ip);

            String strResult = (String)result.d;
            if (strResult == null) {
                Bean bean = BeanUtil.getBean("");
                bean.setCode(500);
                strResult = GsonUtil.toJson(bean);
            }

            return new v6.l_2(true, strResult);
    }
}
