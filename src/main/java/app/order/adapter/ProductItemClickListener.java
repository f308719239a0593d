/*
 * Click callback for a combo product row, built as a one-argument function that takes the clicked
 * view. When the owning adapter's getMode() is 0 it forwards the view, the holder's binding, the
 * product and the captured position to the adapter's bindListener; any other mode or a null
 * listener ignores the click.
 */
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

public final class ProductItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ComboProductAdapter owner;
    public final BindingViewHolder<ComboProductItemBinding> holder;
    public final Product product;
    public final int position;

    public ProductItemClickListener(ComboProductAdapter comboProductAdapter, BindingViewHolder<ComboProductItemBinding> bindingViewHolder, Product product, int position) {
        // 1 is the arity given to the Lambda base, matching invoke's single View parameter.
        super(1);
        this.owner = comboProductAdapter;
        this.holder = bindingViewHolder;
        this.product = product;
        this.position = position;
    }

    @Override
    public Unit invoke(View o) {
        View it = (View) o;
        ComboProductAdapter owner = this.owner;
        // The mode is read at click time, so switching the adapter's mode affects existing rows
        // without rebinding them.
        if (owner.getMode() == 0) {
            Function4 bindListener = owner.bindListener;
            if (bindListener != null) {
                ViewDataBinding binding = this.holder.binding;
                Product product = this.product;
                // position is the value captured when the listener was made, not read from the
                // holder now.
                bindListener.invoke(it, binding, product, this.position);
            }
        }
        return Unit.INSTANCE;
    }
}
