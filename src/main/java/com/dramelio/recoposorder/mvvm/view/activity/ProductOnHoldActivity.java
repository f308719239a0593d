/*
 * Screen for marking the products of one table as on hold, backed by an OrderSummaryViewModel that
 * ViewModelLazy creates on first use. The table UUID comes from the tableUUID extra. initView
 * closes the screen when the UUID is blank or the table's product list in OrderDbHelper is null or
 * empty; otherwise it binds the view model's categoryHelper adapter and observes four LiveData
 * sources. initData attaches the item toggle and three throttled buttons for select all, select by
 * type and confirm. Toggling and select-all edit Product objects in place and then refresh the
 * adapter or the LiveData.
 */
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
import app.masterdevice.OrderDbHelper;
import app.masterdevice.UiObserver;
import util.CollectionUtil;
import app.order.viewmodel.OrderSummaryViewModel;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ProductOnHoldActivity extends com.melvitix.tool.base.BaseActivity<ToolbarListBinding> {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Nothing is created until getViewModel() is first called, which happens in initView, initData
     * and the click listeners.
     */
    public final Lazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(OrderSummaryViewModel.class),
        new ViewModelStoreProvider(this),
        new DefaultViewModelFactoryProvider(this)
    );

    /**
     * The provider is evaluated once, on the first getTableUuid() call, and later calls return the
     * cached string.
     */
    public final Lazy tableUuidLazy = LazyKt.lazy(
        new TableUuidProvider()
    );

    public final OrderSummaryViewModel getViewModel() {
        return (OrderSummaryViewModel) viewModel.getValue();
    }

    /**
     * Created with the activity. SelectByTypeClickListener launches the type picker through it,
     * and CallbackDispatcher is the callback handed to registerForResult.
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
        // isBlank is true for an empty or whitespace-only string; getTableUuid never returns null
        // because the provider falls back to an empty string.
        if(StringsKt.isBlank(getTableUuid())) {
            // finish() does not return early, so return here to skip the rest of initView with the
            // empty UUID.
            finish();
            return;
        }

        // This is the same list that OutOfStockActivity rewrites, and both null and empty close
        // the screen.
        final List products = (List) OrderDbHelper.getInstance().getProducts(getTableUuid()).getValue();
        if(products == null || products.isEmpty()) {
            // The same applies here: return so the adapter and observers are not set up while the
            // screen closes.
            finish();
            return;
        }

        // The adapter is owned by the view model, so the item listener set in initData is attached
        // to this same object.
        binding.recyclerView.setAdapter(getViewModel().categoryHelper);
        // Each observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        OrderDbHelper.getInstance().getProducts(getTableUuid()).observe(this, new ActivityObserver2(this, 1));
        getViewModel().products.observe(this, new MultiScreenObserver(this, 2));
        getViewModel().allOnHold.observe(this, new ActivityObserver(this, 2));
        getViewModel().canSubmit.observe(this, new UiObserver(this, 4));
    }

    @Override
    public final void initData() {
        // The listener receives the product as its third argument and the adapter position as its
        // fourth.
        getViewModel().categoryHelper.setBindListener(new ItemToggleListener());

        View selectAll = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(selectAll, "Binding.selectAll");
        // Each button gets its own LongRef starting at 0, so throttling is tracked per button and
        // the first tap always passes the 500 ms check.
        selectAll.setOnClickListener(new SelectAllClickListener(new Ref.LongRef(), 500, this));

        View selectByType = binding.tvContent;
        Intrinsics.checkNotNullExpressionValue(selectByType, "Binding.selectByType");
        selectByType.setOnClickListener(new SelectByTypeClickListener(new Ref.LongRef(), 500, this));

        View tvConfirm = binding.tvAction;
        Intrinsics.checkNotNullExpressionValue(tvConfirm, "Binding.tvConfirm");
        tvConfirm.setOnClickListener(new ConfirmClickListener(new Ref.LongRef(), 500, this));
    }

    public final String getTableUuid() {
        return (String) tableUuidLazy.getValue();
    }

    /**
     * Supplies the table UUID passed in the intent, or an empty string when it is missing.
     */
    private final class TableUuidProvider extends Lambda implements Function0 {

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
    private final class ItemToggleListener extends Lambda implements Function4 {

        ItemToggleListener() {
            super(4);
        }

        @Override
        public Object invoke(final Object o, final Object o1, final Object o2, final Object o3) {
            final Product product = (Product) o2;
            final int position = ((Number) o3).intValue();
            // Any value other than 1, including 0, becomes 1, and 1 becomes 0.
            product.setIsOnHold(product.getIsOnHold() == 1 ? 0 : 1);
            if(product.isPacket()) {
                final List<Product> products = product.getProducts();
                final Handler mainHandler = ExtUtilKt.mainHandler;
                if(CollectionUtil.isNotEmpty(products)) {
                    // Children copy the parent's new state rather than toggling, so a packet with
                    // mixed child states ends up uniform. For example, a parent going from 0 to 1
                    // sets every child to 1.
                    for(final Product child : product.getProducts()) {
                        child.setIsOnHold(product.getIsOnHold());
                    }
                }
            }
            // Only the clicked row is rebound, and then the view model's updateAllOnHold runs so
            // its state follows the edit.
            getViewModel().categoryHelper.notifyItemRangeChanged(position, 1, null);
            getViewModel().updateAllOnHold();
            return Unit.INSTANCE;
        }
    }
}
