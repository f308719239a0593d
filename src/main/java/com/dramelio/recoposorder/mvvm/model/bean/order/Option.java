/*
 * Models one selectable option, or a group of them, with its chosen quantity and nested
 * sub-options. The display name and the sell-out limit are read from shared singletons (the
 * second-name setting and the sell-out status helper) on each call, so their results follow later
 * changes to those settings. Equality looks only at identity and the choice made, so two option
 * trees are equal when the same options are chosen in the same amounts, whatever their names or
 * prices.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.masterdevice.SecondNameSettingRepo;
import app.masterdevice.SelloutStatusHelper;

import util.CollectionUtil;

/**
 * 规格下的做法。type 0 是单个做法，type 1 是做法组，组内的做法在 options 中。
 */
public class Option implements Serializable, Cloneable {

    private String id;
    private String name;
    private String secondName;
    private double price;
    private int count;
    private int selectCount;
    private int maxQty;
    private int type;
    private int isDefault;
    /**
     * Starts as an empty list, but setOptions can still store null; equals, hashCode and clone all
     * accept a null list.
     */
    private List<Option> options = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    /** The chosen quantity; selectCount, which is priced, printed and sent, follows it. */
    public void setCount(int count) {
        this.count = count;
        // Calling setSelectCount afterwards can make the two values differ, because that setter
        // leaves count untouched.
        this.selectCount = count;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * The second name is used only when the setting is enabled and secondName is not empty.
     */
    public String getDisplayName() {
        if (SecondNameSettingRepo.INSTANCE.getSecondNameSetting().getEnable() && CollectionUtil.isNotEmpty(secondName)) {
            return secondName;
        }
        return getName();
    }

    public SelloutDetailDto getSelloutDetail() {
        // Looked up again on every call by this option's id; getLimit treats a null result as an
        // untracked option.
        return SelloutStatusHelper.INSTANCE.getSelloutDetail(id, 2);
    }

    /**
     * How many more of this option can be sold with the given specs: its sell-out surplus when it
     * is tracked, otherwise Integer.MAX_VALUE.
     */
    public int getLimit(Specs specs) {
        SelloutDetailDto detail = getSelloutDetail();
        // Only a record whose isSellout flag is 1 limits sales; any other flag value falls through
        // to Integer.MAX_VALUE.
        if (detail != null && detail.getIsSellout() == 1) {
            return (int) detail.getSurplus();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Equal options have the same id, the same choice (isDefault, selectCount) and equal sub-options.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Option)) {
            return false;
        }
        Option other = (Option) o;
        // Name, price, count, maxQty and type are not compared, so two options with the same id
        // but different prices are equal; the options lists are compared element by element, in
        // order.
        return Objects.equals(id, other.id) && isDefault == other.isDefault && selectCount == other.selectCount
                && Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so the two methods must change together.
        return Objects.hash(id, isDefault, selectCount, options);
    }

    @Override
    public Option clone() throws CloneNotSupportedException {
        Option option = (Option) super.clone();
        if (options != null) {
            // The new list lets the copy add or remove sub-options without changing this one, but
            // it holds the same sub-Option objects as this one.
            option.options = new ArrayList<>(options);
        }
        return option;
    }
}
