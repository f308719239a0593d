package com.dramelio.recoposorder.mvvm.view.util;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item view is the binding's root; binding keeps it for later updates.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public T binding;

    public BindingViewHolder(T t) {
        super(t.getRoot());
        this.binding = t;
    }
}
