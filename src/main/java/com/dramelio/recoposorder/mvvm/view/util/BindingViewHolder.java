package com.dramelio.recoposorder.mvvm.view.util;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item view is the binding's root; t keeps the binding for later updates.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public T t;

    public BindingViewHolder(T t) {
        super(t.getRoot());
        this.t = t;
    }
}
