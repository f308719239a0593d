/*
 * Performs a refund requested by a LAN peer and sends the outcome back in the same HTTP reply. The
 * JSON body becomes a RefundBean holding the original order, the older orders and the new refund
 * order. After checks, a QR-paid order goes through a blocking cloud refund call wrapped in a
 * RefundCallback, while other payment types go straight to RefundProcessor.processRefund. Both
 * paths report to a RefundResultCallback that stores the reply text in a shared reference, which
 * onHandle reads once processing returns.
 */
package app.sync;

import com.melvitix.tool.util.DepartmentResolver;

import com.yanzhenjie.andserver.error.ParamValidateException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiService;
import app.lan.sync.OrderHelper;
import app.masterdevice.RefundCallback;
import app.masterdevice.RefundProcessor;
import app.state.AppState;
import app.ui.adapter.NetworkLoader;
import util.CollectionUtil;

import com.dramelio.recoposorder.mvvm.model.bean.QRRefundRequestParams;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

public final class RefundHandler extends MappingHandler {
    /**
     * Holds the host; it is cast to LanController to record the requesting peer's ip.
     */
    public Object obj;
    public RefundHandler(Object host, Mapping mapping, Addition addition) {
         super(host, mapping, addition, null);
        this.obj=host;
    }

    @Override
    public View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context)request.getAttribute("android.context");
        String uri = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterObj = request.getAttribute("http.message.converter");
        if (converterObj != null && converterObj instanceof MessageConverter) {
            MessageConverter converter = (MessageConverter)converterObj;
        }

        if (request instanceof MultipartRequest) {
            MultipartRequest multipart = (MultipartRequest)request;
        }

        RequestBody body = null;
        if (method.allowBody()) {

            body = request.getBody();
        }

        getPathVariable(uri);
        String ipParam = request.getParameter("ip");
        String ipValue = TextUtils.isEmpty(ipParam) ? "" : ipParam;

        String ip;
        try {
            ip = String.valueOf(ipValue);
        } catch (Throwable error) {
            throw new ParamValidateException(error);
        }

        LanController controller = (LanController)this.obj;

        RequestBody stringBody = (RequestBody)body;
        RefundBean refund = GsonUtil.fromJson(stringBody.string(), RefundBean.class);
        // filled by the callback with the response text
        kotlin.jvm.internal.Ref.ObjectRef result = new kotlin.jvm.internal.Ref.ObjectRef();

        RefundProcessor refundProcessor = new RefundProcessor();
            RefundResultCallback refundCallback = new RefundResultCallback(result);

            // If CollectionUtil reports any of the three parts empty, no refund is attempted and
            // the callback receives false with the text fail.
            if( CollectionUtil.isEmpty(refund.getOrderDto()) || CollectionUtil.isEmpty(refund.getOldOrders()) ||
                    CollectionUtil.isEmpty(refund.getRefundOrder())){
                refundCallback.onResult(Boolean.FALSE, "fail",null);
            }else{
                OrderDto order = refund.getOrderDto();
                // Objects built by Gson have no DAO session, so one is attached to both orders
                // before they are handed on to code that may resolve their relations.
                order.__setDaoSession(BaseDao.getDaoSession());
                List<OrderDto> old = refund.getOldOrders();
                OrderDto refundOrder = refund.getRefundOrder();
                refundOrder.__setDaoSession(
                        BaseDao.getDaoSession());
                // The refund gets a new order number on this device, and that number is also what
                // the QR refund request carries as its refund id.
                refundOrder.setOrderNumber(OrderHelper.generateOrderNumber());
                // The first payment alone decides the path, so the order must carry at least one
                // payment; get(0) on an empty list throws before any refund work starts.
                int type = ((Payment)order.getPayments().get(0)).getType();
                // payment type 3 is refunded through a QR refund request first
                if (type == 3) {
                    String orderId = order.getId();

                    String token = AppState.getShop().getToken();
                    String refundOrderId = refundOrder.getOrderNumber();

                    QRRefundRequestParams param = new QRRefundRequestParams(DepartmentResolver.defaultLanguage(),
                            refundOrderId, orderId, token);
                    RefundCallback refundOrderCallback =
                            new RefundCallback(refundProcessor, old,
                                    order, refundOrder, refundCallback);

                    // the answer waits for the cloud on this server thread, so the peer gets the refund's result
                    try {
                        // blockingFirst waits on this thread for the first item from the refund
                        // service, then feeds it to onSuccess; an exception from the call or from
                        // onSuccess itself is passed to onError instead.
                        refundOrderCallback.onSuccess(((ApiService.RefundApi) refundProcessor.serviceLazy.getValue()).qrRefund(param).blockingFirst());
                    } catch (Exception error) {
                        refundOrderCallback.onError(error);
                    }
                } else {

                    // The same result callback is used here, so both paths fill result the same
                    // way.
                    refundProcessor.processRefund(
                            old,order,refundOrder,refundCallback
                    );

                }
            }

            // The peer is reported to the controller only after the refund work has returned.
            controller.onRequest(ip);

            String strResult = (String)result.element;
            // A result still null means no callback stored any text by this point; the peer then
            // gets a Bean with code 500 instead of an empty reply.
            if (strResult == null) {
                Bean bean = BeanUtil.toBean("");
                bean.setCode(500);
                strResult = GsonUtil.toJson(bean);
            }

            return new ObjectView(true, strResult);
    }
}
