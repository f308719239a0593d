/*
 * Derives categoryNames from products through RefundProxyCategoryMapper. canSubmit becomes true
 * once that map holds more than one entry. allOnHold is not derived, so updateAllOnHold must be
 * called after products changes.
 */
package app.order.viewmodel;

import app.order.adapter.OnHoldProductAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.RefundProxyCategoryMapper;

import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;

public final class OrderSummaryViewModel extends ViewModel {

    public final OnHoldProductAdapter categoryHelper = new OnHoldProductAdapter();

    public final MutableLiveData<Boolean> allOnHold = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<List<Product>> products = new MutableLiveData<>();

    public final LiveData<SortedMap<String, String>> categoryNames = Transformations.map(this.products, RefundProxyCategoryMapper.categoryMapper);

    public final LiveData<Boolean> canSubmit = Transformations.map(this.categoryNames, OptionFilterMapper.mapSizeChecker);

    /**
     * Null products give false and an empty list gives true. Otherwise the result is true only if
     * every product has isOnHold 1. The loop stops at the first product that does not; e.g. 1, 0,
     * 1 gives false.
     */
    public final void updateAllOnHold() {
        Boolean bool;
        MutableLiveData<Boolean> liveData = this.allOnHold;
        List<Product> list = this.products.getValue();
        if (list != null) {
            bool = Boolean.TRUE;
            if (!list.isEmpty()) {
                Iterator<Product> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().getIsOnHold() != 1) {
                        bool = Boolean.FALSE;
                        break;
                    }
                }
            }
        } else {
            bool = Boolean.FALSE;
        }
        liveData.setValue(bool);
    }
}
