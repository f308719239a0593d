package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;

import viewmodel.BaseSpecsViewModel;
import app.order.viewmodel.OrderSpecsViewModel;

// 数值选项 小“红点” 更新
public final class OptionCountObserver implements androidx.lifecycle.v_2 {
    public final OptionPickDialog host;
    public final OrderSpecsViewModel viewModel;

    public OptionCountObserver(OptionPickDialog host, OrderSpecsViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    /**
     * A null option hides the count badge. Only a non-null option shows its count and calls
     * refreshTimestamp.
     */
    @Override
    public final void d(Object it) {
        OptionPickDialog host = this.host;
        BaseSpecsViewModel viewModel = this.viewModel;
        Option option = (Option) it;
        t5.e_2.f(host, "this$0");
        t5.e_2.f(viewModel, "$viewModel");
        if (option != null) {
            host.binding.layoutSelectedOption.setVisibility(View.VISIBLE);
            host.binding.tvOptionCount.setText(String.valueOf(option.getCount()));
            viewModel.refreshTimestamp();
        } else {
            host.binding.layoutSelectedOption.setVisibility(View.GONE);
        }
    }
}
