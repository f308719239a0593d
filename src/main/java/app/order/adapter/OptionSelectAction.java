/*
 * Moves the default choice within one option group when an option row is chosen, keeping stock
 * reservations, checked states and the shown amount in step. It is a four-argument callback that
 * receives the view, the row binding, the chosen Option and its position. First it releases the
 * reservation held by the previous default option, then reserves one unit for the new one. Next it
 * updates ProductSpecOptionAdapter's checked states and default index, and finally refreshes the
 * amount text and the cart view model.
 */
package app.order.adapter;

import android.view.View;

import app.binding.ItemOptionGroupBinding;
import app.binding.ProductSpecOptionItemBinding;
import app.masterdevice.SelloutStockCalculator;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class OptionSelectAction extends Lambda implements Function4 {

    public final ProductSpecOptionAdapter viewModel;

    public final OptionGroupAdapter cart;

    public final BindingViewHolder<ItemOptionGroupBinding> holder;

    public OptionSelectAction(ProductSpecOptionAdapter productSpecOptionAdapter, OptionGroupAdapter cartViewModel, BindingViewHolder<ItemOptionGroupBinding> bindingViewHolder) {
        super(4);
        this.viewModel = productSpecOptionAdapter;
        this.cart = cartViewModel;
        this.holder = bindingViewHolder;
    }

    @Override
    public Object invoke(Object view, Object bindingArg, Object data, Object positionArg) {
        View itemView = (View) view;
        ProductSpecOptionItemBinding binding = (ProductSpecOptionItemBinding) bindingArg;
        Option option = (Option) data;
        int position = ((Number) positionArg).intValue();

        // The adapter's current default index; a value outside 0..itemCount-1, such as -1, means
        // nothing was default, so no reservation is released.
        int fromIndex = this.viewModel.getDefaultIndex();
        boolean inRange = true;
        Specs specs = (Specs) this.cart.viewModel.selectedSpecs.getValue();
        if (fromIndex < 0 || fromIndex >= this.viewModel.getItemCount()) {
            inRange = false;
        }
        if (inRange) {
            // Handle reserve logic
            int count = this.viewModel.getCurrentList().get(fromIndex).getCount();
            Product product = this.cart.viewModel.selectedProduct.getValue();
            // The release scales the old option's count by the product count, or by 1 when no
            // product is selected. For example, product count 3 and option count 2 give defCount
            // 6, passed negated as -6 and -2.
            int defCount = (product != null ? product.getCount() : 1) * count;
            SelloutStockCalculator calculator = SelloutStockCalculator.INSTANCE;
            Option oldOption = this.viewModel.getCurrentList().get(fromIndex);
            SelloutStockCalculator.INSTANCE.reserveOptionCount(specs, oldOption, -defCount, -count);
            // The old option loses its default flag before the new one gains it, so at most one of
            // the two is marked default.
            this.viewModel.getCurrentList().get(fromIndex).setIsDefault(0);
        }

        if (position >= 0 && position < this.viewModel.getItemCount()) {
            Option selected = this.viewModel.getCurrentList().get(position);
            selected.setIsDefault(1);
            // The new option is marked default with its count reset to 0, and the reservation
            // below uses one unit per product. For example, product count 3 reserves 3 and 1.
            selected.setCount(0);
            Product product = this.cart.viewModel.selectedProduct.getValue();
            int defCount = (product != null ? product.getCount() : 1) * 1;
            SelloutStockCalculator calculator = SelloutStockCalculator.INSTANCE;
            SelloutStockCalculator.INSTANCE.reserveOptionCount(specs, option, defCount, 1);
        }

        ProductSpecOptionAdapter adapter = this.viewModel;
        // A negative position only unchecks the old default and leaves defaultIndex unchanged.
        // Choosing the current default changes nothing. Any other in-range position unchecks the
        // old default, checks the new one and records it as the default.
        if (position < adapter.getItemCount()) {
            if (position < 0) {
                if (inRange) {
                    adapter.getCheckedStates().set(adapter.getDefaultIndex(), Boolean.FALSE);
                    adapter.notifyItemChanged(adapter.getDefaultIndex());
                }
            } else if (position != adapter.getDefaultIndex()) {
                int previous = adapter.getDefaultIndex();
                if (previous != -1 && previous < adapter.getItemCount()) {
                    adapter.getCheckedStates().set(adapter.getDefaultIndex(), Boolean.FALSE);
                    adapter.notifyItemChanged(adapter.getDefaultIndex());
                }
                adapter.getCheckedStates().set(position, Boolean.TRUE);
                adapter.notifyItemRangeChanged(position, 1, null);
                adapter.setDefaultIndex(position);
            }
        }

        if (position >= 0 && position < this.viewModel.getItemCount()) {
            // Shows the chosen option's count after the reset above.
            this.holder.binding.tvOptionAmount.setText(String.valueOf(this.viewModel.getCurrentList().get(position).getCount()));
        }
        // These run even when the position was out of range and nothing was selected.
        this.cart.viewModel.setRemarkEnabled(false);
        this.cart.viewModel.refreshTimestamp();
        return Unit.INSTANCE;
    }
}
