/*
 * Chains selection state through LiveData. Setting selectedProduct derives specsList, and setting
 * selectedSpecs derives two option lists split by option type. The derived values update only
 * while they are observed. On clearing, it empties SelloutStockCalculator's static stock caches.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.viewmodel.OrderProductRemarkViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.masterdevice.SelloutStockCalculator;

public class OrderSpecsViewModel extends OrderProductRemarkViewModel {

    public final MutableLiveData<Product> selectedProduct = new MutableLiveData<>();
    public final LiveData<List<Specs>> specsList = Transformations.map(this.selectedProduct, ProductMapper.specsExtractor);
    public final MutableLiveData<Specs> selectedSpecs = new MutableLiveData<>();
    public final MutableLiveData<Option> selectedOption = new MutableLiveData<>();
    /**
     * Going by the mappers: extraOptions holds the type 0 options and requiredOptions the type 1
     * options of the selected specs. Null specs give empty lists.
     */
    public final LiveData<List<Option>> extraOptions = Transformations.map(this.selectedSpecs, OptionFilterMapper.requiredOptionFilter);
    public final LiveData<List<Option>> requiredOptions = Transformations.map(this.selectedSpecs, OptionMapper.extraOptionFilter);
    /**
     * Set at construction; refreshTimestamp replaces it with the current time so observers fire.
     */
    public final MutableLiveData<Long> timestamp = new MutableLiveData<>(Long.valueOf(System.currentTimeMillis()));

    public final MutableLiveData<Boolean> remarkEnabled = new MutableLiveData<>(true);

    @Override
    public void onCleared() {
        // The caches are static, so this also empties them for ProductRemarkViewModel, which
        // clears them the same way.
        SelloutStockCalculator selloutStockCalculator = SelloutStockCalculator.INSTANCE;
        SelloutStockCalculator.detailCache.clear();
        ((ArrayList) SelloutStockCalculator.stockInfos).clear();
    }

    /**
     * Passes a non-null option to function1, then sets the same object back so observers fire even
     * after an in-place change. With no option it skips function1 and sets null.
     */
    public final void consumeSelectedOption(Function1<? super Option, Unit> function1) {
        MutableLiveData<Option> selected = this.selectedOption;
        Option option = selected.getValue();
        if (option != null) {
            function1.invoke(option);
        } else {
            option = null;
        }
        selected.setValue(option);
    }

    public void setRemarkEnabled(boolean enabled) {
        this.remarkEnabled.setValue(Boolean.valueOf(enabled));
    }

    public final void refreshTimestamp() {
        this.timestamp.setValue(Long.valueOf(System.currentTimeMillis()));
    }
}
