/*
 * Implements several callback interfaces in one class. The constructor stores a target object and
 * a type code, and each callback casts target to the class it needs. onActivityResult uses type 1
 * for an OrderProductActivity and any other type for a ShopTableOrderActivity. onRefresh uses type
 * 3 for a NewVersionDialog and otherwise an UploadProfileDialog. The selection, invoke and
 * progress callbacks ignore type and expect a SimpleSwitch, a ShopTableViewModel2 and a Function1
 * respectively. A target of the wrong class throws ClassCastException at the cast.
 */
package app.masterdevice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.widget.SimpleSelectorView;
import com.dramelio.recoposorder.mvvm.view.widget.SimpleSwitch;

import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.widget.RefreshLayout;

import app.dialog.NewVersionDialog;
import app.dialog.UploadProfileDialog;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.order.viewmodel.ShopTableViewModel2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One listener class serving several callback interfaces; {@code type} selects the behaviour.
 */
public final class MultiTypeListener implements OSSProgressCallback, ActivityResultCallback, RefreshLayout.OnRefreshListener,
        SimpleSelectorView.OnItemSelectListener, Function1<Object, Object> {
    /**
     * Read only by onActivityResult and onRefresh.
     */
    public final int type;
    public final Object target;

    public MultiTypeListener(Object o, int type) {
        this.type = type;
        this.target = o;
    }

    @Override
    public void onActivityResult(Object obj) {
        boolean hasResult = true;
        switch (this.type) {
            case 1: {
                OrderProductActivity activity = (OrderProductActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                OrderProductActivity.Companion companion = OrderProductActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any other result code leaves the activity unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // On RESULT_OK, refreshes the view model's timestamp and marks the current
                    // price as checked.
                    activity.getViewModel().refreshTimestamp();
                    activity.currentPriceChecked = true;
                    return;
                }
                return;
            }
            default: {
                ShopTableOrderActivity activity = (ShopTableOrderActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultArg = ShopTableOrderActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // A missing extra yields -1, which takes the else branch and skips the
                        // refresh.
                        int intExtra = intent.getIntExtra("categoryPosition", -1);
                        // only a position inside the adapter's range is refreshed
                        if (intExtra >= 0) {
                            RecyclerView.Adapter rvFlatAdapter = activity.categoryRvListAdapter;
                            // The adapter must be initialized before a result arrives. With a
                            // non-negative position and a null adapter, this throws instead of
                            // skipping the refresh.
                            if (rvFlatAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryRvListAdapter");
                                throw null;
                            }
                            // For example, position 5 with 5 items skips the refresh, while
                            // position 4 refreshes item 4.
                            if (intExtra >= rvFlatAdapter.getItemCount()) {
                                hasResult = false;
                            }
                        } else {
                            hasResult = false;
                        }
                        if (hasResult) {
                            RecyclerView.Adapter adapter = activity.categoryRvListAdapter;
                            if (adapter != null) {
                                adapter.notifyItemChanged(intExtra);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryRvListAdapter");
                                throw null;
                            }
                        }
                    }
                    // Runs for every RESULT_OK result, even one without data, so category badges
                    // are recomputed from the table's current product list. A null list leaves the
                    // badges as they were.
                    List<Product> value = (List) OrderDbHelper.getInstance().getProductLiveData(activity.tableUuid).getValue();
                    if (value != null) {
                        activity.updateCategoryBadges(value);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (this.type) {
            case 3:
                NewVersionDialog newVersionDialog = (NewVersionDialog) this.target;
                Intrinsics.checkNotNullParameter(newVersionDialog, "this$0");
                KeyboardUtil.hideKeyboard(newVersionDialog.binding.getRoot());
                return;
            default:
                UploadProfileDialog uploadProfileDialog = (UploadProfileDialog) this.target;
                Intrinsics.checkNotNullParameter(uploadProfileDialog, "this$0");
                KeyboardUtil.hideKeyboard(uploadProfileDialog.binding.getRoot());
                return;
        }
    }

    public void onSelectionChanged(List selectedIndices, List selectedItems, View view) {
        SimpleSwitch simpleSwitch = (SimpleSwitch) this.target;
        int checkedIndex = SimpleSwitch.CHECKED_INDEX;
        Intrinsics.checkNotNullParameter(simpleSwitch, "this$0");
        // Each listener gets checked = true only when the first selected index is 0. The indices
        // and items passed in are not read, and get(0) needs at least one selected item.
        for (SimpleSwitch.OnCheckChangeListener onCheckChangeListener : simpleSwitch.checkListeners) {
            List<Integer> currentItems = simpleSwitch.getSelectedItems();
            boolean checked = false;
            Integer first = currentItems.get(0);
            if (first != null && first.intValue() == 0) {
                checked = true;
            }
            onCheckChangeListener.onCheckChanged(view, checked);
        }
    }

    @Override
    public Object invoke(Object obj) {
        ShopTableViewModel2 shopTableViewModel2 = (ShopTableViewModel2) this.target;
        ShopTableDto it = (ShopTableDto) obj;
        Intrinsics.checkNotNullParameter(shopTableViewModel2, "this$0");
        // A null table or a status other than 1 gives false.
        boolean result = false;
        // an occupied table counts when it has no orders
        if (it != null && it.getStatus() == 1) {
            Map<String, List<OrderDto>> orders = shopTableViewModel2.getOrdersByTable().getValue();
            // If no orders are known at all, every status-1 table counts. Otherwise a table counts
            // only when its uuid maps to no list or to an empty one.
            if (orders != null && !orders.isEmpty()) {
                Object value = shopTableViewModel2.getOrdersByTable().getValue();
                Intrinsics.checkNotNull(value);
                Collection collection = (Collection) ((Map) value).get(it.getTableUuid());
                if (collection == null || collection.isEmpty()) {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return Boolean.valueOf(result);
    }

    @Override
    public void onProgress(Object obj, long currentSize, long totalSize) {
        Function1 function1 = (Function1) this.target;
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        Intrinsics.checkNotNullParameter(function1, "$onProgress");
        // Integer division gives a whole percentage, for example 512 of 2048 gives 25. The product
        // is formed in long before the int cast, and a totalSize of 0 throws ArithmeticException.
        function1.invoke(Integer.valueOf((int) (currentSize * 100 / totalSize)));
    }
}
