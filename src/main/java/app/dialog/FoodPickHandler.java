package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;

import app.binding.AbstractComboPickFoodBinding;

// 选择套餐内商品
public final class FoodPickHandler extends b9.j_2 implements a9.r_2 {
    public final a9.l_2<Food, p8.l_2> listener;
    public final ComboPickFoodDialog host;

    public FoodPickHandler(a9.l_2<? super Food, p8.l_2> listener, ComboPickFoodDialog host) {
        super(4);
        this.listener = (a9.l_2<Food, p8.l_2>) listener;
        this.host = host;
    }

    /**
     * Arguments arrive untyped in the order view, item binding, Food, position; view and position
     * are not used. The listener runs before dismiss, so each tap delivers exactly one Food and
     * then closes the dialog.
     */
    @Override
    public Object k(Object v, Object p2, Object p3, Object p4) {
        View view = (View) v;
        AbstractComboPickFoodBinding binding = (AbstractComboPickFoodBinding) p2;
        Food data = (Food) p3;
        int position = ((Number) p4).intValue();
        t5.e_2.f(binding, "binding");
        t5.e_2.f(data, "data");
        this.listener.g(data);
        this.host.dialog.dismiss();
        return p8.l_2.a;
    }
}
