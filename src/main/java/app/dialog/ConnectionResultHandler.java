package app.dialog;

import com.melvitix.tool.widget.DialogHelper;

import app.order.viewmodel.ProductCountViewModel;

// 连接 Master 失败：计数加一，弹窗仍显示时重试
public final class ConnectionResultHandler extends b9.j_2 implements a9.l_2 {
    public final b9.p_2 counter;
    public final CheckLanNetstatDialog host;
    public final ProductCountViewModel onResult;
    public final b9.r_2<a9.a_2<Object>> resultHolder;

    public ConnectionResultHandler(b9.p_2 counter, CheckLanNetstatDialog host, ProductCountViewModel onResult, b9.r_2<a9.a_2<Object>> resultHolder) {
        super(1);
        this.counter = counter;
        this.host = host;
        this.onResult = onResult;
        this.resultHolder = resultHolder;
    }

    /**
     * The count goes up on every failure, but a new attempt starts only while the dialog is
     * showing. Dismissing the dialog therefore ends the retry loop. The failure text in p1 is not
     * used.
     */
    @Override
    public Object g(Object p1) {
        String it = (String) p1;
        b9.p_2 intRef = this.counter;
        intRef.d++;
        DialogHelper dialog = this.host.dialog;
        if (dialog != null && dialog.isShowing()) {
            v.d_2.e(androidx.navigation.fragment.b_2.m(this.onResult), /*context = */null, /*start = */null, /*block = */new RetryJob(resultHolder, null), 3, null);
        }
        return p8.l_2.a;
    }
}
