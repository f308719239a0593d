package app.order.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.ui.callback.MultiScreenObserver;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;

public final class TableSelectViewModel extends ViewModel {

    public final MutableLiveData<ShopTableAreaDto> selectedTable = new MutableLiveData<>();

    /**
     * Starts as an empty string, not null.
     */
    public final MutableLiveData<String> keyword = new MutableLiveData<>("");

    public final MediatorLiveData<Boolean> canProceed = new MediatorLiveData<>();

    public final Observer<Object> trigger = new MultiScreenObserver(this, 7);

    {
        // A change to either source calls trigger. MediatorLiveData only forwards these while
        // canProceed has an active observer.
        MediatorLiveData<Boolean> mediator = this.canProceed;
        mediator.addSource(this.selectedTable, this.trigger);
        MediatorLiveData<Boolean> mediator2 = this.canProceed;
        mediator2.addSource(this.keyword, this.trigger);
    }
}
