/*
 * Shows the tables of one area in a pager page, using a ShopTableViewModel2 scoped to the host
 * activity. initView reads the area id from the arguments, loads that area's tables once, and
 * submits them to the adapter. It then switches between the empty hint and the list, and
 * subscribes to the selected table, the repository refresh time and the last lock time. initData,
 * which needs the adapter built by initView, installs a per-item handler. If a table has orders,
 * the handler opens the order detail screen; otherwise it toggles that table as the selected one.
 */
package com.dramelio.recoposorder.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.ListAdapter;

import app.order.adapter.BindingListAdapter;
import app.order.adapter.ShopTableAdapter2;
import app.binding.AdapterListBinding;
import app.binding.ShopTableBaseBinding;
import app.util.CommonUtils;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.UiObserver;
import app.ui.callback.ActivityObserver;
import app.order.viewmodel.ShopTableViewModel2;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.ScanOrderDetailActivity;
import com.melvitix.tool.base.BaseFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ShopTableViewPagerFragment extends BaseFragment<AdapterListBinding> {
    public static final int DEFAULT_POSITION = 0;
    public String areaUuid;
    public ShopTableAdapter2 adapter;
    /**
     * Lazy ShopTableViewModel2. It comes from the activity's store, so every page of the pager
     * shares the same selection state.
     */
    public final Lazy viewModel;

    public ShopTableViewPagerFragment() {
        // Nothing is resolved here. requireActivity is only reached on the first getViewModel
        // call, which must come after the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShopTableViewModel2.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public void initView() {
        Bundle mArguments = getArguments();
        // areaUuid is null when there are no arguments or no areaUuid key. It is passed on
        // unchanged to getTablesInArea.
        this.areaUuid = mArguments != null ? mArguments.getString("areaUuid") : null;
        // The tables are queried once here. The empty and container visibility below is computed
        // from this list, so it has to be non-null.
        List<ShopTableDto> queryList = getViewModel().getTablesInArea(this.areaUuid);
        ShopTableAdapter2 shopTableAdapter2 = this.adapter = new ShopTableAdapter2(this, getViewModel());
        this.binding.setAdapter(shopTableAdapter2);
        ListAdapter listAdapter = this.adapter;
        // This check cannot fail, because the adapter was assigned two lines above.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            listAdapter = null;
        }
        // submitList hands the snapshot to ListAdapter, which diffs it against the previous list.
        listAdapter.submitList(queryList);
        // An empty area shows only the empty hint; otherwise only the list container is shown.
        this.binding.tvEmpty.setVisibility(queryList.isEmpty() ? View.VISIBLE : View.GONE);
        this.binding.llContainer.setVisibility(queryList.isEmpty() ? View.GONE : View.VISIBLE);
        // The selection observer is bound to the fragment lifecycle.
        getViewModel().getSelectedTableLive().observe(this, new ActivityObserver(this, 8));
        // refreshTime belongs to the ShopTableRepository singleton, not the view model, so it
        // changes independently of this page's state.
        ShopTableRepository.getInstance().refreshTime.observe(this, new UiObserver(this, 10));
        getViewModel().getLastLockTime().observe(this, new UiObserver(this, 10));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_table_view_pager;
    }

    @Override
    public void initData() {
        BindingListAdapter bindingListAdapter = this.adapter;
        // This throws UninitializedPropertyAccessException if initView has not created the adapter
        // yet; the null assignment is unreachable.
        if (bindingListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            bindingListAdapter = null;
        }
        // Opens the table's orders when it has any, otherwise toggles its selection
        final class ItemBindListener extends Lambda implements Function4 {
            /**
             * Receives view, item binding, table and position, and uses only the table. A null
             * binding or table makes the checkNotNullParameter calls throw.
             */
            @Override
            public Object invoke(Object viewObj, Object bindingObj, Object dataObj, Object positionObj) {
                View view = (View) viewObj;
                ShopTableBaseBinding shopTableBaseBinding = (ShopTableBaseBinding) bindingObj;
                ShopTableDto shopTableDto = (ShopTableDto) dataObj;
                ((Number) positionObj).intValue();
                Intrinsics.checkNotNullParameter(shopTableBaseBinding, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(shopTableDto, "shopTableDto");
                ShopTableViewPagerFragment shopTableViewPagerFragment = ShopTableViewPagerFragment.this;
                int defaultPosition = ShopTableViewPagerFragment.DEFAULT_POSITION;
                ShopTableViewModel2 viewModel = shopTableViewPagerFragment.getViewModel();
                String tableUuid = shopTableDto.getTableUuid();
                Intrinsics.checkNotNullExpressionValue(tableUuid, "shopTableDto.tableUuid");
                // getValue reads the current order count without subscribing. A LiveData with no
                // value yet gives null, which is treated like zero.
                Integer num = (Integer) viewModel.getOrderCountLive(tableUuid).getValue();
                // For example, a count of 2 opens the detail screen, while 0 or null falls through
                // to the selection toggle.
                if (num != null && num.intValue() > 0) {
                    Fragment fragment = ShopTableViewPagerFragment.this;
                    FragmentActivity activity = fragment.requireActivity();
                    String tableUuid1 = shopTableDto.getTableUuid();
                    Intrinsics.checkNotNullExpressionValue(tableUuid1, "shopTableDto.tableUuid");
                    // The detail activity gets the table uuid in the extra named tableUUID.
                    Intent createIntent = CommonUtils.createIntent(activity, ScanOrderDetailActivity.class,
                            new Pair[]{new Pair<>("tableUUID", tableUuid1)});
                    // Started through the host; a detached fragment throws IllegalStateException.
                    fragment.startActivity(createIntent);
                } else if (!Intrinsics.areEqual(ShopTableViewPagerFragment.this.getViewModel().getSelectedTableLive().getValue(), shopTableDto)) {
                    // The table differs from the current selection (areEqual is null-aware), so it
                    // becomes the selected table. For example, with A selected, binding B selects
                    // B.
                    ShopTableViewPagerFragment.this.getViewModel().selectTable(shopTableDto);
                } else {
                    // The table is already selected, so the selection is cleared. For example,
                    // with A selected, binding A leaves nothing selected.
                    ShopTableViewPagerFragment.this.getViewModel().selectTable(null);
                }
                return Unit.INSTANCE;
            }

            public ItemBindListener() {
                super(4);
            }
        }
        bindingListAdapter.setBindListener(new ItemBindListener());
    }

    public final ShopTableViewModel2 getViewModel() {
        // The first call creates the view model or looks it up in the activity's store, and later
        // calls reuse it.
        return (ShopTableViewModel2) this.viewModel.getValue();
    }

    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment $fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.$fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            // Uses the activity's store, which is why this fragment shares the view model with
            // sibling pages. It throws if the fragment is detached.
            ViewModelStore viewModelStore = this.$fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment $fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.$fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
