/*
 * Base binding for a list screen with a footer button, a RecyclerView and a toolbar. It holds an
 * OrderItemAdapter that subclasses set through setAdapter and apply to the list during binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import app.order.adapter.OrderItemAdapter;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFoot;
    @NonNull
    public final RecyclerView rvList;
    /**
     * Written by the subclass's setAdapter; it stays null until that is called, and a pass in that
     * state sets a null adapter on the list.
     */
    @Nullable
    public OrderItemAdapter adapter;

    public ToolbarListBaseBinding(Object component, View view, int viewCount, Button button, RecyclerView recyclerView, CustomToolbar customToolbar) {
        super(component, view, viewCount);
        this.btnFoot = button;
        this.rvList = recyclerView;
    }

    /**
     * Implementations store the adapter and schedule a rebind that applies it to rvList.
     */
    public abstract void setAdapter(@Nullable OrderItemAdapter orderItemAdapter);

}
