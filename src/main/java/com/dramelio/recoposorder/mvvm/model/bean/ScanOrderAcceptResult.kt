/*
 * Collects the outcome of accepting a scanned order by sorting each ordered product into one of
 * four private lists: price inconsistent, confirmed, sold out or not found. Each add method turns
 * a Product into a flat ScanOrderResultProduct. A packet product keeps the whole Product and no
 * spec, while any other product is reduced to its first spec's id, price and options. The sold-out
 * path can also record a sellout reason, putting its reason type either on the product entry or on
 * each option. Callers may add in any order, and entries are appended without merging duplicates.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import com.dramelio.recoposorder.mvvm.model.bean.order.Option
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs

data class ScanOrderAcceptResult(
    private val orderReceiptType: Int,
    private val orderReceiptId: String
) {
    /**
     * These lists are private and only grow through the add methods below, keeping insertion
     * order.
     */
    private val priceInconsistentList: MutableList<ScanOrderResultProduct> = mutableListOf()
    private val confirmList: MutableList<ScanOrderResultProduct> = mutableListOf()
    private val soldOutList: MutableList<ScanOrderResultProduct> = mutableListOf()
    private val notFoundList: MutableList<ScanOrderResultProduct> = mutableListOf()



    fun addPriceInconsistent(product: Product, count: Int) {
        addIn(priceInconsistentList, product, count)
    }

    fun addConfirm(product: Product, count: Int) {
        addIn(confirmList, product, count)
    }

    /**
     * Unlike addIn, this takes a nullable reason; with no reason the entry keeps the default
     * sellout and reason types of 0.
     */
    fun addSoldOut(product: Product, count: Int,reason: SelloutReason?) {
        //如果是包装，就不需要解析规格了
        if (product.isPacket) {
            soldOutList.add(
                ScanOrderResultProduct(
                    product.id,
                    "",
                    count,
                    0.0,
                    emptyList(),
                    product
                )
            )
        } else {
            // A non-packet product with an empty specs list makes this index throw; only the first
            // spec is reported.
            val specs: Specs = product.specs[0]
            //缺货原因
            if(reason!=null){
                // Sellout type 1 records the reason type on the product entry, and its options
                // keep their default reason type of 0.
                if(reason.selloutType==1){
                    soldOutList.add(
                        ScanOrderResultProduct(
                            product.id,
                            specs.id,
                            count,
                            specs.price,
                            specs.option.map { it: Option ->
                                ScanOrderResultOption(it.id, it.name, it.price, it.count)
                            },
                            null,
                            reason.selloutType,
                            reason.reasonType
                        )
                    )
                }else if(reason.selloutType==2){
                    // Sellout type 2 stamps the reason type on every option and sets the
                    // product-level reason type to 0; for example, reason type 3 with two options
                    // gives both options reasonType 3.
                    soldOutList.add(
                        ScanOrderResultProduct(
                            product.id,
                            specs.id,
                            count,
                            specs.price,
                            specs.option.map { it: Option ->
                                ScanOrderResultOption(it.id, it.name, it.price, it.count,reason.reasonType)
                            },
                            null,
                            reason.selloutType,
                            0
                        )
                    )
                }
            }else{
                soldOutList.add(
                    ScanOrderResultProduct(
                        product.id,
                        specs.id,
                        count,
                        specs.price,
                        specs.option.map { it: Option ->
                            ScanOrderResultOption(it.id, it.name, it.price, it.count)
                        }
                    )
                )
            }

        }

    }

    fun addNotFound(product: Product, count: Int) {
        addIn(notFoundList, product, count)
    }

    /**
     * Shared builder for the three lists that carry no sellout reason; a packet gives price 0.0
     * and no options, and a spec product copies its first spec's price and options.
     */
    private fun addIn(
        list: MutableList<ScanOrderResultProduct>,
        product: Product,
        count: Int
    ) {
        if (product.isPacket) {
            list.add(
                ScanOrderResultProduct(
                    product.id, "", count,
                    0.0, emptyList(), product
                )
            )
        } else {
            val specs: Specs = product.specs[0]


            list.add(
                ScanOrderResultProduct(
                    product.id,
                    specs.id,
                    count,
                    specs.price,
                    specs.option.map { it: Option ->
                        ScanOrderResultOption(it.id, it.name, it.price, it.count)
                    }
                )
            )
        }
    }

    /**
     * A flattened line item; selloutType and reasonType stay at 0 unless addSoldOut is given a
     * reason.
     */
    data class ScanOrderResultProduct(
        val productId: String,
        val specsId: String,
        val count: Int,
        val price: Double,
        val options: List<ScanOrderResultOption>,
        /*
        包装商品时 product 不为空，specsId 为空
         */
        val product: Product? = null,

        val selloutType: Int? = 0,
        val reasonType: Int? = 0

    )

    /**
     * A copy of one option of the chosen spec; reasonType is taken from the sellout reason only
     * for sellout type 2.
     */
    data class ScanOrderResultOption(
        val id: String,
        val name: String,
        val price: Double,
        val count: Int,
        val reasonType: Int? = 0
    )
}
