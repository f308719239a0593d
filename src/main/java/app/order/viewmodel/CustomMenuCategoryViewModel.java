/*
 * Chains a selected custom menu to its categories and then to per-category product lists through
 * LiveData mappings. Also holds the current product selection and its count.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CustomMenuDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;

import java.util.ArrayList;
import java.util.List;

import app.masterdevice.CustomMenuQuery;
import app.ui.callback.CartResultHandler;

public final class CustomMenuCategoryViewModel extends ViewModel {

    public final CustomMenuQuery repository = new CustomMenuQuery();
    public final MutableLiveData<CustomMenuDto> customMenu = new MutableLiveData<>();

    public final LiveData<List<CategoryDto>> categories;

    public final LiveData<List<List<ProductDto>>> productsByCategory;

    public final MutableLiveData<List<Product>> selectedProducts = new MutableLiveData<>(new ArrayList<>());

    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);


    public CustomMenuCategoryViewModel() {
        // Categories are mapped from customMenu by a CartResultHandler with code 4 and are
        // recomputed each time customMenu changes while observed.
        categories = Transformations.map(customMenu, new CartResultHandler(this, 4));
        // The grouped filter gives one product list per category at the same index, with database
        // reads on each change to categories.
        productsByCategory = Transformations.map(categories, CategoryProductsMapper.FILTERED_PRODUCTS);
    }
}
