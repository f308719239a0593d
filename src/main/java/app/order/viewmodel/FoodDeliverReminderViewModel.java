/*
 * Holds the food delivery reminder screen state: the reminder orders to show, a loading flag
 * starting false, the shared CartStore instance and an adapter built with this model.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderOrder;

import java.util.List;

import app.masterdevice.CartStore;
import app.order.adapter.ReminderOrderAdapter;

public final class FoodDeliverReminderViewModel extends ViewModel {
    public final CartStore repository = CartStore.getInstance();

    public final MutableLiveData<List<FoodDeliverReminderOrder>> reminderOrders = new MutableLiveData<>();

    public final ReminderOrderAdapter reminderHandler = new ReminderOrderAdapter(this);

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

}
