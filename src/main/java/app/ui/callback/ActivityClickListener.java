/*
 * Click listener whose kind picks the screen it drives. With kind 0 the held activity is the
 * current-price screen, and its table's products are fetched from the cart store and passed to a
 * ProductPriceUpdater. With any other kind it is the login screen. The held activity must match
 * the kind, because onClick casts it without checking.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import app.masterdevice.CartStore;
import app.util.CommonUtils;

import com.dramelio.recoposorder.mvvm.view.activity.CurrentPriceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SettingPortActivity;
import com.melvitix.tool.base.BaseActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ActivityClickListener(BaseActivity activity, int type) {
        kind = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (kind == 0) {
            CurrentPriceActivity priceActivity = (CurrentPriceActivity) activity;

            CartStore cartStore = CartStore.getInstance();
            String tableUuid = priceActivity.tableUuid;
            // An unset table UUID raises Kotlin's uninitialized-property exception instead of
            // querying the cart store, and the throw null after it is never reached.
            if (tableUuid == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tableUUID");
                throw null;
            }
            cartStore.getProductsAsync(tableUuid, new ProductPriceUpdater(priceActivity));
        } else {
            Activity loginActivity = (LoginActivity) activity;

            // The build type is compared with "release"; port settings open only in other builds.
            if (!Intrinsics.areEqual("release", "release")) {
                loginActivity.startActivity(CommonUtils.createIntent(loginActivity, SettingPortActivity.class, new Pair[0]));
            }
        }
    }
}
