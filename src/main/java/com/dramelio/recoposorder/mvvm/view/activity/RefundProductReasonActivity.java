/*
 * Collects refund reasons, an optional free-text remark and, except in mode 1, a refund amount for
 * one product, with behaviour chosen by the "mode" intent extra. Modes 0 and 1 only validate the
 * form and hand it back through an activity result. Mode 2 first locates the product among the
 * table's orders in CartStore, then fills the RefundReasonHandler request with the parent order,
 * the order list and the product proxy, and later submits the refund through the view model.
 * initView checks the extras and performs that lookup, finishing with a toast when anything is
 * missing; initData wires reason-label removal and the debounced submit button. submitRefund is
 * reached only through the confirmation dialog that DebouncedClickListener opens in mode 2, and it
 * relies on the proxy stored during initView.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.order.adapter.DelectableLabelAdapter;
import app.binding.OrderInputBinding;
import app.ui.callback.LiveDataObserver;
import app.masterdevice.CartStore;
import util.CommonUtils;
import app.order.viewmodel.RefundReasonHandler;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundOrder;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundProductProxy;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class RefundProductReasonActivity extends BaseActivity<OrderInputBinding> {

    /**
     * Each delegate reads its intent extra on the first getValue() and caches it. The string
     * delegates turn a missing extra into "". A missing maxCount becomes 0, which fails the checks
     * for modes 0 and 2, and a missing position becomes -1, which fails mode 0.
     */
    public final Lazy viewModel$delegate;
    public final Lazy position$delegate;
    public final Lazy mode$delegate;
    public final Lazy formTableId$delegate;
    public final Lazy authorizationId$delegate;
    public final Lazy orderId$delegate;
    public final Lazy productId$delegate;
    public final Lazy maxCount$delegate;

    public static final Companion Companion = new Companion(null);
    /**
     * Second static name for the same Companion instance.
     */
    public static final Companion companion = Companion;

    public RefundProductReasonActivity() {
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        // RefundReasonHandler is obtained through ViewModelLazy on the first getViewModel() call,
        // using the store and factory providers built from this activity.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RefundReasonHandler.class),
                new ViewModelStoreProvider(this), factoryProducer);
        // Lazy blocks defer getIntent() until first use, after construction has finished.
        this.maxCount$delegate = LazyKt.lazy(() -> getIntent().getIntExtra("maxCount", 0));
        this.position$delegate = LazyKt.lazy(() -> getIntent().getIntExtra("position", -1));
        this.mode$delegate = LazyKt.lazy(() -> getIntent().getIntExtra("mode", 0));
        this.formTableId$delegate = LazyKt.lazy(() -> {
            String stringExtra = getIntent().getStringExtra("formTableId");
            return stringExtra == null ? "" : stringExtra;
        });
        this.authorizationId$delegate = LazyKt.lazy(() -> {
            String stringExtra = getIntent().getStringExtra("authorizationId");
            return stringExtra == null ? "" : stringExtra;
        });
        this.orderId$delegate = LazyKt.lazy(() -> {
            String stringExtra = getIntent().getStringExtra("orderId");
            return stringExtra == null ? "" : stringExtra;
        });
        this.productId$delegate = LazyKt.lazy(() -> {
            String stringExtra = getIntent().getStringExtra("productId");
            return stringExtra == null ? "" : stringExtra;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_product_reason;
    }

    /**
     * Returns the cached extra, so onClick and initView can call it repeatedly without re-reading
     * the intent.
     */
    public final int getMode() {
        return ((Number) this.mode$delegate.getValue()).intValue();
    }

    public final RefundReasonHandler getViewModel() {
        return (RefundReasonHandler) this.viewModel$delegate.getValue();
    }

    public final int getMaxCount() {
        return ((Number) this.maxCount$delegate.getValue()).intValue();
    }

    @Override
    public void initView() {
        // Outside mode 2 relatedData stays true. In mode 2 any failed lookup step below clears it,
        // and the final check then shows a toast and finishes.
        boolean relatedData = true;
        RefundReasonHandler refundReasonHandler = getViewModel();
        int mode = getMode();
        String formTableId = (String) this.formTableId$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(formTableId, "formTableId");
        String authorizationId = (String) this.authorizationId$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(authorizationId, "authorizationId");
        String orderId = (String) this.orderId$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
        String productId = (String) this.productId$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(productId, "productId");

        // In mode 2 the product to refund is looked up among the table's orders
        if ((int) mode == 2) {
            // All three ids must be non-blank before any CartStore lookup is attempted.
            if (StringsKt.isBlank(formTableId) || StringsKt.isBlank(orderId) || StringsKt.isBlank(productId)) {
                relatedData = false;
            } else {
                Iterable tableOrders = CartStore.getInstance().getOrdersByTableId(formTableId);
                Intrinsics.checkNotNullExpressionValue(tableOrders, "getInstance().list4Table…entByTableId(formTableId)");

                // keep only orders that contain products
                Collection<OrderDto> filteredOrders = new ArrayList<>();
                for (Object element : tableOrders) {
                    OrderDto order = (OrderDto) element;
                    Collection<?> products = order.getProducts();
                    boolean noProducts = products == null || products.isEmpty();
                    if (!noProducts) {
                        filteredOrders.add(order);
                    }
                }
                List<OrderDto> validOrderList = new ArrayList<>(filteredOrders);
                // A table without orders that carry products cannot contain the target product.
                if (validOrderList.isEmpty()) {
                    relatedData = false;
                } else {
                    // Finds the first valid order whose id equals orderId; orders dropped for
                    // having no products can never match.
                    Iterator orderIterator = validOrderList.iterator();
                    Object foundOrder = null;
                    while (true) {
                        if (!orderIterator.hasNext()) {
                            foundOrder = null;
                            break;
                        } else {
                            Object next = orderIterator.next();
                            OrderDto candidate = (OrderDto) next;
                            if (Intrinsics.areEqual(candidate.getId(), orderId)) {
                                foundOrder = next;
                                break;
                            }
                        }
                    }
                    OrderDto orderDto = (OrderDto) foundOrder;
                    if (orderDto == null) {
                        relatedData = false;
                    } else {
                        // authorizationId is copied to the request only when non-blank, yet case 2
                        // of the parameter check below still rejects a blank one.
                        if (!StringsKt.isBlank(authorizationId)) {
                            refundReasonHandler.request.setAuthorizedUserId(authorizationId);
                        }

                        // The root is the first valid order with a null or blank parentId and a
                        // non-blank id.
                        Iterator rootIterator = validOrderList.iterator();
                        Object rootOrderDto = null;
                        while (true) {
                            if (!rootIterator.hasNext()) {
                                rootOrderDto = null;
                                break;
                            } else {
                                Object next = rootIterator.next();
                                OrderDto candidate = (OrderDto) next;
                                String parentId = candidate.getParentId();
                                if ((parentId == null || StringsKt.isBlank(parentId)) && (
                                        candidate.getId() != null && !StringsKt.isBlank(candidate.getId()))) {
                                    rootOrderDto = next;
                                    break;
                                }
                            }
                        }
                        OrderDto orderDto1 = (OrderDto) rootOrderDto;
                        // When no valid order is a root, the parentId of the first valid order is
                        // loaded through orderDao. For example, orders [B (parent A), C (parent
                        // A)] yield A from storage, while a blank parentId there leaves no root
                        // and fails the lookup.
                        if (orderDto1 == null && !validOrderList.isEmpty()) {
                            String parentId = validOrderList.get(0).getParentId();
                            if (parentId == null || StringsKt.isBlank(parentId)) {
                                orderDto1 = null;
                            } else {
                                orderDto1 = CartStore.getInstance().orderDao.load(parentId);
                            }
                        }

                        if (orderDto1 == null) {
                            relatedData = false;
                        } else {
                            refundReasonHandler.request.setParent(orderDto1);
                            // Every valid order is wrapped in a ShopTableRefundOrder in list
                            // order; collectionSizeOrDefault sizes the list from the collection
                            // and uses 10 only for non-collections.
                            ArrayList<ShopTableRefundOrder> refundOrders =
                                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validOrderList, 10));
                            for (OrderDto dto : validOrderList) {
                                refundOrders.add(new ShopTableRefundOrder(dto));
                            }
                            // The request receives a fresh ArrayList of the wrappers, and the
                            // search below reads back through request.getOrderList(), so it works
                            // on the wrappers the request actually holds.
                            refundReasonHandler.request.setOrderList(new ArrayList<>(refundOrders));

                            Iterable orderList = refundReasonHandler.request.getOrderList();
                            Intrinsics.checkNotNull(orderList);
                            Iterator refundOrderIterator = orderList.iterator();
                            Object foundRefundOrder = null;
                            while (true) {
                                if (!refundOrderIterator.hasNext()) {
                                    foundRefundOrder = null;
                                    break;
                                } else {
                                    Object next = refundOrderIterator.next();
                                    ShopTableRefundOrder candidate = (ShopTableRefundOrder) next;
                                    // Matches the wrapped order's id against the order found
                                    // earlier, so the chosen wrapper belongs to the request's own
                                    // list.
                                    if (Intrinsics.areEqual(candidate.getOrderDto().getId(), orderDto.getId())) {
                                        foundRefundOrder = next;
                                        break;
                                    }
                                }
                            }

                            ShopTableRefundOrder refundOrder = (ShopTableRefundOrder) foundRefundOrder;
                            if (refundOrder == null) {
                                relatedData = false;
                            } else {
                                // A null or empty proxy list leaves refundProductProxy null and
                                // fails the lookup.
                                List<ShopTableRefundProductProxy> productProxyList = refundOrder.getProductProxyList();
                                ShopTableRefundProductProxy refundProductProxy = null;
                                if (productProxyList != null) {
                                    Iterator proxyIterator = productProxyList.iterator();
                                    while (true) {
                                        if (!proxyIterator.hasNext()) {
                                            refundProductProxy = null;
                                            break;
                                        } else {
                                            Object next = proxyIterator.next();
                                            ShopTableRefundProductProxy proxy = (ShopTableRefundProductProxy) next;
                                            // The first proxy whose product id equals productId
                                            // wins; later duplicates are ignored.
                                            if (Intrinsics.areEqual(proxy.getProduct().getId(), productId)) {
                                                refundProductProxy = proxy;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (refundProductProxy == null) {
                                    relatedData = false;
                                } else {
                                    // submitRefund later writes the quantity and reasons into this
                                    // proxy, which is the instance inside the request's order
                                    // list.
                                    refundReasonHandler.refundProxy = refundProductProxy;
                                }
                            }
                        }
                    }
                }
            }
        }

        boolean validParams;
        int index = getMode();
        // Mode 1 needs no extras. Mode 0 needs position >= 0 and maxCount > 0. Mode 2 needs
        // maxCount > 0 and all four string extras non-blank. Any other mode is rejected.
        switch (index) {
            case 0:
                validParams = ((Number) this.position$delegate.getValue()).intValue() >= 0 && getMaxCount() > 0;
                break;

            case 1:
                validParams = true;
                break;

            case 2:
                validParams = getMaxCount() > 0
                        && !StringsKt.isBlank((String) this.formTableId$delegate.getValue())
                        && !StringsKt.isBlank((String) this.authorizationId$delegate.getValue())
                        && !StringsKt.isBlank((String) this.orderId$delegate.getValue())
                        && !StringsKt.isBlank((String) this.productId$delegate.getValue());
                break;

            default:
                validParams = false;
                break;
        }

        // Either failure shows the same wrong-info toast and finishes before the adapter, view
        // model and observer below are bound.
        if (!validParams || !relatedData) {
            ExtUtilKt.showToast(
                    getString(R.string.toast_wrong_refund_product_info), 0);

            finish();
            return;
        }

        ((OrderInputBinding) this.binding).rvList.setAdapter(refundReasonHandler.reasonAdapter);
        ((OrderInputBinding) this.binding).setViewModel(getViewModel());

        // Observation is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        refundReasonHandler.selectedReasons.observe(this, new LiveDataObserver(this, 3));

        // Mode 1 hides the amount field and its title; the submit listener never reads the amount
        // in that mode.
        if (getMode() == 1) {
            ((OrderInputBinding) this.binding).etName.setVisibility(View.GONE);
            ((OrderInputBinding) this.binding).tvTitle.setVisibility(View.GONE);
        } else {
            ((OrderInputBinding) this.binding).etName.setVisibility(View.VISIBLE);
            ((OrderInputBinding) this.binding).tvTitle.setVisibility(View.VISIBLE);

            TextView etAmount = ((OrderInputBinding) this.binding).etName;
            Intrinsics.checkNotNullExpressionValue(etAmount, "Binding.etAmount");
            etAmount.addTextChangedListener(new TextWatcher() {

                // With maxCount 5, typing "12" replaces the text with "5". That setText call fires
                // this method again with "5", which is not above 5, so it does not loop. The
                // cursor is then moved to the end after every change. Values below 1 are not
                // clamped here and are rejected on submit.
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // clamp the amount to the maximum refundable count
                    if (ExtUtilKt.toIntOrZero(
                            String.valueOf(charSequence))
                            > getMaxCount()) {
                        ((OrderInputBinding) binding).etName.setText(String.valueOf(getMaxCount()));
                    }

                    ((OrderInputBinding) binding).etName.setSelection(((OrderInputBinding) binding).etName.getText().length());
                }

                // Left empty; only onTextChanged reacts to edits.
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public void initData() {
        // Tapping a reason label removes it from the selected list by its adapter position and
        // tells the adapter one item went away. The same list is then set back, so LiveData
        // observers see the in-place change.
        getViewModel().reasonAdapter.setListener(new DelectableLabelAdapter.OnLabelClickListener() {

            public void onItemClick(int position, String reason) {
                List<String> list = getViewModel().selectedReasons.getValue();
                if (list != null)
                    list.remove(position);
                getViewModel().reasonAdapter.notifyItemRangeRemoved(position, 1);
                getViewModel().selectedReasons.setValue(getViewModel().selectedReasons.getValue());
            }
        });
        View btnConfirm = ((OrderInputBinding) this.binding).btnSubmit;
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "Binding.btnConfirm");
        // The timestamp lives in a LongRef created here and mutated by the listener, so it
        // persists across taps for this button.
        Ref.LongRef lastClickTime = new Ref.LongRef();
        btnConfirm.setOnClickListener(new DebouncedClickListener(lastClickTime, 500L, this));
    }

    /**
     * Requires refundProxy, which only the mode 2 lookup in initView sets, and a non-null
     * selectedReasons list; checkNotNull throws if either is null.
     */
    public final void submitRefund(boolean withStock) {
        int amount = ExtUtilKt.toIntOrZero(
                ((OrderInputBinding) this.binding).etName.getText().toString()
        );

        ShopTableRefundProductProxy quantityProxy = getViewModel().refundProxy;
        Intrinsics.checkNotNull(quantityProxy);
        quantityProxy.setRefundQuantity(amount);

        ShopTableRefundProductProxy reasonProxy = getViewModel().refundProxy;
        Intrinsics.checkNotNull(reasonProxy);
        List<String> reasons = getViewModel().selectedReasons.getValue();
        Intrinsics.checkNotNull(reasons);
        // A copy of the selected reasons is passed, so later label removals do not change what the
        // proxy stores.
        reasonProxy.setRefundReason(
                new ArrayList<>(reasons),
                ((OrderInputBinding) binding).etRemark.getText().toString()
        );

        // withStock is true from SubmitRefundWithStockAction and false from
        // SubmitRefundNoStockAction.
        getViewModel().request.setReturnStock(withStock);

        // refundProduct receives the filled request, a no-argument callback that returns RESULT_OK
        // with refreshData true and closes the screen, and ShowToastAction as the String-taking
        // callback.
        getViewModel().refundProduct(
                getViewModel().request,

                new Function0<Unit>() {
                    public Unit invoke() {
                        setResult(Activity.RESULT_OK, new Intent()
                                .putExtra("refreshData", true));
                        finish();
                        return Unit.INSTANCE;
                    }
                },
                ShowToastAction.INSTANCE
        );
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Bits in mask mark the arguments that take their default value
        public static Intent createIntent$default(Companion companion, Context context, Integer position, Integer maxCount, String formTableId, String authorizationId, String orderId, String productId, int mode, int mask) {
            // For example, mask 248 (8+16+32+64+128) keeps only position and maxCount, giving
            // empty string extras and mode 0; mask 6 sets both position and maxCount to null.
            if ((mask & 2) != 0) {
                position = null;
            }

            if ((mask & 4) != 0) {
                maxCount = null;
            }

            if ((mask & 8) != 0) {
                formTableId = "";
            }

            if ((mask & 16) != 0) {
                authorizationId = "";
            }

            if ((mask & 32) != 0) {
                orderId = "";
            }

            if ((mask & 64) != 0) {
                productId = "";
            }

            if ((mask & 128) != 0) {
                mode = 0;
            }

            // The null checks run after defaults are applied, so only explicitly passed nulls for
            // context or the string ids throw.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(formTableId, "formTableId");
            Intrinsics.checkNotNullParameter(authorizationId, "authorizationId");
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intrinsics.checkNotNullParameter(productId, "productId");

            // The keys match those the lazy delegates of this activity read back.
            return CommonUtils.createIntent(context, RefundProductReasonActivity.class
                    , new Pair[]{new Pair("position", position),
                    new Pair("maxCount", maxCount),
                    new Pair("formTableId", formTableId),
                    new Pair("authorizationId", authorizationId),
                    new Pair("orderId", orderId),
                    new Pair("productId", productId),
                    new Pair("mode", mode)});
        }
    }
}
