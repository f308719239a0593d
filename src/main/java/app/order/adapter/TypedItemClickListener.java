/*
 * One click listener type serving two adapters, chosen by the kind passed in. Kind 0 treats owner
 * as an OutOfStockAdapter and item as an OverflowProduct, and every other kind treats them as an
 * OrderProductAdapter2 and a Product. Either way it hands the view, the holder's binding, the item
 * and the captured position to that adapter's bindListener, skipping a null listener.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.jvm.functions.Function4;

public final class TypedItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final BindingViewHolder holder;
    public final Object item;
    public final int position;

    /**
     * owner and item are stored untyped, so kind must match the adapter and item passed in; a
     * mismatch throws ClassCastException only when the view is clicked.
     */
    public TypedItemClickListener(BindingListAdapter owner, BindingViewHolder bindingViewHolder, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = bindingViewHolder;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: kind 1 and kind -5 both take the default branch.
        switch (this.kind) {
            case 0: {
                OutOfStockAdapter adapter = (OutOfStockAdapter) this.owner;
                BindingViewHolder holder = this.holder;
                OverflowProduct item = (OverflowProduct) this.item;
                int position = this.position;
                // The listener is read at click time, so one set on the adapter after binding is
                // still used.
                Function4 bindListener = adapter.bindListener;
                if (bindListener != null) {
                    ViewDataBinding binding = holder.binding;
                    // position is the one captured at construction, not the holder's current
                    // adapter position.
                    bindListener.invoke(view, binding, item, position);
                }
                return;
            }
            default: {
                OrderProductAdapter2 adapter = (OrderProductAdapter2) this.owner;
                BindingViewHolder holder = this.holder;
                Product item = (Product) this.item;
                int position = this.position;
                Function4 bindListener = adapter.bindListener;
                if (bindListener != null) {
                    ViewDataBinding binding = holder.binding;
                    bindListener.invoke(view, binding, item, position);
                }
                return;
            }
        }
    }
}
