/*
 * Turns a list of AntiSettlement into JSON text for a database column and back. Reading uses
 * GsonUtil's Gson with a TypeToken so the elements come back as AntiSettlement objects; writing
 * goes through GsonUtil.toJson.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.order.AntiSettlement;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

public class AntiSettlementConvert {

    public List<AntiSettlement> convertToEntityProperty(String databaseValue) {
        TypeToken<List<AntiSettlement>> typeToken = new TypeToken<List<AntiSettlement>>(){};
        return GsonUtil.gson.fromJson(databaseValue, typeToken.getType());
    }

    public String convertToDatabaseValue(List<AntiSettlement> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }
}
