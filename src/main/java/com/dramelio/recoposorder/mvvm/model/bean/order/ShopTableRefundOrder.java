/*
 * Pairs an order DTO with one ShopTableRefundProductProxy per order product, built once in the
 * constructor in the order's own sequence. The proxy list is a snapshot: later changes to the
 * DTO's product list do not show up in it.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;

import java.util.ArrayList;
import java.util.List;

public class ShopTableRefundOrder {
    private OrderDto orderDto;
    private List<ShopTableRefundProductProxy> productProxyList;

    public ShopTableRefundOrder(OrderDto orderDto) {
        this.orderDto = orderDto;
        // The DTO's product list must be non-null; iterating a null list throws. An empty list
        // gives an empty proxy list.
        List<Product> productList = orderDto.getProducts();
        List<ShopTableRefundProductProxy> proxyList = new ArrayList<>();
        for (Product product : productList) {
            proxyList.add(new ShopTableRefundProductProxy(product));
        }
        productProxyList = proxyList;
    }

    public OrderDto getOrderDto() {
        return orderDto;
    }

    public List<ShopTableRefundProductProxy> getProductProxyList() {
        return productProxyList;
    }
}
