/*
 * Handles three kinds of callback for screens and dialogs, using a kind number plus a target
 * object: activity results, a permission result and dialog dismissal. For activity results, kind 1
 * copies a chosen table area into the view model. Kind 2 sets the hold state of every product in
 * the current orders from the selected categories. Every other kind applies a give-away result to
 * a product list, splitting the product when only part of its count is given. onResult ignores the
 * kind and opens the on-hold products screen from the cart. onDismiss hides the keyboard for one
 * of four dialogs.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.ListAdapter;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTempTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductOnHoldActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductToStartServiceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableProductGiveActivity;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.viewmodel.ShopTableProductGiveViewModel$give$giveProduct$1;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

import app.binding.BaseDialogButtonsBinding;
import app.binding.ConfirmDialogBaseBinding;
import app.dialog.BindShopDialog;
import app.dialog.ConfirmDialog;
import app.dialog.NewVersionDialog;
import app.dialog.RemarkDialog;
import util.CollectionUtil;
import app.masterdevice.CartStore;
import app.state.AppState;
import app.lan.sync.OrderHelper;
import app.util.CommonUtils;
import app.order.viewmodel.OrderListViewModel;
import app.order.viewmodel.ProductListViewModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler2 implements PermissionUtil.Callback, ActivityResultCallback, BaseDialog.OnDismissListener {
    /**
     * Picks the branch in onActivityResult and onDismiss; onResult does not read it.
     */
    public final int kind;
    /**
     * Activity or dialog being updated. It must be of the class the kind expects, since every
     * branch casts it.
     */
    public final Object target;

    public ActivityResultHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        ShopTableAreaDto shopTableAreaDto;
        // Index of the given product in the view model's list, used only by the give branch. It
        // stays -1 when no entry matches.
        int i = -1;
        switch (this.kind) {
            case 1:
                OpenTempTableActivity openTempTableActivity = (OpenTempTableActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = OpenTempTableActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(openTempTableActivity, "this$0");
                // Any other result, missing data or a missing area
                // leaves the selection unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        shopTableAreaDto = (ShopTableAreaDto) data.getParcelableExtra("tableArea");
                    } else {
                        shopTableAreaDto = null;
                    }
                    if (shopTableAreaDto != null) {
                        openTempTableActivity.getViewModel().getCheckedArea().setValue(shopTableAreaDto);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ProductToStartServiceActivity productToStartServiceActivity = (ProductToStartServiceActivity) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = ProductToStartServiceActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productToStartServiceActivity, "this$0");
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    Intent data2 = activityResult2.getData();
                    if (data2 != null) {
                        // Positions index the keys of the category map in its sorted key order.
                        ArrayList<Integer> integerArrayListExtra = data2.getIntegerArrayListExtra("selectedPositionList");
                        if (integerArrayListExtra != null) {
                            OrderListViewModel viewModel = productToStartServiceActivity.getViewModel();
                            Objects.requireNonNull(viewModel);
                            // An empty selection leaves every product's hold state unchanged.
                            if (!CollectionUtil.isEmpty(integerArrayListExtra)) {
                                // Turns each position into a category key: keys {a, b, c} with
                                // positions [0, 2] give [a, c]. A position past the last key
                                // throws, and a null category map fails the check below.
                                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(integerArrayListExtra, 10));
                                for (Number number : integerArrayListExtra) {
                                    int intValue = number.intValue();
                                    Object value = viewModel.categoryNames.getValue();
                                    Intrinsics.checkNotNull(value);
                                    Set keySet = ((SortedMap) value).keySet();
                                    Intrinsics.checkNotNullExpressionValue(keySet, "productCategoryMap.value!!.keys");
                                    arrayList2.add((String) CollectionsKt.toList(keySet).get(intValue));
                                }
                                if (!CollectionUtil.isEmpty(arrayList2)) {
                                    List<OrderDto> orders = (List<OrderDto>) viewModel.orders.getValue();
                                    if (orders != null) {
                                        for (OrderDto orderDto : orders) {
                                            Iterable<Product> products = orderDto.getProducts();
                                            Intrinsics.checkNotNullExpressionValue(products, "it.products");
                                            for (Product product : products) {
                                                // Products in a selected category get 2 and all
                                                // others get 1, so every product is rewritten, not
                                                // only the selected ones.
                                                if (arrayList2.contains(product.getCategoryId())) {
                                                    product.setIsOnHold(2);
                                                } else {
                                                    product.setIsOnHold(1);
                                                }
                                                // Children of a non-empty packet copy the value just
                                                // set on the packet, so they always end with the
                                                // same hold state as their parent.
                                                if (product.isPacket() && (true ^ product.getProducts().isEmpty())) {
                                                    Iterable<Product> products2 = product.getProducts();
                                                    Intrinsics.checkNotNullExpressionValue(products2, "product.products");
                                                    for (Product product2 : products2) {
                                                        product2.setIsOnHold(product.getIsOnHold());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Products were changed in place inside the existing orders
                                    // list, so the LiveData is re-notified instead of being given
                                    // a new value.
                                    ExtUtilKt.notifyChanged(viewModel.orders);
                                    viewModel.updateAllOnHold();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ShopTableProductGiveActivity shopTableProductGiveActivity = (ShopTableProductGiveActivity) this.target;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i4 = ShopTableProductGiveActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(shopTableProductGiveActivity, "this$0");
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    Intent data3 = activityResult3.getData();
                    // Missing data gives position -1 and amount 0, and the range and amount checks
                    // below reject both.
                    int intExtra = data3 != null ? data3.getIntExtra("position", -1) : -1;
                    Intent data4 = activityResult3.getData();
                    int intExtra2 = data4 != null ? data4.getIntExtra("amount", 0) : 0;
                    Intent data5 = activityResult3.getData();
                    String str3;
                    // A missing reason is stored as an empty cause.
                    if (data5 == null || (str3 = data5.getStringExtra("reason")) == null) {
                        str3 = "";
                    }
                    StringBuilder message = new StringBuilder("onResult--> position:").append(intExtra).append(",amount:")
                            .append(intExtra2).append(",reason:");
                    message.append(str3);
                    // Logs the raw result before any validation, so rejected results are logged
                    // too.
                    OrderHelper.logTestInfo(message.toString());
                    boolean inRange;
                    // The position must index the adapter's current list. With 3 items, 0 to 2
                    // pass and 3 fails.
                    if (intExtra >= 0) {
                        ListAdapter adapter = shopTableProductGiveActivity.productAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        inRange = intExtra < adapter.getCurrentList().size();
                    } else {
                        inRange = false;
                    }
                    if (inRange && intExtra2 > 0) {
                        ListAdapter productAdapter = shopTableProductGiveActivity.productAdapter;
                        if (productAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Product product3 = (Product) productAdapter.getCurrentList().get(intExtra);
                        // A null entry, or an amount above the product's count, changes nothing.
                        if (product3 != null && product3.getCount() >= intExtra2) {
                            ProductListViewModel viewModel2 = shopTableProductGiveActivity.getViewModel();
                            Objects.requireNonNull(viewModel2);
                            Object value2 = viewModel2.products.getValue();
                            Intrinsics.checkNotNull(value2);
                            // The view model's list is edited in place and then set back, so its
                            // observers receive the same list object.
                            List<Product> list = (List<Product>) value2;
                            // Partial give: a count of 5 with amount 2 leaves the original at 3
                            // and adds a copy with count 2, marked as given.
                            if (intExtra2 < product3.getCount()) {
                                // The copy is made through GsonUtil so that edits to the given
                                // line below stay off the original product.
                                Object deepCopy = GsonUtil.deepCopy(product3, new ShopTableProductGiveViewModel$give$giveProduct$1());
                                Product product4 = (Product) deepCopy;
                                product4.setCount(intExtra2);
                                product4.setIsGive(1);
                                product4.setGiveCause(str3);
                                product4.setAuthorizedUserId(viewModel2.authorizedUserId);
                                UserDao currentUser = AppState.getCurrentUser();
                                String str2;
                                // With no current user, or a user without an id, the user id is
                                // set empty.
                                if (currentUser == null || (str2 = currentUser.getId()) == null) {
                                    str2 = "";
                                }
                                product4.setUserId(str2);
                                int index = 0;
                                for (Product product5 : list) {
                                    // Matching uses equals, so the first product equal to the
                                    // adapter's entry is reduced, and its final price is
                                    // recalculated for the lower count.
                                    if (Intrinsics.areEqual(product5, product3)) {
                                        product5.setCount(product5.getCount() - intExtra2);
                                        product5.setFinalPrice(BeanUtil.calculateDiscountedPrice(product5));
                                        if (product5.isPacket()) {
                                            CartStore.getInstance().updatePacket(product5);
                                        }
                                        // Records the matched index so the given copy is inserted
                                        // there, just before the reduced original.
                                        i = index;
                                        break;
                                    }
                                    index++;
                                }
                                // The given part goes in at the position of the product it was split from
                                if (i >= 0 && i < list.size()) {
                                    list.add(i, product4);
                                } else {
                                    list.add(product4);
                                }
                                viewModel2.products.setValue(list);
                                return;
                            } else if (intExtra2 == product3.getCount()) {
                                for (Product product6 : list) {
                                    if (Intrinsics.areEqual(product6, product3)) {
                                        product6.setIsGive(1);
                                        product6.setGiveCause(str3);
                                        product6.setAuthorizedUserId(viewModel2.authorizedUserId);
                                        UserDao currentUser2 = AppState.getCurrentUser();
                                        String str;
                                        if (currentUser2 == null || (str = currentUser2.getId()) == null) {
                                            str = "";
                                        }
                                        product6.setUserId(str);
                                        break;
                                    }
                                }
                                // Set even when no entry matched, so observers still get a change
                                // notification.
                                viewModel2.products.setValue(list);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Ignores the permission result string and the kind, and always treats the target as the cart
     * screen. Its tableUuid must be set, or the not-null check below throws.
     */
    @Override
    public void onResult(String str) {
        CartActivity cartActivity = (CartActivity) this.target;
        Intrinsics.checkNotNullParameter(cartActivity, "this$0");
        ActivityResultLauncher<Intent> launcher = cartActivity.activityLauncher;
        // The cart screen must have registered its launcher first; otherwise this throws an
        // uninitialized-property exception.
        if (launcher != null) {
            Pair[] pairArr = new Pair[1];
            String tableUuid = cartActivity.tableUuid;
            Intrinsics.checkNotNull(tableUuid);
            pairArr[0] = new Pair("tableUUID", tableUuid);
            // Passes the table UUID under the key tableUUID and gives no launch options.
            launcher.launch(CommonUtils.createIntent(cartActivity, ProductOnHoldActivity.class, pairArr), null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
        throw null;
    }

    @Override
    public void onDismiss() {
        // Hides the keyboard of the dialog's views. Kind 3 is NewVersionDialog, 4 is BindShopDialog,
        // 5 is ConfirmDialog, and any other value is RemarkDialog.
        switch (this.kind) {
            case 3:
                KeyboardUtil.hideKeyboard(((NewVersionDialog) this.target).binding.getRoot());
                return;
            case 4:
                BindShopDialog bindShopDialog = (BindShopDialog) this.target;
                Intrinsics.checkNotNullParameter(bindShopDialog, "this$0");
                // BindShopDialog keeps its binding in the storage field, which is cast here to the
                // confirm-dialog layout binding.
                KeyboardUtil.hideKeyboard(((ConfirmDialogBaseBinding) bindShopDialog.storage).getRoot());
                return;
            case 5:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                KeyboardUtil.hideKeyboard(((BaseDialogButtonsBinding) confirmDialog.binding).getRoot());
                return;
            default:
                RemarkDialog remarkDialog = (RemarkDialog) this.target;
                Intrinsics.checkNotNullParameter(remarkDialog, "this$0");
                // Only the input field is passed here, not the dialog's root view.
                KeyboardUtil.hideKeyboard(remarkDialog.binding.etInput);
                return;
        }
    }
}
