package app.order.viewmodel;

import app.order.adapter.ComboGroupAdapter;

import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.viewmodel.OrderProductRemarkViewModel;

import java.util.ArrayList;

import app.masterdevice.SelloutStockCalculator;

public final class ProductRemarkViewModel extends OrderProductRemarkViewModel {

    public final MutableLiveData<Product> product = new MutableLiveData<>();
    /**
     * The adapter receives this view model while the fields are being initialized.
     */
    public ComboGroupAdapter remarkHelper = new ComboGroupAdapter(this);

    /**
     * Clears SelloutStockCalculator's static caches. This empties them for every user of the
     * class, not only this screen.
     */
    @Override
    public void onCleared() {
        SelloutStockCalculator selloutStockCalculator = SelloutStockCalculator.instance;
        SelloutStockCalculator.detailCache.clear();
        ((ArrayList) SelloutStockCalculator.stockInfos).clear();
    }
}
