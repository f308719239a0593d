/*
 * Base binding for the order tab screen that exposes the list, the toolbar and the accept and
 * refuse text views. A subclass implements setTableName() to flag the name dirty and copy it to
 * the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class AbstractOrderTabBinding extends ViewDataBinding {
    /**
     * Written by setTableName(), which also marks it dirty; a direct assignment here is only seen
     * if another change triggers a rebind.
     */
    public String tableName;
    public final RecyclerView recyclerView;
    public final CustomToolbar toolbar;
    public final TextView acceptOrderView;
    public final TextView refusedView;

    /**
     * The LinearLayout and divider arguments are not kept as fields; only the four views below
     * become public members.
     */
    public AbstractOrderTabBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llTabTitle, RecyclerView recyclerView, CustomToolbar toolbar, TextView acceptOrderView, TextView refusedView, View vLine) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.acceptOrderView = acceptOrderView;
        this.refusedView = refusedView;
    }

    /**
     * OrderTabBinding stores the name and shows it as the toolbar title on the next executeBindings() pass.
     */
    public abstract void setTableName(String tableName);
}
