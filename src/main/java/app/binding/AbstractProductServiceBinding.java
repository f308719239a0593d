/*
 * Base binding for the product item awaiting service that exposes the order list and the clerk,
 * source and time text views. Its static inflate() builds the binding from the matching item
 * layout.
 */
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

public abstract class AbstractProductServiceBinding extends ViewDataBinding {
    public final RecyclerView orderList;
    public final TextView clerkView;
    public final TextView sourceView;
    public final TextView timeView;

    /**
     * clerk, source and orderTime are stored as clerkView, sourceView and timeView.
     */
    public AbstractProductServiceBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llOrderInfo, RecyclerView orderList, TextView clerk, TextView source, TextView orderTime) {
        super(bindingComponent, root, localFieldCount);

        this.orderList = orderList;
        this.clerkView = clerk;
        this.sourceView = source;
        this.timeView = orderTime;
    }

    /**
     * Inflates the product-to-start-service item layout through inflateInternal with no binding
     * component. The view joins container only when attachToParent is true. The cast is valid
     * because that layout's binding extends this type.
     */
    public static AbstractProductServiceBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Static read of DataBindingUtil.getDefaultComponent(); the value itself is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return (AbstractProductServiceBinding) inflateInternal(inflater, R.layout.item_product_to_start_service, container, attachToParent, null);
    }
}
