/*
 * Click listener for a service product row that forwards the clicked view, the holder's binding,
 * the product and the position captured at creation to the owning adapter's bindListener.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
    public final ServiceProductAdapter owner;
    public final BindingViewHolder holder;
    public final Product product;
    public final int position;

    public ProductClickListener(ServiceProductAdapter categoryCacheManager, BindingViewHolder bindingViewHolder, Product product, int i) {
        this.owner = categoryCacheManager;
        this.holder = bindingViewHolder;
        this.product = product;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The owner is used through its BindingListAdapter type, where bindListener is declared.
        BindingListAdapter owner = this.owner;
        BindingViewHolder holder = this.holder;
        Product product = this.product;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Read on each click, so a listener attached after binding still applies; when none is
        // set, the click does nothing. Unlike ProductClickAction, there is no mode check.
        Function4 bindListener = owner.bindListener;
        if (bindListener != null) {
            ViewDataBinding binding = holder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
            Intrinsics.checkNotNullExpressionValue(product, "item");
            bindListener.invoke(view, binding, product, position);
        }
    }
}
