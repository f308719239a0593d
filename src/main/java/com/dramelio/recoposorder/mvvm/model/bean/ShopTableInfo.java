/*
 * Describes one table area of a shop: its name, identifier and sort position, plus the ShopTable
 * entries it contains. String getters in both classes return an empty string for a null field,
 * while getTables returns the stored list as it is, which may be null. Nothing here sorts the
 * tables by sort or checks that minNum is not above maxNum.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import java.util.List;

public class ShopTableInfo {

    private String areaName;
    private String areaUuid;
    private int sort;
    private List<ShopTable> tables;

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getAreaUuid() {
        return areaUuid == null ? "" : areaUuid;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Returns the stored reference, so a change to the returned list changes this area too.
     */
    public List<ShopTable> getTables() {
        return tables;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaUuid(String areaUuid) {
        this.areaUuid = areaUuid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTables(List<ShopTable> tables) {
        this.tables = tables;
    }

    /**
     * One table in the area, with a seat range held in minNum and maxNum and its own sort
     * position; an unset int field reads as 0.
     */
    public static class ShopTable {
        private int maxNum;
        private int minNum;
        private int sort;
        private String tableName;
        private String tableUuid;

        public int getMaxNum() {
            return maxNum;
        }

        public int getMinNum() {
            return minNum;
        }

        public int getSort() {
            return sort;
        }

        public String getTableName() {
            return tableName == null ? "" : tableName;
        }

        public String getTableUuid() {
            return tableUuid == null ? "" : tableUuid;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public void setMinNum(int minNum) {
            this.minNum = minNum;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setTableUuid(String tableUuid) {
            this.tableUuid = tableUuid;
        }
    }

}
