/*
 * Shows a table's orders as a list of products that can be marked for a food-delivery reminder and
 * sends the marked ones to print. initView wraps each order of the table in a
 * FoodDeliverReminderOrder, stores them in the view model and redraws the list whenever
 * reminderOrders or isLoading changes. Tapping the title flips one flag kept in isLoading and
 * applies it to every product. Submit collects the marked products from all orders into a copy of
 * the first order and launches FoodDeliverReminderPrintTask with it.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;

import app.binding.ListPageBinding;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import app.dialog.ConfirmDialog;
import app.masterdevice.FoodDeliverReminderPrintTask;
import app.order.viewmodel.FoodDeliverReminderViewModel;
import app.order.viewmodel.OrderCreateTimeDescComparator;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.FoodDeliverReminderPrintBean;
import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderOrder;
import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderProduct;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.JsonUtil;
import com.melvitix.tool.util.NetworkUtil;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineStart;

public final class FoodDeliverReminderActivity extends BaseActivity<ListPageBinding> {

    /**
     * Created on the first getViewModel call through ViewModelLazy, using the store and factory
     * providers passed in the constructor.
     */
    public final Lazy viewModel;
    /**
     * Both ids are read from intent extras on first use and fall back to an empty string when the
     * extra is missing.
     */
    public final Lazy tableUuid;
    public final Lazy authorizedUserId;
    public static final int INITIAL_VALUE = 0;

    public FoodDeliverReminderActivity() {
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FoodDeliverReminderViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultFactoryProvider(this));
        this.tableUuid = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                String value = getIntent().getStringExtra("tableUuid");
                return value == null ? "" : value;
            }
        });
        this.authorizedUserId = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                String value = getIntent().getStringExtra("authorizedUserId");
                return value == null ? "" : value;
            }
        });
    }

    @Override
    public void initView() {
        FoodDeliverReminderViewModel reminderViewModel = getViewModel();
        String tableUuidValue = (String) this.tableUuid.getValue();
        // Each order of the table, sorted with OrderCreateTimeDescComparator, is wrapped in a
        // FoodDeliverReminderOrder; the list is presized to the order count.
        List<OrderDto> orders = reminderViewModel.repository.ordersOfTable(tableUuidValue, true);
        List<OrderDto> sortedOrders = CollectionsKt.sortedWith(orders, new OrderCreateTimeDescComparator());
        ArrayList<FoodDeliverReminderOrder> reminderOrders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedOrders, 10));
        for (OrderDto dto : sortedOrders) {
            reminderOrders.add(new FoodDeliverReminderOrder(dto));
        }
        reminderViewModel.reminderOrders.setValue(reminderOrders);
        // A change to either LiveData rebinds the view model and resets the adapter, so the list
        // redraws after flag toggles as well as new orders.
        getViewModel().reminderOrders.observe(this, value -> {
            binding.setViewModel(getViewModel());
            binding.itemList.setAdapter(getViewModel().reminderHandler);
        });
        getViewModel().isLoading.observe(this, value -> {
            binding.setViewModel(getViewModel());
            binding.itemList.setAdapter(getViewModel().reminderHandler);
        });
        // Binds once directly as well, covering the first draw before any value changes.
        binding.setViewModel(getViewModel());
        binding.itemList.setAdapter(getViewModel().reminderHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_deliver_reminder;
    }

    public final FoodDeliverReminderViewModel getViewModel() {
        return (FoodDeliverReminderViewModel) this.viewModel.getValue();
    }

    @Override
    public void initData() {

        // A tap runs only if more than 500 ms have passed since the previous tap, and the
        // timestamp is updated even for skipped taps, so taps at 1000, 1300 and 1900 ms run, skip
        // and run.
        Ref.LongRef clickThrottle = new Ref.LongRef();
        binding.titleText.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - clickThrottle.element > 500) {
                FoodDeliverReminderViewModel reminderViewModel = getViewModel();
                // Toggle the reminder flag of every product
                boolean remind = !(Boolean) reminderViewModel.isLoading.getValue();
                List<FoodDeliverReminderOrder> orders = (List<FoodDeliverReminderOrder>) reminderViewModel.reminderOrders.getValue();
                if (orders != null) {
                    for (FoodDeliverReminderOrder order : orders) {
                        for (FoodDeliverReminderProduct product : order.getReminderProducts()) {
                            product.setRemind(remind);
                        }
                    }
                }
                // Storing the new flag keeps the next toggle in step; notifyObserver then
                // republishes the same list so the changed flags are drawn.
                reminderViewModel.isLoading.setValue(remind);
                ExtUtilKt.notifyObserver(reminderViewModel.reminderOrders);
            }
            clickThrottle.element = now;
        });
        Ref.LongRef sendThrottle = new Ref.LongRef();

        binding.submitButton.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - sendThrottle.element > 500) {
                FoodDeliverReminderViewModel reminderViewModel = getViewModel();
                Activity activity = this;
                // Copy of the first order that carries the products to remind
                List<FoodDeliverReminderOrder> orders = (List<FoodDeliverReminderOrder>) reminderViewModel.reminderOrders.getValue();
                // With no orders there is nothing to copy or print, but the throttle timestamp is
                // still updated.
                if (orders == null || orders.isEmpty()) {
                    sendThrottle.element = now;
                    return;
                }
                // The JSON round trip yields a separate OrderDto, so replacing its products below
                // leaves the order shown in the list untouched.
                OrderDto order = JsonUtil.fromJson(JsonUtil.toJson(CollectionsKt.first(orders).getOrder(), OrderDto.class), OrderDto.class);
                List<FoodDeliverReminderOrder> allOrders = (List<FoodDeliverReminderOrder>) reminderViewModel.reminderOrders.getValue();
                ArrayList<FoodDeliverReminderProduct> reminderProducts = new ArrayList<>();
                // Products are gathered from every order, not just the first, so marked items from
                // orders A and B are printed together under a copy of A.
                for (FoodDeliverReminderOrder reminderOrder : allOrders) {
                    CollectionsKt.addAll(reminderProducts, reminderOrder.getReminderProducts());
                }
                ArrayList<FoodDeliverReminderProduct> remindedProducts = new ArrayList<>();
                for (FoodDeliverReminderProduct product : reminderProducts) {
                    if (product.isRemind()) {
                        remindedProducts.add(product);
                    }
                }
                ArrayList<Product> products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remindedProducts, 10));
                for (FoodDeliverReminderProduct product : remindedProducts) {
                    products.add(product.getProduct());
                }
                // When no product is marked, nothing is printed and no dialog appears.
                if (!products.isEmpty()) {
                    order.setProducts(products);
                    String deviceIp = NetworkUtil.getDeviceIp();
                    // The print bean carries this device's IP along with the edited order copy.
                    FoodDeliverReminderPrintBean bean = new FoodDeliverReminderPrintBean(deviceIp, order);
                    // The print job runs on Dispatchers.getIO() in GlobalScope, so it keeps going after
                    // this activity finishes.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FoodDeliverReminderPrintTask(bean, null));
                    String message = activity.getString(R.string.toast_send_food_deliver_reminder);
                    // Builds a ConfirmDialog carrying the sent-reminder message once the print job
                    // has been launched.
                    new ConfirmDialog(activity, message, null, false, false, false, null, null, null, null, 1004);
                }
            }
            sendThrottle.element = now;
        });
    }
}
