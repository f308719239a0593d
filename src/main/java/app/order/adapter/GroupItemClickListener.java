/*
 * Adapts a four-argument row callback from a combo product row into the owner's five-argument food
 * callbacks, adding the captured group and its index. The clicked view's id picks the route:
 * ivAddCombo and clContainer both go to getOnFoodClickListener, ivDelete goes to
 * getOnFoodLongClickListener, and any other id does nothing. The callbacks are fetched from the
 * owner on each call, so a callback replaced later takes effect.
 */
package app.order.adapter;

import android.view.View;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import app.binding.ComboProductItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class GroupItemClickListener extends Lambda implements Function4 {
    public final ComboGroupAdapter owner;
    public final Group group;
    public final int index;

    public GroupItemClickListener(ComboGroupAdapter comboGroupAdapter, Group group, int index) {
        // 4 is the arity given to the Lambda base, matching invoke's four parameters.
        super(4);
        this.owner = comboGroupAdapter;
        this.group = group;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        View view = (View) o;
        ComboProductItemBinding binding = (ComboProductItemBinding) o1;
        Product data = (Product) o2;
        // The position arrives boxed as a Number; a null here throws when it is unboxed.
        int position = ((Number) o3).intValue();
        Integer viewId;
        // A null view leaves viewId null, which fails every id test below, so nothing is called.
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        if (viewId != null && viewId.intValue() == R.id.ivAddCombo) {
            Function5 onFoodClickListener = this.owner.getOnFoodClickListener();
            if (onFoodClickListener != null) {
                Group item = this.group;
                // Example: tapping ivAddCombo on the row at position 2 in the group at index 1
                // calls the food listener with (view, binding, group, 1, 2).
                onFoodClickListener.invoke(view, binding, item, Integer.valueOf(this.index), Integer.valueOf(position));
            }
        } else {
            if (viewId != null && viewId.intValue() == R.id.ivDelete) {
                Function5 onFoodLongClickListener = this.owner.getOnFoodLongClickListener();
                if (onFoodLongClickListener != null) {
                    Group item2 = this.group;
                    onFoodLongClickListener.invoke(view, binding, item2, Integer.valueOf(this.index), Integer.valueOf(position));
                }
            } else if (viewId != null && viewId.intValue() == R.id.clContainer) {
                Function5 onFoodClickListener = this.owner.getOnFoodClickListener();
                if (onFoodClickListener != null) {
                    Group item3 = this.group;
                    onFoodClickListener.invoke(view, binding, item3, Integer.valueOf(this.index), Integer.valueOf(position));
                }
            }
        }
        // Unit is returned because the Function4 contract needs a value.
        return Unit.INSTANCE;
    }
}
