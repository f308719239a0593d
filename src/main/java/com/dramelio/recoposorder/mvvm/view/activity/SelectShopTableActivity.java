/*
 * Screen that picks tables related to an origin table, with its state held in
 * TableTransferViewModel. Companion.newIntent fills the intent with originTableUuid, selectType
 * and openTableExtra. initView looks the origin table up in ShopTableRepository. If the uuid is
 * blank or unknown, it shows a toast and finishes. Otherwise it seeds selectedTable, tableList and
 * action, builds area tabs over a ViewPager and attaches observers. initData connects the confirm
 * button to SelectTableConfirmClickListener.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import app.order.adapter.ShopTableAreaPagerAdapter;
import app.binding.MainTabsBindingBase;
import app.ui.callback.CallbackDispatcher;
import app.ui.callback.ListObserver2;
import app.ui.callback.LiveDataObserver;
import app.ui.callback.ShopTableObserver;
import util.CommonUtils;
import app.masterdevice.ShopTableRepository;
import app.order.viewmodel.TableTransferViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableExtra;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.LazyKt;

public final class SelectShopTableActivity extends BaseActivity<MainTabsBindingBase> {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from the intent in initView; null when the extra is absent.
     */
    public OpenTableExtra openTableExtra;
    public final Lazy viewModel;
    public final Lazy originTableUuid;

    public SelectShopTableActivity() {
        // ViewModelLazy calls the store and factory producers only on its first getValue, so
        // building it in the constructor touches nothing of the activity yet.
        ViewModelOwnerProvider factoryProducer = new ViewModelOwnerProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TableTransferViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
        // Lazy, so getIntent() runs on first use after the activity is set up, not during
        // construction.
        final class OriginTableUuidInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                String stringExtra = SelectShopTableActivity.this.getIntent().getStringExtra("originTableUuid");
                // A missing extra becomes "", which initView treats as blank and rejects.
                return stringExtra == null ? "" : stringExtra;
            }

            public OriginTableUuidInitializer() {
                super(0);
            }
        }
        originTableUuid = LazyKt.lazy(new OriginTableUuidInitializer());
    }

    @Override
    public void initView() {
        openTableExtra = (OpenTableExtra) getIntent().getParcelableExtra("openTableExtra");
        // Runs before the blank check, so findTable also gets "" when the extra is missing. A
        // blank uuid or a null result each lead to the toast-and-finish path.
        ShopTableDto originTable = ShopTableRepository.getInstance().findTable((String) originTableUuid.getValue());
        String tableUuid = (String) originTableUuid.getValue();
        if (!StringsKt.isBlank(tableUuid) && originTable != null) {
            TableTransferViewModel tableViewModel = getViewModel();
            // Must be set before getOtherMergedTables below, which reads selectedTable back from
            // the view model.
            tableViewModel.selectedTable.setValue(originTable);
            MutableLiveData tableList = tableViewModel.tableList;
            List<ShopTableMergeDto> mergedTables =
                    tableViewModel.areaRepository.getOtherMergedTables(tableViewModel.selectedTable.getValue());
            // Maps each merge record to its self table, in order: records for tables A and B give
            // [A, B]. No records give an empty list, which MergeTableAction then rejects.
            ArrayList selfTables = new ArrayList<>(mergedTables.size());
            for (ShopTableMergeDto mergedTable : mergedTables) {
                selfTables.add(mergedTable.getSelfTable());
            }
            // Copied into a fresh ArrayList, so the LiveData holds its own list.
            tableList.setValue(new ArrayList<>(selfTables));
            getViewModel().actionType.observe(this, ShopTableObserver.INSTANCE);
            MutableLiveData<String> action = getViewModel().action;
            String selectType = getIntent().getStringExtra("selectType");
            // A missing selectType becomes "", which matches no case in
            // SelectTableConfirmClickListener, so confirm then does nothing.
            action.setValue(selectType == null ? "" : selectType);
            // Cleared before the mediator below fills the tab layout from the pager adapter.
            binding.tabLayout.removeAllTabs();
            binding.viewPager.setAdapter(new ShopTableAreaPagerAdapter(this, getViewModel().areas));
            // The two true flags are TabLayoutMediator's autoRefresh and smoothScroll. Tabs
            // rebuild when the adapter's data changes, and tab taps scroll the pager smoothly.
            // CallbackDispatcher fills the tab-configuration slot.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true, new CallbackDispatcher(this, 2)).attach();
            getViewModel().tableList.observe(this, ListObserver2.FROM_LIST);
            getViewModel().selectedTables.observe(this, new LiveDataObserver(this, 4));
            // Skips the toast-and-finish fallback below.
            return;
        }
        // Uses the application context so the toast still appears after this activity finishes.
        ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
        finish();
    }

    @Override
    public void initData() {
        View btnConfirm = binding.btnAdd;
        // A new LongRef starts at 0, so each initData call gives this button a fresh click-timing
        // state.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        btnConfirm.setOnClickListener(new SelectTableConfirmClickListener(lastClickTime, 500L, this));
    }

    /**
     * The first call creates the view model through ViewModelLazy, so it needs the activity to be
     * attached.
     */
    public final TableTransferViewModel getViewModel() {
        return (TableTransferViewModel) viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shop_table;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * The keys match those read by the originTableUuid initializer and by initView.
         */
        public static Intent newIntent(Context context, String originTableUuid, String selectType, OpenTableExtra openTableExtra) {
            return CommonUtils.createIntent(context, SelectShopTableActivity.class,
                    new Pair[]{new Pair<>("originTableUuid", originTableUuid), new Pair<>("selectType", selectType),
                    new Pair<>("openTableExtra", openTableExtra)});
        }
    }
}
