/*
 * Click handler for a combo product row, written as a one-argument Kotlin lambda. It captures the
 * adapter, holder, product and position when it is created, and on click passes them with the
 * clicked view to the adapter's bindListener.
 */
package app.order.adapter;

import android.view.View;

import app.binding.ComboProductItemBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ComboProductAdapter owner;
    public final BindingViewHolder<ComboProductItemBinding> holder;
    public final Product product;
    public final int position;

    public ProductClickAction(ComboProductAdapter comboProductAdapter, BindingViewHolder<ComboProductItemBinding> bindingViewHolder, Product product, int i) {
        super(1);
        this.owner = comboProductAdapter;
        this.holder = bindingViewHolder;
        this.product = product;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        handleClick(view);
        return Unit.INSTANCE;
    }

    public final void handleClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Clicks are forwarded only in mode 0 and are ignored in any other mode. The listener is
        // read at click time, so one set after binding still receives clicks, while the position
        // is the value captured at creation.
        if (this.owner.getMode() == 0) {
            Function4 bindListener = this.owner.bindListener;
            if (bindListener != null) {
                ComboProductItemBinding comboProductItemBinding = this.holder.binding;
                Intrinsics.checkNotNullExpressionValue(comboProductItemBinding, "holder.binding");
                Product product = this.product;
                Intrinsics.checkNotNullExpressionValue(product, "item");
                bindListener.invoke(view, comboProductItemBinding, product, Integer.valueOf(this.position));
            }
        }
    }
}
