/*
 * Handles a click in the cart's popup menu by matching the clicked item's name against localized
 * strings and running the matching action on the CartActivity it holds. Gift and on-hold go
 * through a permission check, remark opens a dialog, clear empties the table's cart, and split
 * line appends a separator product. The actions read and write the activity's adapter, remarks and
 * tableUuid, plus the shared CartStore entry for that table. After any action that completes, the
 * popup is dismissed, whether or not a name matched.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.widget.PopupWindow;

import app.order.adapter.CartProductAdapter;

import app.config.AppConfig;
import app.dialog.RemarkDialog;
import app.lan.sync.CommonUtils;
import app.masterdevice.CartStore;
import app.order.adapter.PopListItem;
import app.order.viewmodel.OrderActionMenuViewModel;
import app.ui.callback.ActivityResultHandler2;
import app.ui.callback.CartResultHandler;
import app.ui.callback.RestockAndClearAction;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartPopupActionHandler extends Lambda implements Function3 {

        /**
         * Branches are tested in order, so if two of these strings resolve to the same text the
         * earlier branch wins; a name that matches none of them only closes the popup.
         */
        @Override
        public Object invoke(Object pop, Object data, Object position) {

            PopupWindow window = (PopupWindow) pop;
            PopListItem item = (PopListItem) data;
            Intrinsics.checkNotNullParameter(window, "pop");
            Intrinsics.checkNotNullParameter(item, "data");

            String name = item.name;
            if (Intrinsics.areEqual(name, CommonUtils.getStringRes(R.string.give))) {
                CartProductAdapter adapter = this.cartActivity.adapter;
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached; the same guard appears in the clear and on-hold branches.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // Gifting needs something in the cart; with zero items nothing happens apart from
                // closing the popup.
                if (adapter.getItemCount() > 0) {
                    UserPermission permission = UserPermissionEnum.FoodGift.getPermission();
                    PermissionUtil.checkPermissions(this.cartActivity, permission, new CartResultHandler(this.cartActivity, 0));
                }
            } else if (Intrinsics.areEqual(name, CommonUtils.getStringRes(R.string.remark))) {
                // The dialog starts from the current remark text and writes the edited text back
                // through CartRemarkSetter.
                new RemarkDialog(this.cartActivity, this.cartActivity.remarks, new CartRemarkSetter(this.cartActivity));
            } else if (Intrinsics.areEqual(name, CommonUtils.getStringRes(R.string.clear))) {
                CartActivity cartActivity = this.cartActivity;
                Objects.requireNonNull(cartActivity);
                CartStore cartStore = CartStore.getInstance();
                String tableUuid = cartActivity.tableUuid;
                // clearCart needs a table UUID; a null one fails here with an exception before the
                // store is touched.
                Intrinsics.checkNotNull(tableUuid);
                cartStore.clearCart(tableUuid, RestockAndClearAction.INSTANCE);
                CartProductAdapter adapter = cartActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // refresh the whole cart list
                adapter.notifyDataSetChanged();
            } else if (Intrinsics.areEqual(name, CommonUtils.getStringRes(R.string.activity_main_order_split_line))) {
                OrderActionMenuViewModel viewModel = this.cartActivity.getViewModel();
                String tableUuid = this.cartActivity.tableUuid;
                Intrinsics.checkNotNull(tableUuid);
                Objects.requireNonNull(viewModel);
                // append a separator product and publish the list again
                CartStore cartStore = CartStore.getInstance();
                // The separator is appended to the very list held by the table's LiveData, which
                // fails with a NullPointerException if that LiveData has no value yet.
                List<Product> products = (List) cartStore.getCartProducts(tableUuid).getValue();
                Product product = new Product();
                product.setId(AppConfig.splitLineId);
                products.add(product);
                // Adding to the list in place notifies no one, so the same list is set again to
                // make the LiveData dispatch it to its observers.
                cartStore.getCartProducts(tableUuid).setValue((List) cartStore.getCartProducts(tableUuid).getValue());
            } else if (Intrinsics.areEqual(name, CommonUtils.getStringRes(R.string.activity_main_order_on_hold))) {
                CartProductAdapter adapter = this.cartActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // As with gifting, putting an empty cart on hold is skipped.
                if (adapter.getItemCount() > 0) {
                    UserPermission permission = UserPermissionEnum.OnHoldAndStartService.getPermission();
                    PermissionUtil.checkPermissions(this.cartActivity, permission, new ActivityResultHandler2(this.cartActivity, 0));
                }
            }
            window.dismiss();
            return Unit.INSTANCE;
        }


        public CartPopupActionHandler(CartActivity cartActivity) {
            super(3);
            this.cartActivity = cartActivity;
        }

        /**
         * Activity whose adapter, remarks and table UUID every menu action works on.
         */
        public final CartActivity cartActivity;

}
