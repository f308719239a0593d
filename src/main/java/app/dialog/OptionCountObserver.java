/*
 * Observer that shows or hides the selected-option badge in OptionPickDialog as the observed
 * Option changes.
 */
package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;

import app.order.viewmodel.OrderSpecsViewModel;

// 数值选项 小“红点” 更新
public final class OptionCountObserver implements androidx.lifecycle.Observer {
    public final OptionPickDialog host;
    public final OrderSpecsViewModel viewModel;

    public OptionCountObserver(OptionPickDialog host, OrderSpecsViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object it) {
        OptionPickDialog host = this.host;
        OrderSpecsViewModel viewModel = this.viewModel;
        Option option = (Option) it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // A non-null Option shows the badge with its count and calls refreshTimestamp; for
        // example, a count of 3 displays "3". A null Option hides the badge with GONE and leaves
        // the timestamp alone.
        if (option != null) {
            host.binding.layoutSelectedOption.setVisibility(View.VISIBLE);
            host.binding.tvOptionCount.setText(String.valueOf(option.getCount()));
            viewModel.refreshTimestamp();
        } else {
            host.binding.layoutSelectedOption.setVisibility(View.GONE);
        }
    }
}
