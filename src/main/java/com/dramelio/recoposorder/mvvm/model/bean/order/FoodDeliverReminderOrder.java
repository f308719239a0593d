/*
 * Builds the list of dishes in one order that a reminder can be sent for. The constructor
 * deep-copies the OrderDto, filters the copy's products, and wraps each kept product in a
 * FoodDeliverReminderProduct with isRemind false; that wrapper makes a second JSON copy of the
 * product. The list is built only once, so a later setOrder does not rebuild reminderProducts.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.melvitix.tool.util.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FoodDeliverReminderOrder {

    private OrderDto order;

    private List<FoodDeliverReminderProduct> reminderProducts;

    public FoodDeliverReminderOrder(OrderDto orderDto) {
        // Deep copy of the order through a JSON round trip
        this.order = GsonUtil.fromJson(GsonUtil.toJsonWithType(orderDto, OrderDto.class), OrderDto.class);
        // The products are read from the copy, so the caller's OrderDto is never changed.
        List<Product> products = this.order.getProducts();
        ArrayList<Product> remindable = ValidatedListFactory.createCheckedList(products, "order.products");
        Iterator<Product> iterator = products.iterator();

        // Keep dishes that are not on hold, not sold by weight and still have an unrefunded quantity
        while (iterator.hasNext()) {
            Product product = iterator.next();
            // Example: a dish with count 3 and refundQuantity 3 gives 0 and is dropped, while
            // count 3 and refundQuantity 1 gives 2 and is kept. Held items, non-dishes and weighed
            // items are dropped whatever their count.
            boolean matches = product.getIsOnHold() != 1
                    && product.isDishes()
                    && product.getIsWeight() == 0
                    && product.getCount() - product.getRefundQuantity() > 0;
            if (matches) {
                remindable.add(product);
            }
        }

        // collectionSizeOrDefault returns the size of a collection and is used only as the initial
        // capacity.
        ArrayList<FoodDeliverReminderProduct> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remindable, 10));
        for (Product product : remindable) {
            FoodDeliverReminderProduct item = new FoodDeliverReminderProduct(product, false);
            items.add(item);
        }

        this.reminderProducts = items;
    }

    public final OrderDto getOrder() {
        return this.order;
    }

    public final List<FoodDeliverReminderProduct> getReminderProducts() {
        return this.reminderProducts;
    }

    public final void setOrder(OrderDto orderDto) {
        this.order = orderDto;
    }

    public final void setReminderProducts(List<FoodDeliverReminderProduct> list) {
        this.reminderProducts = list;
    }

}
