package app.order.adapter;

import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import app.binding.ShopTableBaseBinding;

/**
 * Table cell holder that keeps the shared binding as is and adds no content view to llContent.
 */
public final class EmptyTableViewHolder extends BindingViewHolder<ShopTableBaseBinding> {
    public EmptyTableViewHolder(ShopTableBaseBinding shopTableBaseBinding) {
        super(shopTableBaseBinding);
    }
}
