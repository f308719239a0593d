package com.dramelio.recoposorder.mvvm.model.bean.order;

import java.util.Comparator;

/**
 * Orders products by category id; products without a category come first.
 */
public class ProductComparator<T extends Product> implements Comparator<T> {

    @Override
    public int compare(T o1, T o2) {
        String c1 = o1.getCategoryId();
        String c2 = o2.getCategoryId();
        if (c1 == null) {
            return c2 == null ? 0 : -1;
        }
        return c2 == null ? 1 : c1.compareTo(c2);
    }
}
