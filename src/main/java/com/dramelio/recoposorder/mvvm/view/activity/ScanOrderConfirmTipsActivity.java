/*
 * Shows a confirmation page listing products that need attention before a scanned order is
 * accepted, with the page kind taken from the "type" intent extra: 0 for missed products, 1 for
 * products whose spec price changed, 2 for sold-out products. initView reads the shared
 * AppState.confirmOption, checks that the list for this page kind is non-empty, and then fills the
 * tip text, tab labels and adapter. On confirm, the click handler moves to the next page kind that
 * has products, in the order 0, 1, 2, by starting a fresh instance and finishing this one. When no
 * later page has products, acceptScanOrder shows a loading dialog and launches the accept
 * coroutine in the BlankViewModel's scope.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.ListAdapter;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.ScanOrderConfirmOptionBean;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import app.binding.ProductOrderTabsBinding;
import app.order.adapter.ScanOrderTipsAdapter;
import app.order.viewmodel.BlankViewModel;
import app.order.viewmodel.ScanOrderConfirmTipsConfirmAccept;
import app.state.AppState;
import app.ui.callback.ActivityClickListener2;
import app.ui.callback.DismissWidgetAction;
import app.ui.callback.OpenTableAction;
import app.ui.callback.ScanOrderResultHandler;
import app.util.CommonUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.lifecycle.ViewModelKt;

public final class ScanOrderConfirmTipsActivity extends BaseActivity<ProductOrderTabsBinding> {
    /**
     * Used when the intent carries no "type" extra, so a bare launch opens the missed-products
     * page.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * The values 1 and 2 match the type values tested in initView, so the click handler can open
     * the price-changed or sold-out page through createIntent.
     */
    private static final int STATE_CHANGED_SPEC = 1;
    private static final int STATE_PRODUCT_SELL_OUT = 2;

    /**
     * Assigned in initView only after the page's list passes validation; it stays null when the
     * activity finishes early.
     */
    public ScanOrderTipsAdapter adapter;
    /**
     * Read once in initView. The click handler reads it again later to pick the next page.
     */
    public int type;
    /**
     * A ViewModelLazy that creates the BlankViewModel only on the first getValue call, which
     * happens inside acceptScanOrder.
     */
    public final Lazy viewModel;

    public final ScanOrderTipsAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void initView() {
        this.type = this.getIntent().getIntExtra("type", DEFAULT_TYPE);
        // Shared static state filled outside this class. When it is null, no page can be built, so
        // the user is told the order info is wrong and the page closes.
        ScanOrderConfirmOptionBean confirmOption = AppState.confirmOption;
        if (confirmOption == null) {
            ToastUtil.showToastInContext(BaseAppliction.context, this.getString(R.string.scan_order_confirm_accept_wrong_order_info));
            this.finish();
        } else {
            // Each page kind checks only its own list. For example, type 1 with an empty
            // price-changed list shows the toast and finishes, and the return skips all adapter
            // setup.
            if (this.type == 0) {
                Collection missedProducts = confirmOption.getScanOrderMissedProducts();
                if (missedProducts == null || missedProducts.isEmpty()) {
                    ToastUtil.showToastInContext(BaseAppliction.context, this.getString(R.string.scan_order_confirm_accept_wrong_order_info));
                    this.finish();
                    return;
                }
            }

            // AppState.confirmOption is read directly from here on because the null check above
            // has already passed.
            if (this.type == 1) {
                Collection priceWrongProducts = AppState.confirmOption.getScanOrderSpecsPriceWrongProduct();
                if (priceWrongProducts == null || priceWrongProducts.isEmpty()) {
                    ToastUtil.showToastInContext(BaseAppliction.context, this.getString(R.string.scan_order_confirm_accept_wrong_order_info));
                    this.finish();
                    return;
                }
            }

            if (this.type == 2) {
                Collection selloutProducts = AppState.confirmOption.getScanOrderSelloutProducts();
                if (selloutProducts == null || selloutProducts.isEmpty()) {
                    ToastUtil.showToastInContext(BaseAppliction.context, this.getString(R.string.scan_order_confirm_accept_wrong_order_info));
                    this.finish();
                    return;
                }
            }

            // The adapter is given the page type so it can render its rows for that kind of page.
            this.adapter = new ScanOrderTipsAdapter(this.type);
            int currentType = this.type;
            // Types 0 and 1 hide both tab labels and type 2 shows them. Any other type leaves the
            // layout's own visibility unchanged.
            if (0 <= currentType && currentType < 2) {
                ((ProductOrderTabsBinding)this.binding).productSurplusTabText.setVisibility(View.GONE);
                ((ProductOrderTabsBinding)this.binding).productOrderedTabText.setVisibility(View.GONE);
            } else if (this.type == 2) {
                ((ProductOrderTabsBinding)this.binding).productSurplusTabText.setVisibility(View.VISIBLE);
                ((ProductOrderTabsBinding)this.binding).productOrderedTabText.setVisibility(View.VISIBLE);
            }

            TextView tipsView = ((ProductOrderTabsBinding)this.binding).tipsText;
            String tips;
            // A type outside 0–2 passes every check above, so it ends up with an empty tip and no
            // submitted list.
            switch(this.type) {
                case 0:
                    tips = this.getString(R.string.tips_scan_order_miss_product);
                    break;
                case 1:
                    tips = this.getString(R.string.tips_scan_order_price_was_changed);
                    break;
                case 2:
                    tips = this.getString(R.string.tips_scan_order_product_sell_out);
                    break;
                default:
                    tips = "";
            }

            tipsView.setText(tips);
            ((ProductOrderTabsBinding)this.binding).productList.setAdapter(this.getAdapter());
            switch(this.type) {
                case 0:
                    this.getAdapter().submitList(AppState.confirmOption.getScanOrderMissedProducts());
                    break;
                case 1:
                    this.getAdapter().submitList(AppState.confirmOption.getScanOrderSpecsPriceWrongProduct());
                    break;
                case 2:
                    // Sold-out entries are OverflowProduct wrappers, and the adapter is fed the
                    // inner product of each one. collectionSizeOrDefault presizes the list to the
                    // source size when the source is a Collection, and to 10 otherwise.
                    ListAdapter listAdapter = (ListAdapter)this.getAdapter();
                    Iterable selloutProducts = AppState.confirmOption.getScanOrderSelloutProducts();
                    ArrayList products;
                    if (selloutProducts != null) {
                        products = new ArrayList(CollectionsKt.collectionSizeOrDefault(selloutProducts, 10));

                        for (Object item : selloutProducts) {
                            products.add(((OverflowProduct)item).getProduct());
                        }
                    } else {
                        products = null;
                    }

                    listAdapter.submitList(products);
            }

        }
    }

    @Override
    public void initData() {
        ((ProductOrderTabsBinding)this.binding).cancelText.setOnClickListener(new ActivityClickListener2( this, 1));
        TextView confirmAcceptView = ((ProductOrderTabsBinding)this.binding).confirmAcceptText;
        // setOnSingleClick wraps the handler. The handler calls setClickLocked(view, false) when
        // it is done, so the button becomes clickable again.
        ExtUtilKt.setOnSingleClick(confirmAcceptView, new TipsConfirmClickHandler());
    }

    /**
     * Gathers the table UUID and process order ids from the shared confirm option and builds the
     * open-table, result and dismiss callbacks. It then launches ScanOrderConfirmTipsConfirmAccept
     * with true as its flag; the detail screen passes null ids and false instead. The first
     * getValue here is what creates the view model.
     */
    public static final void acceptScanOrder(ScanOrderConfirmTipsActivity activity) {
        ScanOrderConfirmOptionBean confirmOption = AppState.confirmOption;
        LoadingDialog.showLoading(activity);
        BlankViewModel viewModel = (BlankViewModel)activity.viewModel.getValue();
        String tableUUID = confirmOption.getTableUUID();
        List<String> processOrderIds = confirmOption.getProcessOrderIds();
        OpenTableAction openTableAction = new OpenTableAction(activity, confirmOption);
        ScanOrderResultHandler resultHandler = new ScanOrderResultHandler(activity);
        DismissWidgetAction dismissAction = DismissWidgetAction.INSTANCE;
        // viewModelScope ties the coroutine to the view model's lifetime, so clearing the view
        // model cancels it. EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT
        // schedules the coroutine to run right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ScanOrderConfirmTipsConfirmAccept(tableUUID, processOrderIds, true, openTableAction, resultHandler, dismissAction).invokeSuspend(continuation));
    }

    /**
     * Gives ViewModelLazy the activity's default factory. It is called only when the view model is
     * first requested.
     */
    public static final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity activity;

        @Override
        public ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_order_confirm_tips;
    }

    /**
     * Supplies the activity's own ViewModelStore, so the BlankViewModel instance is kept across
     * configuration changes of this activity.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity activity;

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Only the lazy wrappers are built here. The store and factory providers run on the first
     * getValue, after the activity is attached.
     */
    public ScanOrderConfirmTipsActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BlankViewModel.class), new ViewModelStoreProvider(this), (Function0)factoryProducer);
    }

    // Shows the next pending tip page if there is one, otherwise accepts the order
    private final class TipsConfirmClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

        /**
         * Arity 1 matches Function1's single View argument.
         */
        TipsConfirmClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Collection products;
            boolean hasProducts;
            Activity target;
            // Example: on page 0 with no price-changed products but some sold-out products, the
            // second branch opens page 2. Page 2 always accepts, and any other type only unlocks
            // the view.
            switch(type) {
                case 0:
                    products = AppState.confirmOption.getScanOrderSpecsPriceWrongProduct();
                    hasProducts = products != null && !products.isEmpty();
                    if (hasProducts) {
                        target = ScanOrderConfirmTipsActivity.this;
                        target.startActivity(createIntent(target, STATE_CHANGED_SPEC));
                        // Finishing after starting the next page removes this one from the back
                        // stack, so back does not return to an already-confirmed tip.
                        finish();
                    } else {
                        products = AppState.confirmOption.getScanOrderSelloutProducts();
                        hasProducts = products != null && !products.isEmpty();
                        if (hasProducts) {
                            target = ScanOrderConfirmTipsActivity.this;
                            target.startActivity(createIntent(target, STATE_PRODUCT_SELL_OUT));
                            finish();
                        } else {
                            acceptScanOrder(ScanOrderConfirmTipsActivity.this);
                        }
                    }
                    break;
                case 1:
                    products = AppState.confirmOption.getScanOrderSelloutProducts();
                    hasProducts = products != null && !products.isEmpty();
                    if (hasProducts) {
                        target = ScanOrderConfirmTipsActivity.this;
                        target.startActivity(createIntent(target, STATE_PRODUCT_SELL_OUT));
                        finish();
                    } else {
                        acceptScanOrder(ScanOrderConfirmTipsActivity.this);
                    }
                    break;
                case 2:
                    acceptScanOrder(ScanOrderConfirmTipsActivity.this);
            }

            // Runs after every branch, including accept. The launched coroutine is asynchronous,
            // so the button is unlocked before the accept finishes.
            ExtUtilKt.setClickLocked(view, false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stores the page kind under the same "type" key that initView reads with getIntExtra.
     */
    public static final Intent createIntent(Context context, int type) {
        return CommonUtils.createIntent(context, ScanOrderConfirmTipsActivity.class, new Pair[]{new Pair<>("type", type)});
    }
}
