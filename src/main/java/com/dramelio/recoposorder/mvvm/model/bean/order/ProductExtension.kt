/*
 * Extension functions on Product and ProductDto that work out sold quantity, default specs and
 * options, unit prices, per-item savings, counts eligible for discount sharing, and a comparison
 * of two product lists. The price helpers build on getItemPrice: single-item discount, member
 * savings and the final price are each subtracted from it. The eligibility counts start from count
 * minus refundQuantity and remove quantities already held by non-shareable buy-gift, bargain-price
 * or service discounts. diffProductList combines set subtraction, which relies on Product
 * equality, with findSameIndexOf's field-by-field matching to produce quantity deltas.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order

import com.dramelio.recoposorder.mvvm.model.dao.dto.BargainPriceDiscountDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.BuyGiftDiscountDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.DepartmentDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil

import util.CollectionUtil

import router.AppUtils

import app.masterdevice.DepartmentHelper

import util.MUL
import util.SUB
import util.add
import util.getItemPrice
import util.sameElements

import java.math.BigDecimal

/**
 * Type 0 uses the integer count net of refunds, e.g. count 5 with refundQuantity 2 gives 3.0;
 * every other type returns decimalCount unchanged.
 */
fun Product.getItemCount() = if (type == 0) (count - refundQuantity).toDouble() else decimalCount

fun Product.getTag(): String {
    return tag
}

fun Product.setTag(value: String) {
    tag = value
}

fun Product.getDepartmentOrDefault(deptId: String? = this.deptId): DepartmentDto? {
    return DepartmentHelper.findDepartmentOrDefault(deptId)
}

fun ProductDto.getDepartmentOrDefault(deptId: String? = this.deptId): DepartmentDto? {
    return DepartmentHelper.findDepartmentOrDefault(deptId)
}

/**
 * 获取默认规格，没有默认的就取第一个规格
 */
fun Product.getDefaultSpecs(): Specs? {
    // The loop variable shadows the specs property; the first spec with isDefault == 1 wins,
    // otherwise the first spec is used, and a null or empty list yields null.
    if (specs != null) {
        for (specs in specs) {
            if (specs.isDefault == 1) return specs
        }
    }
    return if (CollectionUtil.isNotEmpty(specs)) specs!![0] else null
}

/**
 * 获取默认规格，没有默认的就取第一个规格
 */
fun ProductDto.getDefaultSpecs(): Specs? {
    if (specs != null) {
        for (specs in specs) {
            if (specs.isDefault == 1) return specs
        }
    }
    return if (CollectionUtil.isNotEmpty(specs)) specs!![0] else null
}

fun Product.getDefaultOptions(): List<Option> {
    val optionList = mutableListOf<Option>()
    val defaultSpecs = getDefaultSpecs()
    if (defaultSpecs != null) {
        // Type 0 options count when flagged default themselves; any option that is not a default
        // type 0 option has its nested options scanned for defaults instead.
        for (optionBean in defaultSpecs.option) {
            if (optionBean.type == 0 && optionBean.isDefault == 1) {
                optionList.add(optionBean)
            } else {
                for (tItem in optionBean.options) {
                    if (tItem.isDefault == 1) {
                        optionList.add(tItem)
                    }
                }
            }
        }
    }
    return optionList
}

/**
 * 计算商品的单价(单价乘以数量就是实际价格，未计算优惠和折扣)
 */
fun Product.getItemPrice(isNeedVirtualGoods: Boolean = false): Double {
    // Gifted items are priced at zero unless the caller asks for their value, so the no-argument
    // overload below also returns zero for them.
    if (isGive == 1 && !isNeedVirtualGoods) {
        return 0.0
    }
    if (type == 1) {
        return price
    }
    var itemPrice: Double
    // For a package, e.g. price 20 with fluctuation 1 plus two sub items with spec prices 5 and 5
    // and fluctuations 0 and 2, the unit price is 20+1+5+0+5+2 = 33.
    if (categoryId == "0") {//如果是套餐
        val packetPrice = price//先获取主商品的价格
        itemPrice = 0.0.add(packetPrice).toDouble().add(fluctuation).toDouble()//加上主商品浮动 可能浮动0
        this.products.forEach {
            //加上子商品的售价
            val specsPrice = getItemPrice(it.specs, categoryId)
            itemPrice = itemPrice.add(specsPrice).toDouble().add(it.fluctuation).toDouble()
        }
    } else {
        itemPrice = getItemPrice(specs, categoryId)
    }
    return itemPrice
}

/**
 * Every discount helper in this file calls this overload, so gifted items contribute zero to their
 * results.
 */
fun Product.getItemPrice(): Double {
    return getItemPrice(false)
}

fun Product.getItemPriceForDiscounted(): Double {
    return BeanUtil.calculateDiscountedPrice(this)
}

/**
 * 计算商品的折后总价(折后单价乘以数量)
 */
fun Product.getTotalPriceForDiscounted(): Double {
    // E.g. a discounted unit price of 8.5 and an item count of 3 give 25.5.
    val itemPrice = getItemPriceForDiscounted()
    return getItemCount() * itemPrice
}

//获取商品的会员优惠单价
fun Product.getItemMemberDiscountPrice(): Double {
    // Unit saving only; the tier is not consulted, memberPrice is subtracted directly whenever
    // isMemberPrice is set.
    return if (isMemberPrice) getItemPrice().SUB(memberPrice).toDouble() else 0.0
}

//获取商品指定会员价的优惠单价
fun Product.getItemMemberDiscountPrice(priceType: Int): Double {
    if (isGive == 1) {
        return 0.0
    }
    // A tier price of zero or less means the tier has no price for this item, so there is no
    // saving rather than a negative one.
    val itemMemberPrice = getItemMemberPrice(priceType)
    return if (itemMemberPrice > 0) getItemPrice().SUB(itemMemberPrice).toDouble() else 0.0
}

//获取商品的会员优惠总金额(经过数量计算之后)
fun Product.getAllMemberDiscountPrice(): Double {
    var allMemberDiscountPrice = 0.0
    if (isMemberPrice) {
        val memberDiscountPrice = getItemPrice().SUB( memberPrice)
        // E.g. unit price 10, memberPrice 8 and count 3 give a total saving of 6.
        allMemberDiscountPrice = memberDiscountPrice.MUL(getItemCount()).toDouble()
    }
    return allMemberDiscountPrice
}

//获取商品的单品折扣优惠金额(经过数量计算之后)
fun Product.getSingleDiscountPrice(): Double {
    // A revised price takes priority over a rate discount. E.g. price 10, revisionPrice 7, count 2
    // gives 6. The rate branch computes price times discountRate over 100 times count, rounded
    // half up to two places: price 10, rate 20, count 3 gives 6.00. Kotlin's BigDecimal division
    // keeps the dividend's scale and rounds half even.
    return if (revisionPrice > 0) {    //修改价格
        getItemPrice().SUB( revisionPrice).MUL(getItemCount()).toDouble()
    } else if (isDiscount == 1) { //折扣
        val discountItemPrice = AppUtils.multiplyToScale2(getItemPrice(), discountRate.toDouble()) / BigDecimal.valueOf(100)
        discountItemPrice.MUL(getItemCount()).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    } else 0.0 //无折扣
}

//获取商品单价的折扣优惠金额
fun Product.getSingleDiscountItemPrice(): Double {
    // Same choice as getSingleDiscountPrice but per unit, with no multiplication by the item
    // count.
    return if (revisionPrice > 0) {    //修改价格
        getItemPrice() - revisionPrice
    } else if (isDiscount == 1) { //折扣
        val discountRate = discountRate
        val discountItemPrice =
                AppUtils.multiplyToScale2(getItemPrice(), discountRate.toDouble()) / BigDecimal.valueOf(100)
        discountItemPrice.setScale(2).toDouble()
    } else 0.0 //无折扣
}

//获取当前单价(减去各项优惠)
fun Product.getNowFinalPrice(): Double {
    // 减折扣优惠
    var itemPrice = getItemPrice().SUB(getSingleDiscountItemPrice() )
    // 减会员价格
    itemPrice = itemPrice.SUB(getItemMemberDiscountPrice())
    // 减变价优惠分摊
    itemPrice = itemPrice.SUB(averageBargainPriceDiscountPrice)
    // 减买赠优惠分摊
    itemPrice = itemPrice.SUB(averageBuyGiftDiscountPrice)
    // E.g. unit price 10, single discount 2, member saving 1 and bargain and buy-gift shares of
    // 0.5 each leave 6.
    return itemPrice.toDouble()
}

/**
 * Builds the full unit price at a member tier. For a non-package item, the default spec's tier
 * price is used and its option prices are added only once the sum is positive. For a package, the
 * main price is used with either the tier price or the fluctuation, and each sub item adds its
 * tier price or fluctuation plus its default options. E.g. price 20, no tier price so fluctuation
 * 1, and a sub item tier price of 4 give 25. The result is 0 when no tier price was found
 * anywhere.
 */
fun Product.getItemMemberPrice(priceType: Int): Double {
    if (isGive == 1) {
        return 0.0
    }
    var itemMemberPrice = 0.0
    var hasPrice = false

    if (categoryId != "0") {//不是套餐
        for (specsBean in specs) {
            if (specsBean.isDefault == 1) {
                itemMemberPrice += specsBean.getMemberPrice(priceType)
                if (itemMemberPrice > 0) {
                    itemMemberPrice = itemMemberPrice.add(getOptionPrice(specsBean)).toDouble()
                    hasPrice = true
                }
            }
        }
    } else {
        //计算主商品的价格
        itemMemberPrice += price
        // getMemberPrice here resolves to the tier lookup defined below, applied to the package
        // itself.
        itemMemberPrice += if (getMemberPrice(priceType) > 0) {
            hasPrice = true
            getMemberPrice(priceType)
        } else {
            fluctuation
        }
        //计算子商品的价格
        for (goods in products) {
            if (goods.getMemberPrice(priceType) != 0.0) {
                hasPrice = true
                itemMemberPrice += goods.getMemberPrice(priceType)
            } else {
                itemMemberPrice += goods.fluctuation
            }
            for (specsBean in goods.specs) {
                if (specsBean.isDefault == 1) {
                    itemMemberPrice = itemMemberPrice.add(getOptionPrice(specsBean)).toDouble()
                }
            }
        }
    }

    return if (hasPrice) itemMemberPrice else 0.0
}

fun Product.getGiveDiscountPrice(): Double {
    return if (isGive == 1) getItemPrice() * getItemCount() else 0.0
}

//变价优惠数量
fun Product.getBarginPriceCount(): Int {
    var barginPriceCount = 0
    var index = 0
    // Sums the bargain quantities across every attached bargain discount; an empty list gives 0,
    // as do the three summing loops that follow.
    while (index < bargainPriceDiscounts.size) {
        barginPriceCount += bargainPriceDiscounts[index].bargainPriceCount
        index++
    }
    return barginPriceCount
}

//获取该商品的赠送数量
fun Product.getGiftCount(): Int {
    var giftCount = 0
    var index = 0
    while (index < buyGiftDiscounts.size) {
        giftCount += buyGiftDiscounts[index].giftCount
        index++
    }
    return giftCount
}

//买赠优惠中的购买数量
fun Product.getBuyCount(): Int {
    var buyCount = 0
    var index = 0
    while (index < buyGiftDiscounts.size) {
        buyCount += buyGiftDiscounts[index].buyCount
        index++
    }
    return buyCount
}

//赠送优惠金额
fun Product.getGiftDiscountPrice(): Double {
    var index = 0
    var tempPrice = 0.0
    while (index < buyGiftDiscounts.size) {
        tempPrice += buyGiftDiscounts[index].discountAmount
        index++
    }
    return tempPrice
}

//变价优惠金额
fun Product.getBargainDiscountPrice(): Double {
    var index = 0
    var tempPrice = 0.0
    while (index < bargainPriceDiscounts.size) {
        tempPrice += bargainPriceDiscounts[index].discountAmount
        index++
    }
    return tempPrice
}

/**
 * Default type 0 options add price times selectCount, and type 1 groups add price times
 * selectCount for each default choice. E.g. 2.5×2 plus 1.25×1 gives 6.25, which stays 6.25 when
 * LanguageCountry.isEsMx() is true and otherwise rounds half up to 6.
 */
fun getOptionPrice(specs: Specs?): Double {
    var optionPrice = 0.0
    if (specs != null) {
        if (specs.option != null && specs.option.size > 0) {
            for (optionBean in specs.option) {
                //点单
                if (optionBean.type == 0) {
                    if (optionBean.isDefault == 1) {
                        optionPrice = optionPrice.add(optionBean.price.MUL(optionBean.selectCount)).toDouble()
                    }
                } else if (optionBean.type == 1) {    //选单
                    if (optionBean.options != null && optionBean.options.size > 0) {
                        for (customChoiceOption in optionBean.options) {
                            if (customChoiceOption.isDefault == 1) {    //选单中只有默认的才有价格
                                //每一个选单的加法是：自己单价*自己的点选数量
                                optionPrice = optionPrice.add(customChoiceOption.price.MUL(customChoiceOption.selectCount)).toDouble()
                            }
                        }
                    }
                }
            }
        }
    }

    return if (LanguageCountry.isEsMx()) BigDecimal.valueOf(optionPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    else BigDecimal.valueOf(optionPrice).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 * 计算能够参与变价优惠分摊的数量
 */
fun Product.getEnableBargainPriceCount(item: BargainPriceDiscountDto): Int {
    var enableCount = 0
    // An item that already carries gift or bargain quantities takes no part in bargain sharing.
    if (getGiftCount() > 0 || getBarginPriceCount() > 0) {
        return 0
    }
    // E.g. count 10, refundQuantity 1, non-shareable buy quantity 3 and non-shareable service
    // quantity 2 leave 4.
    if (item.discountType == 10 || item.discountType == 20 || item.isDiscountCouponShare == "0") {//本身不能分摊
        var buyCount = 0
        for (buyGiftDiscountDto in buyGiftDiscounts) {
            //累加不参与分摊的数量
            if (!buyGiftDiscountDto.enableShare()) {
                buyCount += buyGiftDiscountDto.buyCount
            }
        }
        for (serviceDiscountDto in serviceDiscounts) {
            //累加不参与分摊的数量
            if (!serviceDiscountDto.enableShare()) {
                enableCount += serviceDiscountDto.serviceDiscountCount
            }
        }
        return count - refundQuantity - buyCount - enableCount
    }
    // Without service discounts, only non-shareable buy quantities are removed; when service
    // discounts exist this path is skipped and the result stays 0.
    if (!CollectionUtil.isNotEmpty(serviceDiscounts)) {
        for (buyGiftDiscountDto in buyGiftDiscounts) {
            //累加不参与分摊的数量
            if (!buyGiftDiscountDto.enableShare()) {
                enableCount += buyGiftDiscountDto.buyCount
            }
        }
        enableCount = count - refundQuantity - enableCount
    }
    return enableCount
}

//获取商品能够参与买赠优惠运算的数量
fun Product.getEnableBuyCount(buyGiftDiscount: BuyGiftDiscountDto): Int {
    var enableCount = 0
    // A non-shareable buy-gift discount is blocked entirely by any service discount. Otherwise,
    // e.g. count 10, buy 2, gift 1 and non-shareable bargain quantity 3 leave 4.
    if (buyGiftDiscount.isDiscountCouponShare == "0") {//本身不能分摊
        if (!CollectionUtil.isNotEmpty(serviceDiscounts)) {
            if (CollectionUtil.isNotEmpty(bargainPriceDiscounts)) {
                for (bargainPriceDiscountDto in bargainPriceDiscounts) {
                    //累加不参与分摊的数量
                    if (!bargainPriceDiscountDto.enableShare()) {
                        enableCount += bargainPriceDiscountDto.bargainPriceCount
                    }
                }
            }
            enableCount = count - refundQuantity - getBuyCount() - getGiftCount() - enableCount
        }
        return enableCount
    } else {
        // When the discount can be shared, non-shareable bargain and service quantities are both
        // removed and service discounts no longer block it.
        var bargainPriceCount = 0
        if (CollectionUtil.isNotEmpty(bargainPriceDiscounts)) {
            for (bargainPriceDiscountDto in bargainPriceDiscounts) {
                //累加不参与分摊的数量
                if (!bargainPriceDiscountDto.enableShare()) {
                    bargainPriceCount += bargainPriceDiscountDto.bargainPriceCount
                }
            }
        }
        if (CollectionUtil.isNotEmpty(serviceDiscounts)) {
            for (serviceDiscountDto in serviceDiscounts) {
                //累加不参与分摊的数量
                if (!serviceDiscountDto.enableShare()) {
                    enableCount += serviceDiscountDto.serviceDiscountCount
                }
            }
        }
        // Non-shareable service discounts are subtracted by their serviceDiscountCount.
        return count - refundQuantity - getBuyCount() - getGiftCount() - bargainPriceCount - enableCount
    }
}

//获取商品能够参与赠送优惠运算的数量
fun Product.getEnableGiftCount(): Int {
    var enableCount = 0
    // A single-item discount, a bargain quantity or a member price each rule out gift sharing
    // entirely.
    if (getSingleDiscountPrice() > 0 || getBarginPriceCount() > 0 || isMemberPrice) {// 连商品的参与优惠权利都没有
        return 0
    } else {
        if (!CollectionUtil.isNotEmpty(serviceDiscounts)) {
            return count - refundQuantity - getBuyCount()
        } else {
            // Only the first service discount decides whether sharing is possible; if it shares,
            // the quantities of any non-shareable ones are still removed.
            if (serviceDiscounts[0].enableShare()) {//第一个服务优惠参与分摊
                for (serviceDiscountDto in serviceDiscounts) {
                    if (!serviceDiscountDto.enableShare()) {//没有分摊
                        enableCount += serviceDiscountDto.serviceDiscountCount
                    }
                }
                return count - refundQuantity - getBuyCount() - enableCount
            } else {
                return 0
            }
        }
    }
}

/**
 * Only tiers 1 to 3 have prices; any other tier or a null price gives 0.0.
 */
fun Product.getMemberPrice(isMember: Int): Double {
    return when (isMember) {
        1 -> memberPrice1 ?: 0.0
        2 -> memberPrice2 ?: 0.0
        3 -> memberPrice3 ?: 0.0
        else -> 0.0
    }
}

fun Product.getProductAndSpecDisPlayName(): String {
    val productDisPlayName = this.disPlayName
    val defaultSpecs = this.getDefaultSpecs()
    val specsDisplayName = defaultSpecs?.displayName
    // E.g. a product named Latte whose default spec is named Large gives "Latte/Large"; without a
    // default spec or its name, only "Latte" is returned.
    return specsDisplayName?.let { "$productDisPlayName/$it" } ?: productDisPlayName
}

/**
 * 比较两个商品列表
 * @return DiffProductListResult 左侧独有、右侧独有的商品副本，以及两边相同商品的数量差(右侧数量减左侧数量)
 */
fun List<Product>.diffProductList(rightList: List<Product>): DiffProductListResult {
    val result = DiffProductListResult()
    //添加左边有右边没有的，以及右边有左边没有的
    result.outLeftList.addAll(this
        .subtract(rightList.toSet())
        .map { it.clone() }
    )
    result.outRightList.addAll(rightList
        .subtract(this.toSet())
        .map { it.clone() }
    )

    //找到两边都有的
    val rightSet = rightList.toSet()
    // leftSet is narrowed to the products that sameElements reports as present on both sides.
    val leftSet = this.toMutableSet()
    val sameList = rightSet.sameElements(leftSet)
    leftSet.retainAll(sameList)
    //向共同商品中写入数量差
    leftSet.forEach { left ->
        val cloneLeft = left.clone()
        // A common product that findSameIndexOf cannot match on the right is dropped and appears
        // in none of the result lists.
        val rightIndex = rightList.findSameIndexOf(cloneLeft)
        if (rightIndex != -1) {
            //如果匹配到了
            cloneLeft.count = rightList[rightIndex].count - cloneLeft.count
            result.innerList.add(cloneLeft)//向找到的末尾添加
        }
    }
    return result
}

//返回-1 表示没找到
fun List<Product>.findSameIndexOf(product: Product): Int {
    // Returns the first matching index; later duplicates are never reported.
    forEachIndexed { index, leftProduct ->
        //根据分类 id 来比较
        if (leftProduct.categoryId == product.categoryId) {
            // A package matches when every sub item of the searched product finds a counterpart
            // among this package's sub items, checked recursively. Extra sub items on this side do
            // not prevent a match, and the same counterpart may be matched more than once.
            if (leftProduct.isPacket) {//如果是套餐，则比较其中的子产品是否都能找到对应的
                val allProductFind = product.products.all {//判断所有子产品是否都能找到对应的
                    val innerIndex = leftProduct.products.findSameIndexOf(it)
                    return@all innerIndex != -1
                }
                if (allProductFind) {
                    return index
                }
            } else {
                //比较display_name
                if (leftProduct.disPlayName == product.disPlayName) {
                    //规格&数量
                    val leftDefaultSpecs = leftProduct.getDefaultSpecs()
                    val defaultSpecs = product.getDefaultSpecs()
                    // Default specs are compared with ==, so the match depends on how Specs
                    // defines equality.
                    if (leftDefaultSpecs == defaultSpecs) {
                        val leftOptions = leftProduct.getDefaultOptions()
                        val options = product.getDefaultOptions()
                        //option 数量相同时，只要找到一个相同的 option 就算找到(通过 name type count 来判断)
                        if (leftOptions.size == options.size) {
                            // Two products that both have no default options match as soon as name
                            // and spec agree.
                            if (leftOptions.isEmpty()) {
                                return index
                            } else {
                                val anyFind = leftOptions.any { option ->
                                    options.firstOrNull { it.displayName == option.displayName && it.type == option.type && it.count == option.count } != null
                                }
                                if (anyFind) {
                                    return index
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    return -1
}

