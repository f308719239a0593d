/*
 * When the dialog is dismissed, this detaches the activity's observers from the specs view model,
 * then passes the still-selected Specs to SelloutStockCalculator with the negated specsId.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import app.masterdevice.SelloutStockCalculator;
import app.order.viewmodel.OrderSpecsViewModel;

// 清空当前配置点监听
public final class SpecsDismissListener implements DialogInterface.OnDismissListener {
    public final OrderSpecsViewModel viewModel;
    public final ComponentActivity activity;
    public final int specsId;

    public SpecsDismissListener(OrderSpecsViewModel viewModel, ComponentActivity activity, int specsId) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.specsId = specsId;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        OrderSpecsViewModel viewModel = this.viewModel;
        ComponentActivity activity = this.activity;
        int specsId = this.specsId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        // removeObservers(activity) drops every observer registered with that activity as owner on
        // these four LiveData, not only the ones this dialog added.
        viewModel.selectedOption.removeObservers(activity);
        viewModel.selectedSpecs.removeObservers(activity);
        viewModel.extraOptions.removeObservers(activity);
        viewModel.requiredOptions.removeObservers(activity);
        // Removing observers leaves values intact, so the selected Specs is still readable. For
        // example, a specsId of 4 is passed as -4, and the call's result is not used.
        Specs specs = viewModel.selectedSpecs.getValue();
        if (specs != null) {
            SelloutStockCalculator instance = SelloutStockCalculator.instance;
            SelloutStockCalculator.canFulfillSpecs(specs, -specsId);
        }
    }
}
