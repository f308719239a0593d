package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.LazyKt;

import app.binding.ListPageBinding;
import app.collections.ClickThrottle;
import runtime.Reflection;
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
import functions.Function0;
import coroutines.Dispatchers;
import coroutines.GlobalScope;
import kotlin.Lazy;
import collections.CollectionSizeKt;
import collections.CollectionUtilsKt;
import collections.CollectionsKt;
import builders.BuildersKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one table's orders so the user can mark products and print a food-delivery reminder.
 */
public final class FoodDeliverReminderActivity extends BaseActivity<ListPageBinding> {

    public final Lazy viewModel;
    public final Lazy tableUuid;
    public final Lazy authorizedUserId;
    public static final int INITIAL_VALUE = 0;

    /**
     * The extras are read lazily because getIntent() is not ready during construction. Missing
     * extras become "".
     */
    public FoodDeliverReminderActivity() {
        // The view model is kept in this activity's ViewModelStore and built by its default
        // factory.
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
        List<OrderDto> orders = reminderViewModel.getOrderModel().findByTableUuid(tableUuidValue, true);
        List<OrderDto> sortedOrders = CollectionsKt.sortedWith(orders, new OrderCreateTimeDescComparator());
        // This is a capacity hint: the list size for collections, otherwise 10.
        ArrayList<FoodDeliverReminderOrder> reminderOrders = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(sortedOrders, 10));
        for (OrderDto dto : sortedOrders) {
            reminderOrders.add(new FoodDeliverReminderOrder(dto));
        }
        reminderViewModel.getReminderOrders().setValue(reminderOrders);
        // A change to either the orders or isLoading rebinds the view model and adapter, which
        // redraws the list.
        getViewModel().getReminderOrders().observe(this, value -> {
            Binding.setViewModel(getViewModel());
            Binding.itemList.setAdapter(getViewModel().getReminderHandler());
        });
        getViewModel().isLoading().observe(this, value -> {
            Binding.setViewModel(getViewModel());
            Binding.itemList.setAdapter(getViewModel().getReminderHandler());
        });
        Binding.setViewModel(getViewModel());
        Binding.itemList.setAdapter(getViewModel().getReminderHandler());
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

        ClickThrottle clickThrottle = new ClickThrottle();
        Binding.selectAll.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            // Taps closer than 500 ms apart are ignored. lastClickTime is updated on every tap, so
            // a run of rapid taps keeps being ignored until a 500 ms gap.
            if (now - clickThrottle.lastClickTime > 500) {
                FoodDeliverReminderViewModel reminderViewModel = getViewModel();
                // Toggle the reminder flag of every product
                boolean remind = !(Boolean) reminderViewModel.isLoading().getValue();
                List<FoodDeliverReminderOrder> orders = (List<FoodDeliverReminderOrder>) reminderViewModel.getReminderOrders().getValue();
                if (orders != null) {
                    for (FoodDeliverReminderOrder order : orders) {
                        for (FoodDeliverReminderProduct product : order.getReminderProducts()) {
                            product.setRemind(remind);
                        }
                    }
                }
                reminderViewModel.isLoading().setValue(remind);
                // Products were changed in place, so the list is re-emitted to refresh the views.
                ExtUtilKt.notifyObserver(reminderViewModel.getReminderOrders());
            }
            clickThrottle.lastClickTime = now;
        });
        ClickThrottle sendThrottle = new ClickThrottle();

        Binding.btnConfirm.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - sendThrottle.lastClickTime > 500) {
                FoodDeliverReminderViewModel reminderViewModel = getViewModel();
                Activity activity = this;
                // Copy of the first order that carries the products to remind
                List<FoodDeliverReminderOrder> orders = (List<FoodDeliverReminderOrder>) reminderViewModel.getReminderOrders().getValue();
                // The JSON round trip makes a separate object, so setProducts below does not
                // change the listed order. first() needs at least one order.
                OrderDto order = JsonUtil.fromJson(JsonUtil.toJson(CollectionsKt.first(orders).getOrder(), OrderDto.class), OrderDto.class);
                List<FoodDeliverReminderOrder> allOrders = (List<FoodDeliverReminderOrder>) reminderViewModel.getReminderOrders().getValue();
                ArrayList<FoodDeliverReminderProduct> reminderProducts = new ArrayList<>();
                for (FoodDeliverReminderOrder reminderOrder : allOrders) {
                    CollectionUtilsKt.addAll(reminderProducts, reminderOrder.getReminderProducts());
                }
                ArrayList<FoodDeliverReminderProduct> remindedProducts = new ArrayList<>();
                for (FoodDeliverReminderProduct product : reminderProducts) {
                    if (product.isRemind()) {
                        remindedProducts.add(product);
                    }
                }
                ArrayList<Product> products = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(remindedProducts, 10));
                for (FoodDeliverReminderProduct product : remindedProducts) {
                    products.add(product.getProduct());
                }
                // When no product is marked, nothing is printed and no message is shown.
                if (!products.isEmpty()) {
                    order.setProducts(products);
                    String deviceIp = NetworkUtil.getDeviceIp();
                    FoodDeliverReminderPrintBean bean = new FoodDeliverReminderPrintBean(deviceIp, order);
                    // The print job runs on Dispatchers.IO in GlobalScope, so it keeps going after
                    // this activity finishes.
                    BuildersKt.launch$default(GlobalScope.INSTANCE, Dispatchers.IO, null, new FoodDeliverReminderPrintTask(bean, null), 2, null);
                    String message = activity.getString(R.string.toast_send_food_deliver_reminder);
                    new ConfirmDialog(activity, message, null, false, false, false, null, null, null, null, 1004);
                }
            }
            sendThrottle.lastClickTime = now;
        });
    }
}
