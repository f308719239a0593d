/*
 * TypeToken subclass that holds List<? extends GiftDiscountMode> at runtime so Gson can read JSON
 * into that type.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.GiftDiscountMode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BuyGiftDiscountModeConvert$convertToEntityProperty$1 extends TypeToken<List<? extends GiftDiscountMode>> {
}
