package app.order.viewmodel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares by category name. Both arguments must be Product, or the cast throws.
 */
public final class ProductCategoryNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Sorts by category name in ascending String order, with null names first. Elements that
        // are not a Product throw ClassCastException.
        return ComparisonsKt.compareValues(((Product) t).getCategoryName(), ((Product) t2).getCategoryName());
    }
}
