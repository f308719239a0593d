/*
 * TypeToken subclass that keeps the type List<? extends BargainDiscountProduct> available at
 * runtime for Gson to read JSON into.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.BargainDiscountProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BargainProductConvert$convertToEntityProperty$1 extends TypeToken<List<? extends BargainDiscountProduct>> {
}
