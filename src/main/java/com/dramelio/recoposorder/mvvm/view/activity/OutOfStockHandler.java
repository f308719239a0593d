/*
 * Handles an out-of-stock reply for the cart. With no overflow products it only shows the message
 * as a toast. With some, it stores them in app state and opens the out-of-stock screen for the
 * cart's table through the activity's result launcher.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;
import app.state.AppState;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import util.CommonUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class OutOfStockHandler extends Lambda<Unit> implements Function2<String, List<OverflowProduct>, Unit> {
    public final CartActivity activity;
    public final View         view;

    public OutOfStockHandler(CartActivity activity, View view) {
        super(2);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public Unit invoke(String msg, List<OverflowProduct> products) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (products == null || products.isEmpty()) {
            ToastUtil.showToastInContext(BaseAppliction.context, msg);
        } else {
            // The list goes into shared app state rather than into the intent, which only carries
            // the table id under tableUUID.
            AppState.overflowProducts = products;
            final ActivityResultLauncher<Intent> launcher = activity.activityLauncher;
            // A null launcher throws here, so on that path the click lock below is never released.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                throw null;
            }
            final String tableUuid = activity.tableUuid;
            // The table id must be non-null before the intent is built.
            Intrinsics.checkNotNull(tableUuid);
            var intent = CommonUtils.createIntent(
                activity,
                OutOfStockActivity.class,
                new Pair[]{new Pair<>("tableUUID", tableUuid)}
            );
            launcher.launch(intent, null);
        }
        // The view's click lock is released on both paths.
        ExtUtilKt.setClickLocked(view, false);
        return Unit.INSTANCE;
    }
}
