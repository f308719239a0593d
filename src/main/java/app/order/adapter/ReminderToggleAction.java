/*
 * Toggles the remind flag of a delivery reminder product, redraws that row, and then checks
 * whether every product across all reminder orders is reminded. The result is published to the
 * callback's isLoading LiveData. The four-argument invoke unboxes the position and casts the
 * binding before delegating to the typed overload.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.DeliverProductInfoBaseBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderOrder;
import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderToggleAction extends Lambda<Unit> implements Function4<View, ViewDataBinding, FoodDeliverReminderProduct, Integer, Unit> {
    public final FoodDeliverReminderProductAdapter owner;
    public final ReminderOrderAdapter viewModel;

    public ReminderToggleAction(FoodDeliverReminderProductAdapter foodDeliverReminderProductAdapter, ReminderOrderAdapter reminderOrderAdapter) {
        super(4);
        this.owner = foodDeliverReminderProductAdapter;
        this.viewModel = reminderOrderAdapter;
    }

    @Override // kotlin.jvm.functions.Function4
    public Unit invoke(View view, ViewDataBinding binding, FoodDeliverReminderProduct foodDeliverReminderProduct, Integer num) {
        // A binding that is not a DeliverProductInfoBaseBinding throws a ClassCastException here.
        invoke(view, (DeliverProductInfoBaseBinding) binding, foodDeliverReminderProduct, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(View view, DeliverProductInfoBaseBinding deliverProductInfoBaseBinding, FoodDeliverReminderProduct foodDeliverReminderProduct, int i) {
        Intrinsics.checkNotNullParameter(deliverProductInfoBaseBinding, "binding");
        Intrinsics.checkNotNullParameter(foodDeliverReminderProduct, "data");
        foodDeliverReminderProduct.setRemind(!foodDeliverReminderProduct.isRemind());
        // Only the toggled row is redrawn; the null payload asks for a full rebind of it.
        this.owner.notifyItemRangeChanged(i, 1, null);
        androidx.lifecycle.MutableLiveData<Boolean> allRemindLive = this.viewModel.getCallback().isLoading;
        List<FoodDeliverReminderOrder> reminderOrders = (List<FoodDeliverReminderOrder>) this.viewModel.getCallback().reminderOrders.getValue();
        Boolean bool;
        // With no reminder orders, the flag is false; with orders but no products, it is true,
        // since no product is unreminded. Example: three products with one not reminded gives
        // false.
        if (reminderOrders != null) {
            ArrayList<FoodDeliverReminderProduct> arrayList = new ArrayList<>();
            for (FoodDeliverReminderOrder foodDeliverReminderOrder : reminderOrders) {
                CollectionsKt.addAll(arrayList, foodDeliverReminderOrder.getReminderProducts());
            }
            // true when every product is reminded (also when there are none)
            boolean allReminded = true;
            for (FoodDeliverReminderProduct product : arrayList) {
                if (!product.isRemind()) {
                    allReminded = false;
                    break;
                }
            }
            bool = allReminded;
        } else {
            bool = Boolean.FALSE;
        }
        // LiveData.setValue must be called on the main thread.
        allRemindLive.setValue(bool);
    }
}
