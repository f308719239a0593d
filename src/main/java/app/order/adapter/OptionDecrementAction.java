/*
 * Minus-button action for an option group. It reads which option is selected in the group's
 * ProductSpecOptionAdapter and gives back units of that option through SelloutStockCalculator when
 * its count is above 1. It then disables the remark, refreshes the view model timestamp and
 * rewrites the amount text. The outer adapter's viewModel supplies the selected specs and product.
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

public final class OptionDecrementAction extends Lambda<Unit> implements Function1<View, Unit> {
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
            // The inner adapter's selected index is applied to this group option's own options
            // list.
            Option checkedOption = (Option) option.getOptions().get(selectedIndex);
            Specs specs = owner.viewModel.selectedSpecs.getValue();
            // A count of 1 or less is left as is, but the view model is still refreshed and the
            // text rewritten.
            if (checkedOption.getCount() > 1) {
                Product product = owner.viewModel.selectedProduct.getValue();
                // The reserve delta scales with product quantity: a product count of 3 passes -3
                // and -1, and with no selected product the call passes -1 and -1.
                int count = product != null ? product.getCount() : 1;
                SelloutStockCalculator calculator = SelloutStockCalculator.INSTANCE;
                // specs must be non-null on this branch or checkNotNull throws before anything is
                // reserved.
                Intrinsics.checkNotNull(specs);
                calculator.reserveOptionCount(specs, checkedOption, -(1 * count),
                        -1);
            }
            owner.viewModel.setRemarkEnabled(false);
            owner.viewModel.refreshTimestamp();
            // The text shows the count read after the reservation, so it reflects whatever
            // reserveOptionCount changed.
            holder.binding.tvOptionAmount.setText(String.valueOf(checkedOption.getCount()));
        }
        // The tapped view's click lock is released on every path.
        ExtUtilKt.setClickLocked(v, false);
        return Unit.INSTANCE;
    }

    public OptionDecrementAction(ProductSpecOptionAdapter adapter, Option option, OptionGroupAdapter owner, BindingViewHolder<ItemOptionGroupBinding> holder) {
        super(1);
        this.adapter = adapter;
        this.option = option;
        this.owner = owner;
        this.holder = holder;
    }
}
