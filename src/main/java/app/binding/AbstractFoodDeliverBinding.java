package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

/**
 * Base binding for the food-delivery reminder item that exposes the order list and three
 * order-info text views. Its static inflate() builds the binding from the reminder item layout,
 * and setOrder() is the hook a subclass implements to take an order.
 */
public abstract class AbstractFoodDeliverBinding extends ViewDataBinding {
    public final RecyclerView orderList;
    public final TextView clerkView;
    public final TextView sourceView;
    public final TextView timeView;

    /**
     * clerk, source and orderTime are stored as clerkView, sourceView and timeView, so callers
     * reach them under those names.
     */
    public AbstractFoodDeliverBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llOrderInfo, RecyclerView orderList, TextView clerk, TextView source, TextView orderTime) {
        super(bindingComponent, root, localFieldCount);

        this.orderList = orderList;
        this.clerkView = clerk;
        this.sourceView = source;
        this.timeView = orderTime;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the reminder item layout and no binding
     * component. When attachToParent is true the inflated view is added to container. The cast
     * holds only because the binding created for that layout extends this type.
     */
    public static AbstractFoodDeliverBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Static read of DataBindingUtil.getDefaultComponent(); the value itself is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return (AbstractFoodDeliverBinding) inflateInternal(inflater, R.layout.item_food_deliver_reminder, container, attachToParent, null);
    }

    public abstract void setOrder(OrderDto order);
}
