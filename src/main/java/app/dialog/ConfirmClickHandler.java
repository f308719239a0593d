/*
 * Confirm button of OptionPickDialog. It passes the food to the callback, calls setClickLocked
 * with false on the tapped view, and then dismisses the popup.
 */
package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function1<Food, Unit> onConfirmCallback;
    public final Food food;
    public final OptionPickDialog optionPickDialog;

    /**
     * The unchecked cast holds because a callback that accepts any supertype of Food can always
     * take a Food.
     */
    @SuppressWarnings("unchecked")
    public ConfirmClickHandler(Function1<? super Food, Unit> onConfirmCallback, Food food, OptionPickDialog optionPickDialog) {
        // Arity 1 matches the single View argument of invoke.
        super(1);
        this.onConfirmCallback = (Function1<Food, Unit>) onConfirmCallback;
        this.food = food;
        this.optionPickDialog = optionPickDialog;
    }

    @Override
    public Unit invoke(View view) {
        this.onConfirmCallback.invoke(this.food);
        ExtUtilKt.setClickLocked(view, false);
        // Dismissal comes last, so the callback has already received the food when the popup
        // closes.
        this.optionPickDialog.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
