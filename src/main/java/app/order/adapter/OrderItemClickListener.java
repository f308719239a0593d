/*
 * Single click listener shared by three adapters, with the behaviour picked by kind. Kinds 0 and 1
 * forward the click, with the row binding, item and current adapter position, to the owning
 * CartProductAdapter or ShopTableAdapter2's bindListener. Any other kind raises the transfer
 * quantity shown in an order-detail row by one, capped at the units still refundable, and reports
 * the new value with the adapter's order to its SelectedTransferViewModel.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import app.binding.ShopTableTurnProductOrderDetailItemBinding;
import app.order.viewmodel.SelectedTransferViewModel;
import kotlin.jvm.functions.Function4;

public final class OrderItemClickListener implements View.OnClickListener {

    /**
     * 0 means cart product, 1 means shop table, and any other value takes the increment path; it
     * must match the runtime types of owner and item or the casts fail.
     */
    public final int kind;
    public final BindingViewHolder holder;
    public final Object item;
    public final Object owner;

    public OrderItemClickListener(BindingListAdapter owner, BindingViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                BindingListAdapter owner = (CartProductAdapter) this.owner;
                BindingViewHolder holder = this.holder;
                Product item = (Product) this.item;
                Function4 listener = owner.bindListener;
                if (listener != null) {
                    ViewDataBinding binding = holder.binding;
                    // The position is read at click time, so it follows moves in the list and is
                    // -1 when the holder is no longer bound.
                    listener.invoke(view, binding, item, holder.getAdapterPosition());
                }
                break;

            }
            case 1: {
                BindingListAdapter owner = (ShopTableAdapter2) this.owner;
                BindingViewHolder holder = this.holder;
                ShopTableDto item = (ShopTableDto) this.item;
                Function4 listener = owner.bindListener;
                if (listener != null) {
                    ViewDataBinding binding = holder.binding;
                    listener.invoke(view, binding, item, holder.getAdapterPosition());
                }
                break;

            }
            default: {

                BindingViewHolder holder = this.holder;
                Product item = (Product) this.item;
                OrderProductAdapter adapter = (OrderProductAdapter) this.owner;
                // The displayed text is the only record of the chosen quantity; it is parsed back
                // on each click.
                int quantity = ExtUtilKt.parseQuantity(((ShopTableTurnProductOrderDetailItemBinding) holder.binding).totalText.getText().toString());
                // The cap is the count minus refunded units. For example, count 5 with 2 refunded
                // gives a cap of 3, so "2" becomes 3 and "3" stays 3.
                if (quantity < item.getCount() - item.getRefundQuantity()) {
                    quantity++;
                }
                ((ShopTableTurnProductOrderDetailItemBinding) holder.binding).totalText.setText(String.valueOf(quantity));
                SelectedTransferViewModel viewModel = adapter.getListener();
                if (viewModel != null) {
                    OrderDto order = adapter.getOrder();
                    // The view model is told even when the cap left the quantity unchanged.
                    viewModel.selectProduct(item, quantity, order);
                }
                break;

            }
        }
    }

    /**
     * This constructor always selects the increment path by fixing kind to 2.
     */
    public OrderItemClickListener(BindingViewHolder holder, Product item, OrderProductAdapter owner) {
        this.kind = 2;
        this.holder = holder;
        this.item = item;
        this.owner = owner;
    }
}
