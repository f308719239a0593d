/*
 * Lets the user choose products from a table's orders to refund, builds them into the view model's
 * shared refund request and submits it. initView checks the table id from the intent and loads the
 * table's orders that still hold products into the view model. It then sets the request's parent
 * order and order list, and creates the adapter and activityLauncher; initData uses both, so it
 * must run after initView. Tapping an item either clears its refund or opens the reason screen
 * through the launcher. Confirm checks that some product has a quantity and a reason, then the two
 * dialog buttons call refundProducts with false or true as the return-stock flag.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.RefundProduct;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundOrder;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundProductProxy;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.RefundProductBean;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import app.order.adapter.BindingListAdapter;
import app.order.adapter.RefundProductAdapter;
import app.ui.callback.ObserverDispatcher;
import app.ui.callback.CartResultHandler;
import app.lan.sync.CommonUtils;
import app.binding.ProductSelectBinding;
import app.binding.RefundProductItemBinding;
import app.dialog.ConfirmDialog;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import util.CollectionUtil;
import app.order.viewmodel.RefundViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.LazyKt;

/**
 * 退货产品选择
 */
public final class RefundProductSelectActivity extends BaseActivity<ProductSelectBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolved on the first getViewModel call from this activity's own ViewModelStore and default
     * factory, so every call returns the same RefundViewModel and its request.
     */
    public final Lazy viewModel$delegate;
    public RefundProductAdapter adapter;
    /**
     * Reads the "formTableId" extra once and falls back to an empty string, so a missing extra is
     * caught by the blank check in initView.
     */
    public final Lazy formTableId$delegate;
    /**
     * Assigned in initView; both the item tap and select-all launch the reason screen through it.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    public RefundProductSelectActivity() {
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RefundViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                return RefundProductSelectActivity.this.getViewModelStore();
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return RefundProductSelectActivity.this.getDefaultViewModelProviderFactory();
            }
        });
        this.formTableId$delegate = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                String stringExtra = RefundProductSelectActivity.this.getIntent().getStringExtra("formTableId");
                return stringExtra == null ? "" : stringExtra;
            }
        });
    }

    public final RefundViewModel getViewModel() {
        return (RefundViewModel) this.viewModel$delegate.getValue();
    }

    public final String getFormTableId() {
        return (String) this.formTableId$delegate.getValue();
    }

    /**
     * Sets the flag on the request the view model already holds and submits that same object. On
     * success it returns RESULT_OK with "refreshData" true and closes; any message passed to the
     * third callback is shown as a toast.
     */
    public final void refundProducts(boolean returnStock) {
        RefundProductBean refundRequest = getViewModel().request;
        refundRequest.setReturnStock(returnStock);
        getViewModel().refundProduct(refundRequest, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RefundProductSelectActivity.this.setResult(Activity.RESULT_OK, new Intent().putExtra("refreshData", true));
                RefundProductSelectActivity.this.finish();
                return Unit.INSTANCE;
            }
        }, ToastOnSelectLambda.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_product_select;
    }

    @Override
    public void initView() {
        // A blank id or an id with no known table ends setup here with a toast and finish, so the
        // view model, adapter and launcher below are never set up.
        if (StringsKt.isBlank(getFormTableId()) || ShopTableRepository.getInstance().findTable(getFormTableId()) == null) {
            ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
            finish();
            return;
        }
        // Optional extra; the authorized user id is only put on the request when it is non-blank.
        String stringExtra = getIntent().getStringExtra("authorizationId");
        if (stringExtra == null) {
            stringExtra = "";
        }
        RefundViewModel viewModel = getViewModel();
        String formTableId = getFormTableId();

        // Only orders that still contain products can be refunded
        List<OrderDto> ordersWithProducts = new ArrayList<>();
        for (OrderDto order : CartStore.getInstance().getOrders(formTableId)) {
            Collection<?> products = order.getProducts();
            if (products != null && !products.isEmpty()) {
                ordersWithProducts.add(order);
            }
        }
        viewModel.orders.setValue(CollectionsKt.toMutableList(ordersWithProducts));
        // Runs once orders holds the filtered list.
        viewModel.loadRefundProducts();
        if (!StringsKt.isBlank(stringExtra)) {
            viewModel.request.setAuthorizedUserId(stringExtra);
        }

        // The parent is the first order without a parent id, otherwise the parent of the first order
        List<OrderDto> orders = viewModel.orders.getValue();
        OrderDto parent = null;
        if (orders != null) {
            for (OrderDto order : orders) {
                String parentId = order.getParentId();
                if (parentId == null || StringsKt.isBlank(parentId)) {
                    String id = order.getId();
                    if (id != null && !StringsKt.isBlank(id)) {
                        parent = order;
                        break;
                    }
                }
            }
        }
        // Fallback when no order has both a blank parent id and a non-blank id: if the first
        // order's parent id is, for example, "P1", the parent is loaded from orderDao by "P1". If
        // there are no orders or that id is blank, the request gets a null parent.
        if (parent == null) {
            Collection<OrderDto> currentOrders = viewModel.orders.getValue();
            if (currentOrders != null && !currentOrders.isEmpty()) {
                List<OrderDto> firstOrders = viewModel.orders.getValue();
                String parentId = firstOrders.get(0).getParentId();
                if (parentId != null && !StringsKt.isBlank(parentId)) {
                    parent = CartStore.getInstance().orderDao.load(parentId);
                }
            }
        }
        viewModel.request.setParent(parent);

        RefundProductBean request = viewModel.request;
        List<OrderDto> orderDtos = viewModel.orders.getValue();
        List<ShopTableRefundOrder> orderList;
        if (orderDtos != null) {
            // Wraps each order in a ShopTableRefundOrder; when orders is null the request still
            // gets an empty list rather than null.
            ArrayList<ShopTableRefundOrder> refundOrders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderDtos, 10));
            for (OrderDto order : orderDtos) {
                refundOrders.add(new ShopTableRefundOrder(order));
            }
            orderList = CollectionsKt.toMutableList(refundOrders);
        } else {
            orderList = new ArrayList<>();
        }
        request.setOrderList(orderList);

        // The adapter reads from the same view model, and the refundProducts LiveData is observed
        // against this activity's lifecycle.
        this.adapter = new RefundProductAdapter(getViewModel());
        ((ProductSelectBinding) this.binding).rvProductList.setAdapter(this.adapter);
        getViewModel().refundProducts.observe(this, new ObserverDispatcher(this, 4));
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CartResultHandler(this, 2));
    }

    @Override
    public void initData() {
        BindingListAdapter bindingListAdapter = this.adapter;
        // Tapping an item toggles it. A product whose proxy already has a refund quantity above
        // zero is reset through updateRefund with quantity 0, no entries and an empty string.
        // Otherwise the reason screen opens for that position with the quantity still refundable,
        // for example a count of 5 with 2 already refunded offers 3.
        bindingListAdapter.setBindListener(new Function4<View, RefundProductItemBinding, RefundProduct, Integer, Unit>() {
            @Override
            public Unit invoke(View view, RefundProductItemBinding refundProductItemBinding, RefundProduct refundProduct, Integer position) {
                ShopTableRefundProductProxy findProductProxy = RefundProductSelectActivity.this.getViewModel().findProductProxy(refundProduct);
                if ((findProductProxy != null ? findProductProxy.getRefundQuantity() : 0) > 0) {
                    RefundProductSelectActivity.this.getViewModel().updateRefund(position, 0, new ArrayList<>(), "");
                } else {
                    RefundProductSelectActivity refundProductSelectActivity = RefundProductSelectActivity.this;
                    ActivityResultLauncher<Intent> launcher = refundProductSelectActivity.activityLauncher;
                    launcher.launch(RefundProductReasonActivity.Companion.createIntent$default(RefundProductReasonActivity.Companion, refundProductSelectActivity, position,
                            refundProduct.getProduct().getCount() - refundProduct.getProduct().getRefundQuantity(), null, null,
                            null, null, 0, 120), null);
                }
                return Unit.INSTANCE;
            }
        });
        View view = ((ProductSelectBinding) this.binding).tvSelectAll;
        view.setOnClickListener(new View.OnClickListener() {
            // Time of the previous click, whether or not it was acted on.
            private long lastClickTime;

            @Override
            public final void onClick(View view2) {
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks within 500 ms of the previous one are ignored. Because lastClickTime is
                // updated on every click, steady tapping faster than that keeps being ignored
                // until a 500 ms gap.
                if (currentTimeMillis - this.lastClickTime > 500L) {
                    RefundProductSelectActivity refundProductSelectActivity = RefundProductSelectActivity.this;
                    ActivityResultLauncher<Intent> launcher = refundProductSelectActivity.activityLauncher;
                    // Select-all opens the reason screen with no position or quantity and passes 1
                    // where the item tap passes 0.
                    launcher.launch(RefundProductReasonActivity.Companion.createIntent$default(RefundProductReasonActivity.Companion, refundProductSelectActivity, null, null, null, null,
                            null, null, 1, 126), null);
                }
                this.lastClickTime = currentTimeMillis;
            }
        });
        View view2 = ((ProductSelectBinding) this.binding).btnConfirm;
        view2.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public final void onClick(View view3) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same 500 ms guard as select-all, with its own lastClickTime.
                if (currentTimeMillis - this.lastClickTime > 500L) {
                    RefundViewModel viewModel = RefundProductSelectActivity.this.getViewModel();
                    // Orders holding only the products that have a refund quantity and a reason
                    List<ShopTableRefundOrder> selectedOrders = new ArrayList<>();
                    List<ShopTableRefundOrder> orderList = viewModel.request.getOrderList();
                    if (orderList != null) {
                        for (ShopTableRefundOrder order : orderList) {
                            List<ShopTableRefundProductProxy> selectedProxies = new ArrayList<>();
                            List<ShopTableRefundProductProxy> productProxyList = order.getProductProxyList();
                            if (productProxyList != null) {
                                for (ShopTableRefundProductProxy proxy : productProxyList) {
                                    if (proxy.getRefundQuantity() > 0) {
                                        String refundReason = proxy.getRefundReason();
                                        if (refundReason != null && !StringsKt.isBlank(refundReason)) {
                                            selectedProxies.add(proxy);
                                        }
                                    }
                                }
                            }
                            // An order is kept only if at least one product qualifies. For
                            // example, proxies with quantity 2 and a reason, quantity 0, and
                            // quantity 1 with a blank reason leave only the first.
                            if (!selectedProxies.isEmpty()) {
                                // A new wrapper built from the same OrderDto holds just the
                                // selected proxies, so the order list in viewModel.request is not
                                // changed; here the list only decides whether anything qualifies.
                                ShopTableRefundOrder refundOrder = new ShopTableRefundOrder(order.getOrderDto());
                                refundOrder.getProductProxyList().clear();
                                refundOrder.getProductProxyList().addAll(selectedProxies);
                                selectedOrders.add(refundOrder);
                            }
                        }
                    }
                    Handler mainHandler = ExtUtilKt.mainHandler;
                    // With at least one qualifying product the dialog offers "no" and "yes"
                    // buttons that call refundProducts with false and true. With none, a toast
                    // asks the user to select a product.
                    if (CollectionUtil.isNotEmpty(selectedOrders)) {
                        RefundProductSelectActivity refundProductSelectActivity = RefundProductSelectActivity.this;
                        new ConfirmDialog(refundProductSelectActivity, CommonUtils.getStringRes(R.string.title_tips),
                                refundProductSelectActivity.getString(R.string.tips_shop_table_refund_materials), true, false, false,
                                CommonUtils.getStringRes(R.string.no), CommonUtils.getStringRes(R.string.yes),
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        RefundProductSelectActivity.this.refundProducts(false);
                                        return Unit.INSTANCE;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        RefundProductSelectActivity.this.refundProducts(true);
                                        return Unit.INSTANCE;
                                    }
                                }, 48);
                    } else {
                        String string = RefundProductSelectActivity.this.getString(R.string.toast_please_select_refund_product);
                        ExtUtilKt.showToast(string, 0);
                    }
                }
                this.lastClickTime = currentTimeMillis;
            }
        });
    }
}
