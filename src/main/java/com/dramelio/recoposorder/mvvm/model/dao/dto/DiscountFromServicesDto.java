/*
 * Carries one server-side discount activity or coupon, as the class comment says the two share one
 * table. It holds scope, validity window, counters, upload state, and lists of products, modes,
 * user types, member card types and supply times. Besides plain accessors it offers three derived
 * views: commonProxy wraps the identifying fields and this object into a CommonDiscountProxy for
 * ICommonProxy; getUseScopeString turns scope codes into a slash-joined label; and isEnableShare
 * decides sharing from menuType, discountType and two string flags. No method validates input, and
 * no derived value is cached.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.CommonDiscountProxy;
import com.dramelio.recoposorder.mvvm.model.bean.DiscountMode;
import com.dramelio.recoposorder.mvvm.model.bean.DiscountProduct;
import com.dramelio.recoposorder.mvvm.model.bean.MemberCardType;

import java.io.Serializable;
import java.util.List;

/**
 * 用于从服务的优惠活动，和优惠卷共用一个表
 */

public class DiscountFromServicesDto implements ICommonProxy, Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable while the fields remain
     * compatible. Every field, including list elements, must be serializable for writing to
     * succeed.
     */
    private static final long serialVersionUID = -6386161638719546029L;
    /**
     * 优惠活动的id
     */
    private String id;
    /**
     * 1:优惠活动 2:智能营销  3:优惠卷
     */
    private int menuType;
    /**
     * 左边类型
     */
    private int type;
    /**
     * 标题
     */
    private String discountName;
    /**
     * 优惠模式  - 满减/折扣
     */
    private int discountModeType;
    /**
     * 门店id
     */
    private String shopId;
    /**
     * 下单已使用 默认0
     */
    private int orderUseQuantity;

    /**
     * 失效类型, 1是永久有效，2是天数限制，默认是永久有效
     */
    private int validityType;
    /**
     * 失效天数
     */
    private int validityDay;
    /**
     * 有效起始时间
     */
    private String startTime;
    /**
     * 有效结束时间
     */
    private String endTime;
    /**
     * 开始时间time
     */
    private long startLongTime;
    /**
     * 结束时间time
     */
    private long endLongTime;
    /**
     * 优惠券类型，1：一般折扣，低于 10元/10元以上 / 20元以上
     * 2：限时折扣
     * 10 会员折扣
     * 20 会员次卡
     */
    private int discountType;
    /**
     * 已领取的优惠券数量
     */
    private int couponQuantity;
    /**
     * 优惠券数量
     */
    private int discountCouponQuantity;
    /**
     * 已使用优惠卷数量
     */
    private int alreadyUseCouponQuanity;
    /**
     * 使用范围：[1] 线上堂食，[2] 线上外卖，[3] 线下堂食，[4] 线下外带
     */
    private List<String> useScope;
    /**
     * 是否参与会员折扣
     */
    private String isDiscountCommodityJoinRebate;
    /**
     * 是否优惠卷可分享
     */
    private String isDiscountCouponShare;
    /**
     * 是否启用
     */
    private String discountStatus;
    /**
     * Audit fields, set only through the constructor and setters; nothing here fills them in
     * automatically.
     */
    private String createBy;
    private long createTime;
    private String updateBy;
    private long updateTime;
    /**
     * 本地修改时间
     */
    private long localUpdateTime;
    /**
     * 上传状态
     */
    private int uploadStatus;
    /**
     * 优惠菜品和分类
     */
    private List<DiscountProduct> removeDiscountProductList;
    /**
     * 优惠购买商品
     */
    private List<DiscountProduct> buyDiscountProductList;
    /**
     * 优惠的几个模式
     */
    private List<DiscountMode> discountModeList;
    /**
     * 优惠的用户类型
     */
    private List<String> discountUserList;
    /**
     * 优惠的会员
     */
    private List<MemberCardType> memberCardTypes;
    /**
     * 优惠供应生效时间
     */
    private List<SupplyTime> supplyTime;

    /**
     * Leaves every list null, so getUseScopeString throws a NullPointerException until setUseScope
     * supplies a list.
     */
    public DiscountFromServicesDto() {
    }

    /**
     * Stores each argument as given, including list references, so a caller's later changes to
     * those lists show through this object. The startTime/endTime strings and the
     * startLongTime/endLongTime values are taken separately and never derived from each other.
     */
    public DiscountFromServicesDto(String id, int menuType, int type, String discountName, int discountModeType, String shopId, int orderUseQuantity, int validityType, int validityDay, String startTime, String endTime, long startLongTime, long endLongTime, int discountType, int couponQuantity, int discountCouponQuantity, int alreadyUseCouponQuanity, List<String> useScope, String isDiscountCommodityJoinRebate, String isDiscountCouponShare, String discountStatus, String createBy, long createTime, String updateBy, long updateTime, long localUpdateTime, int uploadStatus, List<DiscountProduct> removeDiscountProductList, List<DiscountProduct> buyDiscountProductList, List<DiscountMode> discountModeList, List<String> discountUserList, List<MemberCardType> memberCardTypes, List<SupplyTime> supplyTime) {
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
        this.createBy = createBy;
        this.createTime = createTime;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
        this.localUpdateTime = localUpdateTime;
        this.uploadStatus = uploadStatus;
        this.removeDiscountProductList = removeDiscountProductList;
        this.buyDiscountProductList = buyDiscountProductList;
        this.discountModeList = discountModeList;
        this.discountUserList = discountUserList;
        this.memberCardTypes = memberCardTypes;
        this.supplyTime = supplyTime;
    }

    @Override
    public CommonDiscountProxy commonProxy() {
        // Builds a new proxy on each call. It passes id, menuType, discountType, name, user list
        // and member card types, plus this object itself, so the proxy can reach the full record.
        return new CommonDiscountProxy(id,menuType,discountType,discountName,discountUserList,memberCardTypes, this);
    }

    public int getAlreadyUseCouponQuanity() {
        return alreadyUseCouponQuanity;
    }

    public List<DiscountProduct> getBuyDiscountProductList() {
        // Returns the stored list itself, so changes made by the caller alter this object; the
        // other list getters behave the same way.
        return buyDiscountProductList;
    }

    public int getCouponQuantity() {
        return couponQuantity;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDiscountCouponQuantity() {
        return discountCouponQuantity;
    }

    public List<DiscountMode> getDiscountModeList() {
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

    public List<DiscountProduct> getRemoveDiscountProductList() {
        return removeDiscountProductList;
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

    public String getUpdateBy() {
        return updateBy;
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
     * Maps codes "1" to "4" to the online dine-in, online takeaway, offline dine-in and offline
     * takeaway labels, in list order. For ["2", "9", "3"], the 9 is skipped and the result is the
     * online takeaway label, a slash, then the offline dine-in label. An empty list gives "", a
     * duplicated code repeats its label, and a null list throws NullPointerException at the loop.
     */
    public String getUseScopeString() {
        StringBuilder stringBuilder = new StringBuilder();
        for ( String str : useScope ) {
            if ( "1".equals(str) ) {
                // The separator depends on the builder length, so a leading unknown code never
                // leaves a stray slash.
                if (stringBuilder.length() != 0) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(CommonUtils.getStringRes(R.string.online_food));
            } else if ( "2".equals(str) ) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(CommonUtils.getStringRes(R.string.online_take_away));
            } else if ( "3".equals(str) ) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(CommonUtils.getStringRes(R.string.offline_food));
            } else if ( "4".equals(str) ) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(CommonUtils.getStringRes(R.string.offline_take_away));
            }
        }
        return stringBuilder.toString();
    }

    public int getValidityDay() {
        return validityDay;
    }

    public int getValidityType() {
        return validityType;
    }

    /**
     * Decides sharing in two branches. For menuType 1, member discount types 10 and 20 follow
     * isDiscountCommodityJoinRebate, and all other types follow isDiscountCouponShare. For any
     * other menuType, types 10 and 20 are always shareable and the rest follow
     * isDiscountCouponShare. Flags count only when equal to "1", so null or any other text means
     * false; for example, menuType 3 with discountType 20 returns true whatever the flags hold.
     */
    public boolean isEnableShare() {
        if (menuType == 1) {
            if (discountType == 10 || discountType == 20) {
                return "1".equals(isDiscountCommodityJoinRebate);
            }
            return "1".equals(isDiscountCouponShare);
        } else {
            return discountType == 10 || discountType == 20 || "1".equals(isDiscountCouponShare);
        }
    }

    /**
     * Counters are stored as given; no setter checks them against couponQuantity or
     * discountCouponQuantity.
     */
    public void setAlreadyUseCouponQuanity(int alreadyUseCouponQuanity) {
        this.alreadyUseCouponQuanity = alreadyUseCouponQuanity;
    }

    public void setBuyDiscountProductList(List<DiscountProduct> buyDiscountProductList) {
        this.buyDiscountProductList = buyDiscountProductList;
    }

    public void setCouponQuantity(int couponQuantity) {
        this.couponQuantity = couponQuantity;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDiscountCouponQuantity(int discountCouponQuantity) {
        this.discountCouponQuantity = discountCouponQuantity;
    }

    public void setDiscountModeList(List<DiscountMode> discountModeList) {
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

    /**
     * Changing discountType changes what isEnableShare returns and what commonProxy passes on.
     */
    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setDiscountUserList(List<String> discountUserList) {
        this.discountUserList = discountUserList;
    }

    /**
     * Setting one form of a start or end time does not update the other form.
     */
    public void setEndLongTime(long endLongTime) {
        this.endLongTime = endLongTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * isEnableShare reads this flag only for menuType 1 with discountType 10 or 20, and only the
     * value "1" enables sharing.
     */
    public void setIsDiscountCommodityJoinRebate(String isDiscountCommodityJoinRebate) {
        this.isDiscountCommodityJoinRebate = isDiscountCommodityJoinRebate;
    }

    /**
     * isEnableShare reads this flag in every case that the discount type alone does not decide.
     */
    public void setIsDiscountCouponShare(String isDiscountCouponShare) {
        this.isDiscountCouponShare = isDiscountCouponShare;
    }

    public void setLocalUpdateTime(long localUpdateTime) {
        this.localUpdateTime = localUpdateTime;
    }

    public void setMemberCardTypes(List<MemberCardType> memberCardTypes) {
        this.memberCardTypes = memberCardTypes;
    }

    /**
     * isEnableShare treats 1 as one branch and every other value as the other, including the 0
     * left by the no-arg constructor.
     */
    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setOrderUseQuantity(int orderUseQuantity) {
        this.orderUseQuantity = orderUseQuantity;
    }

    public void setRemoveDiscountProductList(List<DiscountProduct> removeDiscountProductList) {
        this.removeDiscountProductList = removeDiscountProductList;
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

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * No method here changes the upload state apart from this setter.
     */
    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Accepts null, after which getUseScopeString throws until a list is set again.
     */
    public void setUseScope(List<String> useScope) {
        this.useScope = useScope;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    /**
     * Stored as given; nothing here relates it to validityDay or to the start and end times.
     */
    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }
}
