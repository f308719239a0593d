/*
 * Abstract binding for a layout with a container, a list and an empty-state text. The adapter is
 * kept in a mutable field, and each subclass's setAdapter() decides when it reaches the list.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.adapter.ShopTableAdapter2;

public abstract class AdapterListBinding extends ViewDataBinding {
    public final LinearLayout llContainer;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;
    /**
     * Unlike the view fields, this can change; EmptyListBinding3 writes it in setAdapter() and
     * reads it during executeBindings().
     */
    public ShopTableAdapter2 adapter;

    public AdapterListBinding(final Object o, final View view, final int n, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        super(o, view, n);
        this.llContainer = linearLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = textView;
    }

    public abstract void setAdapter(ShopTableAdapter2 adapter);
}
