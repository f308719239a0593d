/*
 * Holds one bargain-price discount as a plain serializable data object made of scalar settings,
 * start and end times, coupon counters and several lists. It is filled either all at once by the
 * full constructor or field by field through setters after the no-argument constructor. Beyond
 * plain accessors it adds two behaviours: commonProxy() wraps a few fields plus the object itself
 * in a CommonDiscountProxy to meet the ICommonProxy contract, and getUseScopeString() turns the
 * useScope code list into a slash-joined display text read from string resources. No value is
 * checked or copied, so the lists a caller passes in are the ones later read back.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.BargainDiscountMode;
import com.dramelio.recoposorder.mvvm.model.bean.BargainDiscountProduct;
import com.dramelio.recoposorder.mvvm.model.bean.CommonDiscountProxy;
import com.dramelio.recoposorder.mvvm.model.bean.MemberCardType;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing ICommonProxy lets code that handles different discount kinds ask each one for the
 * same CommonDiscountProxy view. Serializable lets the whole object, lists included, pass through
 * Java serialization, which at runtime needs every referenced element to be serializable too.
 */
public class BargainPriceDiscountDto implements ICommonProxy, Serializable {

    /**
     * Fixed stream version id; objects written earlier deserialize only while this value stays the
     * same, and a mismatch raises InvalidClassException.
     */
    private static final long serialVersionUID = 8813743855755508198L;
    private String id;
    private int menuType;
    /**
     * Kept apart from discountType; only discountType, not this field, is handed to
     * CommonDiscountProxy.
     */
    private int type;
    private String discountName;
    /**
     * Not passed on by commonProxy(), so code holding only the proxy must reach this value through
     * the DTO itself.
     */
    private int discountModeType;
    private String shopId;
    private int orderUseQuantity;
    private int validityType;
    private int validityDay;
    /**
     * Start and end are stored twice, as text and as long values; nothing here keeps the two forms
     * in step, so setting one leaves the other unchanged.
     */
    private String startTime;
    private String endTime;
    private long startLongTime;
    private long endLongTime;
    private int discountType;
    private int couponQuantity; //优惠券总张数int
    private int discountCouponQuantity;
    private int alreadyUseCouponQuanity; //优惠券已使用数量int
    /**
     * getUseScopeString() only recognises the entries "1" to "4"; any other entry stays in the
     * list but adds nothing to the display text.
     */
    private List<String> useScope; //适用范围
    /**
     * These settings are kept as raw strings; this class never parses or checks their values.
     */
    private String isDiscountCommodityJoinRebate;
    private String isDiscountCouponShare;
    private String discountStatus;
    private String isDiscountSameDayUse;
    private long createTime;
    private long updateTime;
    private long localUpdateTime;
    private int uploadStatus;

    /**
     * Every list is held by reference and may be null, since neither the constructors nor the
     * setters reject null.
     */
    private List<BargainDiscountProduct> bargainPriceProductList;
    private List<BargainDiscountProduct> buyDiscountProductList;
    private List<BargainDiscountMode> discountModeList;

    /**
     * Both this list and memberCardTypes also feed commonProxy(), so replacing them changes what
     * proxies built afterwards carry.
     */
    private List<String> discountUserList;
    private List<MemberCardType> memberCardTypes;
    private List<SupplyTime> supplyTime;

    /**
     * Assigns each argument to the field of the same name with no checks; lists are stored as
     * given, so later changes the caller makes to them show through this object.
     */
    public BargainPriceDiscountDto(String id, int menuType, int type, String discountName, int discountModeType,
                                   String shopId, int orderUseQuantity, int validityType, int validityDay,
                                   String startTime, String endTime, long startLongTime, long endLongTime,
                                   int discountType, int couponQuantity, int discountCouponQuantity,
                                   int alreadyUseCouponQuanity, List<String> useScope, String isDiscountCommodityJoinRebate,
                                   String isDiscountCouponShare, String discountStatus, String isDiscountSameDayUse,
                                   long createTime, long updateTime, long localUpdateTime, int uploadStatus,
                                   List<BargainDiscountProduct> bargainPriceProductList,
                                   List<BargainDiscountProduct> buyDiscountProductList,
                                   List<BargainDiscountMode> discountModeList,
                                   List<String> discountUserList, List<MemberCardType> memberCardTypes,
                                   List<SupplyTime> supplyTime) {
        this.id = id;
        this.menuType = menuType;
        this.type = type;
        this.discountName = discountName;
        this.discountModeType = discountModeType;
        this.shopId = shopId;
        this.orderUseQuantity = orderUseQuantity;
        this.validityType = validityType;
        this.validityDay = validityDay;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startLongTime = startLongTime;
        this.endLongTime = endLongTime;
        this.discountType = discountType;
        this.couponQuantity = couponQuantity;
        this.discountCouponQuantity = discountCouponQuantity;
        this.alreadyUseCouponQuanity = alreadyUseCouponQuanity;
        this.useScope = useScope;
        this.isDiscountCommodityJoinRebate = isDiscountCommodityJoinRebate;
        this.isDiscountCouponShare = isDiscountCouponShare;
        this.discountStatus = discountStatus;
        this.isDiscountSameDayUse = isDiscountSameDayUse;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.localUpdateTime = localUpdateTime;
        this.uploadStatus = uploadStatus;
        this.bargainPriceProductList = bargainPriceProductList;
        this.buyDiscountProductList = buyDiscountProductList;
        this.discountModeList = discountModeList;
        this.discountUserList = discountUserList;
        this.memberCardTypes = memberCardTypes;
        this.supplyTime = supplyTime;
    }

    /**
     * Leaves every reference field null and every number zero; useScope must be set before
     * getUseScopeString() is called, or the loop there fails.
     */
    public BargainPriceDiscountDto() {
    }

    /**
     * Builds a new proxy on each call from id, menuType, discountType, discountName,
     * discountUserList and memberCardTypes, and passes this DTO itself last so the proxy keeps a
     * link back to the full record; type and discountModeType are not passed.
     */
    @Override
    public CommonDiscountProxy commonProxy() {
        return new CommonDiscountProxy(this.id, this.menuType, this.discountType, this.discountName,
                this.discountUserList, this.memberCardTypes, this);
    }

    public int getAlreadyUseCouponQuanity() {
        return alreadyUseCouponQuanity;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object.
     */
    public List<BargainDiscountProduct> getBargainPriceProductList() {
        return bargainPriceProductList;
    }

    public List<BargainDiscountProduct> getBuyDiscountProductList() {
        return buyDiscountProductList;
    }

    public int getCouponQuantity() {
        return couponQuantity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDiscountCouponQuantity() {
        return discountCouponQuantity;
    }

    public List<BargainDiscountMode> getDiscountModeList() {
        return discountModeList;
    }

    public int getDiscountModeType() {
        return discountModeType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountStatus() {
        return discountStatus;
    }

    public int getDiscountType() {
        return discountType;
    }

    public List<String> getDiscountUserList() {
        return discountUserList;
    }

    public long getEndLongTime() {
        return endLongTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIsDiscountCommodityJoinRebate() {
        return isDiscountCommodityJoinRebate;
    }

    public String getIsDiscountCouponShare() {
        return isDiscountCouponShare;
    }

    public String getIsDiscountSameDayUse() {
        return isDiscountSameDayUse;
    }

    public long getLocalUpdateTime() {
        return localUpdateTime;
    }

    public List<MemberCardType> getMemberCardTypes() {
        return memberCardTypes;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getOrderUseQuantity() {
        return orderUseQuantity;
    }

    public String getShopId() {
        return shopId;
    }

    public long getStartLongTime() {
        return startLongTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<SupplyTime> getSupplyTime() {
        return supplyTime;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public List<String> getUseScope() {
        return useScope;
    }

    /**
     * Walks useScope in list order and maps "1", "2", "3" and "4" to the online food, online
     * take-away, offline food and offline take-away resource strings, skipping anything else. For
     * example ["3","9","1"] gives the offline food text, "/", then the online food text. An empty
     * list gives "", a repeated code repeats its text, and a null useScope throws
     * NullPointerException at the loop.
     */
    public String getUseScopeString() {
        StringBuilder builder = new StringBuilder();
        for (String s: useScope) {
            if ("1".equals(s)) {
                // Adding "/" only when text is already present puts separators between labels,
                // never at the start or end, even when the first codes were skipped.
                if (builder.length() != 0) {
                    builder.append("/");
                }
                builder.append(CommonUtils.getStringRes(R.string.online_food));
            } else if ("2".equals(s)) {
                if (builder.length() != 0) {
                    builder.append("/");
                }
                builder.append(CommonUtils.getStringRes(R.string.online_take_away));
            } else if ("3".equals(s)) {
                if (builder.length() != 0) {
                    builder.append("/");
                }
                builder.append(CommonUtils.getStringRes(R.string.offline_food));
            } else if ("4".equals(s)) {
                if (builder.length() != 0) {
                    builder.append("/");
                }
                builder.append(CommonUtils.getStringRes(R.string.offline_take_away));
            }
        }
        // The text is rebuilt on every call and not cached, so a new useScope list is reflected at
        // once.
        return builder.toString();
    }

    public int getValidityDay() {
        return validityDay;
    }

    public int getValidityType() {
        return validityType;
    }

    /**
     * Setters assign without checks; counters accept any int, including negatives or a used count
     * above the total.
     */
    public void setAlreadyUseCouponQuanity(int alreadyUseCouponQuanity) {
        this.alreadyUseCouponQuanity = alreadyUseCouponQuanity;
    }

    public void setBargainPriceProductList(List<BargainDiscountProduct> bargainPriceProductList) {
        this.bargainPriceProductList = bargainPriceProductList;
    }

    public void setBuyDiscountProductList(List<BargainDiscountProduct> buyDiscountProductList) {
        this.buyDiscountProductList = buyDiscountProductList;
    }

    public void setCouponQuantity(int couponQuantity) {
        this.couponQuantity = couponQuantity;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDiscountCouponQuantity(int discountCouponQuantity) {
        this.discountCouponQuantity = discountCouponQuantity;
    }

    public void setDiscountModeList(List<BargainDiscountMode> discountModeList) {
        this.discountModeList = discountModeList;
    }

    public void setDiscountModeType(int discountModeType) {
        this.discountModeType = discountModeType;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountStatus(String discountStatus) {
        this.discountStatus = discountStatus;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setDiscountUserList(List<String> discountUserList) {
        this.discountUserList = discountUserList;
    }

    public void setEndLongTime(long endLongTime) {
        this.endLongTime = endLongTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDiscountCommodityJoinRebate(String isDiscountCommodityJoinRebate) {
        this.isDiscountCommodityJoinRebate = isDiscountCommodityJoinRebate;
    }

    public void setIsDiscountCouponShare(String isDiscountCouponShare) {
        this.isDiscountCouponShare = isDiscountCouponShare;
    }

    public void setIsDiscountSameDayUse(String isDiscountSameDayUse) {
        this.isDiscountSameDayUse = isDiscountSameDayUse;
    }

    public void setLocalUpdateTime(long localUpdateTime) {
        this.localUpdateTime = localUpdateTime;
    }

    public void setMemberCardTypes(List<MemberCardType> memberCardTypes) {
        this.memberCardTypes = memberCardTypes;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setOrderUseQuantity(int orderUseQuantity) {
        this.orderUseQuantity = orderUseQuantity;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStartLongTime(long startLongTime) {
        this.startLongTime = startLongTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSupplyTime(List<SupplyTime> supplyTime) {
        this.supplyTime = supplyTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Replacing this list changes the next getUseScopeString() result, since that method reads the
     * field afresh each time.
     */
    public void setUseScope(List<String> useScope) {
        this.useScope = useScope;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }
}
