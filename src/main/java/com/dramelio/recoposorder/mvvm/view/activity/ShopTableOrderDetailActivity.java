/*
 * Shows the orders of one table. initView takes the table uuid from the "tableUUID" extra and
 * closes with a toast if no matching table exists; otherwise it titles the screen, has
 * ShopTableViewModel load that table, binds the product adapter and observes the table's orders
 * and action items. initData wires the clicks: the total opens ShopTableOrderActivity for the same
 * table and closes this screen, and a product action first passes a refund-permission check. The
 * view model and the action popup are both created lazily on first use.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.GridPopupWindow;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import app.order.adapter.OrderDetailsAdapter;
import app.order.adapter.PopListItem;
import app.binding.TableListBinding;
import app.ui.callback.ActivityObserver2;
import app.ui.callback.ActivityResultHandler;
import app.ui.callback.ItemsObserver;
import app.ui.callback.OrderClickListener;
import app.ui.callback.RefundReasonCallback;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.masterdevice.ShopTableRepository;
import app.order.viewmodel.ShopTableViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ShopTableOrderDetailActivity extends BaseActivity<TableListBinding> {
    public static final int DEFAULT_ID = 0;

    public String tableUuid;
    /**
     * Created on the first getViewModel call, using the activity's store and default factory
     * through the two helper functions.
     */
    public final Lazy viewModelDelegate;
    public final OrderDetailsAdapter tableProductAdapter;
    /**
     * Built on first access from the action items present at that moment, or an empty list when
     * there are none yet. It is anchored to the bottom bar and hands picks to
     * ShopTableMenuHandler2.
     */
    public final Lazy operationPopupDelegate;
    /**
     * Stays null when initView exits early for an unknown table, because registration happens
     * after that check.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    public ShopTableOrderDetailActivity() {
        // Initialize the delegated ViewModel
        this.viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(ShopTableViewModel.class),
                new OrderDetailViewModelStore(this),
                new OrderDetailViewModelFactory(this)
        );

        tableProductAdapter = new OrderDetailsAdapter();

        // Lazy initialization for PopupWindow
        this.operationPopupDelegate = LazyKt.lazy(() -> {
            LinearLayout llBottom = super.binding.llBottom;
            List<PopListItem> actionItems = getViewModel().actionItemsLiveData.getValue();
            // Create a reference to the current activity instance
            BaseActivity activity = ShopTableOrderDetailActivity.this;
            ShopTableMenuHandler2 menuHandler = new ShopTableMenuHandler2(ShopTableOrderDetailActivity.this);
            return new GridPopupWindow(activity, llBottom,
                    actionItems == null ? new ArrayList<PopListItem>() : actionItems, menuHandler);
        });
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        Intent intent = getIntent();
        // A missing intent or extra leaves the uuid null, which the next check treats as an
        // unknown table.
        this.tableUuid = intent != null ? intent.getStringExtra("tableUUID") : null;
        ShopTableDto shopTableDto = ShopTableRepository.getInstance().findTable(tableUuid);
        if ((tableUuid == null || shopTableDto == null)) {
            ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
            finish();
            return;
        }
        String tableNumber = ShopTableRepository.getInstance().getDisplayName(shopTableDto);
        binding.setTableName(tableNumber);

        getViewModel().loadTable(tableUuid);
        binding.rvCategoryList.setAdapter(tableProductAdapter);
        getViewModel().tableOrders.observe(this, new ActivityObserver2(this, 3));
        getViewModel().actionItemsLiveData.observe(this, ItemsObserver.INSTANCE);
        // Result registration has to happen before the activity reaches STARTED, so this works
        // only if initView runs during creation.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1)
        );
    }

    @Override
    public void initData() {
        // Relies on tableUuid set in initView. This screen finishes right after starting the order
        // screen, so going back does not return here.
        ExtUtilKt.setOnClick(binding.tvTotalPrice, view -> {
            startActivity(ShopTableOrderActivity.newIntent(this, tableUuid));
            finish();
            // Clears the click lock on the tapped view before returning.
            ExtUtilKt.setClickLocked(view, false);
            return Unit.INSTANCE;
        });
        binding.ibBack.setOnClickListener(new OrderClickListener(this, 2));
        tableProductAdapter.setOnProductAction((v, binding, product, refundNumber, orderId) -> {
            // The refund reason flow runs only if the current user holds the order-product refund
            // permission, and it carries the product and its order id.
            PermissionUtil.checkPermissions(this, UserPermissionEnum.OrderProductRefund.getPermission(), new RefundReasonCallback(this, product, orderId));
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_table_order_detail;
    }

    /**
     * The first call creates the view model, so it needs the activity to be attached.
     */
    public final ShopTableViewModel getViewModel() {
        return (ShopTableViewModel) viewModelDelegate.getValue();
    }
}
