/*
 * One LiveData observer class serves seven uses, choosing its behaviour by the integer code given
 * at construction and casting both the stored target and each emitted value to the types that
 * branch expects. Codes 0 to 3 push emitted lists into adapters or act on a login result. Code 4
 * enables an add button when a list is non-empty. Code 5 starts or stops a sync animation. Any
 * other code recomputes which table-action menu items are visible or enabled for the emitted table
 * and republishes the list. A code paired with the wrong target or value type throws
 * ClassCastException when a value arrives.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.MainTabsBindingBase;
import app.binding.OrderTabsBinding;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.SoftwarePosFunsHelper;
import app.order.adapter.PopListItem;
import app.order.adapter.ReminderOrderAdapter;
import app.order.adapter.SpecsAdapter;
import app.order.viewmodel.ShopTableViewModel;
import app.util.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.app.mqtt.MyMqttService;
import com.dramelio.recoposorder.mvvm.model.SettingIntentModel;
import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.lan.andserver.AndServer;
import com.dramelio.recoposorder.mvvm.view.activity.FoodDeliverReminderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.LoginActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.RefundProductReasonActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SelectShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer<Object> {
    public final int type;
    public final Object target;

    public LiveDataObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starts true so that a null list counts as empty in the add-button branch; that branch is
        // the only reader.
        boolean isEmpty = true;
        switch (this.type) {
            case 0:
                FoodDeliverReminderActivity foodDeliverReminderActivity = (FoodDeliverReminderActivity) this.target;
                List orderDtos = (List) obj;
                int initialValue = FoodDeliverReminderActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(foodDeliverReminderActivity, "this$0");
                ReminderOrderAdapter reminderOrderAdapter = foodDeliverReminderActivity.getViewModel().reminderHandler;
                Intrinsics.checkNotNullExpressionValue(orderDtos, "it");
                ExtUtilKt.submitData(reminderOrderAdapter, orderDtos);
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) this.target;
                Boolean isSuccess = (Boolean) obj;
                LoginActivity.Companion companion = LoginActivity.companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                LoadingDialog.dismissLoading();
                Intrinsics.checkNotNullExpressionValue(isSuccess, "it");
                // A false result only dismisses the loading dialog and leaves the user on the
                // login screen.
                if (isSuccess.booleanValue()) {
                    // On success, the IP is recorded and both services are started before the
                    // table screen opens. Login is then finished so it is not left on the back
                    // stack.
                    SettingIntentModel.recordCurrentIp();
                    loginActivity.startService(new Intent(loginActivity, MyMqttService.class));
                    loginActivity.startService(new Intent(loginActivity, AndServer.class));
                    loginActivity.startActivity(CommonUtils.createIntent(loginActivity, ShopTableActivity.class, new Pair[0]));
                    loginActivity.finish();
                    return;
                }
                return;
            case 2:
                OrderProductActivity orderProductActivity = (OrderProductActivity) this.target;
                List specs = (List) obj;
                OrderProductActivity.Companion companion2 = OrderProductActivity.companion;
                Intrinsics.checkNotNullParameter(orderProductActivity, "this$0");
                SpecsAdapter specsAdapter = orderProductActivity.specsAdapter;
                // A null specsAdapter means the property was never initialised, and an
                // UninitializedPropertyAccessException is thrown. The adapter must therefore be
                // assigned before this observer can receive a value.
                if (specsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("specsAdapter");
                    throw null;
                }
                specsAdapter.submitList(specs);
                return;
            case 3:
                RefundProductReasonActivity refundProductReasonActivity = (RefundProductReasonActivity) this.target;
                List refundItems = (List) obj;
                RefundProductReasonActivity.Companion companion3 = RefundProductReasonActivity.companion;
                Intrinsics.checkNotNullParameter(refundProductReasonActivity, "this$0");
                refundProductReasonActivity.getViewModel().reasonAdapter.submitList(refundItems, null);
                return;
            case 4:
                SelectShopTableActivity selectShopTableActivity = (SelectShopTableActivity) this.target;
                List list = (List) obj;
                SelectShopTableActivity.Companion companion4 = SelectShopTableActivity.Companion;
                Intrinsics.checkNotNullParameter(selectShopTableActivity, "this$0");
                MainTabsBindingBase mainTabsBindingBase = (MainTabsBindingBase) selectShopTableActivity.binding;
                // A null or empty list leaves isEmpty true and disables the button, while a list
                // with one item enables it.
                if (list != null && !list.isEmpty()) {
                    isEmpty = false;
                }
                mainTabsBindingBase.btnAdd.setEnabled(!isEmpty);
                return;
            case 5:
                ShopTableActivity shopTableActivity = (ShopTableActivity) this.target;
                Boolean isSync = (Boolean) obj;
                int defaultCode = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(isSync, "it");
                if (isSync.booleanValue()) {
                    // A true value while the animator is already started or running is ignored, so
                    // repeated sync signals do not restart the animation.
                    if (shopTableActivity.getSyncDataAnimator().isStarted() || shopTableActivity.getSyncDataAnimator().isRunning()) {
                        return;
                    }
                    // Window flag value 16 is set here and cleared with the same value in the stop
                    // path. While the animation runs, the summary and title are hidden and the
                    // second image is shown.
                    shopTableActivity.getWindow().setFlags(16, 16);
                    ((OrderTabsBinding) shopTableActivity.binding).tvSummary.setVisibility(View.INVISIBLE);
                    ((OrderTabsBinding) shopTableActivity.binding).tvTitle.setVisibility(View.INVISIBLE);
                    ((OrderTabsBinding) shopTableActivity.binding).ivSecond.setVisibility(View.VISIBLE);
                    shopTableActivity.getSyncDataAnimator().start();
                    return;
                }
                // The animator is cancelled, the flag cleared and the summary and second image
                // swapped back only while it is running; otherwise a false value does nothing.
                if (shopTableActivity.getSyncDataAnimator().isRunning()) {
                    shopTableActivity.getSyncDataAnimator().cancel();
                    shopTableActivity.getWindow().clearFlags(16);
                    ((OrderTabsBinding) shopTableActivity.binding).tvSummary.setVisibility(View.VISIBLE);
                    ((OrderTabsBinding) shopTableActivity.binding).ivSecond.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                ShopTableViewModel shopTableViewModel = (ShopTableViewModel) this.target;
                // The emitted value is the selected table and may be null. Only items whose name
                // equals one of the seven strings below are updated; every other item keeps its
                // earlier visible and enabled state.
                ShopTableDto table = (ShopTableDto) obj;
                Intrinsics.checkNotNullParameter(shopTableViewModel, "this$0");
                for (PopListItem popListItem : shopTableViewModel.actionItems) {
                    String name = popListItem.name;
                    // Items are matched by their display text against string resources, so
                    // changing a resource or an item's label changes which rule applies to it.
                    if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.job_user))) {
                        ShopSetting currentShop = ShopStorage.getCurrentShop();
                        // Visible only when a current shop exists, that shop enables user jobs,
                        // and the function check for 15 passes; a null shop hides the item.
                        popListItem.visible = currentShop != null && currentShop.getEnableUserJobs() && SoftwarePosFunsHelper.INSTANCE.containsFun(15);
                    } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.shop_table_button_merge))) {
                        // Merge and split are hidden when there is no table or the table is
                        // temporary.
                        popListItem.visible = (table == null || table.isTempTable()) ? false : true;
                    } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.shop_table_button_split))) {
                        popListItem.visible = (table == null || table.isTempTable()) ? false : true;
                    } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.shop_table_button_turn_table))) {
                        // This rule sets enabled, not visible. The item is disabled without a
                        // table, and otherwise enabled when the repository reports the table's
                        // UUID as unmerged.
                        popListItem.enabled = table == null ? false : ShopTableRepository.getInstance().isUnmerged(table.getTableUuid());
                    } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.print_pre_settlement_order))) {
                        List<OrderDto> mergedOrders = shopTableViewModel.mergedOrders.getValue();
                        // Visible only when mergedOrders holds at least one order; a null list
                        // counts as size 0.
                        popListItem.visible = (mergedOrders == null ? 0 : mergedOrders.size()) > 0;
                    } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.food_delivery_reminder))) {
                        List<OrderDto> tableOrders = shopTableViewModel.tableOrders.getValue();
                        List<OrderDto> filteredOrders;
                        if (tableOrders == null) {
                            // Only orders of type 0 are kept. A null order list gives an empty
                            // list, which skips the scan and hides the item.
                            filteredOrders = new ArrayList<>();
                        } else {
                            filteredOrders = new ArrayList<>();
                            for (OrderDto order : tableOrders) {
                                if (order.getOrderType() == 0) {
                                    filteredOrders.add(order);
                                }
                            }
                        }
                        // shown when an order has a product that is not on hold and not fully refunded
                        boolean hasServableProduct = false;
                        // The outer do-while tests the flag after each order, so once one order
                        // yields a qualifying product the remaining orders are not examined.
                        if (filteredOrders.size() > 0 && !filteredOrders.isEmpty()) {
                            Iterator<OrderDto> orderIterator = filteredOrders.iterator();
                            do {
                                if (!orderIterator.hasNext()) {
                                    break;
                                }
                                OrderDto order = orderIterator.next();
                                List<Product> products = order.getProducts();
                                // A null products list throws here rather than being treated as
                                // empty.
                                Intrinsics.checkNotNullExpressionValue(products, "orderDto.products");
                                if (!products.isEmpty()) {
                                    Iterator<Product> productIterator = products.iterator();
                                    while (true) {
                                        if (!productIterator.hasNext()) {
                                            break;
                                        }
                                        Product product = productIterator.next();
                                        // For example, count 3 with refundQuantity 3 leaves 0 and
                                        // is skipped. Count 3 with refundQuantity 1 leaves 2 and
                                        // sets the flag, unless isOnHold is 1.
                                        if (product.getIsOnHold() != 1 && product.getCount() - product.getRefundQuantity() > 0) {
                                            hasServableProduct = true;
                                            break;
                                        }
                                    }
                                }
                            } while (!hasServableProduct);
                        }
                        popListItem.visible = hasServableProduct;
                    } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.to_start_service))) {
                        List<OrderDto> tableOrders = shopTableViewModel.tableOrders.getValue();
                        List<OrderDto> filteredOrders;
                        if (tableOrders == null) {
                            // The same type-0 filtering as the reminder item applies. Here,
                            // though, any product with isOnHold equal to 1 makes the item visible,
                            // whatever its refund state.
                            filteredOrders = new ArrayList<>();
                        } else {
                            filteredOrders = new ArrayList<>();
                            for (OrderDto order : tableOrders) {
                                if (order.getOrderType() == 0) {
                                    filteredOrders.add(order);
                                }
                            }
                        }
                        // shown when an order has a product on hold
                        boolean hasOnHoldProduct = false;
                        if (filteredOrders.size() > 0 && !filteredOrders.isEmpty()) {
                            Iterator<OrderDto> orderIterator = filteredOrders.iterator();
                            do {
                                if (!orderIterator.hasNext()) {
                                    break;
                                }
                                OrderDto order = orderIterator.next();
                                List<Product> products = order.getProducts();
                                // As above, a null products list throws instead of counting as
                                // having no on-hold product.
                                Intrinsics.checkNotNullExpressionValue(products, "orderDto.products");
                                if (!products.isEmpty()) {
                                    Iterator<Product> productIterator = products.iterator();
                                    while (true) {
                                        if (productIterator.hasNext()) {
                                            if (productIterator.next().getIsOnHold() == 1) {
                                                hasOnHoldProduct = true;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            } while (!hasOnHoldProduct);
                        }
                        popListItem.visible = hasOnHoldProduct;
                    }
                }
                // The same list object is set again after its items were changed in place, so
                // observers are notified even though the reference has not changed.
                shopTableViewModel.actionItemsLiveData.setValue(shopTableViewModel.actionItems);
                return;
        }
    }
}
