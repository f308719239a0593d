/*
 * Click listener for a row in ScanOrderTipsAdapter that hands the tapped view, the holder's
 * binding, the row's product and its position to the adapter's bindListener. All values are
 * captured at construction, so position is the one given when the listener was made, not the
 * holder's current adapter position. Without a listener the click is ignored.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener2 implements View.OnClickListener {
    public final ScanOrderTipsAdapter owner;
    public final int position;
    public final Product product;
    public final BindingViewHolder holder;

    @Override
    public void onClick(View v) {
        // The owner is widened to BindingListAdapter to read bindListener, a four-argument
        // function returning Unit.
        BindingListAdapter owner = this.owner;
        BindingViewHolder holder = this.holder;
        Product product = this.product;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function4<View, ViewDataBinding, Object, Integer, Unit> listener = owner.bindListener;
        if (listener != null) {
            ViewDataBinding binding = holder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
            Intrinsics.checkNotNullExpressionValue(product, "item");
            listener.invoke(v, binding, product, position);
        }
    }

    public ProductClickListener2(ScanOrderTipsAdapter owner, BindingViewHolder holder, Product product, int position) {
        this.owner = owner;
        this.holder = holder;
        this.product = product;
        this.position = position;
    }
}
