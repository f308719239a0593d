/*
 * One LiveData observer class that serves nine kinds of owner: the kind given at construction
 * picks a branch in onChanged, and target is cast to the owner that branch expects. Kinds 0 to 7
 * map to BindShopActivity, FoodDeliverReminderActivity, OrderProductActivity,
 * ProductSearchActivity, RefundProductSelectActivity, ShopTableAdapter2, OptionSelectorPanel and
 * SelectShopTableViewPagerFragment, and any other kind maps to ShopTableViewModel. Each branch
 * turns the emitted value into UI work: showing or dismissing the loading dialog, a title, list
 * submissions, row refreshes, or enabled flags on action items. Kind and target must agree,
 * because a mismatched pair fails with a ClassCastException on the first emission.
 */
package app.ui.callback;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.FoodDeliverReminderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductSearchActivity;
import com.dramelio.recoposorder.mvvm.view.activity.RefundProductSelectActivity;
import com.dramelio.recoposorder.mvvm.view.fragment.SelectShopTableViewPagerFragment;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import app.binding.BaseProductSpecBinding;
import app.binding.ListPageBinding;
import util.CollectionUtil;
import app.order.adapter.PopListItem;
import app.order.adapter.ShopTableAdapter2;
import app.order.adapter.ShopTableAdapter3;
import app.order.adapter.SpecsOptionAdapter;
import app.order.viewmodel.OptionSelectorPanel;
import app.order.viewmodel.ShopTableViewModel;
import app.util.CommonUtils;
import app.lan.sync.OrderHelper;

import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.widget.AnimatedLoadingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObserverDispatcher implements Observer {
    /**
     * Branch selector; 0 to 7 choose a specific owner, and every other value falls through to the
     * ShopTableViewModel branch.
     */
    public final int kind;
    /**
     * Owner the chosen branch acts on; its runtime type must match the cast for that kind.
     */
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int branch = this.kind;
        Object owner = this.target;
        // Scratch boolean that branches 0 and 1 share; it starts false on every call.
        boolean flag = false;
        // Only branch 7 assigns this, and it stays null when the view model has no selection
        // value, so null is what goes to the JSON log then.
        ArrayList tableNames = null;

        // ── BRANCH 0: show or dismiss the loading dialog ──────────────────────────
        if (branch == 0) {
            BindShopActivity bindShopActivity = (BindShopActivity) owner;
            Boolean showLoading = (Boolean) value;
            int defaultInsert = BindShopActivity.NO_FLAGS;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindShopActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(showLoading, "it");
            // On true, a dialog opens only if none exists or the current one is not displaying, so
            // repeated true values do not stack dialogs.
            if (showLoading.booleanValue()) {
                AnimatedLoadingDialog currentDialog = LoadingDialog.currentDialog;
                if (currentDialog == null || !currentDialog.isDisplaying()) {
                    flag = true;
                }
                if (flag) {
                    // The dialog starts with the activity's frame animation and the view model's
                    // current hintMessage; MessageToastObserver can change that text later.
                    LoadingDialog.showAnimatedLoading(bindShopActivity, bindShopActivity.frameAnimation, bindShopActivity.getViewModel().hintMessage.getValue());
                }
            } else {
                // Every false value dismisses, whether or not a dialog is showing.
                LoadingDialog.dismissLoading();
            }
            return;
        }

        // ── BRANCH 1: switch the select-all / deselect-all title ──────────────────
        if (branch == 1) {
            FoodDeliverReminderActivity foodDeliverReminderActivity = (FoodDeliverReminderActivity) owner;
            Boolean allSelected = (Boolean) value;
            int initialValue = FoodDeliverReminderActivity.INITIAL_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(foodDeliverReminderActivity, "this$0");
            TextView textView = ((ListPageBinding) foodDeliverReminderActivity.binding).titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allSelected, "it");
            // True gives the "deselect all" label and false gives the "select all" label, so the
            // title offers the opposite of the current state.
            if (allSelected.booleanValue()) {
                flag = true;
            }
            textView.setText(foodDeliverReminderActivity.getString(flag ? R.string.deselect_all : R.string.shop_table_refund_select_all));
            return;
        }

        // ── BRANCH 2: observing specs option label updates (hide label if empty) ────────
        if (branch == 2) {
            OrderProductActivity orderProductActivity = (OrderProductActivity) owner;
            List options = (List) value;
            OrderProductActivity.Companion companion = OrderProductActivity.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderProductActivity, "this$0");
            // A null list and an empty list both hide the label.
            boolean isEmpty = options == null || options.isEmpty();
            if (isEmpty) {
                ((BaseProductSpecBinding) orderProductActivity.binding).tvOptionLabel.setVisibility(View.GONE);
            } else {
                ((BaseProductSpecBinding) orderProductActivity.binding).tvOptionLabel.setVisibility(View.VISIBLE);
            }
            // The adapter must be set up before the first emission; if it is not, the label has
            // already been updated when the UninitializedPropertyAccessException is thrown.
            SpecsOptionAdapter specsOptionAdapter = orderProductActivity.singleOptionAdapter;
            if (specsOptionAdapter != null) {
                specsOptionAdapter.submitList(options);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleOptionAdapter");
                throw null;
            }
        }

        // ── BRANCH 3: update cart summary and refresh product list ────────────
        if (branch == 3) {
            ProductSearchActivity productSearchActivity = (ProductSearchActivity) owner;
            List productList = (List) value;
            int defaultIndex = ProductSearchActivity.DEFAULT_INDEX;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productSearchActivity, "this$0");
            // A null list throws. The cart summary is recomputed from the list first, then every
            // row is rebound with notifyDataSetChanged rather than a diff.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productList, "productList");
            productSearchActivity.updateCartSummary(productList);
            RecyclerView.Adapter productAdapter = productSearchActivity.adapter;
            if (productAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            productAdapter.notifyDataSetChanged();
            return;
        }

        // ── BRANCH 4: observing updated product list and dispatching to adapter ──
        if (branch == 4) {
            RefundProductSelectActivity refundProductSelectActivity = (RefundProductSelectActivity) owner;
            List products = (List) value;
            int defaultFlags = RefundProductSelectActivity.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refundProductSelectActivity, "this$0");
            // The adapter must be initialized before the list is observed, or the branch throws
            // before submitting.
            androidx.recyclerview.widget.ListAdapter refundAdapter = refundProductSelectActivity.adapter;
            if (refundAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The list goes to the adapter with no commit callback; the ListAdapter diffs it
            // against its current list.
            refundAdapter.submitList(products, null);
            return;
        }

        // ── BRANCH 5: forwarding the updated map to the table adapter ─────────────
        if (branch == 5) {
            ShopTableAdapter2 shopTableAdapter2 = (ShopTableAdapter2) owner;
            Map map = (Map) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopTableAdapter2, "this$0");
            // Orders go to the adapter that viewHolderFactories currently has in use, not to
            // ShopTableAdapter2 itself.
            ShopTableAdapter3 shopTableAdapter3 = shopTableAdapter2.viewHolderFactories.inUseAdapter;
            // A map with the Kotlin read-only marker is rejected with a ClassCastException,
            // because onOrdersChanged takes a mutable map.
            if (map instanceof kotlin.jvm.internal.markers.KMappedMarker) {
                kotlin.jvm.internal.TypeIntrinsics.throwCce(map, "kotlin.collections.MutableMap");
                throw null;
            }
            shopTableAdapter3.onOrdersChanged(map);
            return;
        }

        // ── BRANCH 6: submitting the new list to the option group adapter ────────
        if (branch == 6) {
            OptionSelectorPanel optionSelectorPanel = (OptionSelectorPanel) owner;
            List options = (List) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionSelectorPanel, "$viewModel");
            // There is no adapter null check here; getOptionGroupAdapter on the panel supplies the
            // adapter.
            optionSelectorPanel.getOptionGroupAdapter().submitList(options, null);
            return;
        }

        // ── BRANCH 7: handle table selection update with deduplication ─────────────
        if (branch == 7) {
            SelectShopTableViewPagerFragment selectShopTableViewPagerFragment = (SelectShopTableViewPagerFragment) owner;
            List checkedTables = (List) value;
            int initialMode = SelectShopTableViewPagerFragment.initialMode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectShopTableViewPagerFragment, "this$0");
            // The view model's selection is read at the moment of this change, not captured
            // earlier.
            List<ShopTableDto> selectedTables = selectShopTableViewPagerFragment.getViewModel().selectedTables.getValue();
            ArrayList mergedTables = new ArrayList();
            // The merge puts the emitted tables first and then the view model's selection; either
            // one may be null or empty and is then skipped.
            if (checkedTables != null && !CollectionUtil.isEmpty(checkedTables)) {
                mergedTables.addAll(checkedTables);
            }
            if (selectedTables != null && !CollectionUtil.isEmpty(selectedTables)) {
                mergedTables.addAll(selectedTables);
            }
            if (!CollectionUtil.isEmpty(mergedTables)) {
                // Duplicates are removed by table UUID, keeping the first occurrence, so an
                // emitted table wins over a selected one with the same UUID. For example, emitted
                // [A(u1)] and selected [A'(u1), B(u2)] merge to [A, B].
                ArrayList copy = new ArrayList();
                copy.addAll(mergedTables);
                mergedTables.clear();
                HashSet seenUuids = new HashSet();
                ArrayList uniqueTables = new ArrayList();
                Iterator tableIterator = copy.iterator();
                while (tableIterator.hasNext()) {
                    Object next = tableIterator.next();
                    if (seenUuids.add(((ShopTableDto) next).getTableUuid())) {
                        uniqueTables.add(next);
                    }
                }
                mergedTables.addAll(uniqueTables);
            }
            // When nothing is emitted or selected, no row is refreshed.
            if (!mergedTables.isEmpty()) {
                androidx.recyclerview.widget.ListAdapter tableAdapter = selectShopTableViewPagerFragment.adapter;
                if (tableAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Iterable currentList = tableAdapter.getCurrentList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                int index = 0;
                // Each row of the adapter's current list that the merged list contains is rebound
                // at its position. The match goes through ShopTableDto equality, not the UUID used
                // for removing duplicates.
                for (Object item : currentList) {
                    int nextIndex = index + 1;
                    // Guards the position counter against running past Integer.MAX_VALUE.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (mergedTables.contains((ShopTableDto) item)) {
                        RecyclerView.Adapter notifyAdapter = selectShopTableViewPagerFragment.adapter;
                        if (notifyAdapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        notifyAdapter.notifyItemChanged(index);
                    }
                    index = nextIndex;
                }
            }
            StringBuilder checkedLog = new StringBuilder();
            checkedLog.append("checkedTableList:");
            // Logging requires the emitted list to be non-null; a null value throws here, after
            // the refresh has run.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkedTables, "list");
            // Table names of the emitted list are collected and logged as a JSON array under
            // "checkedTableList:".
            ArrayList checkedNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(checkedTables, 10));
            Iterator checkedIterator = checkedTables.iterator();
            while (checkedIterator.hasNext()) {
                checkedNames.add(((ShopTableDto) checkedIterator.next()).getTableName());
            }
            checkedLog.append(GsonUtil.toJson(checkedNames));
            OrderHelper.logTestInfo(checkedLog.toString());
            StringBuilder newCheckedLog = new StringBuilder();
            newCheckedLog.append("newCheckedTableList:");
            // The selection is read again for the second log line, "newCheckedTableList:", with
            // its table names as a JSON array.
            List<ShopTableDto> newCheckedTables = (List) selectShopTableViewPagerFragment.getViewModel().selectedTables.getValue();
            if (newCheckedTables != null) {
                tableNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(newCheckedTables, 10));
                for (ShopTableDto shopTableDto : newCheckedTables) {
                    tableNames.add(shopTableDto.getTableName());
                }
            }
            newCheckedLog.append(GsonUtil.toJson(tableNames));
            OrderHelper.logTestInfo(newCheckedLog.toString());
            return;
        }

        // ── DEFAULT: observing configured action items to toggle enabled state ──
        ShopTableViewModel shopTableViewModel = (ShopTableViewModel) owner;
        List orderList = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopTableViewModel, "this$0");
        // Only items named with the turn-product or refund string resource are updated; every
        // other item keeps its enabled flag.
        for (PopListItem popListItem : shopTableViewModel.actionItems) {
            String name = popListItem.name;
            if (kotlin.jvm.internal.Intrinsics.areEqual(name, CommonUtils.getStringRes(R.string.shop_table_button_turn_product)) || kotlin.jvm.internal.Intrinsics.areEqual(name, CommonUtils.getStringRes(R.string.shop_table_button_refund))) {
                boolean enabled = false;
                // A null or empty order list disables both items.
                boolean isEmpty = orderList == null || orderList.isEmpty();
                if (!isEmpty) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(orderList, "orderList");
                    // unsettled orders of type 0
                    ArrayList unsettledOrders = new ArrayList();
                    Iterator orderIterator = orderList.iterator();
                    while (orderIterator.hasNext()) {
                        Object next = orderIterator.next();
                        OrderDto orderDto = (OrderDto) next;
                        boolean unsettled;
                        // An order counts as unsettled only if its type is 0 and its settlement ID
                        // is null or empty.
                        if (orderDto.getOrderType() != 0) {
                            unsettled = false;
                        } else {
                            String settlementId = orderDto.getSettlementId();
                            if (settlementId != null && settlementId.length() != 0) {
                                unsettled = false;
                            } else {
                                unsettled = true;
                            }
                        }
                        if (unsettled) {
                            unsettledOrders.add(next);
                        }
                    }
                    // Sums count minus refund quantity over every product of every unsettled
                    // order, and the items are enabled only if the total is above 0. For example,
                    // products (count 3, refunded 1) and (count 2, refunded 2) give 2 + 0 = 2,
                    // which enables them, while a fully refunded order gives 0 and disables them.
                    int remainingCount = 0;
                    Iterator unsettledIterator = unsettledOrders.iterator();
                    while (unsettledIterator.hasNext()) {
                        Iterable products = ((OrderDto) unsettledIterator.next()).getProducts();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(products, "it.products");
                        Iterator productIterator = products.iterator();
                        int orderCount = 0;
                        while (productIterator.hasNext()) {
                            Product product = (Product) productIterator.next();
                            orderCount += product.getCount() - product.getRefundQuantity();
                        }
                        remainingCount += orderCount;
                    }
                    if (remainingCount > 0) {
                        enabled = true;
                    }
                }
                popListItem.enabled = enabled;
            }
        }
        // The whole list is republished even when no flag changed, so observers of
        // actionItemsLiveData redraw after every order update.
        shopTableViewModel.actionItemsLiveData.setValue(shopTableViewModel.actionItems);
    }
}
