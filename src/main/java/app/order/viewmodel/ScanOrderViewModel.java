/*
 * Holds the list of scanned orders as LiveData, which has no value until set.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto;

import java.util.List;

public final class ScanOrderViewModel extends ViewModel {
    public MutableLiveData<List<ScanOrderDto>> scanOrders = new MutableLiveData<>();
}
