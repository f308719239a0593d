/*
 * Holds one product specification as exchanged through Gson: its prices, member prices, options,
 * default flag, stock and sell-out fields. equals and hashCode use only the ID and the option
 * list. clone copies the option list so it can change apart from the original. Stock limits,
 * sell-out details and the display name are read from shared singletons (StockManager,
 * SelloutStatusHelper, SecondNameSettingRepo). setSelloutDetail both updates the local fields and
 * stores the detail through SelloutStatusHelper.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.masterdevice.SecondNameSettingRepo;
import app.masterdevice.SelloutStatusHelper;
import app.masterdevice.StockManager;

import util.CollectionUtil;

/**
 * 产品规格对象
 */
public class Specs implements Serializable, Cloneable {

    /**
     * 规格名字
     */
    private String name;
    /**
     * 规格ID
     */
    private String id;
    /**
     * 属性选择
     */
    @SerializedName(value = "option", alternate = {"options", "opti ons"})
    private List<Option> option = new ArrayList<>();
    /**
     * 是否默认
     */
    private int isDefault;
    /**
     * 产品id
     */
    private String productId;
    /**
     * 规格价格
     */
    private double price;

    /**
     * 成本价
     */
    private double costPrice;

    /**
     * 是否时价
     */
    private int isCurrentPrice;
    /**
     * 是否沽清 （0，否，1是）
     */
    private int isSellOut;
    /**
     * 沽清数量
     */
    private int sellOutCount;

    /**
     * 库存数量
     */
    private int surplus;

    /**
     * Set to the current time whenever setSurplus runs, but setSelloutDetail changes surplus
     * without touching it.
     */
    private long updateTime;

    /**
     * 预警值
     */
    private int reserveMin;

    /**
     * 沽清状态（0,未沽清;1,沽清中;2,已手动开启;3,恢复中）
     */
    private int selloutStatus;
    /**
     * push(1,时价;2,库存数;3,沽清数）
     */
    private int status;

    /**
     * 0 菜品单独设置   1 分类设置
     */
    private int isDiscountEnable;

    /** 会员1折扣价 */
    private Double memberPrice1;
    /** 会员2折扣价 */
    private Double memberPrice2;
    /** 会员3折扣价 */
    private Double memberPrice3;

    private String secondName;

    /**
     * Levels 1 to 3 return the matching member price, which must be set because unboxing a null
     * Double throws NullPointerException. Any other level returns 0.
     */
    public double getMemberPrice(int level) {
        if (level == 1){
            return memberPrice1;
        } else if (level == 2){
            return memberPrice2;
        } else if (level == 3){
            return memberPrice3;
        }
        return 0;
    }


    public int getIsDiscountEnable() {
        return isDiscountEnable;
    }

    public void setIsDiscountEnable(int isDiscountEnable) {
        this.isDiscountEnable = isDiscountEnable;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getReserveMin() {
        return reserveMin;
    }

    public void setReserveMin(int reserveMin) {
        this.reserveMin = reserveMin;
    }


    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        // Null name and ID read as empty strings, but equals and hashCode use the raw id field.
        return name == null ? "" : name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setOption(List<Option> option) {
        this.option = option;
    }

    public List<Option> getOption() {
        return option;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setIsCurrentPrice(int isCurrentPrice) {
        this.isCurrentPrice = isCurrentPrice;
    }

    public int getIsCurrentPrice() {
        return isCurrentPrice;
    }

    public void setIsSellOut(int isSellOut) {
        this.isSellOut = isSellOut;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public int getSellOutCount() {
        return sellOutCount;
    }

    public void setSellOutCount(int sellOutCount) {
        this.sellOutCount = sellOutCount;
    }

    public void setSurplus(int surplus) {
        this.updateTime = System.currentTimeMillis();
        this.surplus = surplus;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSelloutStatus(int selloutStatus) {
        this.selloutStatus = selloutStatus;
    }

    public int getSelloutStatus() {
        return selloutStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Specs)) {
            return false;
        }
        Specs s = (Specs) o;
        // The price, stock and default flag do not take part, so two copies of a spec with the
        // same ID and options are equal even if their stock differs.
        return Objects.equals(this.id, s.id)
                && this.option.equals(s.option);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.option);
    }

    public int getLimit() {
        return StockManager.INSTANCE.getSpecsLimit(this);
    }

    public SelloutDetailDto getSelloutDetail() {
        // Looks up the stored sell-out detail by this spec's ID through the shared helper.
        return SelloutStatusHelper.INSTANCE.getSelloutDetail(id, 1);
    }

    public String getDisplayName() {
        // The second name is used only when the shared setting enables it and the second name is
        // not empty. Otherwise the result falls back to getName, so it is never null.
        if (SecondNameSettingRepo.INSTANCE.getSecondNameSetting().getEnable() && CollectionUtil.isNotEmpty(secondName)) {
            return secondName;
        }
        return getName();
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    @Override
    public Specs clone() throws CloneNotSupportedException {
        Specs specs = (Specs) super.clone();
        List<Option> oldOption = this.option;
        // Copies the list but not its Option objects, so adding or removing options on the clone
        // leaves the original alone while edits to a shared Option show in both. The cast requires
        // option to be an ArrayList.
        specs.option = (List<Option>) ((ArrayList<Option>) oldOption).clone();
        return specs;
    }

    public interface ProvideSpecs {
        List<Specs> specsList();
    }

    public Double getMemberPrice1() {
        return memberPrice1;
    }

    public void setMemberPrice1(Double memberPrice1) {
        this.memberPrice1 = memberPrice1;
    }

    public Double getMemberPrice2() {
        return memberPrice2;
    }

    public void setMemberPrice2(Double memberPrice2) {
        this.memberPrice2 = memberPrice2;
    }

    public Double getMemberPrice3() {
        return memberPrice3;
    }

    public void setMemberPrice3(Double memberPrice3) {
        this.memberPrice3 = memberPrice3;
    }

    public void setSelloutDetail(SelloutDetailDto selloutDetail) {
        // A null detail is ignored. Otherwise the sell-out flag, count and surplus (truncated to
        // int) are copied before the detail is saved through SelloutStatusHelper.
        if (selloutDetail == null) return;
        this.isSellOut = selloutDetail.getIsSellout();
        this.sellOutCount = selloutDetail.getSellOutCount();
        this.surplus = (int) selloutDetail.getSurplus();
        SelloutStatusHelper.INSTANCE.saveSelloutDetail(selloutDetail);
    }
}
