/*
 * Exposes the full product list of a selected custom menu, plus a holder for the products the user
 * picks.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;

import java.util.List;

import app.masterdevice.CustomMenuQuery;
import app.ui.callback.CartResultHandler;

public final class CustomMenuProductViewModel extends ViewModel {
    public final CustomMenuQuery dataSource = new CustomMenuQuery();
    public final MutableLiveData<CustomMenuDto> customMenu = new MutableLiveData<>();
    public LiveData<List<ProductDto>> products;
    public MutableLiveData<List<ProductDto>> selectedProducts = new MutableLiveData<>();

    public CustomMenuProductViewModel() {
        // Two mappings in a row: customMenu to categories by a CartResultHandler with code 3, then
        // categories to one flat, unfiltered product list.
        products = Transformations.map(Transformations.map(customMenu, new CartResultHandler(this, 3)), CategoryProductsMapper.RAW_PRODUCTS);
    }
}
