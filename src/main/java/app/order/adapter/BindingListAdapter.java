/*
 * Base for RecyclerView list adapters that diff their items with the given DiffUtil callback and
 * hold one four-argument callback taking view, binding, item and position. The click listeners in
 * this package read bindListener directly and invoke it only when it is non-null.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class BindingListAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Public so listeners can read it without a getter; while it is null, clicks routed through it
     * do nothing.
     */
    public Function4<? super View, ? super ViewDataBinding, ? super T, ? super Integer, ?> bindListener;

    public BindingListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public void setBindListener(Function4<? super View, ? super ViewDataBinding, ? super T, ? super Integer, ?> listener) {
        this.bindListener = listener;
    }
}
