package app.masterdevice;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class ProductListLiveData extends MutableLiveData {
    public static final ProductListLiveData INSTANCE = new ProductListLiveData();

    /**
     * Returns super.getValue() cast to List, after passing it through Intrinsics.checkNotNull.
     */
    @Override
    public Object getValue() {
        Object value = super.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        return (List) value;
    }
}
