package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import app.binding.ComboProductItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback for a combo product row. It forwards to bindListener only while the owning
 * adapter's mode is 0 and ignores clicks otherwise.
 */
public final class ProductVisibilityClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ComboProductAdapter owner;
    public final BindingViewHolder<ComboProductItemBinding> holder;
    public final Product product;
    public final int index;

    public ProductVisibilityClickListener(ComboProductAdapter comboProductAdapter, BindingViewHolder<ComboProductItemBinding> bindingViewHolder, Product product, int index) {
        super(1);
        this.owner = comboProductAdapter;
        this.holder = bindingViewHolder;
        this.product = product;
        this.index = index;
    }

    @Override
    public Unit invoke(View o) {
        View it = (View) o;
        ComboProductAdapter owner = this.owner;
        // mode is read on each click, so changing it affects rows that are already bound.
        if (owner.getMode() == 0) {
            Function4 bindListener = owner.bindListener;
            if (bindListener != null) {
                ViewDataBinding binding = this.holder.binding;
                Product product = this.product;
                // index was captured when the callback was created and is not read again from the
                // holder.
                bindListener.invoke(it, binding, product, this.index);
            }
        }
        return Unit.INSTANCE;
    }
}
