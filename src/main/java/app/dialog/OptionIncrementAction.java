/*
 * Adds one unit of an option for the current product, but only when both the stock available for
 * the given specs and the option's own maximum allow at least one more.
 */
package app.dialog;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.masterdevice.SelloutStockCalculator;
import app.order.viewmodel.OptionSelectorPanel;

public final class OptionIncrementAction extends Lambda<Unit> implements Function1<Option, Unit> {
    /**
     * Specs captured when PlusClickHandler built this action. It is not read again at invoke.
     */
    public final Specs specs;
    public final OptionSelectorPanel viewModel;

    public OptionIncrementAction(Specs specs, OptionSelectorPanel optionSelectorPanel) {
        super(1);
        this.specs = specs;
        this.viewModel = optionSelectorPanel;
    }

    @Override
    public Unit invoke(Option option) {
        SelloutStockCalculator calculator = SelloutStockCalculator.instance;
        Specs specs = this.specs;
        int maxOptionAvailable = SelloutStockCalculator.maxOptionAvailable(specs, option);
        int maxQty = option.getMaxQty();
        // The tighter of the two limits decides. With 5 available and maxQty 0 the minimum is 0,
        // so nothing changes.
        if (Math.min(maxOptionAvailable, maxQty) >= 1) {
            option.setIsDefault(1);
            Product value = this.viewModel.selectedProduct.getValue();
            // Passes the product count (1 with no product) and 1, the positive counterpart of the
            // call in OptionDecrementAction.
            SelloutStockCalculator.reserveOptionCount(specs, option, 1 * (value != null ? value.getCount() : 1), 1);
            this.viewModel.setRemarkEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
