/*
 * TypeToken subclass that holds List<? extends DiscountProduct> at runtime so Gson can read JSON
 * into that type.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.DiscountProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DiscountProductConvert$convertToEntityProperty$1 extends TypeToken<List<? extends DiscountProduct>> {
}
