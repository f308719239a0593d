/*
 * Empties the cart of the activity's table, sends the activity back to the shop-table screen
 * through its result launcher, and hides the given view. The cart list is cleared in place and
 * then set again on the same holder so that observers are notified. The table id is read from the
 * activity twice, and each read must be non-null.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import java.util.List;

import app.masterdevice.CartStore;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearCartAndExit extends Lambda<Unit> implements Function0<Unit> {
    public final CartActivity activity;
    public final View         view;

    public ClearCartAndExit(CartActivity activity, View view) {
        super(0);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        final var cartStore = CartStore.getInstance();
        final var tableUuid = activity.tableUuid;
        Intrinsics.checkNotNull(tableUuid);

        ((List) cartStore.getCart(tableUuid).getValue()).clear();
        // set the cleared list again so that observers are notified
        cartStore.getCart(tableUuid).setValue((List) cartStore.getCart(tableUuid).getValue());

        final ActivityResultLauncher<Intent> launcher = activity.activityLauncher;
        // A null launcher throws here, and by then the cart has already been cleared.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
            throw null;
        }
        final var currentTableUuid = activity.tableUuid;
        Intrinsics.checkNotNull(currentTableUuid);
        var intent = ShopTableActivity.createOrderSuccessIntent(
            activity,
            true,
            currentTableUuid
        );
        // setFlags replaces any flags already on the intent. CLEAR_TOP with SINGLE_TOP reuses an
        // existing shop-table instance in the back stack instead of stacking a new one.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        launcher.launch(intent, null);

        ExtUtilKt.setVisible(view, false);
        return Unit.INSTANCE;
    }
}
