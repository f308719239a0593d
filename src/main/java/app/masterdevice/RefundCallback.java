/*
 * Handles the response to a refund request. A transport error or any non-200 code calls the
 * callback with false; only code 1301 passes on the server's message. A 200 response hands the
 * stored orders, source order and refund order to RefundProcessor.processRefund, which saves the
 * refund and then calls the same callback with the result.
 */
package app.masterdevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapter.NetworkLoader;
import app.lan.sync.OrderHelper;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundResponseBean;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public final class RefundCallback implements NetworkLoader.LoadCallback {
    public final Function3<Boolean, String, RefundResponseBean, Unit> callback;
    public final OrderDto sourceOrder;
    public final RefundProcessor processor;
    public final List<OrderDto> orders;
    public final OrderDto refundOrder;

    /**
     * @param processor     退款处理器
     * @param orders        待处理的订单列表
     * @param sourceOrder   源订单
     * @param refundOrder   退款订单
     * @param callback      回调函数
     */
    public RefundCallback(
            RefundProcessor processor,
            List<? extends OrderDto> orders,
            OrderDto sourceOrder,
            OrderDto refundOrder,
            Function3<? super Boolean, ? super String, ? super RefundResponseBean, Unit> callback
    ) {
        this.processor = processor;
        // The raw casts only widen the generic types; the stored objects are the ones passed in.
        this.orders = (List) orders;
        this.sourceOrder = sourceOrder;
        this.refundOrder = refundOrder;
        this.callback = (Function3) callback;
    }

    /**
     * 退款失败
     *
     * @param throwable 异常信息
     */
    @Override
    public void onError(Throwable throwable) {
        OrderHelper.logDebug("退款失败:" + throwable);
        // An empty message and no response bean signal failure without a server message.
        this.callback.invoke(false, "", null);
    }

    /**
     * 退款回调
     *
     * @param data 退款响应数据
     */
    @Override
    public void onSuccess(Object data) {
        Bean bean = (Bean) data;
        // Throws if the response body is null.
        Intrinsics.checkNotNull(bean);
        int code = bean.getCode();
        if (code != 200) {
            // Only code 1301 forwards the server message; every other non-200 code gets an empty
            // string.
            if (code == 1301) {
                this.callback.invoke(false, bean.getMsg(), null);
            } else {
                this.callback.invoke(false, "", null);
            }
        } else {
            // On success the callback is not called here; processRefund calls it after saving.
            this.processor.processRefund(this.orders, this.sourceOrder, this.refundOrder, this.callback);
        }
    }
}
