/*
 * Base binding for the order confirmation layout that keeps the confirm button and the order list
 * as public fields. The constructor accepts the layout's views in a fixed argument order that the
 * subclass fills from its mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class AbstractConfirmOrderBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final RecyclerView orderList;

    /**
     * localFieldCount tells ViewDataBinding how many observed fields to track; the confirm
     * subclass passes 0.
     */
    public AbstractConfirmOrderBinding(Object bindingComponent, View root, int localFieldCount, Button btnConfirm, LinearLayout llTabTitle, RecyclerView orderList, CustomToolbar toolBar, View vLine) {
        super(bindingComponent, root, localFieldCount);

        this.confirmButton = btnConfirm;
        this.orderList = orderList;
    }
}
