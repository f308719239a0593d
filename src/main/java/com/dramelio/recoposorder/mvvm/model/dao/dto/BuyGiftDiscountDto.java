/*
 * Holds one buy-and-get-gift discount as a plain serializable data object: scalar settings, start
 * and end times, coupon counters, three DiscountProduct lists, gift modes and user, member card
 * and supply time lists. It is filled either all at once by the full constructor or field by field
 * through setters after the no-argument constructor. Besides plain accessors, commonProxy() meets
 * the ICommonProxy contract by wrapping a few fields plus the object itself in a
 * CommonDiscountProxy, and getUseScopeString() turns the useScope codes into a slash-joined
 * display text read from string resources. Nothing is validated or copied on the way in or out.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.CommonDiscountProxy;
import com.dramelio.recoposorder.mvvm.model.bean.DiscountProduct;
import com.dramelio.recoposorder.mvvm.model.bean.GiftDiscountMode;
import com.dramelio.recoposorder.mvvm.model.bean.MemberCardType;

import java.io.Serializable;
import java.util.List;

/**
 * As an ICommonProxy it can be handled beside other discount kinds through one shared proxy view.
 * Java serialization of an instance also walks its lists, so their elements must be serializable
 * at runtime.
 */
public class BuyGiftDiscountDto implements ICommonProxy, Serializable {

    /**
     * Fixed stream version id; previously written objects deserialize only while this value is
     * unchanged, otherwise InvalidClassException is thrown.
     */
    private static final long serialVersionUID = -6355010887514198047L;
    private String id;
    private int menuType;
    /**
     * Separate from discountType; commonProxy() forwards discountType only, never this field.
     */
    private int type;
    private String discountName;
    /**
     * Not forwarded by commonProxy(); code that needs it must read the DTO directly.
     */
    private int discountModeType;
    private String shopId;
    private int orderUseQuantity;
    private int validityType;
    private int validityDay;
    /**
     * Start and end exist as text and as long values; setting one form never updates the other.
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
     * Only the entries "1" to "4" produce display text in getUseScopeString(); other entries are
     * kept but ignored there.
     */
    private List<String> useScope; //适用范围
    /**
     * Held as raw strings; this class does not parse or compare them.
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
     * Three separate DiscountProduct lists are kept; this class never merges, compares or checks
     * them against each other, and any of them may be null.
     */
    private List<DiscountProduct> buyGiftDiscountProductList;
    private List<DiscountProduct> discountProductList;

    private List<DiscountProduct> buyDiscountProductList;
    private List<GiftDiscountMode> discountModeList;

    /**
     * This list and memberCardTypes are read by commonProxy(), so swapping them alters proxies
     * created afterwards.
     */
    private List<String> discountUserList;
    private List<MemberCardType> memberCardTypes;
    private List<SupplyTime> supplyTime;

    /**
     * Copies each argument into the matching field in declaration order without checks; list
     * arguments are kept as the same objects, so the caller's later edits to them are seen here.
     */
    public BuyGiftDiscountDto(String id, int menuType, int type, String discountName, int discountModeType, String shopId, int orderUseQuantity, int validityType, int validityDay, String startTime, String endTime, long startLongTime, long endLongTime, int discountType, int couponQuantity, int discountCouponQuantity, int alreadyUseCouponQuanity, List<String> useScope, String isDiscountCommodityJoinRebate, String isDiscountCouponShare, String discountStatus, String isDiscountSameDayUse, long createTime, long updateTime, long localUpdateTime, int uploadStatus, List<DiscountProduct> buyGiftDiscountProductList, List<DiscountProduct> discountProductList, List<DiscountProduct> buyDiscountProductList, List<GiftDiscountMode> discountModeList, List<String> discountUserList, List<MemberCardType> memberCardTypes, List<SupplyTime> supplyTime) {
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
        this.buyGiftDiscountProductList = buyGiftDiscountProductList;
        this.discountProductList = discountProductList;
        this.buyDiscountProductList = buyDiscountProductList;
        this.discountModeList = discountModeList;
        this.discountUserList = discountUserList;
        this.memberCardTypes = memberCardTypes;
        this.supplyTime = supplyTime;
    }

    /**
     * Leaves all references null and all numbers zero; useScope must be set before
     * getUseScopeString() or its loop throws.
     */
    public BuyGiftDiscountDto() {
    }

    /**
     * Creates a fresh proxy on each call from id, menuType, discountType, discountName,
     * discountUserList and memberCardTypes, and hands over this DTO as the final argument so the
     * full record stays reachable from the proxy.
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
     * Returns the live list held by this object, not a copy.
     */
    public List<DiscountProduct> getBuyDiscountProductList() {
        return buyDiscountProductList;
    }

    public List<DiscountProduct> getBuyGiftDiscountProductList() {
        return buyGiftDiscountProductList;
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

    public List<GiftDiscountMode> getDiscountModeList() {
        return discountModeList;
    }

    public int getDiscountModeType() {
        return discountModeType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public List<DiscountProduct> getDiscountProductList() {
        return discountProductList;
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
     * Goes through useScope in order, mapping "1" to online food, "2" to online take-away, "3" to
     * offline food and "4" to offline take-away resource strings, and ignoring any other code. For
     * example ["2","4"] yields the online take-away text, "/", then the offline take-away text,
     * while ["7"] yields "". Repeated codes repeat their text; a null useScope throws
     * NullPointerException when the loop starts.
     */
    public String getUseScopeString() {
        StringBuilder builder = new StringBuilder();
        for (String s: useScope) {
            if ("1".equals(s)) {
                // The separator is written only after some label exists, so skipped codes at the
                // front leave no leading "/".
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
        // Nothing is cached; every call reads the current list and resource strings again.
        return builder.toString();
    }

    public int getValidityDay() {
        return validityDay;
    }

    public int getValidityType() {
        return validityType;
    }

    /**
     * Setters store values as given; counts are not compared with each other and may be negative.
     */
    public void setAlreadyUseCouponQuanity(int alreadyUseCouponQuanity) {
        this.alreadyUseCouponQuanity = alreadyUseCouponQuanity;
    }

    public void setBuyDiscountProductList(List<DiscountProduct> buyDiscountProductList) {
        this.buyDiscountProductList = buyDiscountProductList;
    }

    public void setBuyGiftDiscountProductList(List<DiscountProduct> buyGiftDiscountProductList) {
        this.buyGiftDiscountProductList = buyGiftDiscountProductList;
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

    public void setDiscountModeList(List<GiftDiscountMode> discountModeList) {
        this.discountModeList = discountModeList;
    }

    public void setDiscountModeType(int discountModeType) {
        this.discountModeType = discountModeType;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountProductList(List<DiscountProduct> discountProductList) {
        this.discountProductList = discountProductList;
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
     * A new list here takes effect on the next getUseScopeString() call, since that method reads
     * the field each time.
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
