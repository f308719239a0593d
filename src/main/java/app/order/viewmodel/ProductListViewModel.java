/*
 * Holds an authorized user id that starts empty and a product list that starts as an empty
 * ArrayList, so getValue is non-null until null is set.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.ArrayList;
import java.util.List;

public final class ProductListViewModel extends ViewModel {

    public String authorizedUserId = "";
    public final MutableLiveData<List<Product>> products = new MutableLiveData<>(new ArrayList<>());

}
