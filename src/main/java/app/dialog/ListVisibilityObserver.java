package app.dialog;

import android.view.View;

import java.util.List;

import app.order.viewmodel.OptionSelectorPanel;

// 列表可见变化 监听
public final class ListVisibilityObserver implements androidx.lifecycle.Observer {
    public final OptionPickDialog host;
    public final OptionSelectorPanel viewModel;

    public ListVisibilityObserver(OptionPickDialog host, OptionSelectorPanel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    /**
     * Takes the food's single options (type 0). A null or empty list hides the option group area
     * with GONE, so it takes no space. The single-option adapter still receives the same value,
     * even null or empty, so old rows are not left behind.
     */
    @Override
    public final void onChanged(Object it) {
        OptionPickDialog host = this.host;
        OptionSelectorPanel viewModel = this.viewModel;
        List list = (List) it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");

        List list2 = list;
        if (list2 == null || list2.isEmpty()) {
            host.binding.layoutOptionGroups.setVisibility(View.GONE);
        } else {
            host.binding.layoutOptionGroups.setVisibility(View.VISIBLE);
        }

        viewModel.getSingleOptionAdapter().submitList(list);
    }
}
