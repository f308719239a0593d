/*
 * Converts a list of CashPay to JSON text for a column and back. The TypeToken keeps the element
 * type, so entries are rebuilt as CashPay objects rather than generic maps.
 */
package com.dramelio.recoposorder.mvvm.model.dao.convert;

import com.dramelio.recoposorder.mvvm.model.bean.handover.CashPay;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;

import java.util.List;

public class CashPayConvert {

    public List<CashPay> convertToEntityProperty(String databaseValue) {
        TypeToken<List<CashPay>> typeToken = new TypeToken<List<CashPay>>(){};
        return GsonUtil.gson.fromJson(databaseValue, typeToken.getType());
    }

    public String convertToDatabaseValue(List<CashPay> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }
}
