package app.sync;

import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundResponseBean;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.GsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * Result of a refund handled for a peer: writes the reply text (code 200 or 500, the message and
 * the refund response) into result.
 */
public final class RefundResultCallback implements Function3<Boolean, String, RefundResponseBean, Unit> {

    public final Ref.ObjectRef result;

    public RefundResultCallback(Ref.ObjectRef result) {
        this.result = result;
    }

    public void onResult(Boolean success, String msg, RefundResponseBean response) {
        Bean<RefundResponseBean> bean = BeanUtil.toBean(response);
        bean.setCode(Boolean.TRUE.equals(success) ? 200 : 500);
        bean.setMsg(msg);
        result.element = GsonUtil.toJson(bean);
    }

    @Override
    public Unit invoke(Boolean success, String msg, RefundResponseBean response) {
        onResult(success, msg, response);
        return Unit.INSTANCE;
    }
}
