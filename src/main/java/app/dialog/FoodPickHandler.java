/*
 * Row callback for ComboPickFoodDialog's adapter: it reports the row's Food to the caller's
 * listener and closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;

import app.binding.AbstractComboPickFoodBinding;

// 选择套餐内商品
public final class FoodPickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function1<Food, kotlin.Unit> listener;
    public final ComboPickFoodDialog host;

    public FoodPickHandler(kotlin.jvm.functions.Function1<? super Food, kotlin.Unit> listener, ComboPickFoodDialog host) {
        super(4);
        this.listener = (kotlin.jvm.functions.Function1<Food, kotlin.Unit>) listener;
        this.host = host;
    }

    @Override
    public Object invoke(Object v, Object p2, Object p3, Object p4) {
        View view = (View) v;
        AbstractComboPickFoodBinding binding = (AbstractComboPickFoodBinding) p2;
        Food data = (Food) p3;
        int position = ((Number) p4).intValue();
        // binding and Food must be non-null; checkNotNullParameter throws otherwise, before the
        // listener is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // The listener runs before dismiss, so an exception from it leaves the dialog open.
        this.listener.invoke(data);
        this.host.dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
