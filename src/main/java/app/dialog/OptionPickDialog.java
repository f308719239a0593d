/*
 * Builds the option-picking popup for one food item and wires it to an OptionSelectorPanel that
 * holds the selection state. The constructor resets the panel to product count 1, the first specs
 * and no option, then installs fresh adapters on it. It registers LiveData observers tied to the
 * activity's lifecycle and hooks up the row, minus, plus and confirm handlers, which all read and
 * write that same panel. The confirm handler passes the food to the callback and dismisses the
 * popup, and the dismiss listener receives the panel, the activity and orderId.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Food;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.PopDialog;

import app.order.adapter.OptionGroupAdapter;
import app.order.adapter.SpecsOptionAdapter;
import app.binding.OrderPanelBinding;
import app.ui.callback.ObserverDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.masterdevice.SelloutStockCalculator;
import app.order.viewmodel.OptionSelectorPanel;

@SuppressLint("SetTextI18n")
public final class OptionPickDialog {

    public final OrderPanelBinding binding;
    public final PopDialog dialog;

    public OptionPickDialog(
            ComponentActivity activity,
            OptionSelectorPanel viewModel,
            Food food,
            int orderId,
            Function1<? super Food, Unit> onConfirmCallback
    ) {
        OrderPanelBinding inflatedBinding = OrderPanelBinding.inflate(activity.getLayoutInflater());
        this.binding = inflatedBinding;

        PopDialog popDialog = new PopDialog(activity, inflatedBinding.getRoot(), 80, 80);
        popDialog.innerDialog.callback = new CompositeCallback(this, 0);
        // Unlike ConfirmDialog and NewVersionDialog, this popup is cancelable.
        popDialog.innerDialog.setCancelable(true);
        popDialog.cancelable = true;
        popDialog.setSize(-1, -2);
        popDialog.innerDialog.setOnDismissListener(new SpecsDismissListener(viewModel, activity, orderId));
        popDialog.create();
        this.dialog = popDialog;

        Specs specsObj = BeanUtil.findSpecsById(food.getProduct().getSpecs(), food.getSpecsId());
        String specsName = specsObj != null ? specsObj.getName() : null;
        // The title is the product name followed by the specs name in parentheses. "Tea" with
        // specs "Large" gives "Tea(Large)", and a specs id not found in the product gives "Tea()".
        String specsNameText = "(" + (specsName == null ? "" : specsName) + ')';
        this.binding.tvProductName.setText(food.getProduct().getName() + specsNameText);

        // Every new dialog replaces the panel's adapters, and they must exist before
        // getSingleOptionAdapter and getOptionGroupAdapter are used below.
        viewModel.singleOptionAdapter = new SpecsOptionAdapter(activity, viewModel);
        viewModel.optionGroupAdapter = new OptionGroupAdapter(activity, viewModel);

        Product product = food.getProduct();
        // The count is reset on the product object itself, and the stock calls multiply by it. The
        // first specs is then selected, so an empty specs list throws here.
        product.setCount(1);
        viewModel.selectedProduct.setValue(product);
        viewModel.selectedSpecs.setValue(product.getSpecs().get(0));
        viewModel.selectedOption.setValue(null);

        SelloutStockCalculator calculator = SelloutStockCalculator.instance;
        Specs currentSpecs = viewModel.selectedSpecs.getValue();
        Intrinsics.checkNotNull(currentSpecs);
        SelloutStockCalculator.canFulfillSpecs(currentSpecs, orderId);

        this.binding.rvOptions.setAdapter(viewModel.getSingleOptionAdapter());
        this.binding.rvOptionGroups.setAdapter(viewModel.getOptionGroupAdapter());

        // The observers use the activity as lifecycle owner, so they stay bound to the activity
        // rather than to this popup.
        viewModel.extraOptions.observe(activity, new ListVisibilityObserver(this, viewModel));
        viewModel.requiredOptions.observe(activity, new ObserverDispatcher(viewModel, 6));
        viewModel.selectedOption.observe(activity, new OptionCountObserver(this, viewModel));

        // Row taps go through OptionClickHandler, which sets selectedOption and so reaches the
        // OptionCountObserver registered above.
        viewModel.getSingleOptionAdapter().bindListener = new OptionClickHandler(viewModel);

        ImageView ivOptionMinus = this.binding.ivOptionMinus;
        ExtUtilKt.onClick(ivOptionMinus, new MinusClickHandler(viewModel));

        ImageView ivOptionPlus = this.binding.ivOptionPlus;
        ExtUtilKt.onClick(ivOptionPlus, new PlusClickHandler(viewModel));

        Button btnConfirm = this.binding.btnConfirm;
        ExtUtilKt.onClick(btnConfirm, new ConfirmClickHandler(onConfirmCallback, food, this));

        // Construction ends by showing the popup.
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

}
