/*
 * Click action for a row in ProductGiveAdapter, run as a one-argument Kotlin function on the
 * tapped view. It forwards the view, the holder's binding, the product and the position captured
 * at construction to the adapter's bindListener. When the adapter has no listener, it calls
 * setVisible(false) on the tapped view itself instead.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.ProductGiveItemBinding;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductClickAction2 extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProductGiveAdapter adapter;
    public final BindingViewHolder<ProductGiveItemBinding> holder;
    public final Product product;
    public final int position;

    @Override
    public Unit invoke(View view) {
        View v = view;
        Intrinsics.checkNotNullParameter(v, "it");
        // The listener is read on each tap, so setting or clearing bindListener later changes what
        // the next tap does.
        Function4 listener = adapter.bindListener;
        if (listener == null) {
            // This applies only to the tapped view, not to the whole row binding.
            ExtUtilKt.setVisible(v, false);
        } else {
            ViewDataBinding binding = holder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
            Intrinsics.checkNotNullExpressionValue(product, "item");
            listener.invoke(v, binding, product, position);
        }
        return Unit.INSTANCE;
    }

    public ProductClickAction2(ProductGiveAdapter adapter, BindingViewHolder<ProductGiveItemBinding> holder, Product product, int position) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
        this.position = position;
    }
}
