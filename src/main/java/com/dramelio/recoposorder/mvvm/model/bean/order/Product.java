/*
 * Represents one order line item. It carries the line's identity, its quantity, its price
 * breakdowns, the discount results applied to it, taxes, the chosen option specs and, for a
 * package, its child products. The type field picks the kind of line: 0 is a dish and 1 is a
 * commodity. The isWeight flag and categoryId "0" decide which count field and which branch the
 * display helpers use. Most text getters turn null into "", so display code can concatenate them
 * directly. equals and hashCode treat two lines as equal when they share identity, final price,
 * specs, remarks, children and flags, and clone() deep-copies only the three discount-result
 * lists.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import com.dramelio.recoposorder.mvvm.model.bean.ServiceCharge;
import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.util.Consumer;

import app.config.AppConfig;

import app.crash.CrashLogger;

import kotlin.collections.CollectionsKt;

import app.masterdevice.SecondNameSettingRepo;

import util.CollectionUtil;

/**
 * Implementing Cloneable is what lets super.clone() in clone() succeed. Because of Serializable,
 * every field type here, including the element types of the nested lists, must itself be
 * serializable for a Product to be written out.
 */
public class Product implements Serializable, IShopTableRefundProduct, Cloneable {

    private int productType;
    /**
     * 0 means dish (isDishes) and 1 means commodity (isCommodity). Any other value makes
     * getDisplayCount return 0 and getDoubleCount return count.
     */
    private int type;

    private int isTracked;
    private int isDiscountEnable;
    private boolean finalDiscountEnable;
    /**
     * Only counts when type is 1: isWeight == 1 on a commodity makes it a weighed line whose
     * quantity lives in decimalCount.
     */
    private int isWeight;

    private int isTakeout;
    /**
     * Starts at 0 and is part of equals, so putting a line on hold makes it unequal to an
     * otherwise identical line.
     */
    private int isOnHold = 0;
    private int isDiscount;
    private int isBundle;
    private int isGive;

    private Double memberPrice1;
    private Double memberPrice2;
    private Double memberPrice3;
    private int memberPriceType;

    /**
     * Whole-number refunded amount that getFinalCountStr subtracts from the quantity, including
     * from decimalCount on weighed lines.
     */
    private int refundQuantity;
    private String refundReason;

    private int orderRefundQuantity;
    private double orderDecimalRefundQuantity;

    private int didiDiscountType;
    private int discountRate;
    private int commodityType;
    private int status;

    /**
     * equals reads this raw field and calls id.equals on it, while getId maps null to "". The two
     * can therefore disagree on a product with no id.
     */
    private String id;
    private String deptId;
    /**
     * The raw value "0" marks a package (isPacket). getCategoryId's null-to-"" mapping does not
     * affect that check.
     */
    private String categoryId;
    private String deliveryCategoryName;
    private String code;
    private String name;
    private String firstName;
    /**
     * Preferred over name by getDisPlayName when the second-name setting is enabled and this value
     * is not empty.
     */
    private String secondName;
    private String userId;
    private String authorizedUserId;
    private String deliveryName;
    private String categoryCode;
    private String categoryName;
    private String commoditySpec;
    private String commodityUnit;
    private String discountCause;
    private String desc;
    private String giveCause;
    /**
     * Defaults to "", but getTag returns the field as-is, so setTag(null) makes getTag return
     * null.
     */
    private String tag = "";

    private int refundMaterialType;
    private double originalPrice;
    /**
     * Integer quantity read for dishes and for types other than commodity.
     */
    private int count;
    /**
     * Quantity read for every commodity, weighed or not, by getDoubleCount, getCountStr and
     * getDisplayCount.
     */
    private double decimalCount;
    private double shopSubsidePrice;
    private double didiSubsidePrice;
    private double price;
    /**
     * Part of both equals and hashCode, so a line whose final price changes no longer matches its
     * earlier copies.
     */
    private double finalPrice;
    private double costPrice;
    private double memberPrice;
    /**
     * Written by the boolean overload of setMemberPrice, not by the double overload, which sets
     * memberPrice.
     */
    private boolean isMemberPrice;
    private double averagePrice;
    private double averageMemberPrice;
    private double serviceChargeAmount;
    private double revisionPrice;
    private double averageBuyGiftDiscountPrice;
    private double averageBargainPriceDiscountPrice;
    private double averageServiceDiscountPrice;
    private double averageDiscountPrice;
    private double averageRoundingPrice;
    private double didiDiscountPrice;
    private double averageReturnPrice;
    private double fluctuation;

    private boolean priceIncludesTax;

    private List<Tax> taxes;
    private List<ServiceCharge> serviceChargeList;
    private List<Group> groups;
    /**
     * Starts as an empty list, but setSpecs can store null. getOptionInfoOrCommoditySpec checks
     * for null before iterating.
     */
    private List<Specs> specs = new ArrayList<>();
    /**
     * Defaults to "" and takes part in equals and hashCode, so the same item with different
     * remarks is a separate line.
     */
    private String remarks = "";
    /**
     * Child items when this product is a package. doActionExcludePacket visits these instead of
     * the package itself.
     */
    private List<Product> products = new ArrayList<>();// 商品的销售套餐/// 套餐独有参数

    /**
     * These three discount lists are the only fields clone() replaces with copied lists. All other
     * lists stay shared between a product and its clone.
     */
    private List<ServiceDiscountResult> buyGiftDiscounts = new ArrayList<>();
    private List<ServiceDiscountResult> bargainPriceDiscounts = new ArrayList<>();
    private List<ServiceDiscountResult> serviceDiscounts = new ArrayList<>();

    /**
     * Runs the action on each direct child when this is a package, and on this product otherwise.
     * A package with an empty child list runs the action zero times. Only one level is unpacked: a
     * child that is itself a package is passed to the action whole.
     */
    public void doActionExcludePacket(Consumer<Product> action) {
        if (this.isPacket()) {
            for (Product product : products) {
                action.accept(product);
            }
        } else {
            action.accept(this);
        }
    }

    /**
     * 判断两个商品是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Product)) return false;
        Product product = (Product) o;
        try {
            // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike
            // ==. Of the fields compared here, hashCode uses only id, specs, remarks, products,
            // finalPrice and isTakeout. Because that subset is fully compared, equal products
            // still hash equally.
            return Double.compare(product.finalPrice, finalPrice) == 0
                    && id.equals(product.id)
                    && type == product.type
                    && commodityType == product.commodityType
                    && Objects.equals(commodityUnit, product.commodityUnit)
                    && Objects.equals(commoditySpec, product.commoditySpec)
                    && Objects.equals(specs, product.specs)
                    && Objects.equals(remarks, product.remarks)
                    && Objects.equals(products, product.products)
                    && isTakeout == product.isTakeout
                    && isOnHold == product.isOnHold;
        } catch (Exception e) {
            // Reached when the comparison throws, for example id.equals on a null id. Both objects
            // are serialized with Gson into the crash log message, and the pair is reported as
            // unequal rather than propagating the exception.
            e.printStackTrace();
            Gson gson = new Gson();
            String message = "this: " + gson.toJson(this) + "\noth" +
                    "ers: " + gson.toJson(o);
            CrashLogger.logException(new Exception(message, e));
            CrashLogger.logException(e);
            return false;
        }
    }

    public String getAuthorizedUserId() {
        return authorizedUserId;
    }

    public double getAverageBargainPriceDiscountPrice() {
        return averageBargainPriceDiscountPrice;
    }

    public double getAverageBuyGiftDiscountPrice() {
        return averageBuyGiftDiscountPrice;
    }

    public double getAverageDiscountPrice() {
        return averageDiscountPrice;
    }

    public double getAverageMemberPrice() {
        return averageMemberPrice;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public double getAverageReturnPrice() {
        return averageReturnPrice;
    }

    public double getAverageRoundingPrice() {
        return averageRoundingPrice;
    }

    public double getAverageServiceDiscountPrice() {
        return averageServiceDiscountPrice;
    }

    public List<ServiceDiscountResult> getBargainPriceDiscounts() {
        return bargainPriceDiscounts;
    }

    public List<ServiceDiscountResult> getBuyGiftDiscounts() {
        return buyGiftDiscounts;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryId() {
        // Blank-instead-of-null applies only to this getter; isPacket reads the raw field.
        return categoryId == null ? "" : categoryId;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getCodeForCart() {
        // Only commodities (type 1) expose their code here, through getCode's null-to-"" mapping.
        // Dishes and any other type give "".
        if (this.isCommodity()) {
            return this.getCode();
        } else {
            return "";
        }
    }

    public String getCommoditySpec() {
        return commoditySpec == null ? "" : commoditySpec;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getCommodityUnit() {
        return commodityUnit == null ? "" : commodityUnit;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public int getCount() {
        return count;
    }

    public String getCountStr() {
        // Weighed commodities show decimalCount and all others show count. For example, 1.5 gives
        // "1.5" and a count of 3 gives "3". A whole decimal such as 2.0 prints as "2.0".
        return this.isWeightCommodity() ? decimalCount + "" : count + "";
    }

    public double getDecimalCount() {
        return decimalCount;
    }

    public String getDeliveryCategoryName() {
        return deliveryCategoryName == null ? "" : deliveryCategoryName;
    }

    public String getDeliveryName() {
        return deliveryName == null ? "" : deliveryName;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public String getDeptIdOrDefaultId() {
        // A non-empty deptId is returned unchanged. Otherwise ProductExtensionKt resolves a
        // department for this product, and its id is returned, or "" when that lookup yields
        // nothing.
        if (CollectionUtil.isNotEmpty(deptId)) {
            return deptId;
        } else {
            DepartmentDto departmentDto = ProductExtensionKt.getDepartmentOrDefault(this, deptId);
            return CollectionUtil.isEmpty(departmentDto) ? "" : departmentDto.getId();
        }
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public double getDidiDiscountPrice() {
        return didiDiscountPrice;
    }

    public int getDidiDiscountType() {
        return didiDiscountType;
    }

    public double getDidiSubsidePrice() {
        return didiSubsidePrice;
    }

    /**
     * 获取设置中的显示名称
     */
    public String getDisPlayName() {
        // The second-name setting is read from SecondNameSettingRepo on every call, so the result
        // can change without the product changing. Setting enabled with secondName "B" gives "B";
        // setting off or secondName empty falls back to name, with null becoming "".
        return (SecondNameSettingRepo.INSTANCE.getSecondNameSetting().getEnable() && CollectionUtil.isNotEmpty(secondName))
                ? secondName : (name == null ? "" : name);
    }

    public String getDiscountCause() {
        return discountCause == null ? "" : discountCause;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public double getDisplayCount() {
        // Dish gives count. A weighed commodity gives 1, so a 2.35 weight shows as one unit. Any
        // other commodity gives decimalCount, and any other type gives 0. The weighed check must
        // come before isCommodity, because weighed lines are also type 1 and would otherwise
        // return their weight.
        if (isDishes()) {
            return count;
        } else if (isWeightCommodity()) {
            return 1;
        } else if (isCommodity()) {
            return decimalCount;
        }
        return 0;
    }

    public double getDoubleCount() {
        // Unlike getDisplayCount, a weighed commodity returns its real decimalCount here rather
        // than 1.
        if (isCommodity()) {
            return decimalCount;
        } else {
            return count;
        }
    }


    public String getFinalCountStr() {
        // Subtracts the integer refundQuantity from the shown quantity. A weighed line with
        // decimalCount 2.5 and refundQuantity 1 gives "1.5"; a count of 3 with refundQuantity 1
        // gives "2".
        return this.isWeightCommodity() ? (decimalCount - refundQuantity) + "" : (count - refundQuantity) + "";
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public double getFluctuation() {
        return fluctuation;
    }

    public String getGiveCause() {
        return giveCause == null ? "" : giveCause;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsBundle() {
        return isBundle;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsDiscountEnable() {
        return isDiscountEnable;
    }

    public int getIsGive() {
        return isGive;
    }

    public int getIsOnHold() {
        return isOnHold;
    }

    public int getIsTakeout() {
        return isTakeout;
    }

    public int getIsTracked() {
        return isTracked;
    }

    public int getIsWeight() {
        return isWeight;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public Double getMemberPrice1() {
        return memberPrice1;
    }

    public Double getMemberPrice2() {
        return memberPrice2;
    }

    public Double getMemberPrice3() {
        return memberPrice3;
    }

    public int getMemberPriceType() {
        return memberPriceType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOptionInfoOrCommoditySpec() {
        // Any non-dish type returns the commodity spec text. Dishes build the text from their
        // selected options instead.
        if (type != 0) {
            return this.getCommoditySpec();
        } else {
            List<Specs> specsList = this.specs;
            List<String> optionStrList = new ArrayList<>();
            if (specsList != null) {
                for (Specs specs : specsList) {
                    // Only specs flagged as default with a non-empty option list contribute.
                    // Option type 0 is a single choice, taken when its own isDefault is 1. Type 1
                    // is a group whose default children are taken, one level deep. Options of any
                    // other type are skipped.
                    if (specs.getIsDefault() == 1 && specs.getOption() != null && specs.getOption().size() > 0) {
                        for (Option option : specs.getOption()) {
                            if (option.getType() == 0) {
                                if (option.getIsDefault() == 1) {
                                    // A selection count above 1 is appended after "*". Option
                                    // "Egg" selected twice gives "Egg*2", selected once gives
                                    // "Egg".
                                    if (option.getSelectCount() > 1) {
                                        optionStrList.add(option.getDisplayName() + "*" + option.getSelectCount());
                                    } else {
                                        optionStrList.add(option.getDisplayName());
                                    }
                                }
                            } else if (option.getType() == 1) {
                                if (option.getOptions() != null && option.getOptions().size() > 0) {
                                    for (Option option1 : option.getOptions()) {
                                        if (option1.getIsDefault() == 1) {
                                            if (option1.getSelectCount() > 1) {
                                                optionStrList.add(option1.getDisplayName() + "*" + option1.getSelectCount());
                                            } else {
                                                optionStrList.add(option1.getDisplayName());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Joins with "/" and no prefix, postfix or limit (-1), keeping each name unchanged.
            // For example, "Large" and "Egg*2" give "Large/Egg*2"; nothing selected gives "".
            return CollectionUtil.isNotEmpty(optionStrList)
                    ? CollectionsKt.joinToString(optionStrList, "/", "", "", -1, "", s -> s)
                    : "";
        }
    }

    public double getOrderDecimalRefundQuantity() {
        return orderDecimalRefundQuantity;
    }

    public int getOrderRefundQuantity() {
        return orderRefundQuantity;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getProductType() {
        return productType;
    }

    public List<Product> getProducts() {
        return products;
    }

    public int getRefundMaterialType() {
        return refundMaterialType;
    }

    public int getRefundQuantity() {
        return refundQuantity;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public double getRevisionPrice() {
        return revisionPrice;
    }

    public String getSecondName() {
        return secondName == null ? "" : secondName;
    }

    public double getServiceChargeAmount() {
        return serviceChargeAmount;
    }

    public List<ServiceCharge> getServiceChargeList() {
        return serviceChargeList;
    }

    public List<ServiceDiscountResult> getServiceDiscounts() {
        return serviceDiscounts;
    }

    public double getShopSubsidePrice() {
        return shopSubsidePrice;
    }

    public String getSpecNameOrUnitName() {
        Specs specs;
        // The default spec is chosen by BeanUtil.getDefaultSpecs. For non-dishes this spec name is
        // computed and then overwritten with commodityUnit. A missing or empty name yields "".
        specs = CollectionUtil.isEmpty(this.specs) ? null : BeanUtil.getDefaultSpecs(this.specs);
        String nameStr = specs == null ? null : specs.getDisplayName();
        if (type != 0) nameStr = getCommodityUnit();

        return CollectionUtil.isNotEmpty(nameStr) ? nameStr : "";
    }

    public String getSpecOrUnitNameWithBrackets() {
        Specs specs;
        // Same name choice as getSpecNameOrUnitName, but wrapped in brackets: "(kg)" or "(Large)".
        // Without a name the result is "" with no brackets.
        specs = CollectionUtil.isEmpty(this.specs) ? null : BeanUtil.getDefaultSpecs(this.specs);
        String nameStr = specs == null ? null : specs.getDisplayName();
        if (type != 0) nameStr = getCommodityUnit();

        return CollectionUtil.isNotEmpty(nameStr) ? "(" + nameStr + ")" : "";
    }

    public String getSpecOrUnitNameWithBracketsAndCount() {
        // Appends "*" and getCountStr, giving for example "(Large)*2". With no spec or unit name,
        // only "*2" remains.
        return this.getSpecOrUnitNameWithBrackets() + "*" + this.getCountStr();
    }

    public List<Specs> getSpecs() {
        return specs;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Uses a subset of the fields equals compares, so equal products always hash alike.
        // Objects.hash accepts the null id that equals cannot. Changing any of these fields while
        // the product is a key in a hash-based collection leaves it filed under its old hash.
        return Objects.hash(id, specs, remarks, products, finalPrice, isTakeout);
    }

    public boolean isCommodity() {
        return type == 1;
    }

    public boolean isDishes() {
        return type == 0;
    }

    public boolean isFinalDiscountEnable() {
        return finalDiscountEnable;
    }

    public boolean isMemberPrice() {
        return isMemberPrice;
    }

    public boolean isPacket() {
        // Compares the raw categoryId, so a null category is never a package.
        return "0".equals(categoryId);
    }

    public boolean isPriceIncludesTax() {
        return priceIncludesTax;
    }

    public boolean isSplitLine() {
        // Goes through getId, so a null id is compared as "".
        return AppConfig.SPLIT_ID.equals(getId());
    }

    /**
     * 判断是称重商品
     */
    public boolean isWeightCommodity() {
        // Requires both type 1 and isWeight 1. A dish with isWeight set is not treated as weighed.
        return type == 1 && isWeight == 1;
    }

    public void setAuthorizedUserId(String authorizedUserId) {
        this.authorizedUserId = authorizedUserId;
    }

    public void setAverageBargainPriceDiscountPrice(double averageBargainPriceDiscountPrice) {
        this.averageBargainPriceDiscountPrice = averageBargainPriceDiscountPrice;
    }

    public void setAverageBuyGiftDiscountPrice(double averageBuyGiftDiscountPrice) {
        this.averageBuyGiftDiscountPrice = averageBuyGiftDiscountPrice;
    }

    public void setAverageDiscountPrice(double averageDiscountPrice) {
        this.averageDiscountPrice = averageDiscountPrice;
    }

    public void setAverageMemberPrice(double averageMemberPrice) {
        this.averageMemberPrice = averageMemberPrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setAverageReturnPrice(double averageReturnPrice) {
        this.averageReturnPrice = averageReturnPrice;
    }

    public void setAverageRoundingPrice(double averageRoundingPrice) {
        this.averageRoundingPrice = averageRoundingPrice;
    }

    public void setAverageServiceDiscountPrice(double averageServiceDiscountPrice) {
        this.averageServiceDiscountPrice = averageServiceDiscountPrice;
    }

    public void setBargainPriceDiscounts(List<ServiceDiscountResult> bargainPriceDiscounts) {
        this.bargainPriceDiscounts = bargainPriceDiscounts;
    }

    public void setBuyGiftDiscounts(List<ServiceDiscountResult> buyGiftDiscounts) {
        this.buyGiftDiscounts = buyGiftDiscounts;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommoditySpec(String commoditySpec) {
        this.commoditySpec = commoditySpec;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setCommodityUnit(String commodityUnit) {
        this.commodityUnit = commodityUnit;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDecimalCount(double decimalCount) {
        this.decimalCount = decimalCount;
    }

    public void setDeliveryCategoryName(String deliveryCategoryName) {
        this.deliveryCategoryName = deliveryCategoryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDidiDiscountPrice(double didiDiscountPrice) {
        this.didiDiscountPrice = didiDiscountPrice;
    }

    public void setDidiDiscountType(int didiDiscountType) {
        this.didiDiscountType = didiDiscountType;
    }

    public void setDidiSubsidePrice(double didiSubsidePrice) {
        this.didiSubsidePrice = didiSubsidePrice;
    }

    public void setDiscountCause(String discountCause) {
        this.discountCause = discountCause;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setFinalDiscountEnable(boolean finalDiscountEnable) {
        this.finalDiscountEnable = finalDiscountEnable;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFluctuation(double fluctuation) {
        this.fluctuation = fluctuation;
    }

    public void setGiveCause(String giveCause) {
        this.giveCause = giveCause;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBundle(int isBundle) {
        this.isBundle = isBundle;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsDiscountEnable(int isDiscountEnable) {
        this.isDiscountEnable = isDiscountEnable;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public void setIsOnHold(int isOnHold) {
        this.isOnHold = isOnHold;
    }

    public void setIsTakeout(int isTakeout) {
        this.isTakeout = isTakeout;
    }

    public void setIsTracked(int isTracked) {
        this.isTracked = isTracked;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * Overload on the same name as the double setter: this one sets the isMemberPrice flag, not
     * the price value.
     */
    public void setMemberPrice(boolean memberPrice) {
        isMemberPrice = memberPrice;
    }

    public void setMemberPrice1(Double memberPrice1) {
        this.memberPrice1 = memberPrice1;
    }

    public void setMemberPrice2(Double memberPrice2) {
        this.memberPrice2 = memberPrice2;
    }

    public void setMemberPrice3(Double memberPrice3) {
        this.memberPrice3 = memberPrice3;
    }

    public void setMemberPriceType(int memberPriceType) {
        this.memberPriceType = memberPriceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderDecimalRefundQuantity(double orderDecimalRefundQuantity) {
        this.orderDecimalRefundQuantity = orderDecimalRefundQuantity;
    }

    public void setOrderRefundQuantity(int orderRefundQuantity) {
        this.orderRefundQuantity = orderRefundQuantity;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceIncludesTax(boolean priceIncludesTax) {
        this.priceIncludesTax = priceIncludesTax;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setRefundMaterialType(int refundMaterialType) {
        this.refundMaterialType = refundMaterialType;
    }

    public void setRefundQuantity(int refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRevisionPrice(double revisionPrice) {
        this.revisionPrice = revisionPrice;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setServiceChargeAmount(double serviceChargeAmount) {
        this.serviceChargeAmount = serviceChargeAmount;
    }

    public void setServiceChargeList(List<ServiceCharge> serviceChargeList) {
        this.serviceChargeList = serviceChargeList;
    }

    public void setServiceDiscounts(List<ServiceDiscountResult> serviceDiscounts) {
        this.serviceDiscounts = serviceDiscounts;
    }

    public void setShopSubsidePrice(double shopSubsidePrice) {
        this.shopSubsidePrice = shopSubsidePrice;
    }

    public void setSpecs(List<Specs> specs) {
        this.specs = specs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String totalOriginalPriceStr() {
        // Formats the amount from ProductExtensionKt.getTotalPriceForDiscounted with
        // FormatUtil.formatAmount. No rounding or summing happens in this class.
        return FormatUtil.formatAmount(ProductExtensionKt.getTotalPriceForDiscounted(this));
    }

    @Override
    public Product clone() {
        try {
            // super.clone copies every field shallowly. The three discount lists are then replaced
            // with new lists of cloned ServiceDiscountResult elements, so editing the clone's
            // discounts leaves the original's untouched. specs, products, taxes, groups and
            // serviceChargeList remain shared references.
            Product clone = (Product) super.clone();
            clone.buyGiftDiscounts = CollectionsKt.map(buyGiftDiscounts, ServiceDiscountResult::clone);
            clone.bargainPriceDiscounts = CollectionsKt.map(bargainPriceDiscounts, ServiceDiscountResult::clone);
            clone.serviceDiscounts = CollectionsKt.map(serviceDiscounts, ServiceDiscountResult::clone);
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Since the class implements Cloneable, Object.clone does not throw here. This fallback is
        // an empty, default-valued Product rather than a copy.
        return new Product();
    }

}
