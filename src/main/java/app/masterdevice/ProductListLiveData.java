package app.masterdevice;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class ProductListLiveData extends LiveData {
    public static final ProductListLiveData INSTANCE = new ProductListLiveData();

    /**
     * Returns super.d() cast to List, after passing it through t5.e_2.d.
     */
    @Override
    public Object d() {
        Object value = super.d();
        t5.e_2.d(value);
        return (List) value;
    }
}
