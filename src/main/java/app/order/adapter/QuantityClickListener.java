/*
 * Click listener shared by two adapters, with the behaviour picked by kind. Kind 0 forwards the
 * click, with the row binding, product and current adapter position, to CartProductAdapter's
 * bindListener when one is set. Kind 1 lowers the transfer quantity shown in an order-detail row
 * by one, never below zero, and reports the new value with the adapter's order to
 * OrderProductAdapter's SelectedTransferViewModel.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import app.binding.ShopTableTurnProductOrderDetailItemBinding;
import app.order.viewmodel.SelectedTransferViewModel;
import kotlin.jvm.functions.Function4;

public final class QuantityClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the cart adapter and 1 for the order-product adapter,
     * which also fixes the runtime type of owner.
     */
    public final int kind;
    public final BindingViewHolder holder;
    public final Object owner;
    public final Product item;

    public QuantityClickListener(BindingViewHolder holder, OrderProductAdapter adapter, Product item) {
        this.kind = 1;
        this.holder = holder;
        this.owner = adapter;
        this.item = item;
    }

    public QuantityClickListener(CartProductAdapter cartProductAdapter, BindingViewHolder bindingViewHolder, Product product) {
        this.kind = 0;
        this.owner = cartProductAdapter;
        this.holder = bindingViewHolder;
        this.item = product;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                BindingListAdapter owner = (CartProductAdapter) this.owner;
                BindingViewHolder holder = this.holder;
                Product item = this.item;
                Function4 listener = owner.bindListener;
                if (listener != null) {
                    ViewDataBinding binding = holder.binding;
                    // The position is read at click time and is -1 when the holder is no longer
                    // bound.
                    listener.invoke(view, binding, item, holder.getAdapterPosition());
                }
                break;

            }
            default: {

                BindingViewHolder holder = this.holder;
                OrderProductAdapter adapter = (OrderProductAdapter) this.owner;
                Product item = this.item;
                // The shown text is the only record of the chosen quantity, so it is parsed back
                // on each click.
                int quantity = ExtUtilKt.parseQuantity(((ShopTableTurnProductOrderDetailItemBinding) holder.binding).totalText.getText().toString());
                // The floor is zero. For example, "1" becomes 0 and "0" stays 0.
                if (quantity > 0) {
                    quantity--;
                }
                ((ShopTableTurnProductOrderDetailItemBinding) holder.binding).totalText.setText(String.valueOf(quantity));
                SelectedTransferViewModel viewModel = adapter.getListener();
                if (viewModel != null) {
                    OrderDto order = adapter.getOrder();
                    // The view model is told even when the quantity was already 0 and did not
                    // change.
                    viewModel.selectProduct(item, quantity, order);
                }
                break;

            }
        }
    }
}
