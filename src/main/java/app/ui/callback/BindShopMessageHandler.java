/*
 * One-argument function bound to a BindShopActivity: it takes a message string and shows it in the
 * activity's message dialog. BindDeviceRequest hands it to ShopNameSubmitAction as its message
 * sink.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;

public final class BindShopMessageHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BindShopActivity activity;

    public BindShopMessageHandler(BindShopActivity bindShopActivity) {
        super(1);
        this.activity = bindShopActivity;
    }

    @Override
    public Object invoke(Object value) {
        String msg = (String) value;
        // The argument must be a non-null string; null throws instead of opening a dialog with no
        // text.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        BindShopActivity bindShopActivity = this.activity;
        int defaultInsert = BindShopActivity.NO_FLAGS;
        bindShopActivity.showMessageDialog(msg);
        return kotlin.Unit.INSTANCE;
    }
}
