/*
 * Wraps one of three discount DTO kinds, or any other object, behind one interface for display and
 * use-count checks. The constructor reads the order-use, available-coupon and already-used counts
 * from the wrapped item by testing its runtime type in a fixed order, and falls back to 0 for any
 * item that is not one of the three kinds. useScopeString dispatches the same way at call time.
 * menuType classifies the discount for the three is-predicates, while discountType chooses the
 * background, the text colors and the remark label, each returned as an Android resource id.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import androidx.annotation.NonNull;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.BargainPriceDiscountDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.BuyGiftDiscountDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DiscountFromServicesDto;

import java.io.Serializable;
import java.util.List;

/**
 * 统一的优惠数据代理
 */
public final class CommonDiscountProxy implements Serializable {

    private final int orderUseQuantity;//订单使用数量
    private final int discountCouponQuantity;//可用优惠券数量
    private final int alreadyUseCouponQuantity;//已使用优惠券数量

    private final int menuType;//菜单分类
    private final Object item;//优惠对象
    private final int discountType;//优惠方式
    private final String id;//唯一id
    private final String disCountName;//优惠名称
    private final List<String> discountUserList;//优惠卷限制用户
    private final List<MemberCardType> memberCardTypes;//优惠卷限制卡种,null为不限制

    /**
     * memberCardTypes is the only reference that may be null, which by its field comment means any
     * card type is accepted.
     */
    public CommonDiscountProxy(@NonNull String id, int menuType, int discountType, @NonNull String disCountName, @NonNull List<String> discountUserList, List<MemberCardType> memberCardTypes, @NonNull Object item) {
        this.id = id;
        this.menuType = menuType;
        this.discountType = discountType;
        this.disCountName = disCountName;
        this.discountUserList = discountUserList;
        this.memberCardTypes = memberCardTypes;

        this.item = item;

        // The counts are copied into final ints here, so later changes to the item's counters do
        // not show in the getters.
        if (item instanceof DiscountFromServicesDto) {
            orderUseQuantity = ((DiscountFromServicesDto) item).getOrderUseQuantity();
        } else if (item instanceof BuyGiftDiscountDto) {
            orderUseQuantity = ((BuyGiftDiscountDto) item).getOrderUseQuantity();
        } else if (item instanceof BargainPriceDiscountDto) {
            orderUseQuantity = ((BargainPriceDiscountDto) item).getOrderUseQuantity();
        } else {
            orderUseQuantity = 0;
        }


        if (item instanceof DiscountFromServicesDto) {
            discountCouponQuantity = ((DiscountFromServicesDto) item).getDiscountCouponQuantity();
        } else if (item instanceof BuyGiftDiscountDto) {
            discountCouponQuantity = ((BuyGiftDiscountDto) item).getDiscountCouponQuantity();
        } else if (item instanceof BargainPriceDiscountDto) {
            discountCouponQuantity = ((BargainPriceDiscountDto) item).getDiscountCouponQuantity();
        } else {
            discountCouponQuantity = 0;
        }


        if (item instanceof DiscountFromServicesDto) {
            alreadyUseCouponQuantity = ((DiscountFromServicesDto) item).getAlreadyUseCouponQuanity();
        } else if (item instanceof BuyGiftDiscountDto) {
            alreadyUseCouponQuantity = ((BuyGiftDiscountDto) item).getAlreadyUseCouponQuanity();
        } else if (item instanceof BargainPriceDiscountDto) {
            alreadyUseCouponQuantity = ((BargainPriceDiscountDto) item).getAlreadyUseCouponQuanity();
        } else {
            alreadyUseCouponQuantity = 0;
        }

    }

    public String useScopeString() {
        if (item instanceof DiscountFromServicesDto) {
            return ((DiscountFromServicesDto) item).getUseScopeString();
        } else if (item instanceof BuyGiftDiscountDto) {
            return ((BuyGiftDiscountDto) item).getUseScopeString();
        } else if (item instanceof BargainPriceDiscountDto) {
            return ((BargainPriceDiscountDto) item).getUseScopeString();
        } else {
            // An item that is not one of the three kinds gives an empty string, not null.
            return "";
        }
    }

    public String getDisCountName() {
        return disCountName;
    }

    public String getId() {
        return id;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public List<String> getDiscountUserList() {
        return discountUserList;
    }

    public List<MemberCardType> getMemberCardTypes() {
        return memberCardTypes;
    }

    public int getOrderUseQuantity() {
        return orderUseQuantity;
    }

    public int getDiscountCouponQuantity() {
        return discountCouponQuantity;
    }

    public int getAlreadyUseCouponQuantity() {
        return alreadyUseCouponQuantity;
    }

    public Object getItem() {
        return item;
    }


    /**
     * The three predicates test menuType 1, 2 and 3; any other value makes all three false.
     */
    public boolean isWholeDiscount() {
        return menuType == 1;
    }

    public boolean isBuyGiftDiscount() {
        return menuType == 2;
    }

    public boolean isBarginPriceDiscount() {
        return menuType == 3;
    }


    /**
     * Only discountType 10 and 20 get their own background; every other value, 0 included, keeps
     * the coupon default. For example, 20 returns icon_bg_discount_no_auto.
     */
    public int getBackground() {
        int result = R.mipmap.icon_bg_discount_coupon;
        switch (discountType) {
            case 10:
                result = R.mipmap.icon_bg_discount_auto;
                break;
            case 20:
                result = R.mipmap.icon_bg_discount_no_auto;
                break;
        }
        return result;
    }

    /**
     * Uses the same 10/20 split as getBackground, with Color_F27600 as the fallback.
     */
    public int getContentTextColor() {
        int result = R.color.Color_F27600;
        switch (discountType) {
            case 10:
                result = R.color.Color_13B1C1;
                break;
            case 20:
                result = R.color.Color_3A90D2;
                break;
        }
        return result;
    }

    /**
     * Returns the same color id as getContentTextColor for every discountType.
     */
    public int getTitleTextColor() {
        int result = R.color.Color_F27600;
        switch (discountType) {
            case 10:
                result = R.color.Color_13B1C1;
                break;
            case 20:
                result = R.color.Color_3A90D2;
                break;
        }
        return result;
    }

    /**
     * Returns a string resource id, not the text: 10 gives auto, 20 gives un_auto, and anything
     * else gives coupon.
     */
    public int getRemarkText() {
        int result = R.string.coupon;
        switch (discountType) {
            case 10:
                result = R.string.auto;
                break;
            case 20:
                result = R.string.un_auto;
                break;
        }
        return result;
    }

}
