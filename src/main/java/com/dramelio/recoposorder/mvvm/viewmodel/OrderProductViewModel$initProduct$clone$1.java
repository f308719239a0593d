/*
 * Gson TypeToken subclass carrying the Product type for parsing JSON into a Product.
 */
package com.dramelio.recoposorder.mvvm.viewmodel;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.google.gson.reflect.TypeToken;

public final class OrderProductViewModel$initProduct$clone$1 extends TypeToken<Product> {
}
