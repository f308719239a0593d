/*
 * Puts the food chosen in the option dialog into the combo slot given by the top and left edge
 * indexes, through the combo view model's remark helper. It runs the same update, with the same
 * final true argument, that FoodSelectHandler makes directly for foods without options.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PickFoodAction extends Lambda<Unit> implements Function1<Food, Unit> {
    public final OrderComboActivity activity;
    public final int                topEdgeIndex;
    public final int                leftEdgeIndex;

    public PickFoodAction(OrderComboActivity activity, int topEdgeIndex, int leftEdgeIndex) {
        super(1);
        this.activity = activity;
        this.topEdgeIndex = topEdgeIndex;
        this.leftEdgeIndex = leftEdgeIndex;
    }

    @Override
    public Unit invoke(Food food) {
        Intrinsics.checkNotNullParameter(food, "pickFood");
        final var activity = this.activity;
        activity.getComboViewModel().remarkHelper.updateSelectedProduct(food, this.topEdgeIndex, this.leftEdgeIndex, true);
        return Unit.INSTANCE;
    }
}
