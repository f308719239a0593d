package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class ProductCountViewModel extends BaseStateViewModel {
    /**
     * Starts at 0.
     */
    public final MutableLiveData<Integer> quantity;

    public ProductCountViewModel() {
        Integer zero = Integer.valueOf(0);
        new MutableLiveData<>(zero);
        quantity = new MutableLiveData<>(zero);
    }
}
