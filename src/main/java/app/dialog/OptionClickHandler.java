/*
 * Row-click handler for the single-option list of OptionSelectorPanel. A tap makes the row's
 * option the selected one. If the row was not yet checked and its option has no count, the handler
 * also reserves stock for it through SelloutStockCalculator.
 */
package app.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import app.binding.ProductSpecOptionItemBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.masterdevice.SelloutStockCalculator;
import app.order.viewmodel.OptionSelectorPanel;

public final class OptionClickHandler extends Lambda<Unit> implements Function4<View, ViewDataBinding, Option, Integer, Unit> {
    public final OptionSelectorPanel viewModel;

    public OptionClickHandler(OptionSelectorPanel optionSelectorPanel) {
        super(4);
        this.viewModel = optionSelectorPanel;
    }

    @Override
    public Unit invoke(View v, ViewDataBinding itemBinding, Option data, Integer position) {
        ProductSpecOptionItemBinding binding = (ProductSpecOptionItemBinding) itemBinding;
        int i = position.intValue();
        OptionSelectorPanel optionSelectorPanel = this.viewModel;
        // Stock is reserved only when a row is selected for the first time. Tapping an already
        // checked row just reselects it.
        if (!optionSelectorPanel.getSingleOptionAdapter().isChecked(i)) {
            data.setIsDefault(1);
            // Only an option with count 0 gets the reservation. An option that already has a count
            // keeps it and only gains the default flag.
            if (data.getCount() == 0) {
                data.setCount(0);
                Specs specs = optionSelectorPanel.selectedSpecs.getValue();
                SelloutStockCalculator calculator = SelloutStockCalculator.instance;
                // Throws NullPointerException when no specs is selected.
                Intrinsics.checkNotNull(specs);
                Product product = optionSelectorPanel.selectedProduct.getValue();
                // The amount follows the product count, or 1 with no product. With a product count
                // of 2 the call passes 2 and 1.
                SelloutStockCalculator.reserveOptionCount(specs, data, 1 * (product != null ? product.getCount() : 1), 1);
            }
        }
        // Selection updates come after the reservation, so observers of selectedOption see the
        // updated option.
        optionSelectorPanel.selectedOption.setValue(data);
        optionSelectorPanel.getSingleOptionAdapter().selectPosition(i);
        optionSelectorPanel.setRemarkEnabled(false);
        return Unit.INSTANCE;
    }
}
