package app.dialog;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import app.masterdevice.SelloutStockCalculator;
import viewmodel.BaseSpecsViewModel;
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

    /**
     * Each of the four view model fields is called with the activity before selectedSpecs is read.
     * The stock call runs only when specs are still selected. It gets the negated id, so specsId 2
     * is passed as -2, and its return value is not used.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        BaseSpecsViewModel viewModel = this.viewModel;
        ComponentActivity activity = this.activity;
        int specsId = this.specsId;
        t5.e_2.f(viewModel, "$viewModel");
        t5.e_2.f(activity, "$activity");
        viewModel.selectedOption.k(activity);
        viewModel.selectedSpecs.k(activity);
        viewModel.extraOptions.k(activity);
        viewModel.requiredOptions.k(activity);
        Specs specs = viewModel.selectedSpecs.d();
        if (specs != null) {
            SelloutStockCalculator instance = SelloutStockCalculator.instance;
            SelloutStockCalculator.canFulfillSpecs(specs, -specsId);
        }
    }
}
