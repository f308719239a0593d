/*
 * Screen for moving products out of one table's orders. It reads the source table UUID from the
 * "formTableId" extra, loads that table's orders from CartStore into a SelectedTransferViewModel
 * and lists them through an OrderAdapter. The view model, UUID and adapter are all lazy, and the
 * adapter is built from the same view model instance, so the list and the selection state are
 * shared. initView rejects a blank or unknown table with a toast and closes the screen, initData
 * wires the confirm button, and onDestroy detaches the adapter.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import androidx.lifecycle.ViewModelLazy;

import app.binding.AbstractConfirmOrderBinding;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.UiObserver;
import app.order.adapter.OrderAdapter;
import app.order.viewmodel.SelectedTransferViewModel;
import app.ui.callback.ActivityObserver;
import app.ui.callback.TableProductClickListener;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.LazyKt;

public final class TurnProductActivity extends BaseActivity<AbstractConfirmOrderBinding> {

    public static final int DEFAULT_MODE = 0;

    public final Lazy viewModel;
    public final Lazy tableUuid;
    public final Lazy orderAdapter;

    public TurnProductActivity() {
        // The view model lives in this activity's ViewModelStore and is created with the default
        // factory, so it is kept across configuration changes.
        viewModel =
                new ViewModelLazy<>(
                        Reflection.getOrCreateKotlinClass(SelectedTransferViewModel.class),
                        new TurnProductStoreProvider(this),
                        new TurnProductFactoryProvider(this));

        final class TableUuidLambda extends Lambda implements Function0 {

            /**
             * @return {@code getIntent().getStringExtra("formTableId") ?: ""}
             */
            @Override
            public Object invoke() {
                String stringExtra = TurnProductActivity.this.getIntent().getStringExtra("formTableId");
                // A missing extra becomes an empty string, which initView treats as an unknown
                // table.
                return stringExtra == null ? "" : stringExtra;
            }

            TableUuidLambda() {
                super(0);
            }
        }
        tableUuid = LazyKt.lazy(new TableUuidLambda());

        // Built on first use with this activity's view model, so it sees the same orders and
        // selections as the observers in initView.
        final class OrderAdapterLambda extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return new OrderAdapter(TurnProductActivity.this.getViewModel());
            }

            OrderAdapterLambda() {
                super(0);
            }
        }
        orderAdapter = LazyKt.lazy(new OrderAdapterLambda());
    }

    public final SelectedTransferViewModel getViewModel() {
        return (SelectedTransferViewModel) viewModel.getValue();
    }

    /**
     * Detaching the adapter before destruction drops the list view's reference to it and, through
     * it, to the view model.
     */
    @Override
    public void onDestroy() {
        ((AbstractConfirmOrderBinding) binding).orderList.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_turn_product;
    }

    @Override
    public void initView() {
        String uuid = getTableUuid();
        Intrinsics.checkNotNullExpressionValue(uuid, "tableUUID");
        // A non-blank UUID and a table known to ShopTableRepository are both required; if either
        // is missing, the screen shows the toast and finishes at the end of this method.
        if (!StringsKt.isBlank(uuid) && ShopTableRepository.getInstance().findTable(getTableUuid()) != null) {
            SelectedTransferViewModel viewModel = getViewModel();
            String tableUuid = getTableUuid();
            Intrinsics.checkNotNullExpressionValue(tableUuid, "tableUUID");
            Objects.requireNonNull(viewModel);

            MutableLiveData orders = viewModel.orders;

            Iterable productsByTableId = CartStore.getInstance().getOrdersByTableId(tableUuid);
            Intrinsics.checkNotNullExpressionValue(
                    productsByTableId, "getInstance().list4Table…entByTableId(formTableId)");
            // keep only the orders that contain products
            ArrayList productsArrayList = new ArrayList();
            // Orders whose product collection is null or empty are dropped; for example, three
            // orders with 2, 0 and null products leave one.
            for (Object element : productsByTableId) {
                Collection products = ((OrderDto) element).getProducts();
                if (products != null && !products.isEmpty()) {
                    productsArrayList.add(element);
                }
            }
            orders.setValue(new ArrayList(productsArrayList));

            // Observing after setValue still delivers the list, since LiveData hands its latest
            // value to a newly active observer.
            getViewModel().orders.observe(this, new ActivityObserver(this, 0x7));

            ((AbstractConfirmOrderBinding) binding).orderList.setAdapter((OrderAdapter) orderAdapter.getValue());

            getViewModel().selectedProducts.observe(this, new UiObserver(this, 0x8));
            return;
        }
        ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
        finish();
    }

    /**
     * The confirm button is the only wiring done here, and its listener is handed this activity.
     */
    @Override
    public void initData() {
        ((AbstractConfirmOrderBinding) binding).confirmButton.setOnClickListener(
                new TableProductClickListener(this, 2));
    }

    /**
     * Reads the lazy UUID, so the intent extra is read only once per activity instance.
     */
    public final String getTableUuid() {
        return (String) tableUuid.getValue();
    }
}
