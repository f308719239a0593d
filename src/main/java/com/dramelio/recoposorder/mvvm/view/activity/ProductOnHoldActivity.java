package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ToolbarListBinding;
import app.ui.callback.ActivityObserver;
import app.ui.callback.ActivityObserver2;
import app.ui.callback.CallbackDispatcher;
import app.ui.callback.MultiScreenObserver;
import masterdevice.OrderDbHelper;
import app.masterdevice.UiObserver;
import util.CollectionUtil;
import app.order.viewmodel.OrderSummaryViewModel;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import java.util.List;

/**
 * Marks a table's products on hold: one at a time, all at once, or by category through a picker.
 * Confirm returns RESULT_OK.
 */
public final class ProductOnHoldActivity extends com.melvitix.tool.base.BaseActivity<ToolbarListBinding> {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * The view model comes from this activity's ViewModelStore and default factory.
     */
    public final p8.d_2 viewModel = new ViewModelLazy(
        b9.s_2.a(OrderSummaryViewModel.class),
        new ViewModelStoreProvider(this),
        new DefaultViewModelFactoryProvider(this)
    );

    public final p8.d_2 tableUuidLazy = androidx.navigation.fragment.b_2.p(
        new TableUuidProvider()
    );

    public final OrderSummaryViewModel getViewModel() {
        return (OrderSummaryViewModel) viewModel.getValue();
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    public final ActivityResultLauncher<Intent> selectionLauncher =
        ExtUtilKt.registerForResult(
            this,
            new CallbackDispatcher(this, 1)
        );

    @Override
    public final int getLayoutId() {
        return R.layout.activity_product_on_hold;
    }

    @Override
    public final void initView() {
        if(i9.e_2.s(getTableUuid())) {
            // finish() does not return early, so the rest of initView still runs with the empty
            // UUID.
            finish();
        }

        final List products = (List) OrderDbHelper.getInstance().getProducts(getTableUuid()).d();
        if(products == null || products.isEmpty()) {
            // The same applies here: the adapter and observers are still set up while the screen
            // closes.
            finish();
        }

        Binding.recyclerView.setAdapter(getViewModel().categoryHelper);
        OrderDbHelper.getInstance().getProducts(getTableUuid()).e(this, new ActivityObserver2(this, 1));
        getViewModel().products.e(this, new MultiScreenObserver(this, 2));
        getViewModel().allOnHold.e(this, new ActivityObserver(this, 2));
        getViewModel().canSubmit.e(this, new UiObserver(this, 4));
    }

    @Override
    public final void initData() {
        getViewModel().categoryHelper.setOnItemClickListener(new ItemToggleListener());

        View selectAll = Binding.selectAll;
        t5.e_2.e(selectAll, "Binding.selectAll");
        selectAll.setOnClickListener(new SelectAllClickListener(new b9.q_2(), 500, this));

        View selectByType = Binding.selectByType;
        t5.e_2.e(selectByType, "Binding.selectByType");
        selectByType.setOnClickListener(new SelectByTypeClickListener(new b9.q_2(), 500, this));

        View tvConfirm = Binding.tvConfirm;
        t5.e_2.e(tvConfirm, "Binding.tvConfirm");
        tvConfirm.setOnClickListener(new ConfirmClickListener(new b9.q_2(), 500, this));
    }

    public final String getTableUuid() {
        return (String) tableUuidLazy.getValue();
    }

    /**
     * Supplies the table UUID passed in the intent, or an empty string when it is missing.
     */
    private final class TableUuidProvider extends b9.j_2 implements a9.a_2 {

        TableUuidProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            final String stringExtra = getIntent().getStringExtra("tableUUID");
            return stringExtra == null ? "" : stringExtra;
        }
    }

    /**
     * Toggles the on-hold state of a clicked item, including the items of a packet.
     */
    private final class ItemToggleListener extends b9.j_2 implements a9.r_2 {

        ItemToggleListener() {
            super(4);
        }

        @Override
        public Object k(final Object o, final Object o1, final Object o2, final Object o3) {
            final Product product = (Product) o2;
            final int position = ((Number) o3).intValue();
            // Flips 1 to 0. Any other value, including 0, becomes 1.
            product.setIsOnHold(product.getIsOnHold() == 1 ? 0 : 1);
            if(product.isPacket()) {
                final List<Product> products = product.getProducts();
                final Handler mainHandler = ExtUtilKt.mainHandler;
                if(CollectionUtil.isNotEmpty(products)) {
                    // Children copy the packet's new state instead of toggling on their own, so
                    // they always match the parent.
                    for(final Product child : product.getProducts()) {
                        child.setIsOnHold(product.getIsOnHold());
                    }
                }
            }
            getViewModel().categoryHelper.a.d(position, 1, null);
            // allOnHold is recomputed after each toggle, so select-all knows which direction to
            // apply next.
            getViewModel().refreshAllOnHold();
            return p8.l_2.a;
        }
    }
}
