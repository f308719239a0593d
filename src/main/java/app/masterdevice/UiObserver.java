/*
 * Routes LiveData emissions to one of eleven UI updates, chosen by the kind number given at
 * construction together with the object the update acts on. Each registration pairs a kind with a
 * matching target: onChanged casts both target and the emitted value to the types that kind
 * expects, so a mismatched pair fails with ClassCastException at the first emission. Kinds 0
 * through 9 have their own branches, and every other kind falls to the default, which treats
 * target as a ShopTableViewPagerFragment. One local counter is reused per branch as a flag, a loop
 * index, a visibility value or a sum.
 */
package app.masterdevice;

import android.animation.ObjectAnimator;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.adapter.CartProductAdapter;
import app.order.adapter.SpecsOptionAdapter;

import app.binding.AbstractConfirmOrderBinding;
import app.binding.BaseProductSpecBinding;
import app.binding.OrderBinding;
import app.binding.OrderTabsBinding;
import app.binding.ProductDetailBinding;
import app.binding.RecyclerToolbarBinding;
import app.binding.ToolbarListBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.SelectTransferProduct;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderComboActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductOnHoldActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductToStartServiceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.TurnProductActivity;
import com.dramelio.recoposorder.mvvm.view.fragment.ShopTableViewPagerFragment;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.CurrencyFormat;
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil;
import com.dramelio.recoposorder.mvvm.view.widget.GridPopupWindow;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;
import com.melvitix.tool.widget.ScalableLayout;

import app.state.AppState;

import app.order.viewmodel.OrderSpecsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An instance keeps the same kind and target for every emission it receives.
 */
public final class UiObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the branch in onChanged; values 0 to 9 have their own cases, anything else runs the
     * default.
     */
    public final int kind;
    /**
     * The object the branch updates; its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public UiObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 2, 6 and 9 give a null value a meaning of its own, while kinds 1, 4, 5 and 7 throw on
     * null through Kotlin's null checks.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Starts at 0 on every call; kinds 1, 3, 4 and 8 read it as a blocked flag, an option
        // index, View.VISIBLE and a running total respectively.
        int counter = 0;
        Object target = this.target;
        switch (i) {
            // Kind 0: the emitted table list is not read; only the time of the change is published
            // through updateTime.
            case 0:
                final ShopTableRepository shopTableRepository = (ShopTableRepository) target;
                final List list = (List) obj;
                shopTableRepository.updateTime.setValue(Long.valueOf(System.currentTimeMillis()));
                return;
            case 1:
                final CartActivity cartActivity = (CartActivity) target;
                List cartProducts = (List) obj;
                int noFlags = CartActivity.NO_FLAGS3;
                // A null captured target throws here, before any view is touched; the other
                // branches open with the same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartActivity, "this$0");
                androidx.recyclerview.widget.ListAdapter listAdapter = cartActivity.adapter;
                // adapter is a lateinit property; reading it before it is set throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (listAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cartProducts, "it");
                // A fresh ArrayList is submitted because ListAdapter ignores a submitList call
                // with the list instance it already holds, which would leave in-place edits
                // undisplayed.
                listAdapter.submitList(new ArrayList(cartProducts), null);
                ((OrderBinding) cartActivity.binding).tvTotalPrice.setText(app.lan.sync.CommonUtils.getStringRes(R.string.cart_total_price) + FormatUtil.formatAmount(CartStore.getInstance().getTotalPrice(cartActivity.tableUuid)));
                TextView placeOrderView = ((OrderBinding) cartActivity.binding).tvPlaceOrder;
                CartProductAdapter cartProductAdapter = cartActivity.adapter;
                if (cartProductAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The per-product scan runs only when AppState.overflowProducts is non-empty and
                // the adapter shows items; otherwise counter stays 0 and ordering stays enabled.
                Collection collection = AppState.overflowProducts;
                // Ordering is blocked when a product exceeds the amount that can still be ordered
                if (!(collection == null || collection.isEmpty()) && !cartProductAdapter.getCurrentList().isEmpty()) {
                    Iterator<Product> it = cartProductAdapter.getCurrentList().iterator();
                    while (it.hasNext()) {
                        Product cartProduct = it.next();
                        // Example: a product with count 3 and maxOrderable 2 sets counter to 1 and
                        // stops the scan, so Place order is disabled; one such product is enough.
                        if (cartProduct.getCount() > cartProductAdapter.maxOrderable(cartProduct)) {
                            counter = 1;
                            break;
                        }
                    }
                }
                placeOrderView.setEnabled(counter == 0);
                return;
            case 2:
                // Kind 2: a null product closes the screen and shows the wrong_unknown_product_id
                // toast; otherwise only the amount label is refreshed.
                final OrderComboActivity orderComboActivity = (OrderComboActivity) target;
                Product product = (Product) obj;
                OrderComboActivity.Companion companion = OrderComboActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderComboActivity, "this$0");
                if (product == null) {
                    orderComboActivity.finish();
                    ToastUtil.showToastInContext(BaseAppliction.context, orderComboActivity.getString(R.string.wrong_unknown_product_id));
                    return;
                }
                ((ProductDetailBinding) orderComboActivity.binding).tvProductAmount.setText(String.valueOf(product.getCount()));
                return;
            case 3:
                // Kind 3: the emitted Long is only a trigger; both the option summary and the
                // total are rebuilt from the view model's selectedProduct.
                final OrderProductActivity orderProductActivity = (OrderProductActivity) target;
                Long l = (Long) obj;
                OrderProductActivity.Companion productCompanion = OrderProductActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderProductActivity, "this$0");
                TextView optionInfoView = ((BaseProductSpecBinding) orderProductActivity.binding).tvOptionInfo;
                OrderSpecsViewModel viewModel = orderProductActivity.getViewModel();
                StringBuilder sb = new StringBuilder("");
                Product selectedProduct = viewModel.selectedProduct.getValue();
                // Any missing link, whether no selected product, no default specs, no options or
                // no default options, leaves the summary empty.
                if (selectedProduct != null) {
                    Specs defaultSpecs = BeanUtil.getDefaultSpecs(selectedProduct.getSpecs());
                    if (defaultSpecs != null) {
                        Collection<Option> option = defaultSpecs.getOption();
                        if (!(option == null || option.isEmpty())) {
                            List<Option> defaultOptions = BeanUtil.getDefaultOptions(defaultSpecs, false);
                            // getDefaultOptions must return an ArrayList here, or this cast
                            // throws.
                            ArrayList arrayList = (ArrayList) defaultOptions;
                            if (!arrayList.isEmpty()) {
                                for (Object item : defaultOptions) {
                                    int nextIndex = counter + 1;
                                    // counter is the 0-based index; it can only turn negative
                                    // after wrapping past Integer.MAX_VALUE, which this check
                                    // reports.
                                    if (counter < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    Option selectedOption = (Option) item;
                                    sb.append(selectedOption.getName());
                                    // Example: Cheese at 1.5 selected twice, then free Ice
                                    // selected once, gives Cheese(+A*2)/Ice, where A is
                                    // formatAmount(1.5); a count of 1 adds no *n suffix.
                                    if (selectedOption.getPrice() > 0.0d) {
                                        sb.append("(+");
                                        sb.append(FormatUtil.formatAmount(selectedOption.getPrice()));
                                        if (selectedOption.getSelectCount() > 1) {
                                            sb.append("*");
                                            sb.append(selectedOption.getSelectCount());
                                        }
                                        sb.append(")");
                                    } else if (selectedOption.getSelectCount() > 1) {
                                        sb.append("*");
                                        sb.append(selectedOption.getSelectCount());
                                    }
                                    // The slash goes between entries only, never after the last
                                    // one.
                                    if (counter < arrayList.size() - 1) {
                                        sb.append("/");
                                    }
                                    counter = nextIndex;
                                }
                            }
                        }
                    }
                }
                String info = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(info, "infoSb.toString()");
                optionInfoView.setText(info);
                TextView totalPriceView = ((BaseProductSpecBinding) orderProductActivity.binding).tvTotalPrice;
                // The total is calculateUnitPrice times the product count, formatted as currency;
                // selectedProduct is read again here and must be non-null.
                Product currentProduct = orderProductActivity.getViewModel().selectedProduct.getValue();
                totalPriceView.setText(CurrencyFormat.formatCurrency(FormatUtil.formatAmount(BeanUtil.calculateUnitPrice(currentProduct) * currentProduct.getCount())));
                return;
            case 4:
                final ProductOnHoldActivity productOnHoldActivity = (ProductOnHoldActivity) target;
                Boolean visible = (Boolean) obj;
                int requestCode = ProductOnHoldActivity.DEFAULT_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productOnHoldActivity, "this$0");
                TextView contentView = ((ToolbarListBinding) productOnHoldActivity.binding).tvContent;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visible, "it");
                // counter is still 0, which is View.VISIBLE, so true shows the content text and
                // false hides it with 8, View.GONE.
                contentView.setVisibility(visible.booleanValue() ? counter : 8);
                return;
            case 5:
                // Kind 5: the label offers the opposite action, deselect_all when everything is
                // selected and the select-all text otherwise.
                final ProductToStartServiceActivity productToStartServiceActivity = (ProductToStartServiceActivity) target;
                Boolean allSelected = (Boolean) obj;
                int startIndex = ProductToStartServiceActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productToStartServiceActivity, "this$0");
                TextView selectAllView = ((RecyclerToolbarBinding) productToStartServiceActivity.binding).emptyView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allSelected, "it");
                selectAllView.setText(productToStartServiceActivity.getString(allSelected.booleanValue() ? R.string.deselect_all : R.string.shop_table_refund_select_all));
                return;
            case 6:
                final ShopTableActivity shopTableActivity = (ShopTableActivity) target;
                ShopTableDto shopTableDto = (ShopTableDto) obj;
                int tableCode = ShopTableActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                // Kind 6: the operation panel popup is dismissed first on every emission, whether
                // or not a table was chosen.
                PopupWindow popupWindow = ((GridPopupWindow) shopTableActivity.operationPanel.getValue()).popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // A non-null table slides in each enabled layer of the ScalableLayout, and null
                // slides them out; primary and secondary are handled independently, so a disabled
                // layer is left untouched.
                if (shopTableDto != null) {
                    ScalableLayout scalableLayout = ((OrderTabsBinding) shopTableActivity.binding).scalableLayout;
                    if (scalableLayout.primaryEnabled) {
                        // Running show and hide animators are both cancelled before the new one
                        // starts, so the layer never runs two opposing animations at once.
                        ObjectAnimator showAnimator = scalableLayout.primaryShowAnimator;
                        if (showAnimator != null && showAnimator.isRunning()) {
                            scalableLayout.primaryShowAnimator.cancel();
                        }
                        ObjectAnimator hideAnimator = scalableLayout.primaryHideAnimator;
                        if (hideAnimator != null && hideAnimator.isRunning()) {
                            scalableLayout.primaryHideAnimator.cancel();
                        }
                        ObjectAnimator startAnimator = scalableLayout.primaryShowAnimator;
                        if (startAnimator != null) {
                            startAnimator.start();
                        }
                    }
                    if (scalableLayout.secondaryEnabled) {
                        ObjectAnimator showAnimator = scalableLayout.secondaryShowAnimator;
                        if (showAnimator != null && showAnimator.isRunning()) {
                            scalableLayout.secondaryShowAnimator.cancel();
                        }
                        ObjectAnimator hideAnimator = scalableLayout.secondaryHideAnimator;
                        if (hideAnimator != null && hideAnimator.isRunning()) {
                            scalableLayout.secondaryHideAnimator.cancel();
                        }
                        ObjectAnimator startAnimator = scalableLayout.secondaryShowAnimator;
                        if (startAnimator != null) {
                            startAnimator.start();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // With no table selected the same cancel-then-start sequence runs, but it starts
                // the hide animators.
                ScalableLayout layout = ((OrderTabsBinding) shopTableActivity.binding).scalableLayout;
                if (layout.primaryEnabled) {
                    ObjectAnimator showAnimator = layout.primaryShowAnimator;
                    if (showAnimator != null && showAnimator.isRunning()) {
                        layout.primaryShowAnimator.cancel();
                    }
                    ObjectAnimator hideAnimator = layout.primaryHideAnimator;
                    if (hideAnimator != null && hideAnimator.isRunning()) {
                        layout.primaryHideAnimator.cancel();
                    }
                    ObjectAnimator startAnimator = layout.primaryHideAnimator;
                    if (startAnimator != null) {
                        startAnimator.start();
                    }
                }
                if (layout.secondaryEnabled) {
                    ObjectAnimator showAnimator = layout.secondaryShowAnimator;
                    if (showAnimator != null && showAnimator.isRunning()) {
                        layout.secondaryShowAnimator.cancel();
                    }
                    ObjectAnimator hideAnimator = layout.secondaryHideAnimator;
                    if (hideAnimator != null && hideAnimator.isRunning()) {
                        layout.secondaryHideAnimator.cancel();
                    }
                    ObjectAnimator startAnimator = layout.secondaryHideAnimator;
                    if (startAnimator != null) {
                        startAnimator.start();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Kind 7: category badges are recounted from the emitted product list, then the
                // whole category list is redrawn because any badge may have changed.
                final ShopTableOrderActivity shopTableOrderActivity = (ShopTableOrderActivity) target;
                List productList = (List) obj;
                int orderArg = ShopTableOrderActivity.DEFAULT_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopTableOrderActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productList, "productList");
                shopTableOrderActivity.updateCategoryBadges(productList);
                RecyclerView.Adapter categoryAdapter = shopTableOrderActivity.categoryRvListAdapter;
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryRvListAdapter");
                    throw null;
                }
            case 8:
                // Kind 8: the confirm button needs at least one unit chosen across all products.
                final TurnProductActivity turnProductActivity = (TurnProductActivity) target;
                Map map = (Map) obj;
                int turnMode = TurnProductActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(turnProductActivity, "this$0");
                Button button = ((AbstractConfirmOrderBinding) turnProductActivity.binding).confirmButton;
                Iterator valueIterator = map.values().iterator();
                while (valueIterator.hasNext()) {
                    // Example: selections with counts 0, 2 and 1 sum to 3 and enable the button;
                    // an empty map leaves the sum at 0 and disables it.
                    counter += ((SelectTransferProduct) valueIterator.next()).getCount();
                }
                button.setEnabled(counter > 0);
                return;
            case 9:
                // Kind 9: a non-null option refreshes only its own row; null recomputes checked
                // states over the full list and redraws every row.
                final SpecsOptionAdapter specsOptionAdapter = (SpecsOptionAdapter) target;
                Option changedOption = (Option) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(specsOptionAdapter, "this$0");
                if (changedOption != null) {
                    Iterator<Option> optionIterator = specsOptionAdapter.getCurrentList().iterator();
                    int position = 0;
                    int matchedPosition = -1;
                    // The last option with the same id wins
                    while (optionIterator.hasNext()) {
                        // areEqual compares ids null-safely, so two options with null ids also
                        // count as a match.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(optionIterator.next().getId(), changedOption.getId())) {
                            matchedPosition = position;
                        }
                        position++;
                    }
                    // When no row carries that id, nothing is redrawn.
                    if (matchedPosition >= 0) {
                        specsOptionAdapter.notifyItemChanged(matchedPosition);
                        return;
                    }
                    return;
                }
                specsOptionAdapter.updateCheckedStates(specsOptionAdapter.getCurrentList());
                specsOptionAdapter.notifyDataSetChanged();
                return;
            default:
                // Default, for any kind outside 0 to 9: orders are reloaded first, then the tables
                // of this fragment's area are fetched and submitted; the Long timestamp itself is
                // not read.
                final ShopTableViewPagerFragment shopTableViewPagerFragment = (ShopTableViewPagerFragment) target;
                Long timestamp = (Long) obj;
                int pagePosition = ShopTableViewPagerFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopTableViewPagerFragment, "this$0");
                shopTableViewPagerFragment.getViewModel().loadOrdersByTable();
                List<ShopTableDto> tables = shopTableViewPagerFragment.getViewModel().getTablesInArea(shopTableViewPagerFragment.areaUuid);
                androidx.recyclerview.widget.ListAdapter tableAdapter = shopTableViewPagerFragment.adapter;
                if (tableAdapter != null) {
                    tableAdapter.submitList(tables, null);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }
}
