/*
 * Shows the split-table-completed message as a toast, then opens the shop table screen from the
 * held activity. It ignores its argument and returns Unit.
 */
package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function. The activity captured at construction is used for both the
 * string lookup and the screen start.
 */
public final class OpenTableCompletedAction extends Lambda implements Function1 {
    public final OpenTableActivity activity;

    public OpenTableCompletedAction(OpenTableActivity openTableActivity) {
        super(1);
        this.activity = openTableActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String string = this.activity.getString(R.string.split_table_completed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.split_table_completed)");
        ExtUtilKt.showToast(string);
        Activity activity2 = this.activity;
        // The open-table activity is not finished here.
        activity2.startActivity(ShopTableActivity.createIntent(activity2));
        return Unit.INSTANCE;
    }
}
