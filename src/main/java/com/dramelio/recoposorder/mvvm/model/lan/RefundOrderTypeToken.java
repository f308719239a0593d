/*
 * Subclassing TypeToken keeps the full List<? extends OrderDto> type for Gson despite erasure.
 */
package com.dramelio.recoposorder.mvvm.model.lan;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RefundOrderTypeToken extends TypeToken<List<? extends OrderDto>> {
}
