/*
 * Click handler for one food row in a combo list. It captures a size, the adapter, the row holder,
 * the food and its position, and on click passes view, the holder's binding, the food and the
 * position to the adapter's bindListener.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.jvm.functions.Function4;

public final class FoodClickListener implements View.OnClickListener {
    public final int size;
    public final ComboFoodAdapter adapter;
    public final BindingViewHolder holder;
    public final Food orderFood;
    public final int position;

    public FoodClickListener(int size, ComboFoodAdapter comboFoodAdapter, BindingViewHolder bindingViewHolder, Food food, int position) {
        this.size = size;
        this.adapter = comboFoodAdapter;
        this.holder = bindingViewHolder;
        this.orderFood = food;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size = this.size;
        ComboFoodAdapter adapter = this.adapter;
        BindingViewHolder holder = this.holder;
        Food orderFood = this.orderFood;
        int position = this.position;
        // size is fixed when the listener is made; zero or a negative value makes every click a
        // no-op until a new listener is set.
        if (size > 0) {
            Function4 bindListener = adapter.bindListener;
            if (bindListener != null) {
                // The binding is read from the holder at click time, not stored separately.
                ViewDataBinding binding = holder.binding;
                bindListener.invoke(view, binding, orderFood, position);
            }
        }
    }
}
