package app.dialog;

import android.view.View;

import java.util.List;

import app.order.viewmodel.OrderSpecsViewModel;

// 列表可见变化 监听
public final class ListVisibilityObserver implements androidx.lifecycle.v_2 {
    public final OptionPickDialog host;
    public final OrderSpecsViewModel viewModel;

    public ListVisibilityObserver(OptionPickDialog host, OrderSpecsViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    /**
     * A null or empty list hides the option group area with GONE, so it takes no space. The
     * adapter still receives the same value, even null or empty, so old rows are not left behind.
     */
    @Override
    public final void d(Object it) {
        OptionPickDialog host = this.host;
        OrderSpecsViewModel viewModel = this.viewModel;
        List list = (List) it;
        t5.e_2.f(host, "this$0");
        t5.e_2.f(viewModel, "$viewModel");

        List list2 = list;
        if (list2 == null || list2.isEmpty()) {
            host.binding.layoutOptionGroups.setVisibility(View.GONE);
        } else {
            host.binding.layoutOptionGroups.setVisibility(View.VISIBLE);
        }

        viewModel.getOptionGroupAdapter().setList(list);
    }
}
