/*
 * Holds one product as LiveData, plus a ComboGroupAdapter given this view model. modifyProduct
 * edits the product and re-emits it. Clearing empties SelloutStockCalculator's static caches.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.order.adapter.ComboGroupAdapter;

import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.viewmodel.OrderProductRemarkViewModel;

import java.util.ArrayList;

import app.masterdevice.SelloutStockCalculator;

public final class ProductRemarkViewModel extends OrderProductRemarkViewModel {

    public final MutableLiveData<Product> product = new MutableLiveData<>();
    public ComboGroupAdapter remarkHelper = new ComboGroupAdapter(this);

    @Override
    public void onCleared() {
        // The caches are static, so clearing here also empties them for OrderSpecsViewModel, which
        // clears them the same way.
        SelloutStockCalculator selloutStockCalculator = SelloutStockCalculator.INSTANCE;
        SelloutStockCalculator.detailCache.clear();
        ((ArrayList) SelloutStockCalculator.stockInfos).clear();
    }

    /**
     * Runs block on the current product, then sets it again so observers see the change.
     */
    public final void modifyProduct(Function1<? super Product, Unit> block) {
        // With no product, block receives null and null is set again; setValue must run on the
        // main thread.
        Product current = product.getValue();
        block.invoke(current);
        product.setValue(current);
    }
}
