/*
 * Handles the reply to a request that binds an order device. A Bean whose code is 0 runs the
 * confirm callback. Any other Bean, a null one, or a thrown error goes to the error callback as
 * "tag : message". Both failure paths then build one log line from the tag, the message and log
 * strings of the device and the QR info, and pass it to ExceptionLogger after the error callback
 * has run.
 */
package app.masterdevice;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.BindOrderDeviceQRInfoBean;
import com.dramelio.recoposorder.mvvm.model.bean.OrderDevice;
import com.dramelio.recoposorder.mvvm.view.util.ExceptionLogger;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.bean.Bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.lan.sync.CommonUtils;
import app.ui.adapter.NetworkLoader;
import kotlin.Unit;

/**
 * 回调 : 绑定点餐宝
 */
public final class BindDeviceCallback implements NetworkLoader.LoadCallback {

    public final Function0<Unit> onConfirm;
    public final Function1<String, Unit> onError;
    public final String tag;
    public final OrderDevice device;
    public final BindOrderDeviceQRInfoBean qrInfo;

    /**
     * The error callback is accepted for any supertype of String and stored cast to
     * Function1<String, Unit>; this class invokes it only with Strings.
     */
    public BindDeviceCallback(Function0<Unit> onConfirm, Function1<? super String, Unit> onError, String tag, OrderDevice device, BindOrderDeviceQRInfoBean qrInfo) {
        this.onConfirm = onConfirm;
        this.onError = (Function1<String, Unit>) onError;
        this.tag = tag;
        this.device = device;
        this.qrInfo = qrInfo;
    }

    @Override
    public void onSuccess(Object data) {
        Bean response = (Bean) data;
        // Success needs a non-null Bean with code 0, and everything else takes the failure branch;
        // for example, code 500 with message "x" and tag "T" gives the error callback "T : x".
        if(response != null && response.getCode() == 0){
            this.onConfirm.invoke();
        }else{
            String msg = response != null ? response.getMsg() : null;
            // A null response, or one without a message, uses the failed-request string resource
            // in its place.
            if (msg == null) {
                msg = CommonUtils.getStringRes(R.string.http_errpr_request_fail);
            }
            this.onError.invoke(this.tag + " : " + msg);
            String exception = "点菜宝绑定失败(" + this.tag + "):" + msg;
            String deviceInfo = "device: " + ExtUtilKt.toLogString(this.device);
            String qrInfo = "qrInfo:" +ExtUtilKt.toLogString(this.qrInfo);
            ExceptionLogger.logException(exception + " , " + deviceInfo + " , " + qrInfo);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A null throwable, or one without a message, falls back to the same failed-request string
        // resource that onSuccess uses.
        String message = t != null ? t.getMessage() : null;
        if (message == null) {
            message = CommonUtils.getStringRes(R.string.http_errpr_request_fail);
        }

        this.onError.invoke(this.tag + " : " + message);
        String exception = "点菜宝绑定失败(" + this.tag + "):" + message;
        String deviceInfo = "device: " + ExtUtilKt.toLogString(this.device);
        String qrInfo = "qrInfo:" +ExtUtilKt.toLogString(this.qrInfo);
        ExceptionLogger.logException(exception + " , " + deviceInfo + " , " + qrInfo);
    }
}
