/*
 * Holds a chosen area and a keyword, derives canProceed from them, and opens a temporary table.
 * canProceed is a MediatorLiveData fed by both sources through one trigger observer, so a change
 * to either recomputes it. The sources are watched only while canProceed itself is observed.
 */
package app.order.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.callback.MultiScreenObserver;

import com.dramelio.recoposorder.mvvm.model.bean.OpenTempTableParam;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TableSelectViewModel extends ViewModel {

    public final MutableLiveData<ShopTableAreaDto> selectedTable = new MutableLiveData<>();

    public final MutableLiveData<String> keyword = new MutableLiveData<>("");

    public final MediatorLiveData<Boolean> canProceed = new MediatorLiveData<>();

    public final Observer<Object> trigger = new MultiScreenObserver(this, 7);

    {
        // This block must stay after the field initializers above, or canProceed, selectedTable
        // and trigger would still be null.
        MediatorLiveData<Boolean> mediator = this.canProceed;
        mediator.addSource(this.selectedTable, this.trigger);
        MediatorLiveData<Boolean> mediator2 = this.canProceed;
        mediator2.addSource(this.keyword, this.trigger);
    }

    /**
     * Returns the same LiveData as selectedTable, which holds an area rather than a table.
     */
    public final MutableLiveData<ShopTableAreaDto> getCheckedArea() {
        return selectedTable;
    }

    public final MutableLiveData<String> getKeyword() {
        return keyword;
    }

    public final MediatorLiveData<Boolean> getCanProceed() {
        return canProceed;
    }

    /**
     * Opens a temporary table named by keyword in the checked area, next to the given table, on
     * the view model's scope (OpenTempTableJob).
     */
    public final void openTempTable(ShopTableDto shopTable, int numberOfPeople, String jobUserId, String bookRecordId,
            Function1<? super ShopTableDto, Unit> onSuccess, Function1<? super String, Unit> onError) {
        // The keyword and the checked area are read once, here. With no area checked, getAreaUuid
        // throws NullPointerException.
        OpenTempTableParam param = new OpenTempTableParam(shopTable.getTableUuid(), keyword.getValue(),
                selectedTable.getValue().getAreaUuid(), numberOfPeople, jobUserId, bookRecordId);
        OpenTempTableJob job = new OpenTempTableJob(param, onSuccess, onError);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> job.execute(continuation));
    }
}
