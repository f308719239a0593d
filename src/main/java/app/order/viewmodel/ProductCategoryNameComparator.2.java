package app.order.viewmodel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.Comparator;

/**
 * Compares by category name. Both arguments must be Product, or the cast throws.
 */
public final class ProductCategoryNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return androidx.navigation.fragment.b_2.a(((Product) first).getCategoryName(), ((Product) second).getCategoryName());
    }
}
