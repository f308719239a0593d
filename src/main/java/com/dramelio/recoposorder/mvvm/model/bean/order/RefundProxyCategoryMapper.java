/*
 * Implements a Kotlin one-argument function whose job depends on kind. Kind 0 wraps a Product in a
 * ShopTableRefundProductProxy. Any other kind turns a list of products into a map from category ID
 * to category name, or returns null for a null list.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import app.lan.sync.OrderHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;


import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class RefundProxyCategoryMapper implements Function1 {

    public static final RefundProxyCategoryMapper categoryMapper = new RefundProxyCategoryMapper(1);

    public final int kind;

    public RefundProxyCategoryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return new ShopTableRefundProductProxy((Product) p1);
            default: {
                TreeMap treeMap;
                List list = (List) p1;
                if (list != null) {
                    // 排序后以分类ID为键收集分类名称
                    Iterable sorted = CollectionsKt.sortedWith(list, new ProductComparator<>());
                    // collectionSizeOrDefault gives the list size, or 10 if the value is not a
                    // Collection, and the map starts at a capacity of at least 16.
                    int capacity = OrderHelper.growCapacity(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Product cl : (Iterable<Product>) sorted) {
                        // When several products share a category ID, the name from the last of
                        // them in sorted order wins.
                        linkedHashMap.put(cl.getCategoryId(), cl.getCategoryName());
                    }
                    // The TreeMap re-sorts the entries by the natural order of the category IDs,
                    // so the comparator's order only decides which name survives for duplicate
                    // IDs.
                    treeMap = new TreeMap<>(linkedHashMap);
                } else {
                    treeMap = null;
                }
                return treeMap;
            }
        }
    }
}
