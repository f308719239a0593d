/*
 * Orders OrderDto items by create time, newest first, by comparing the second argument against the
 * first; null times sort last.
 */
package app.order.viewmodel;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderCreateTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((OrderDto) t2).getCreateTime(), ((OrderDto) t).getCreateTime());
    }
}
