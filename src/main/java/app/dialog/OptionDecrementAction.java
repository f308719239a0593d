/*
 * Takes one unit off the given option for the current product through SelloutStockCalculator, and
 * clears the option's default flag once its count is no longer positive. An option whose count is
 * 0 or less is left untouched.
 */
package app.dialog;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.masterdevice.SelloutStockCalculator;
import app.order.viewmodel.OptionSelectorPanel;

public final class OptionDecrementAction extends Lambda<Unit> implements Function1<Option, Unit> {
    public final OptionSelectorPanel viewModel;

    public OptionDecrementAction(OptionSelectorPanel optionSelectorPanel) {
        super(1);
        this.viewModel = optionSelectorPanel;
    }

    @Override
    public Unit invoke(Option option) {
        if (option.getCount() > 0) {
            Specs specs = this.viewModel.selectedSpecs.getValue();
            Product product = this.viewModel.selectedProduct.getValue();
            SelloutStockCalculator calculator = SelloutStockCalculator.instance;
            Intrinsics.checkNotNull(specs);
            // The amount is the product count, or 1 with no product, and it is negated. A product
            // count of 3 passes -3 and -1.
            int i = 1 * (product != null ? product.getCount() : 1);
            SelloutStockCalculator.reserveOptionCount(specs, option, -i, -1);
            // The count is read again after the reservation call to decide whether the option
            // stays marked as default.
            if (option.getCount() <= 0) {
                option.setIsDefault(0);
            }
            // Remarks are disabled only when a decrement actually happened.
            this.viewModel.setRemarkEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
