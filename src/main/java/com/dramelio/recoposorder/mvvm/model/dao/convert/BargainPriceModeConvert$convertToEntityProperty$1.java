/*
 * TypeToken subclass that keeps the type List<? extends BargainDiscountMode> available at runtime
 * for Gson to read JSON into.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.BargainDiscountMode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BargainPriceModeConvert$convertToEntityProperty$1 extends TypeToken<List<? extends BargainDiscountMode>> {
}
