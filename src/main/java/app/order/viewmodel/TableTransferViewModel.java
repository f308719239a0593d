/*
 * Holds state for moving products or tables between tables. It builds an area list headed by an
 * "all" entry, tracks the table list and the selected tables, and maps the action string to an
 * Integer type. addTable grows tableList on every call, and also selectedTables after the first
 * call.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import kotlin.jvm.internal.Intrinsics;
import app.lan.sync.CommonUtils;

public final class TableTransferViewModel extends ViewModel {

    public final ShopTableRepository areaRepository = ShopTableRepository.getInstance();

    public final ApiService tableRepository = BaseAppliction.getRetrofit().create(ApiService.class);

    public final ShopTableAreaDto allArea;

    public final List<ShopTableAreaDto> areas;

    {
        // Instance initializers run in textual order, so this block sees areaRepository already
        // assigned; moving it above that field would leave it null.
        CartStore.getInstance();
        this.allArea = new ShopTableAreaDto(null, CommonUtils.getStringRes(R.string.all), -1);
        List<ShopTableAreaDto> areas2 = this.areaRepository.getAreas();
        // This inserts into the very list getAreas() returned, so that list now starts with
        // allArea.
        areas2.add(0, this.allArea);
        this.areas = areas2;
        new MutableLiveData<>(this.allArea);
    }

    public final MutableLiveData<ShopTableDto> selectedTable = new MutableLiveData<>();

    public MutableLiveData<List<ShopTableDto>> tableList = new MutableLiveData<>();

    public final MutableLiveData<List<ShopTableDto>> selectedTables = new MutableLiveData<>(new ArrayList<>());
    public List<ShopTableDto> tables = new ArrayList<>();

    public final MutableLiveData<String> action = new MutableLiveData<>("transfer_Product");

    /**
     * With the default action "transfer_Product" this maps to 1.
     */
    public LiveData<Integer> actionType = Transformations.map(this.action, OptionMapper.transferTypeMapper);

    public final void addTable(ShopTableDto shopTableDto) {
        // The first call only creates tableList holding this table; selectedTables stays empty.
        if (this.tableList.getValue() == null) {
            ArrayList list = CollectionsKt.arrayListOf(new ShopTableDto[]{shopTableDto});
            this.tableList.setValue(list);
            return;
        }
        // tables becomes a copy of tableList as it was before this add. E.g. addTable(A) then
        // addTable(B) leaves tables [A], selectedTables [B] and tableList [A, B].
        this.tables.clear();
        List<ShopTableDto> set = this.tables;
        List<ShopTableDto> current = this.tableList.getValue();
        Intrinsics.checkNotNull(current);
        set.addAll(current);
        List<ShopTableDto> selected = this.selectedTables.getValue();
        Intrinsics.checkNotNull(selected);
        // There is no duplicate check, so adding the same table twice appends it twice. An
        // in-place add sends no LiveData notification by itself, so notifyObserver follows each
        // add.
        selected.add(shopTableDto);
        ExtUtilKt.notifyObserver(this.selectedTables);
        List<ShopTableDto> current2 = this.tableList.getValue();
        Intrinsics.checkNotNull(current2);
        current2.add(shopTableDto);
        ExtUtilKt.notifyObserver(this.tableList);
    }
}
