/*
 * Holds one shop's feature switches, its nested scan-code, table and rounding settings, and a
 * last-change timestamp. Each boolean setter writes its field and then calls updateTime(), so
 * changing any switch stamps updateTime with the current wall-clock milliseconds. setId,
 * setScanCode, setOrderTable, setRounding and setUpdateTime store their value without touching the
 * stamp. The object keeps no other state, and its setters can be called in any order.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderTable;

public class ShopSetting {
    /**
     * Starts as an empty string rather than null, so getId returns "" until setId runs; setId
     * accepts null, and getId then returns null.
     */
    private String id = "";
    private boolean clearSellout;
    private boolean enableTips;
    private boolean enableUserJobs;
    private boolean taxesIsEnable;
    private boolean handoverEnable;
    /**
     * mergeProduct and autoClearWhenReverse start true; every other switch starts false.
     */
    private boolean mergeProduct = true;
    private boolean autoClearWhenReverse = true;
    private boolean enableHandoverByOthers;
    private boolean enableDidiTakeAway;
    private boolean enableScanTakeAway;
    private boolean enableMaterialLinkProduct;

    /**
     * Epoch milliseconds of the last switch change or of the last setUpdateTime call; it is 0 on a
     * fresh object until one of those runs.
     */
    private long updateTime;
    private ShopScanCode scanCode;
    private OrderTable orderTable;
    private Rounding rounding;

    public final boolean getAutoClearWhenReverse() {
        return autoClearWhenReverse;
    }

    public final boolean getClearSellout() {
        return clearSellout;
    }

    public final boolean getEnableDidiTakeAway() {
        return enableDidiTakeAway;
    }

    public final boolean getEnableHandoverByOthers() {
        return enableHandoverByOthers;
    }

    public final boolean getEnableMaterialLinkProduct() {
        return enableMaterialLinkProduct;
    }

    public final boolean getEnableScanTakeAway() {
        return enableScanTakeAway;
    }

    public final boolean getEnableTips() {
        return enableTips;
    }

    public final boolean getEnableUserJobs() {
        return enableUserJobs;
    }

    public final boolean getHandoverEnable() {
        return handoverEnable;
    }

    public final String getId() {
        return id;
    }

    public final boolean getMergeProduct() {
        return mergeProduct;
    }

    public final OrderTable getOrderTable() {
        return orderTable;
    }

    public final Rounding getRounding() {
        return rounding;
    }

    public final ShopScanCode getScanCode() {
        return scanCode;
    }

    public final boolean getTaxesIsEnable() {
        return taxesIsEnable;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    /**
     * This setter and setMergeProduct are not final, unlike the other setters, so a subclass can
     * override them; an override that skips this body also skips the timestamp refresh.
     */
    public void setAutoClearWhenReverse(boolean autoClearWhenReverse) {
        this.autoClearWhenReverse = autoClearWhenReverse;
        updateTime();
    }

    public final void setClearSellout(boolean clearSellout) {
        this.clearSellout = clearSellout;
        updateTime();
    }

    public final void setEnableDidiTakeAway(boolean enableDidiTakeAway) {
        this.enableDidiTakeAway = enableDidiTakeAway;
        updateTime();
    }

    public final void setEnableHandoverByOthers(boolean enableHandoverByOthers) {
        this.enableHandoverByOthers = enableHandoverByOthers;
        updateTime();
    }

    public final void setEnableMaterialLinkProduct(boolean enableMaterialLinkProduct) {
        this.enableMaterialLinkProduct = enableMaterialLinkProduct;
        updateTime();
    }

    public final void setEnableScanTakeAway(boolean enableScanTakeAway) {
        this.enableScanTakeAway = enableScanTakeAway;
        updateTime();
    }

    public final void setEnableTips(boolean enableTips) {
        this.enableTips = enableTips;
        updateTime();
    }

    public final void setEnableUserJobs(boolean enableUserJobs) {
        this.enableUserJobs = enableUserJobs;
        updateTime();
    }

    public final void setHandoverEnable(boolean handoverEnable) {
        this.handoverEnable = handoverEnable;
        updateTime();
    }

    /**
     * Changing the id leaves updateTime as it was.
     */
    public final void setId(String str) {
        this.id = str;
    }

    public void setMergeProduct(boolean mergeProduct) {
        this.mergeProduct = mergeProduct;
        updateTime();
    }
    
    /**
     * The nested objects are kept by reference and their setters do not refresh updateTime, so
     * later edits made inside them never move the stamp.
     */
    public final void setOrderTable(OrderTable orderTable) {
        this.orderTable = orderTable;
    }

    public final void setRounding(Rounding rounding) {
        this.rounding = rounding;
    }

    public final void setScanCode(ShopScanCode shopScanCode) {
        this.scanCode = shopScanCode;
    }

    public final void setTaxesIsEnable(boolean taxesIsEnable) {
        this.taxesIsEnable = taxesIsEnable;
        updateTime();
    }

    /**
     * Sets the stamp to a given value; the next switch setter replaces it with the current time.
     */
    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Each boolean setter calls this after writing its field; calling it directly marks the
     * settings as changed without changing any switch.
     */
    public final void updateTime() {
        this.updateTime = System.currentTimeMillis();
    }
}
