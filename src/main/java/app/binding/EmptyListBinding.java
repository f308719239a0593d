/*
 * Abstract base for a list layout with a RecyclerView and an empty-state TextView. A subclass such
 * as ItemListBinding maps the views and implements setAdapter to keep and bind a ShopTableAdapter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.adapter.ShopTableAdapter;

/** RecyclerView + 空提示的 ViewDataBinding 基类 */
public abstract class EmptyListBinding extends ViewDataBinding {

    /**
     * Not final; it is set through setAdapter and read in the subclass's executeBindings.
     */
    public ShopTableAdapter adapter;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvEmpty;

    public EmptyListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout layout, RecyclerView rvList, TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setAdapter(@Nullable ShopTableAdapter adapter);
}
