/*
 * Plus-button action for an option group, the counterpart of the decrement action. It finds the
 * option selected in ProductSpecOptionAdapter and asks SelloutStockCalculator how many more can be
 * taken. When at least one is available, it reserves one more unit scaled by product quantity.
 * With non-null specs, it then disables the remark, refreshes the view model timestamp and
 * rewrites the amount text.
 */
package app.order.adapter;

import android.view.View;

import app.binding.ItemOptionGroupBinding;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import app.masterdevice.SelloutStockCalculator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionIncrementAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProductSpecOptionAdapter adapter;
    public final Option option;
    public final OptionGroupAdapter owner;
    public final BindingViewHolder<ItemOptionGroupBinding> holder;

    @Override
    public Unit invoke(View view) {
        View v = view;
        Intrinsics.checkNotNullParameter(v, "it");
        int selectedIndex = adapter.getSelectedIndex();
        // With no option selected, nothing changes except releasing the tapped view.
        if (selectedIndex >= 0) {
            Option checkedOption = (Option) option.getOptions().get(selectedIndex);
            Specs specs = owner.viewModel.selectedSpecs.getValue();
            // With no selected specs nothing is reserved and the amount text is not updated.
            if (specs != null) {
                SelloutStockCalculator calculator = SelloutStockCalculator.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(checkedOption, "checkedOption");
                // Available is the smaller of the stock-based limit and the option's maxQty: stock
                // 5 with maxQty 2 gives 2, and stock 0 with maxQty 2 gives 0, so that tap reserves
                // nothing.
                int available = Math.min(calculator.maxOptionAvailable(specs, checkedOption),
                        checkedOption.getMaxQty());
                if (available >= 1) {
                    // The option is flagged with isDefault 1 only when a unit is actually
                    // reserved.
                    checkedOption.setIsDefault(1);
                    Product product = owner.viewModel.selectedProduct.getValue();
                    // A product count of 2 passes 2 and 1, and with no selected product the call
                    // passes 1 and 1.
                    calculator.reserveOptionCount(specs, checkedOption,
                            1 * (product != null ? product.getCount() : 1), 1);
                }
                // These lines run even when nothing was available, so the text is then rewritten
                // with the unchanged count.
                owner.viewModel.setRemarkEnabled(false);
                owner.viewModel.refreshTimestamp();
                holder.binding.tvOptionAmount.setText(String.valueOf(checkedOption.getCount()));
            }
        }
        // The tapped view's click lock is released on every path.
        ExtUtilKt.setClickLocked(v, false);
        return Unit.INSTANCE;
    }

    public OptionIncrementAction(ProductSpecOptionAdapter adapter, Option option, OptionGroupAdapter owner, BindingViewHolder<ItemOptionGroupBinding> holder) {
        super(1);
        this.adapter = adapter;
        this.option = option;
        this.owner = owner;
        this.holder = holder;
    }
}
