/*
 * Shows the scan orders for one table, identified by the "tableUUID" extra, and lets staff accept
 * or refuse them. initView resolves the table through ShopTableRepository and closes with a toast
 * when the id or the table is missing. Otherwise it loads orders through greenDAO into the
 * ScanOrderViewModel's scanOrders LiveData and observes it with ActivityObserver. Accept launches
 * ScanOrderDetailConfirmAccept in the view model's scope. Refuse opens a ConfirmDialog whose
 * callbacks are HideViewAction and ScanOrderLoader, both built with the clicked view. The view
 * model is created lazily from the activity's store and default factory.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import app.binding.AbstractOrderTabBinding;
import app.dialog.ConfirmDialog;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import app.masterdevice.ShopTableRepository;
import app.order.adapter.RefundProductItem;
import app.order.viewmodel.ScanOrderDetailConfirmAccept;
import app.order.viewmodel.ScanOrderViewModel;
import app.ui.callback.ActivityObserver;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class ScanOrderDetailActivity extends BaseActivity<AbstractOrderTabBinding> {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Resolved through getViewModel. The first call creates the ScanOrderViewModel.
     */
    public final Lazy viewModel;
    /**
     * Created along with the activity and attached to the recycler view only after the table
     * lookup succeeds.
     */
    public final RefundProductItem adapter = new RefundProductItem();
    /**
     * Set from the intent in initView and read again by the accept handler.
     */
    public String tableUUID;

    public final ScanOrderViewModel getViewModel() {
        return (ScanOrderViewModel)this.viewModel.getValue();
    }

    @Override
    public void initView() {
        Intent intent = this.getIntent();
        // A missing intent or extra gives null. The check below then needs both the id and the
        // table it resolves to.
        this.tableUUID = intent != null ? intent.getStringExtra("tableUUID") : null;
        ShopTableDto table = ShopTableRepository.getInstance().findTable(this.tableUUID);
        if (this.tableUUID != null && table != null) {
            String tableName = ShopTableRepository.getInstance().getDisplayName(table);
            ((AbstractOrderTabBinding)this.binding).setTableName(tableName);
            ScanOrderViewModel viewModel = this.getViewModel();
            String tableUUID = this.tableUUID;
            MutableLiveData<List<ScanOrderDto>> scanOrders = viewModel.scanOrders;
            AbstractDao scanOrderDtoDao = BaseDao.getDaoSession().getScanOrderDtoDao();
            QueryBuilder firstOrderQuery = scanOrderDtoDao.queryBuilder();
            Property tableUuidProperty = ScanOrderDtoDao.Properties.TableUuid;
            Property deleteProperty = ScanOrderDtoDao.Properties.Delete;
            // Looks for at most one non-deleted order of this table. That single row decides which
            // list gets shown.
            firstOrderQuery.where(tableUuidProperty.eq(tableUUID), deleteProperty.eq(Boolean.FALSE));
            firstOrderQuery.limit(1);
            List orders = firstOrderQuery.list();
            // When the first order is still unpaid, list every unpaid order of the table instead
            if (!orders.isEmpty() && !((ScanOrderDto)orders.get(0)).isPaid()) {
                // Adds Paid = false to the same filters. For example, if the first row is unpaid,
                // the list becomes every unpaid, non-deleted order of the table. If it is paid,
                // only that one row is shown, and if no row matched, an empty list is set.
                QueryBuilder unpaidQuery = scanOrderDtoDao.queryBuilder();
                unpaidQuery.where(tableUuidProperty.eq(tableUUID), deleteProperty.eq(Boolean.FALSE));
                unpaidQuery.where(ScanOrderDtoDao.Properties.Paid.eq(Boolean.FALSE));
                orders = unpaidQuery.list();
            }
            // setValue is called from initView on the main thread, before the observer is
            // registered.
            scanOrders.setValue(orders);
            ((AbstractOrderTabBinding)this.binding).recyclerView.setAdapter(this.adapter);
            // LiveData delivers the value set above once this lifecycle-bound observer becomes
            // active.
            this.getViewModel().scanOrders.observe(this, new ActivityObserver( this, 4));
        } else {
            ToastUtil.showToastInContext(BaseAppliction.context, this.getString(R.string.toast_unknown_table));
            this.finish();
        }
    }

    @Override
    public void initData() {
        TextView refusedView = ((AbstractOrderTabBinding)this.binding).refusedView;
        ExtUtilKt.setOnSingleClick(refusedView,new RefuseClickHandler());
        TextView acceptOrderView = ((AbstractOrderTabBinding)this.binding).acceptOrderView;
        ExtUtilKt.setOnSingleClick(acceptOrderView,new AcceptClickHandler());
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_scan_order_detail;
    }

    /**
     * Passes null order ids and false, where the tips screen passes process order ids and true.
     * The other callbacks are built with this activity.
     */
    private final class AcceptClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        AcceptClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            LoadingDialog.showLoading(ScanOrderDetailActivity.this);
            ScanOrderViewModel viewModel = ScanOrderDetailActivity.this.getViewModel();
            String tableUUID = ScanOrderDetailActivity.this.tableUUID;
            OpenShopTableAction3 openTableAction = new OpenShopTableAction3(ScanOrderDetailActivity.this);
            ScanOrderConfirmHandler resultHandler = new ScanOrderConfirmHandler(ScanOrderDetailActivity.this);
            ResetWidgetAction dismissAction = ResetWidgetAction.INSTANCE;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ScanOrderDetailConfirmAccept(tableUUID, null, false, openTableAction, resultHandler, dismissAction).invokeSuspend(continuation));
            // Unlocks the button right away; the coroutine finishes later while the loading dialog
            // is shown.
            ExtUtilKt.setClickLocked(view, false);
            return Unit.INSTANCE;
        }
    }

    private final class RefuseClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        RefuseClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // Refusing only opens a confirm dialog here. The same clicked view is handed to both
            // callbacks, and this handler does not call setClickLocked itself.
            new ConfirmDialog((Activity)ScanOrderDetailActivity.this, (String)null, ScanOrderDetailActivity.this.getString(R.string.confirm_refused_order), false, false, false, (String)null, (String)null, (Function0)(new HideViewAction(view)), (Function0)(new ScanOrderLoader(ScanOrderDetailActivity.this, view)), 250);
            return Unit.INSTANCE;
        }
    }
    /**
     * Gives ViewModelLazy the activity's default factory when the view model is first requested.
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

    /**
     * Supplies the activity's own ViewModelStore, which scopes the ScanOrderViewModel to this
     * activity.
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
     * Only wires the lazy view model. The providers run on the first getViewModel call.
     */
    public ScanOrderDetailActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModel = (new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScanOrderViewModel.class), (Function0)(new ViewModelStoreProvider(this)), (Function0)factoryProducer));
    }
}
