/*
 * Gathers three callback styles in one class: tab titles for the table picker, activity results,
 * and dialog or list run hooks. onActivityResult and run branch on kind, while onConfigureTab
 * always treats target as SelectShopTableActivity. An instance therefore only works for the
 * interfaces whose casts match its target. A cart result redraws the cart and may toggle the
 * place-order button. An on-hold result marks products as held by category, and other result kinds
 * go to a wrapped callback.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductOnHoldActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SelectShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.widget.BaseDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

import app.binding.DialogButtonsBinding;
import app.binding.OrderBinding;
import app.dialog.CheckLanNetstatDialog;
import app.order.viewmodel.OrderSummaryViewModel;
import app.ui.adapter.BindingListAdapter;
import app.dialog.MasterOfflineDialog;
import util.CollectionUtil;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callback interfaces. For activity results, kind 0 is the cart, 1 is
 * on-hold products, and anything else forwards. For run, 3 is the LAN dialog and anything else is
 * a MasterOfflineDialog. Tab setup ignores kind.
 */
public final class CallbackDispatcher implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, BaseDialog.Callback, BindingListAdapter.ItemListener {
  /**
   * Selects the branch in onActivityResult and run; onConfigureTab does not read it.
   */
  public final int kind;

  public final Object target;

  @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    SelectShopTableActivity selectShopTableActivity = (SelectShopTableActivity) target;
    SelectShopTableActivity.Companion selectShopTableStarter = SelectShopTableActivity.Companion;
    Intrinsics.checkNotNullParameter(selectShopTableActivity, "this$0");
    // The position indexes areas directly, so the tab count must not exceed the area count.
    tab.setText(selectShopTableActivity.getViewModel().areas.get(position).getAreaName());
  }

  @Override // androidx.activity.result.ActivityResultCallback
  public final void onActivityResult(Object result) {
    boolean enabled = true;
    switch (kind) {
      case 0:
        CartActivity cartActivity = (CartActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        int cartFlags = CartActivity.NO_FLAGS3;
        Intrinsics.checkNotNullParameter(cartActivity, "this$0");
        // Any other result code leaves the cart untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          // The adapter must be set before a result arrives, and the whole list is redrawn before
          // the extras are read.
          RecyclerView.Adapter cartAdapter = cartActivity.adapter;
          Integer requestCode = null;
          if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
            Intent resultIntent = activityResult.getData();
            if (resultIntent != null) {
              // A missing extra yields -1 and a null Intent leaves requestCode null. Only an
              // explicit requestCode of 1 therefore reaches the button update.
              requestCode = Integer.valueOf(resultIntent.getIntExtra("requestCode", -1));
            }
            if (requestCode != null && requestCode.intValue() == 1) {
              Intent orderIntent = activityResult.getData();
              if (orderIntent != null) {
                // Defaults to true, so a result with requestCode 1 but no orderBtnEnable extra
                // enables the place-order button.
                enabled = orderIntent.getBooleanExtra("orderBtnEnable", true);
              }
              ((OrderBinding) cartActivity.binding).tvPlaceOrder.setEnabled(enabled);
              return;
            }
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        return;
      case 1:
        ProductOnHoldActivity productOnHoldActivity = (ProductOnHoldActivity) target;
        ActivityResult holdResult = (ActivityResult) result;
        int onHoldRequestCode = ProductOnHoldActivity.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(productOnHoldActivity, "this$0");
        if (holdResult.getResultCode() == Activity.RESULT_OK) {
          Intent holdIntent = holdResult.getData();
          Iterable selectedPositions = holdIntent != null ? holdIntent.getIntegerArrayListExtra("selectedPositionList") : null;
          // If there is no data or no selectedPositionList extra, nothing changes. An empty list
          // also returns early, so existing on-hold flags are kept rather than cleared.
          if (selectedPositions != null) {
            OrderSummaryViewModel viewModel = productOnHoldActivity.getViewModel();
            Objects.requireNonNull(viewModel);
            if (CollectionUtil.isEmpty(selectedPositions)) {
              return;
            }
            // map the selected positions to category ids
            ArrayList categoryIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedPositions, 10));
            for (Number number : (Iterable<Number>) selectedPositions) {
              int position = number.intValue();
              Object categoryMap = viewModel.categoryNames.getValue();
              Intrinsics.checkNotNull(categoryMap);
              Set keySet = ((SortedMap) categoryMap).keySet();
              Intrinsics.checkNotNullExpressionValue(keySet, "productCategoryMap.value!!.keys");
              // Positions index the category keys in the sorted map's ascending key order: with
              // keys 10, 20 and 30, position 1 maps to 20. A null map or a position outside the
              // key range throws.
              categoryIds.add((String) kotlin.collections.CollectionsKt.toList(keySet).get(position));
            }
            if (CollectionUtil.isEmpty(categoryIds)) {
              return;
            }
            Iterable products = (Iterable) viewModel.products.getValue();
            if (products != null) {
              for (Product product : (Iterable<Product>) products) {
                // Every product is rewritten, so deselected categories are released. Example: with
                // selected ids [20], a product in category 10 gets 0 and one in category 20 gets
                // 1.
                if (categoryIds.contains(product.getCategoryId())) {
                  product.setIsOnHold(1);
                } else {
                  product.setIsOnHold(0);
                }
                // Sub-products copy the packet's own flag, so a held packet holds all its contents
                // even when they belong to other categories.
                if (product.isPacket()) {
                  Collection packetProducts = product.getProducts();
                  Intrinsics.checkNotNullExpressionValue(packetProducts, "it.products");
                  if (!packetProducts.isEmpty()) {
                    Iterable subProducts = product.getProducts();
                    Intrinsics.checkNotNullExpressionValue(subProducts, "it.products");
                    for (Product subProduct : (Iterable<Product>) subProducts) {
                      subProduct.setIsOnHold(product.getIsOnHold());
                    }
                  }
                }
              }
            }
            // The list is edited in place, so products is re-emitted for observers to see the new
            // flags; updateAllOnHold then runs on the updated list.
            ExtUtilKt.refresh(viewModel.products);
            viewModel.updateAllOnHold();
            return;
          }
          return;
        }
        return;
      default:
        ActivityResultCallback onResult = (ActivityResultCallback) target;
        ActivityResult forwardedResult = (ActivityResult) result;
        Handler handler = ExtUtilKt.handler;
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        // Forwards the result unchanged to the wrapped callback.
        onResult.onActivityResult(forwardedResult);
        return;
    }
  }

  @Override // com.melvitix.tool.widget.BaseDialog.Callback, app.ui.adapter.BindingListAdapter.ItemListener
  public void run() {
    // One method serves both BaseDialog.Callback and BindingListAdapter.ItemListener. Both
    // branches only hide the soft keyboard and differ in which dialog's binding supplies the root
    // view.
    switch (kind) {
      case 3:
        CheckLanNetstatDialog checkLanNetstatDialog = (CheckLanNetstatDialog) target;
        Intrinsics.checkNotNullParameter(checkLanNetstatDialog, "this$0");
        KeyboardUtil.hideKeyboard(checkLanNetstatDialog.binding.getRoot());
        return;
      default:
        MasterOfflineDialog bindingDialog = (MasterOfflineDialog) target;
        Intrinsics.checkNotNullParameter(bindingDialog, "this$0");
        KeyboardUtil.hideKeyboard(((DialogButtonsBinding) bindingDialog.binding).getRoot());
        return;
    }
  }

  public CallbackDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
