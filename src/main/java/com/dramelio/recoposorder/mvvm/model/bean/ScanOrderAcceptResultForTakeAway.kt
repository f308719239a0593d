/*
 * Records the result of a scan-to-accept take-away order by sorting products into four private
 * lists: price mismatch, resume sale, confirmed sold out and not found. Each list has its own add
 * method. addIn turns a Product into a ScanOrderResultProduct row for three of the lists.
 * addSoldOut builds the same row itself and also records the sellout type and reason.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.bean.order.Product

/**
 * 扫码接单操作包含的商品，送出选项，无效选项等的数据类
 */
data class ScanOrderAcceptResultForTakeAway(
    private val orderReceiptType: Int,
    private val orderReceiptId: String,
    private val reasonId: Int,
    private val reason: String,
    private val channelType: Int
){
    /**
     * Each list keeps rows in the order of the add calls. Adding the same product twice gives two
     * rows.
     */
    private val  priceInconsistentList: MutableList<ScanOrderResultProduct> = ArrayList() //价格不一致
    private val  confirmList: MutableList<ScanOrderResultProduct> = ArrayList() //恢复售卖
    private val  soldOutList: MutableList<ScanOrderResultProduct> = ArrayList() //确认售罄
    private val  notFoundList: MutableList<ScanOrderResultProduct> = ArrayList() //未找到

    /**
     * A package keeps its whole Product, with an empty spec id, price 0.0 and no options. Any
     * other product is reduced to its first spec, that spec's price and a copy of each of its
     * options.
     */
    private fun addIn(list: MutableList<ScanOrderResultProduct>, product: Product, count: Int) {
        if (product.isPacket)
            list.add(
                ScanOrderResultProduct(
                    product.id, "", count, 0.0, listOf(), product
                )
            )
        else {
            // Only the first spec is read, so the product must have at least one spec or this
            // throws. Any further specs are dropped.
            val specs = product.specs[0]
            list.add(
                ScanOrderResultProduct(
                    product.id, specs.id, count, specs.price, specs.option.map {
                        ScanOrderResultOption(it.id, it.name, it.price, it.count)
                    }
                )
            )
        }
    }



    //恢复售卖
    fun addConfirm(product: Product, count: Int) {
        addIn(confirmList,product, count)
    }


    //未找到
    fun addNotFound(product: Product, count: Int) {
        addIn(notFoundList,product, count)
    }

    //价格不一致
    fun addPriceInconsistent(product: Product, count: Int) {
        addIn(priceInconsistentList,product, count)
    }

    //确认售罄
    fun addSoldOut(product: Product, count: Int, reason: SelloutReason?){
        // This is the same package branch as in addIn, and the reason is ignored for packages.
        if (product.isPacket)
            soldOutList.add(
                ScanOrderResultProduct(
                    product.id, "", count, 0.0, listOf(), product
                )
            )
        else {
            val specs = product.specs[0]
            //放入一个商品和多个选型
            if (reason!=null) {
                // With selloutType 1 the reason goes on the product row and every option keeps 0.
                // For example, reasonType 3 gives a row with reasonType 3 and options with 0.
                if (reason.selloutType == 1) {
                    soldOutList.add(
                        ScanOrderResultProduct(
                            product.id,
                            specs.id,
                            count,
                            specs.price,
                            specs.option.map {
                                ScanOrderResultOption(it.id, it.name, it.price, it.count)
                            },
                            null,
                            reason.selloutType,
                            reason.reasonType
                        )
                    )
                } else if (reason.selloutType == 2) {
                    // With selloutType 2 the reason moves onto each option and the product row's
                    // reasonType is 0. Any other selloutType adds no row at all.
                    soldOutList.add(
                        ScanOrderResultProduct(
                            product.id,
                            specs.id,
                            count,
                            specs.price,
                            specs.option.map {
                                ScanOrderResultOption(
                                    it.id,
                                    it.name,
                                    it.price,
                                    it.count,
                                    reason.reasonType
                                )
                            },
                            null,
                            reason.selloutType,
                            0
                        )
                    )
                }
            } else {
                // Without a reason, the row matches what addIn builds, with selloutType and
                // reasonType left at their default 0.
                soldOutList.add(
                    ScanOrderResultProduct(
                        product.id,
                        specs.id,
                        count,
                        specs.price,
                        specs.option.map {
                            ScanOrderResultOption(it.id, it.name, it.price, it.count)
                        }
                    )
                )
            }
        }
    }


    /**
     * Holds one result row. product is set only for packages, and selloutType and reasonType are
     * non-zero only on rows that addSoldOut builds with a reason.
     */
    data class ScanOrderResultProduct(
        val productId: String,
        val specsId: String,
        val count: Int,
        val price: Double,
        val options: List<ScanOrderResultOption>,
        val product: Product? = null, //套餐商品
        val selloutType: Int? = 0,//1.整个商品售罄，2.单个选项售罄
        val reasonType: Int? = 0   //售罄原因(hint:当selloutType=2时reason=0)
    )
    /**
     * Holds a copy of one option of a spec. Its reasonType is non-zero only inside a selloutType 2
     * row.
     */
    data class ScanOrderResultOption(
        val id: String,
        val name: String,
        val price: Double,
        val count: Int,
        val reasonType: Int? = 0  //售罄原因(hint:当selloutType=1时reason=0)
    )
}
