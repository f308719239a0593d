/*
 * Shows one table's orders, keeping only the products whose isOnHold is 1, and lets the user mark
 * products all at once or by category, then sends the marked ones. initView clones the table's
 * cached orders and sorts them by creation time. It then filters products and orders, and
 * publishes the result into the shared OrderListViewModel. The click handlers in initData edit
 * that same published list in place. The confirm handler collects each order's products whose
 * isOnHold is 2 and runs SaveAndPrintBillJob in a coroutine, keyed by the "tableUUID" intent extra
 * held as the view model's currentKey.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.ProductToStartServiceBean;
import com.dramelio.recoposorder.mvvm.model.bean.ProductToStartServiceReq;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.ValidatedListFactory;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.GsonUtil;

import app.binding.RecyclerToolbarBinding;
import app.ui.callback.ActivityObserver;
import app.ui.callback.ActivityResultHandler2;
import app.ui.callback.ListObserver;
import util.CollectionUtil;
import app.masterdevice.CartStore;
import app.masterdevice.UiObserver;
import app.lan.sync.CommonUtils;
import app.order.viewmodel.OrderCreateTimeComparator;
import app.order.viewmodel.OrderListViewModel;
import app.order.viewmodel.SaveAndPrintBillJob;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 待启动服务 列表
 */
public final class ProductToStartServiceActivity extends BaseActivity<RecyclerToolbarBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_to_start_service;
    }

    public static final int DEFAULT_INDEX = 0;
    public final ActivityResultLauncher<Intent> listPickLauncher;

    public ProductToStartServiceActivity() {
        // ActivityResultLauncher instances must be registered before the activity is started, so
        // this is done at construction; the category picker opened in initData returns its result
        // through this launcher.
        listPickLauncher = ExtUtilKt.registerListPick(this, new ActivityResultHandler2(this, 2));
    }

    /**
     * Resolved on the first getValue call; a missing extra becomes an empty string, so initView's
     * blank check treats a missing key and a blank key alike.
     */
    public final Lazy tableUuid = LazyKt.lazy(() -> {
        String tableUUId = getIntent().getStringExtra("tableUUID");
        return tableUUId == null ? "" : tableUUId;
    });

    @Override
    public void initView() {
        String tableUuid = (String) this.tableUuid.getValue();
        if (StringsKt.isBlank(tableUuid)) {
            finish();
        }

        final OrderListViewModel viewModel = getViewModel();
        String currentKey = (String) this.tableUuid.getValue();
        Objects.requireNonNull(currentKey);
        // currentKey is read again by the confirm handler to build ProductToStartServiceReq.
        viewModel.currentKey = currentKey;
        MutableLiveData orders = viewModel.orders;

        // 按下单时间排序
        List<OrderDto> mlist = CartStore.getInstance().ordersOfTable(currentKey, true);
        // The filter below replaces each order's products, so it works on copies, not the cached orders.
        for (int i = 0; i < mlist.size(); i++) mlist.set(i, mlist.get(i).clone());
        // sortedWith returns a new list ordered by OrderCreateTimeComparator, but it holds the
        // same cloned orders as mlist, so the product filter below edits those clones.
        List<OrderDto> allowChangedOrder = CollectionsKt.sortedWith(mlist, new OrderCreateTimeComparator<OrderDto>());

        // 每个订单只保留待启动的产品
        for (OrderDto it : allowChangedOrder) {
            List<Product> products = it.getProducts();
            // Only products with isOnHold 1 are appended here, and this list then replaces the
            // order's products, so products with any other value do not appear on this screen.
            ArrayList<Product> filterProducts = ValidatedListFactory.createCheckedList(products, "it.products");

            for (Product item : products) {
                if (item.getIsOnHold() == 1) filterProducts.add(item);
            }

            it.setProducts(filterProducts);
        }

        // 只留下有待启动产品的订单
        List<OrderDto> filterList = new ArrayList<>();
        // Orders left without products are dropped, e.g. three orders where one had no product at
        // 1 give a list of two.
        for (OrderDto it : allowChangedOrder)
            if (!it.getProducts().isEmpty())
                filterList.add(it);

        // 通过 JSON 深拷贝订单列表
        List<OrderDto> orderList;
        if (CollectionUtil.isNullOrEmpty(filterList)) {
            orderList = null;
        } else {
            Handler handler = ExtUtilKt.mainHandler;
            // Building the parameterized List<OrderDto> type lets Gson rebuild each element as an
            // OrderDto; with a raw List type the elements would come back as maps.
            Type type = TypeToken.getParameterized(List.class, OrderDto.class).getType();
            String json = GsonUtil.toJson(filterList, type);
            orderList = GsonUtil.gson.fromJson(json, type);
        }

        // When no order qualifies, an empty list is published instead of null, so observers of
        // orders always receive a list from here.
        orders.setValue(orderList == null ? new ArrayList<>() : orderList);

        // 产品列表
        getViewModel().orders.observe(this, new ActivityObserver(this, 3));
        getViewModel().allOnHold.observe(this, new UiObserver(this, 5));
        binding.recyclerView.setAdapter(getViewModel().orderInteractor);

        getViewModel().hasCategoryNames.observe(this, new ListObserver(this, 2));
    }


    @Override
    public void initData() {
        // 全选 / 取消全选
        View selectAll = binding.emptyView;
        // Each button keeps its own last-click time in a Ref.LongRef that starts at 0, so the
        // first click on it acts.
        final Ref.LongRef selectAllLastClick = new Ref.LongRef();
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // The time is stored even for ignored clicks, so a click acts only after a pause
                // of more than 500 ms: clicks at 1000, 1300 and 1900 act at 1000 and 1900, since
                // 1300 is 300 ms after 1000 and 1900 is 600 ms after 1300.
                if (currentTimeMillis - selectAllLastClick.element > 500L) {
                    final OrderListViewModel viewModel = getViewModel();
                    // The new state is the negation of allOnHold, so the button toggles. When
                    // allOnHold is false every product gets 2, and when it is true every product
                    // gets 1. requireNonNull throws if allOnHold has no value yet.
                    final boolean onHoldNow = !(Boolean) Objects.requireNonNull(viewModel.allOnHold.getValue());
                    List<OrderDto> orders = (List<OrderDto>) viewModel.orders.getValue();
                    if (orders != null) {
                        for (OrderDto item : orders) {
                            List<Product> products__ = item.getProducts();
                            for (Product product__ : products__) {
                                // 暂停启用状态设置
                                product__.setIsOnHold(onHoldNow ? 2 : 1);

                                // Sub-products of a package copy the parent's new value, so they
                                // follow it.
                                if (product__.isPacket() && !product__.getProducts().isEmpty()) {
                                    // 套餐下子产品暂停启用状态设置
                                    for (Product inPack : product__.getProducts()) {
                                        inPack.setIsOnHold(product__.getIsOnHold());
                                    }
                                }
                            }
                        }
                    }
                    // 更新暂停启用状态
                    viewModel.allOnHold.setValue(onHoldNow);
                    // orders still holds the same list object whose products were edited in place
                    // above; this runs after the allOnHold update.
                    ExtUtilKt.notifyDataChanged(viewModel.orders);
                }
                selectAllLastClick.element = currentTimeMillis;
            }
        });

        // 按品类选择
        View selectByType = binding.totalView;
        final Ref.LongRef selectByTypeLastClick = new Ref.LongRef();
        selectByType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - selectByTypeLastClick.element > 500L) {
                    int index = ProductToStartServiceActivity.DEFAULT_INDEX;
                    // A SortedMap yields its values in key order, so the picker lists category
                    // names in that order; nothing is launched while categoryNames has no value.
                    final Map<String, String> categorySet = (SortedMap<String, String>) getViewModel().categoryNames.getValue();
                    if (categorySet != null) {
                        ActivityResultLauncher<Intent> launcher = listPickLauncher;
                        String title = getString(R.string.dialog_title_to_start_service_select_by_type);
                        ArrayList<String> types = new ArrayList<>(categorySet.size());
                        // Only the map values are offered to the picker; the keys stay in the view
                        // model.
                        for (Map.Entry<String, String> entry : categorySet.entrySet()) {
                            types.add(entry.getValue());
                        }
                        List<String> pickedTypes = CollectionsKt.toList(types);
                        // The picker's result comes back through listPickLauncher, registered in
                        // the constructor.
                        launcher.launch(ListPickActivity.Companion.newIntent(ProductToStartServiceActivity.this, title,
                                pickedTypes, null, true, true, true), null);
                    }
                }
                // As with select-all, the time is stored whether or not the click acted.
                selectByTypeLastClick.element = currentTimeMillis;
            }
        });

        // 点击完成按钮
        View tvConfirm = binding.summaryView;
        final Ref.LongRef confirmLastClick = new Ref.LongRef();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - confirmLastClick.element > 500L) {
                    final OrderListViewModel viewModel2 = getViewModel();
                    // Passed to SaveAndPrintBillJob. It opens ShopTableActivity and closes this
                    // screen.
                    Function0<Unit> navigate = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            ProductToStartServiceActivity activity = ProductToStartServiceActivity.this;
                            activity.startActivity(ShopTableActivity.createIntent(activity));
                            activity.finish();
                            return Unit.INSTANCE;
                        }
                    };
                    // The same handler shows the empty-selection message below and is passed to
                    // the job as its error callback.
                    Function1 onError = ToastErrorHandler.INSTANCE;

                    // 收集每个订单中选中启动的产品
                    List<OrderDto> orders = (List<OrderDto>) viewModel2.orders.getValue();
                    ArrayList<ProductToStartServiceBean> list;
                    if (orders != null) {
                        // Because orders is a Collection, the capacity is orders.size(); the
                        // default of 10 applies only to non-collection iterables.
                        ArrayList<ProductToStartServiceBean> beans =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                        for (OrderDto dto : orders) {
                            List<Product> products = dto.getProducts();
                            ArrayList<Product> pickedProducts = ValidatedListFactory.createCheckedList(products, "it.products");
                            for (Product item : products) {
                                if (item.getIsOnHold() == 2) pickedProducts.add(item);
                            }
                            // A bean is built for every order, even one with no product at 2. The
                            // next loop drops those, e.g. three orders with picked products only
                            // in the second yield a list of one bean.
                            beans.add(new ProductToStartServiceBean(dto.getId(), pickedProducts));
                        }
                        list = new ArrayList<>();
                        for (ProductToStartServiceBean bean : beans) {
                            if (!bean.getProducts().isEmpty()) {
                                list.add(bean);
                            }
                        }
                    } else {
                        list = null;
                    }

                    // When nothing is picked in any order, or orders has no value, the
                    // title_pick_products string is shown as a toast and no request is sent.
                    if (list == null || list.isEmpty()) {
                        onError.invoke(CommonUtils.getStringRes(R.string.title_pick_products));
                    } else {
                        String currentKey = viewModel2.currentKey;
                        Objects.requireNonNull(currentKey);
                        // The request pairs the table key with one bean per order, each holding
                        // that order's picked products.
                        ProductToStartServiceReq req = new ProductToStartServiceReq(currentKey, list);
                        // The job runs on the view model's scope with the IO dispatcher, so it is
                        // off the main thread and is cancelled when the view model is cleared;
                        // navigate and onError are its callbacks.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> new SaveAndPrintBillJob(req, navigate, onError).run(continuation));
                    }
                }
                confirmLastClick.element = currentTimeMillis;
            }
        });
    }

    /**
     * Reads the lazy below; the first call creates or fetches the OrderListViewModel.
     */
    public final OrderListViewModel getViewModel() {
        return (OrderListViewModel) viewModel.getValue();
    }

    /**
     * ViewModelLazy looks the instance up in this activity's ViewModelStore with the default
     * factory, so the same OrderListViewModel survives configuration changes of this activity.
     */
    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(OrderListViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());


}
