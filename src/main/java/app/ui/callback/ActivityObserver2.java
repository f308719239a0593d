/*
 * Dispatches LiveData updates to one of six screens, chosen by the kind number given at
 * construction. Kinds 0, 3 and 4 push a new list into the screen's list adapter, and kind 3 also
 * rebuilds a total-price label from the same orders. Kind 1 drops split lines from the value and
 * writes the result into the view model's products LiveData. Kind 2 reloads tables when the value
 * is true and restores or clears the selected table. Any other kind only redraws the job-user
 * list. Each branch returns, so no kind runs another kind's code.
 */
package app.ui.callback;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductOnHoldActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableProductGiveActivity;
import com.dramelio.recoposorder.mvvm.view.fragment.SetJobUserViewPagerFragment;

import app.binding.TableListBinding;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActivityObserver2 implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 4 name specific screens, and any other value means the
     * job-user fragment.
     */
    public final int kind;
    /**
     * Screen the observer acts on. Its class must match the kind, since each branch casts it
     * without checking.
     */
    public final Object target;

    public ActivityObserver2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                OrderProductActivity orderProductActivity = (OrderProductActivity) this.target;
                List list = (List) obj;
                OrderProductActivity.Companion companion = OrderProductActivity.companion;
                // Throws if the target was null, before any adapter is touched.
                Intrinsics.checkNotNullParameter(orderProductActivity, "this$0");
                ListAdapter dataAdapter = orderProductActivity.optionGroupAdapter;
                // The activity sets the adapter up itself. If this observer fires before that, the
                // branch throws an uninitialized-property exception rather than dropping the list.
                if (dataAdapter != null) {
                    dataAdapter.submitList(list);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("optionGroupAdapter");
                // Never reached, since the call above always throws; it only ends the case.
                throw null;
            case 1:
                ProductOnHoldActivity productOnHoldActivity = (ProductOnHoldActivity) this.target;
                List list2 = (List) obj;
                int i = ProductOnHoldActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(productOnHoldActivity, "this$0");
                MutableLiveData<List<Product>> mutableLiveData = productOnHoldActivity.getViewModel().products;
                // A null list fails here with an exception rather than being treated as empty.
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                Iterable iterable = list2;
                Collection destination = new ArrayList();
                // Keeps order, so items [A, split, B] become [A, B]. The result is a new list, and
                // the incoming list is left unchanged.
                for (Object t : iterable) {
                    Product product = (Product) t;
                    if (!product.isSplitLine()) {
                        destination.add(t);
                    }
                }
                // Observers of products receive the filtered copy, not the list this observer was
                // given.
                mutableLiveData.setValue((List) destination);
                return;
            case 2:
                ShopTableActivity shopTableActivity = (ShopTableActivity) this.target;
                Boolean bool = (Boolean) obj;
                int i2 = ShopTableActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A false value skips the reload but still resets the flag and UUID below.
                if (bool.booleanValue()) {
                    shopTableActivity.getViewModel().loadTables();
                    if (shopTableActivity.isOrderSuccess) {
                        int i3 = 1;
                        // i3 ends as 0 only when the UUID is non-null and not blank. A null or
                        // whitespace-only UUID keeps 1, and the selection is cleared.
                        if (!(shopTableActivity.tableUUID == null || StringsKt.isBlank(shopTableActivity.tableUUID))) {
                            i3 = 0;
                        }
                        if (i3 == 0) {
                            // Reselects the table the order was placed for, looked up by UUID in
                            // the shared table repository.
                            shopTableActivity.getViewModel().setSelectedTable(ShopTableRepository.getInstance().findTable(shopTableActivity.tableUUID));
                        } else {
                            shopTableActivity.getViewModel().setSelectedTable((ShopTableDto) null);
                        }
                    } else {
                        shopTableActivity.getViewModel().setSelectedTable((ShopTableDto) null);
                    }
                }
                // Runs for both true and false values, so one order-success state is used for at
                // most one refresh.
                shopTableActivity.isOrderSuccess = false;
                shopTableActivity.tableUUID = "";
                return;
            case 3:
                ShopTableOrderDetailActivity shopTableOrderDetailActivity = (ShopTableOrderDetailActivity) this.target;
                List list3 = (List) obj;
                int i4 = ShopTableOrderDetailActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(shopTableOrderDetailActivity, "this$0");
                // Shows the new orders first, then rebuilds the total label from the same list.
                shopTableOrderDetailActivity.tableProductAdapter.submitList(list3);
                TextView tvCart = ((TableListBinding) shopTableOrderDetailActivity.binding).tvCart;
                StringBuilder builder = new StringBuilder().append(shopTableOrderDetailActivity.getString(R.string.order_total_price_label));
                CartStore cartStore = CartStore.getInstance();
                // CartStore is a shared singleton, used here only to price each order's products.
                Objects.requireNonNull(cartStore);
                // Orders of type 0 add to the total, orders of type 2 are subtracted
                double total = 0.0;
                // A null or empty list leaves the total at 0.0, so the label is followed by 0.0.
                if (list3 != null && !list3.isEmpty()) {
                    // Other order types are ignored. For example, orders of type 0 (12.0), type 2
                    // (3.5) and type 1 (5.0) give 8.5.
                    for (OrderDto orderDto : (List<OrderDto>) list3) {
                        if (orderDto.getOrderType() == 0) {
                            total += cartStore.getTotalPrice(orderDto.getProducts());
                            continue;
                        }
                        if (orderDto.getOrderType() == 2) {
                            total -= cartStore.getTotalPrice(orderDto.getProducts());
                        }
                    }
                }
                // For example, 10.5 - 2.125 = 8.375 shows as 8.38.
                // Because doubleValue drops trailing zeros, 8.0 shows as "8.0", not "8.00".
                tvCart.setText(builder.append(new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()).toString());
                return;
            case 4:
                ShopTableProductGiveActivity shopTableProductGiveActivity = (ShopTableProductGiveActivity) this.target;
                List list4 = (List) obj;
                int i5 = ShopTableProductGiveActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(shopTableProductGiveActivity, "this$0");
                ListAdapter dataAdapter2 = shopTableProductGiveActivity.productAdapter;
                if (dataAdapter2 != null) {
                    Intrinsics.checkNotNullExpressionValue(list4, "it");
                    // A fresh copy is needed because ListAdapter ignores a submitted list that is
                    // the same instance as its current one. Without it, in-place edits to the
                    // LiveData's list would never redraw.
                    List data = new ArrayList(list4);
                    dataAdapter2.submitList(data);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                SetJobUserViewPagerFragment setJobUserViewPagerFragment = (SetJobUserViewPagerFragment) this.target;
                // The JobUserInfo value is never read; any change just redraws the whole list.
                JobUserInfo jobUserInfo = (JobUserInfo) obj;
                int i6 = SetJobUserViewPagerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(setJobUserViewPagerFragment, "this$0");
                RecyclerView.Adapter adapter = setJobUserViewPagerFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
