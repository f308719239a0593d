/*
 * Shows one table's cart, lets the user open, delete or re-count each line, and turns the cart
 * into an order. initView reads the table UUID from the intent and finishes early if no such table
 * exists; otherwise it sets up the adapter, drag support and LiveData wiring to CartStore and
 * registers the result launcher that onProductItemClick relies on. initData attaches the click
 * handlers. Placing an order filters, normalizes and can merge the cart lines, then builds an
 * Order and submits it in a coroutine on the view model scope, with handlers that get the clicked
 * view back.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.binding.CartProductItemBinding;
import app.binding.OrderBinding;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.UiObserver;
import app.order.adapter.CartProductAdapter;
import app.order.viewmodel.OrderActionMenuViewModel;
import app.order.viewmodel.PlaceOrderJob;
import app.config.AppConfig;
import app.state.AppState;
import app.ui.callback.CallbackDispatcher;
import app.ui.callback.ListObserver;
import app.ui.callback.ListStubObserver;
import app.util.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.Order;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.OrderUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.GridPopupWindow;
import com.dramelio.recoposorder.mvvm.view.widget.ItemMoveCallback;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CartActivity extends BaseActivity<OrderBinding> {
    public static final int NO_FLAGS = 0;
    public static final int NO_FLAGS3 = 0;
    /**
     * Stays null when initView finishes early because the table is unknown; initData checks for
     * this and returns.
     */
    public CartProductAdapter adapter;

    /**
     * Registered in initView, and every screen opened from onProductItemClick is launched through
     * it, so results always reach CallbackDispatcher.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Built on first tap of the more-menu icon, because it needs both the inflated binding and the
     * view model's option items.
     */
    public final Lazy moreMenu$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            ImageView ivMoreMenu = binding.ivMoreMenu;
            Intrinsics.checkNotNullExpressionValue(ivMoreMenu, "Binding.ivMoreMenu");
            return new GridPopupWindow(
                    CartActivity.this,
                    ivMoreMenu,
                    getViewModel().optionItems,
                    new CartPopupActionHandler(CartActivity.this)
            );
        }});

    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(OrderActionMenuViewModel.class), new CartViewModelStoreProvider(this), new CartDefaultFactoryProvider(this));

    /**
     * Filled from the "tableUUID" extra, the same key newIntent writes, and used as the CartStore
     * key for this cart.
     */
    public String tableUuid;
    /**
     * Starts empty and is copied into every order placed from this screen.
     */
    public String remarks = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    public static final Intent newIntent(Context context, String tableUuid) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null tableUuid is put into the intent as is, and initView then rejects it.
        return CommonUtils.createIntent(context, CartActivity.class, new Pair[]{new Pair<>("tableUUID", tableUuid)});
    }

    public final OrderActionMenuViewModel getViewModel() {
        return (OrderActionMenuViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared pending product so it is not carried over after the cart is closed.
        AppState.pendingProduct = null;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // Only this event is handled; it redraws every row because give-away items can change
        // inside existing lines.
        if (Intrinsics.areEqual(event, "From_Shop_Table_Product_Give")) {
            CartProductAdapter cartProductAdapter = this.adapter;
            if (cartProductAdapter == null) {
                // This call always throws, so the null assignment on the next line never runs.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                cartProductAdapter = null;
            }
            cartProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initView() {
        Intent intent = getIntent();
        this.tableUuid = intent != null ? intent.getStringExtra("tableUUID") : null;
        ShopTableDto tableByUUID = ShopTableRepository.getInstance().findTable(this.tableUuid);
        // Both conditions end the screen with a toast before any view setup takes place, which
        // leaves adapter and activityLauncher unset.
        if (this.tableUuid == null || tableByUUID == null) {
            ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
            finish();
            return;
        }
        String displayName = ShopTableRepository.getInstance().getDisplayName(tableByUUID);
        binding.setTitle(displayName);

        CartProductAdapter adapter = new CartProductAdapter();
        this.adapter = adapter;
        binding.rvProducts.setAdapter(adapter);

        CartProductAdapter cartProductAdapter = this.adapter;
        ItemMoveCallback itemMoveCallback;
        if (cartProductAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            cartProductAdapter = null;
        }
        CartProductAdapter cartProductAdapter2 = cartProductAdapter;
        String str = this.tableUuid;
        Intrinsics.checkNotNull(str);
        // The drag callback gets the table UUID so that reordered rows can be written back to this
        // table's cart.
        itemMoveCallback = new ItemMoveCallback(cartProductAdapter2, str);
        new ItemTouchHelper(itemMoveCallback).attachToRecyclerView(binding.rvProducts);
        // CartStore keeps the lines per table; this observer redraws the list whenever the stored
        // product list changes.
        CartStore.getInstance().getProductsLiveData(this.tableUuid).observe(this, new UiObserver(
                this, 1));
        // The cart's product list is added as a source, so the menu's option items are recomputed
        // each time the cart changes.
        getViewModel().optionItemsLiveData.addSource(CartStore.getInstance().getProductsLiveData(this.tableUuid), new ListObserver(
                this, NO_FLAGS));
        // A mediator only watches its sources while it has an active observer, so this stub
        // observer keeps the option items updated.
        getViewModel().optionItemsLiveData.observe(this,
                ListStubObserver.cart);

        this.activityLauncher = registerForActivityResult(
                new StartActivityForResult(),
                new CallbackDispatcher(this, NO_FLAGS)
        );
    }

    @Override
    public void initData() {
        CartProductAdapter cartProductAdapter = this.adapter;
        if (cartProductAdapter == null) {
            return;
        }
        // The adapter passes each click as four untyped values; they are cast back and passed to
        // onProductItemClick.
        cartProductAdapter.setBindListener(new Function4() {
            @Override
            public Object invoke(Object o, Object o2, Object o3, Object o4) {
                return onProductItemClick((View) o,
                        (CartProductItemBinding) o2,
                        (Product) o3,
                        ((Number) o4).intValue());
            }
        });

        final ImageView ivMoreMenu = binding.ivMoreMenu;
        Intrinsics.checkNotNullExpressionValue(ivMoreMenu, "Binding.ivMoreMenu");
        ExtUtilKt.setClickListener(ivMoreMenu, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ((GridPopupWindow) moreMenu$delegate.getValue()).togglePopup(new ArrayList());
                // Releases the click lock so the icon can be tapped again.
                ExtUtilKt.setClickLocked(it, false);
                return Unit.INSTANCE;
            }
        });

        final TextView tvAddFood = binding.tvAddFood;
        Intrinsics.checkNotNullExpressionValue(tvAddFood, "Binding.tvAddFood");
        ExtUtilKt.setClickListener(tvAddFood, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // Closes the cart and opens the ordering screen for the same table.
                CartActivity.this.finish();
                String tableUUIDId = CartActivity.this.tableUuid;
                Intrinsics.checkNotNull(tableUUIDId);
                CartActivity.this.startActivity(ShopTableOrderActivity.newIntent(CartActivity.this, tableUUIDId));
                ExtUtilKt.setClickLocked(it, false);
                return Unit.INSTANCE;
            }
        });
        final TextView tvPlaceOrder = this.binding.tvPlaceOrder;
        Intrinsics.checkNotNullExpressionValue(tvPlaceOrder, "Binding.tvPlaceOrder");
        ExtUtilKt.setClickListener(tvPlaceOrder, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View v) {
                Intrinsics.checkNotNullParameter(v, "view");
                CartStore cartStore = CartStore.getInstance();
                String str = CartActivity.this.tableUuid;
                Intrinsics.checkNotNull(str);
                final List<Product> products = cartStore.getProductsLiveData(str).getValue();
                // An empty or missing cart just releases the click lock without any message.
                if (products == null || products.isEmpty()) {
                    ExtUtilKt.setClickLocked(v, false);
                    return Unit.INSTANCE;
                }
                ArrayList<Product> finalProducts = new ArrayList<>();
                final Iterator<Product> productIterator = products.iterator();
                while (productIterator.hasNext()) {
                    final Product it = productIterator.next();
                    // A line is kept if it is a split line or has a positive count; for counts 0,
                    // 2 and a split line with 0, the second and third are kept.
                    boolean specialOrCustomFlagOrCountNonZero = it.isSplitLine() || it.getCount() > 0;
                    if (specialOrCustomFlagOrCountNonZero) {
                        finalProducts.add(it);
                    }
                }
                if (finalProducts.isEmpty()) {
                    ExtUtilKt.setClickLocked(v, false);
                    return Unit.INSTANCE;
                } else if ((AppState.getUser()) == null) {
                    String string = getString(R.string.wrong_user_info_expired);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.wrong_user_info_expired)");
                    ExtUtilKt.showToast(string, 0);
                    return Unit.INSTANCE;
                }
                // Cleared here, before the order is built, so no pending product is left behind
                // once an order is being sent.
                AppState.pendingProduct = null;
                final Order order = new Order();

                if (!finalProducts.isEmpty()) {
                    for (Product product : finalProducts) {
                        // Specs are normalized on each line and on each of its nested products, so
                        // the order carries them in the same form at both levels.
                        OrderUtil.normalizeSpecs(product);
                        List<Product> giveProducts = product.getProducts();
                        if (giveProducts != null) {
                            for (Product giveProduct : giveProducts) {
                                OrderUtil.normalizeSpecs(giveProduct);
                            }
                        }
                    }
                }
                // Merging depends on a shop setting and, in addition, on the special product being
                // absent from the kept lines.
                if (AppState.getShopSettings().isMergeProduct()) {
                    Product specialProduct = null;
                    for (Product it : finalProducts) {
                        if (Intrinsics.areEqual(it.getId(), AppConfig.SPECIAL_PRODUCT_ID)) {
                            specialProduct = it;
                            break;
                        }
                    }
                    // Merge equal products only when the special product is not in the cart
                    if (specialProduct == null) {
                        ArrayList<Product> mergedProducts = new ArrayList<>();
                        for (Product product : finalProducts) {
                            // indexOf uses Product.equals. Equal products fold into a copy of the
                            // first occurrence, so the cart's own lines keep their counts: counts
                            // 2 and 3 become 5, and decimal counts 0.5 and 1.5 become 2.0.
                            int index = mergedProducts.indexOf(product);
                            if (index == -1) {
                                mergedProducts.add(product);
                                continue;
                            }
                            Product existingProduct = mergedProducts.get(index).clone();
                            mergedProducts.set(index, existingProduct);
                            int count = existingProduct.getCount();
                            existingProduct.setCount(product.getCount() + count);
                            Product existingDecimalProduct = mergedProducts.get(index);
                            double decimalCount = existingDecimalProduct.getDecimalCount();
                            existingDecimalProduct.setDecimalCount(product.getDecimalCount() + decimalCount);
                        }
                        finalProducts = mergedProducts;
                    }
                }
                // Products either keep their cart order or, after a merge, follow the order in
                // which each group first appears.
                order.setProducts(finalProducts);
                // The total comes from the products sent.
                order.setTotalSum(CartStore.getInstance().getTotalPrice(finalProducts));
                order.setTableUuid(CartActivity.this.tableUuid);
                order.setRemarks(CartActivity.this.remarks);
                // getUser was checked for null above, so both reads here expect the same user to
                // still be set.
                order.setUserId(AppState.getUser().getId());
                order.setUserName(AppState.getUser().getNickName());
                // The loading dialog stays open until one of the two handlers runs; onDestroy does
                // not dismiss it.
                LoadingDialog.showLoading(CartActivity.this);
                OrderActionMenuViewModel viewModel = CartActivity.this.getViewModel();
                // Both handlers get the clicked view, so the click lock can be released once the
                // request finishes.
                ClearCartAndExit doneHandler = new ClearCartAndExit(CartActivity.this, v);
                OutOfStockHandler errorHandler = new OutOfStockHandler(CartActivity.this, v);
                // Launched in the view model scope, so the request continues through configuration
                // changes and is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> new PlaceOrderJob(order, doneHandler, errorHandler).invoke(continuation));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Chooses an action from the id of the clicked child view; a null view or an unknown id does
     * nothing, and the result is always Unit.
     */
    private Unit onProductItemClick(final View v, final CartProductItemBinding binding, Product product, int pos) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(product, "data");
        if (v != null) {
            int id = v.getId();
            if (id == R.id.clItem) {
                // Stored globally so that the screen opened next can read the line being edited.
                AppState.selectedProduct = product;
                // Packet products open the combo screen and all other products open the
                // single-product screen; both get the table, the product id, -1 and true.
                if (product.isPacket()) {
                    ActivityResultLauncher<Intent> activityResultLauncher = this.activityLauncher;
                    if (activityResultLauncher == null) {
                        // Throws if initView never registered the launcher, so the launch below
                        // never runs with a null launcher.
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                    }
                    ActivityResultLauncher<Intent> activityResultLauncher2 = activityResultLauncher;
                    OrderComboActivity.Companion companion = OrderComboActivity.Companion;
                    final String str = this.tableUuid;
                    Intrinsics.checkNotNull(str);
                    String productId = product.getId();
                    Intrinsics.checkNotNullExpressionValue(productId, "data.id");
                    activityResultLauncher2.launch(companion.createIntent(this, str, productId, -1, true), null);
                } else {
                    ActivityResultLauncher<Intent> activityResultLauncher3 = this.activityLauncher;
                    if (activityResultLauncher3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                    }
                    ActivityResultLauncher<Intent> activityResultLauncher4 = activityResultLauncher3;
                    OrderProductActivity.Companion companion2 = OrderProductActivity.Companion;
                    final String str2 = this.tableUuid;
                    Intrinsics.checkNotNull(str2);
                    String productId2 = product.getId();
                    Intrinsics.checkNotNullExpressionValue(productId2, "data.id");
                    activityResultLauncher4.launch(companion2.createIntent(this, str2, productId2, -1, true), null);
                }
            } else if (id == R.id.ivDelete) {
                CartStore cartStore = CartStore.getInstance();
                final String str3 = this.tableUuid;
                Intrinsics.checkNotNull(str3);
                // The remover gets both the position and the product, so CartStore can find the
                // line to remove.
                cartStore.removeItem(str3, new CartItemRemover(pos, product));
            } else if (id == R.id.tvProductAmount) {
                CartProductAdapter cartProductAdapter = this.adapter;
                if (cartProductAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    cartProductAdapter = null;
                }
                // The adapter works out the largest count allowed for this line; it is sent as the
                // "limit" extra to the count editor.
                int maxOrderable = cartProductAdapter.maxOrderable(product);
                AppState.selectedProduct = product;
                final ActivityResultLauncher<Intent> activityResultLauncher5 = this.activityLauncher;
                if (activityResultLauncher5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                }
                ActivityResultLauncher<Intent> activityResultLauncher6 = activityResultLauncher5;
                final String str4 = this.tableUuid;
                Intrinsics.checkNotNull(str4);
                activityResultLauncher6.launch(CommonUtils.createIntent(this, EditShopTableProductCountActivity.class,
                        new Pair[]{new Pair<>("tableUUID", str4), new Pair<>("limit", maxOrderable)}), null);
            }
        }
        return Unit.INSTANCE;
    }
}
