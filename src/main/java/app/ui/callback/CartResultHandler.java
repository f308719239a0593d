/*
 * A single callback object with four roles, chosen by kind and by which interface method the
 * caller invokes. As a permission callback it opens the product-give screen for the cart's table,
 * passing the authorized user's id. As a Kotlin function it maps a custom menu to its categories
 * through a product or category view model. As an activity-result callback it either refreshes the
 * product search list or applies refund selections. The owner must be of the class that the chosen
 * path casts to.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.masterdevice.CartStore;
import app.lan.sync.OrderHelper;
import app.util.CommonUtils;
import app.order.viewmodel.CustomMenuCategoryViewModel;
import app.order.viewmodel.CustomMenuProductViewModel;
import app.order.viewmodel.RefundViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundOrder;
import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundProductProxy;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDto;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductSearchActivity;
import com.dramelio.recoposorder.mvvm.view.activity.RefundProductSelectActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableProductGiveActivity;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Callback shared by several screens; {@code kind} selects which behaviour runs.
 */
public final class CartResultHandler implements PermissionUtil.Callback, ActivityResultCallback, Function1 {

    /**
     * Selects the branch. In invoke, 3 queries through the product view model and any other value
     * through the category view model. In onActivityResult, 1 handles the product search screen and
     * any other value the refund selection screen.
     */
    public final int kind;
    /**
     * Screen or view model the callbacks act on; each path casts it to the type it expects, so a
     * mismatch fails with ClassCastException.
     */
    public final Object owner;

    public CartResultHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Takes the id handed over by PermissionUtil and ignores kind. The launcher must already be
     * set, and the table UUID must be non-null or checkNotNull throws.
     */
    @Override
    public void onResult(String id) {
        CartActivity activity = (CartActivity) owner;
        final ActivityResultLauncher<Intent> launcher = activity.activityLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
            throw null;
        } else {
            final String tableUuid = activity.tableUuid;
            Intrinsics.checkNotNull(tableUuid);

            final Intent intent = CommonUtils.createIntent(activity, ShopTableProductGiveActivity.class, new Pair[]{new Pair<>("tableUUID", tableUuid), new Pair<>("authorizedUserId", id)});
            launcher.launch(intent, null);
        }
    }

    @Override
    public Object invoke(final Object p1) {
        final String id;
        switch (this.kind) {
            case 3: {
                final CustomMenuProductViewModel viewModel = (CustomMenuProductViewModel) owner;
                final CustomMenuDto dto = (CustomMenuDto) p1;
                id = (dto == null) ? null : dto.getUuid();
                return viewModel.dataSource.categoriesForCustomMenu(id);
            }
            default: {
                final CustomMenuCategoryViewModel viewModel = (CustomMenuCategoryViewModel) owner;
                final CustomMenuDto dto = (CustomMenuDto) p1;
                id = (dto == null) ? null : dto.getUuid();
                return viewModel.repository.categoriesForCustomMenu(id);
            }
        }
    }

    @Override
    public void onActivityResult(final Object value) {
        switch (this.kind) {
            case 1: {
                final ActivityResult result = (ActivityResult) value;
                ProductSearchActivity activity = (ProductSearchActivity) owner;

                // A cancelled result leaves the list and the summary as
                // they were.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    RecyclerView.Adapter<?> adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    adapter.notifyDataSetChanged();

                    // The table's product list may still hold no value; then only the adapter is
                    // refreshed and the summary keeps its old figures.
                    final List<Product> products = (List<Product>) CartStore.getInstance().getProductList(activity.tableUuid).getValue();
                    if (products != null) {
                        activity.updateCartSummary(products);
                    }
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) value;
                RefundProductSelectActivity activity = (RefundProductSelectActivity) owner;

                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = result.getData();
                    // Mode is null when the result carries no Intent and -1 when the Intent lacks
                    // the extra; neither matches 0 or 1, so such results change nothing.
                    final Integer mode = (data != null) ? Integer.valueOf(data.getIntExtra("mode", -1)) : null;
                    // Mode 0 refunds one row. Missing position and amount default to -1 and 0, and
                    // missing reasons become an empty list and an empty string, so updateRefund
                    // never receives null for them.
                    if (mode != null && mode == 0) {
                        int position = -1;
                        int amount = 0;
                        ArrayList<String> selectedReasons = null;
                        String customReason = "";
                        final Intent positionData = result.getData();
                        if (positionData != null) {
                            position = positionData.getIntExtra("position", -1);
                        }
                        final Intent amountData = result.getData();
                        if (amountData != null) {
                            amount = amountData.getIntExtra("amount", 0);
                        }
                        final Intent reasonsData = result.getData();
                        if (reasonsData != null) {
                            selectedReasons = reasonsData.getStringArrayListExtra("selectedReasons");
                        }
                        if (selectedReasons == null) {
                            selectedReasons = new ArrayList<>();
                        }

                        final Intent customReasonData = result.getData();
                        if (customReasonData != null) {
                            customReason = customReasonData.getStringExtra("customReason");
                            if (customReason == null) {
                                customReason = "";
                            }
                        }
                        // Reasons are joined with semicolons and no length limit, e.g. [Cold,
                        // Late] with custom reason Wrong logs reason:Cold;Late;Wrong.
                        OrderHelper.logTestInfo("mode: " + mode + ", position:" + position + ", reason:" + CollectionsKt.joinToString(selectedReasons, ";", "", "", -1, "...", null) + ";" + customReason + ", amount:" + amount);
                        activity.getViewModel().updateRefund(position, amount, selectedReasons, customReason);
                    } else if (mode != null && mode == 1) {
                        ArrayList<String> selectedReasons = null;
                        String customReason = "";
                        final Intent reasonsData = result.getData();
                        if (reasonsData != null) {
                            selectedReasons = reasonsData.getStringArrayListExtra("selectedReasons");
                        }
                        if (selectedReasons == null) {
                            selectedReasons = new ArrayList<>();
                        }

                        final Intent customReasonData = result.getData();
                        if (customReasonData != null) {
                            customReason = customReasonData.getStringExtra("customReason");
                            if (customReason == null) {
                                customReason = "";
                            }
                        }
                        OrderHelper.logTestInfo("mode: " + mode + ", reason:" + CollectionsKt.joinToString(selectedReasons, ";", "", "", -1, "...", null) + ";" + customReason);
                        RefundViewModel viewModel = activity.getViewModel();
                        // requireNonNull throws NullPointerException here if the activity returns
                        // no view model.
                        Objects.requireNonNull(viewModel);

                        // Refund every product that still has an unrefunded quantity.
                        final Iterable<ShopTableRefundOrder> orders = viewModel.request.getOrderList();
                        if (orders != null) {
                            for (ShopTableRefundOrder order : orders) {
                                final Iterable<ShopTableRefundProductProxy> proxyList = order.getProductProxyList();
                                if (proxyList != null) {
                                    for (ShopTableRefundProductProxy proxy : proxyList) {
                                        // Example: a product with count 3 and 1 already refunded
                                        // gets its proxy's refund quantity set to 3 along with the
                                        // new reasons; a product with count 2 and 2 refunded is
                                        // skipped and keeps its earlier reason.
                                        if (proxy.getProduct().getCount() > proxy.getProduct().getRefundQuantity()) {
                                            proxy.setRefundQuantity(proxy.getProduct().getCount());
                                            proxy.setRefundReason(selectedReasons, customReason);
                                        }
                                    }
                                }
                            }
                        }

                        // Called once after every row has been updated, not once per row.
                        viewModel.loadRefundProducts();
                    }
                }
                break;
            }
        }
    }
}
