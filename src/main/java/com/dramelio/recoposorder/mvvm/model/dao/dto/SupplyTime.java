/*
 * Holds a market type code and name together with a list of integer days. The instance initializer
 * gives each new object an empty, modifiable days list, so getDays returns that list until setDays
 * replaces it.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.ArrayList;
import java.util.List;

public class SupplyTime {
    private String marketTypeCode;
    private String marketTypeName;
    private List<Integer> days;

    {
        days = new ArrayList<>();
    }

    public List<Integer> getDays() {
        return days;
    }

    public String getMarketTypeCode() {
        return marketTypeCode;
    }

    public String getMarketTypeName() {
        return marketTypeName;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public void setMarketTypeCode(String marketTypeCode) {
        this.marketTypeCode = marketTypeCode;
    }

    public void setMarketTypeName(String marketTypeName) {
        this.marketTypeName = marketTypeName;
    }
}
