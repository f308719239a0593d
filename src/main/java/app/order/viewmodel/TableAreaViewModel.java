/*
 * Reads the area list from the ShopTableRepository singleton once, in the constructor, and keeps
 * the selected area as LiveData. The ShopTableAreaAdapter is created last and given this view
 * model, so areaList is already set when the adapter gets it.
 */
package app.order.viewmodel;

import app.order.adapter.ShopTableAreaAdapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;

import java.util.List;

import app.masterdevice.ShopTableRepository;

public final class TableAreaViewModel extends ViewModel {

    public final MutableLiveData<ShopTableAreaDto> selectedArea = new MutableLiveData<>();

    public final List<ShopTableAreaDto> areaList;
    public final ShopTableAreaAdapter areaListener;

    public TableAreaViewModel() {
        List<ShopTableAreaDto> areaList2 = ShopTableRepository.getInstance().getAreas();
        this.areaList = areaList2;
        this.areaListener = new ShopTableAreaAdapter(this);
    }
}
