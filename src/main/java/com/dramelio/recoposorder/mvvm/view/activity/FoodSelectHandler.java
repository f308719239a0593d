/*
 * Handles a food picked for a combo slot, which is identified by the top and left edge indexes. If
 * the first specs of the food's product has no options after flattening, the food goes straight
 * into that slot. Otherwise an option dialog opens, and its PickFoodAction puts the chosen food
 * into the same slot.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import app.dialog.OptionPickDialog;
import app.order.viewmodel.OptionSelectorPanel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class FoodSelectHandler extends Lambda<Unit> implements Function1<Food, Unit> {
    public final OrderComboActivity activity;
    public final int                topEdgeIndex;
    public final int                leftEdgeIndex;

    public FoodSelectHandler(OrderComboActivity activity, int topEdgeIndex, int leftEdgeIndex) {
        super(1);
        this.activity = activity;
        this.topEdgeIndex = topEdgeIndex;
        this.leftEdgeIndex = leftEdgeIndex;
    }

    @Override
    public Unit invoke(Food food) {
        Intrinsics.checkNotNullParameter(food, "food");
        // Only the first specs entry is checked, so options on later specs never open the dialog.
        // An empty specs list throws here.
        if (((ArrayList) BeanUtil.flattenOptions((Specs) food.getProduct().getSpecs().get(0))).isEmpty()) {
            final var activity = this.activity;
            activity.getComboViewModel().remarkHelper.updateSelectedProduct(food, this.topEdgeIndex, this.leftEdgeIndex, true);
        } else {
            final var orderComboActivity = this.activity;
            final var remarkViewModel = (OptionSelectorPanel) orderComboActivity.remarkViewModelLazy.getValue();
            final Product selectedProduct = this.activity.getComboViewModel().product.getValue();
            // The dialog starts from the combo product's count, or from 1 when the view model has
            // no product yet.
            new OptionPickDialog(orderComboActivity, remarkViewModel, food, (selectedProduct != null ? selectedProduct.getCount() : 1), new PickFoodAction(this.activity, this.topEdgeIndex, this.leftEdgeIndex));
        }
        return Unit.INSTANCE;
    }
}
