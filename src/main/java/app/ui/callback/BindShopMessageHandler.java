package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;

/**
 * Forwards a message from the bind request to the activity, which shows it in a message dialog.
 */
public final class BindShopMessageHandler extends b9.j_2 implements a9.l_2 {
    public final BindShopActivity activity;

    public BindShopMessageHandler(BindShopActivity bindShopActivity) {
        super(1);
        this.activity = bindShopActivity;
    }

    @Override
    public Object g(Object value) {
        String msg = (String) value;
        t5.e_2.f(msg, "msg");
        BindShopActivity bindShopActivity = this.activity;
        int defaultInsert = BindShopActivity.DEFAULT_INSERT;
        bindShopActivity.showMessageDialog(msg);
        return p8.l_2.a;
    }
}
