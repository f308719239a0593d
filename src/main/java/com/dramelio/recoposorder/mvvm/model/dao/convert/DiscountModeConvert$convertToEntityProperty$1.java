/*
 * TypeToken subclass that holds List<? extends DiscountMode> at runtime so Gson can read JSON into
 * that type.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.DiscountMode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DiscountModeConvert$convertToEntityProperty$1 extends TypeToken<List<? extends DiscountMode>> {
}
