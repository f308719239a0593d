/*
 * Tracks sell-out and material stock limits for product specs and options, and reserves against
 * those limits as items are checked. refreshCaches rebuilds the two shared mutable structures:
 * detailCache holds copies of sell-out details by id, and stockInfos holds the remaining quantity
 * for each material and department. refreshCaches must run before the check methods, because
 * stockInfos is only filled there. canFulfillSpecs, canFulfillPacket and reserveOptionCount first
 * get a ceiling from maxSpecsAvailable or maxOptionAvailable, whose branch depends on the flag
 * value from SelloutStatusHelper. On success they subtract the requested count from the cached
 * surpluses or stock quantities, so the order of calls decides which item takes the remaining
 * stock.
 */
package app.masterdevice

import com.dramelio.recoposorder.mvvm.model.bean.ItemId
import com.dramelio.recoposorder.mvvm.model.bean.MaterialStockInfo
import com.dramelio.recoposorder.mvvm.model.bean.order.Option
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs
import com.dramelio.recoposorder.mvvm.model.bean.order.getDepartmentOrDefault
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage
import util.CollectionUtil

import app.state.AppState

/**
 * 售罄核算管理器
 * 管理单品、规格、选项、物料的售罄状态
 */
object SelloutStockCalculator {

    /**
     * Exposes the object itself as a field, so Java callers can write
     * SelloutStockCalculator.instance.
     */
    @JvmField
    val instance: SelloutStockCalculator = this

    // 售罄详情缓存
    @JvmField
    val detailCache = hashMapOf<String, SelloutDetailDto>()

    /**
     * Looks up materials per option and by id; it is used both while rebuilding detailCache and
     * when checking material surplus.
     */
    private val materialQuery = MaterialRepository(0)

    /**
     * Remaining stock per material and department; it is only filled when the shop setting enables
     * material linking, and each successful reservation reduces it in place.
     */
    @JvmField
    val stockInfos = mutableListOf<MaterialStockInfo>()

    /**
     * 创建售罄详情，已有记录时复制一份
     *
     * @param id 售罄对象ID
     * @param type 售罄类型
     * @return 售罄详情
     */
    private fun createDetail(id: String, type: Int): SelloutDetailDto {
        // A new object is built even when a record exists, so surplus changes made in detailCache
        // never reach the entries in AppState.getSelloutDetails().
        val detail = AppState.getSelloutDetails()[id]
        // Ids with no record in AppState start with zero sell-out flag, count and surplus, stamped
        // with the current time.
        return if (detail == null) {
            SelloutDetailDto(id, type, 0, 0, 0.0, System.currentTimeMillis(), 0)
        } else {
            SelloutDetailDto(
                detail.typeId,
                detail.type,
                detail.isSellout,
                detail.sellOutCount,
                detail.surplus,
                detail.updateTime,
                detail.uploadStatus
            )
        }
    }

    /**
     * 刷新售罄状态缓存
     * 
     * @param products 商品列表
     */
    @JvmStatic
    fun refreshCaches(products: List<Product>): HashMap<String, SelloutDetailDto> {
        // Both caches are cleared first, so reservations made since the last refresh are discarded
        // and surpluses restart from the copies of AppState records.
        detailCache.clear()
        stockInfos.clear()
        if (products.isNotEmpty()) {
            for (product in products) {
                // Only each product's default specs is registered, with type 1; options use type 2
                // and materials type 3, the same type arguments getDetail receives elsewhere.
                val cloneSpecs = BeanUtil.getDefaultSpecs(product.specs)
                // 规格
                detailCache[cloneSpecs.id] = createDetail(cloneSpecs.id, 1)
                val options = BeanUtil.flattenOptions(cloneSpecs)
                // 选项
                if (options.isNotEmpty()) {
                    for (option in options) {
                        detailCache[option.id] = createDetail(option.id, 2)
                        val materialDtoList =
                            materialQuery.getMaterialsForOption(cloneSpecs, option)
                        // 物料
                        if (materialDtoList.isNotEmpty()) {
                            for (materialDto in materialDtoList) {
                                if (!detailCache.containsKey(materialDto.id)) {
                                    detailCache[materialDto.id] =
                                        createDetail(materialDto.materialId, 3)
                                }
                            }
                        }
                    }
                }

            }
        }
        // The stock linking pass builds one MaterialStockInfo per distinct material and
        // department, then subtracts two kinds of usage from its starting stock.
        if (AppState.shopSetting().enableMaterialLinkProduct) {
            val stockQuantitys = mutableListOf<MaterialStockInfo>()
            for (product in products) {
                val cloneSpecs = BeanUtil.getDefaultSpecs(product.specs)
                val materialDtoList =
                    OrderStockCalculator.materialLookup.getMaterialsForSpecs(cloneSpecs, false)
                // Each product must resolve a department, because the !! below throws otherwise.
                val department = product.getDepartmentOrDefault()
                for (materialDto in materialDtoList) {
                        val materialStock = MaterialStockInfo(
                            materialDto.materialId,
                            department!!.id,
                            0.0
                        )
                        // Duplicates are found through equals on a candidate built with quantity
                        // 0.0, and only the first occurrence reads its department stock.
                        if (!stockQuantitys.contains(materialStock)) {
                            materialStock.stockQuantity = materialDto.getQuantityInStock(department.id)
                            stockQuantitys.add(materialStock)
                        }
                    }

            }
            if (stockQuantitys.isNotEmpty()) {
                for (stock in stockQuantitys) {
                    // Subtracts the usage the repository records for this material and department:
                    // each record adds count times usageAmount, and null records or fields count
                    // as zero. Example: records (2, 0.5) and (1, 1.5) remove 2.5.
                    val stockQuantity =
                        OrderStockCalculator.repository.findByMaterialAndDept(stock.materialId, stock.deptId).sumOf {
                            (it?.count ?: 0) * (it?.usageAmount ?: 0.0)
                        }

                    stock.stockQuantity -= stockQuantity
                }
                // Then subtracts the usage of the products held by OrderStockCalculator: the
                // per-unit usage map of each default specs times the product count. Example: usage
                // 0.2 and count 3 remove 0.6; materials with no entry are ignored.
                val value = OrderStockCalculator.products?.value
                if (value != null) {
                    for (product in value) {
                        val cloneSpecs = BeanUtil.getDefaultSpecs(product.specs)
                        val formulaCache =
                            FormulaCache.getMaterialUsageForOptions(cloneSpecs, false)
                        val department = product.getDepartmentOrDefault()
                        for (formula in formulaCache.keys) {
                            val stockQuantity =
                                stockQuantitys.firstOrNull { it.materialId == formula && it.deptId == department!!.id }
                            if (stockQuantity != null) stockQuantity.stockQuantity -= ((formulaCache[formula]
                                ?: 0.0) * product.count)
                        }

                    }
                }
            }

            // Only the linked pass fills stockInfos, so with linking off it stays empty after the
            // clear above.
            stockInfos.addAll(stockQuantitys)
        }
        // The returned map is the live cache itself, so changes a caller makes to it are seen by
        // later checks.
        return detailCache
    }

    /**
     * 检查套餐实时可行性
     * 
     * @param product 套餐商品
     * @param count 数量
     * @return 可以返回true
     */
    @JvmStatic
    fun canFulfillPacket(product: Product, count: Int): Boolean {
        // Starts true, so a non-packet product, or a packet with no groups or selections, is
        // reported as fulfillable.
        var containCeil = true
        if (product.isPacket) {
            val groups = product.groups
            if (!groups.isNullOrEmpty()) {
                for (group in product.groups) {
                    val selecteds = group.selected
                    if (!selecteds.isNullOrEmpty()) {
                        // Each selected item with a non-null first specs is checked with the full
                        // count. The loop continues after a failure, so every item is still
                        // checked and each one that passes has its stock reserved by
                        // canFulfillSpecs.
                        for (selected in group.selected) {
                            if (selected == null || selected.specs.isNullOrEmpty() || selected.specs[0] == null) {
                                continue
                            }
                            val containCeil_ = canFulfillSpecs(selected.specs[0], count)
                            containCeil = containCeil && containCeil_
                        }
                    }
                }
            }
        }
        return containCeil
    }

    /**
     * 获取或创建售罄详情
     * 
     * @param id 售罄对象ID
     * @param type 售罄类型
     * @return 售罄详情
     */
    private fun getDetail(id: String, type: Int): SelloutDetailDto {
        // Lazily creates and caches a detail, so surplus changes made through the returned object
        // persist in detailCache until the next refreshCaches.
        var detail = detailCache[id]
        if (detail == null) {
            detail = createDetail(id, type)
            detailCache[id] = detail
        }
        return detail

    }

    /**
     * 检查规格实时可行性
     * 
     * @param specs 规格
     * @param count 数量
     * @return 可以返回true
     */
    @JvmStatic
    fun canFulfillSpecs(specs: Specs, count: Int): Boolean {
        // Int.MAX_VALUE is rejected outright, while zero needs no check and reserves nothing.
        if (count == Int.MAX_VALUE) return false
        if (count == 0) return true
        val options = BeanUtil.getDefaultOptions(specs, false)
        val formulaCache = FormulaCache.getMaterialUsageForOptions(specs, true)
        var canUse = true
        // 规格限制
        val specsCeil = maxSpecsAvailable(specs)
        // The product must resolve a department, or the !! throws before any reservation is made.
        val department = BeanUtil.getProductDto(specs.productId).getDepartmentOrDefault()!!
        // A negative count skips the ceiling check. The reservation below still subtracts it, so
        // it adds back to the surplus; for example, count -2 turns a surplus of 3 into 5.
        canUse = if (count >= 0) {
            canUse && specsCeil >= count
        } else {
            ////不处理
            true
        }


        if (!canUse) {
            return false
        }
        // 选项限制
        if (!CollectionUtil.isEmpty(options)) {
            canUse = canUse && true
        }
        if (!canUse) {
            return false
        }
        // 物料限制
        if (count < 0 || CollectionUtil.isEmpty(formulaCache)) {
            canUse = canUse && true
        } else {
            val sellType = SelloutStatusHelper.computeSpecSelloutFlags(specs)
            // With flag 1, every material in the formula needs a cached type 3 surplus of at least
            // per-unit usage times count. Example: usage 0.25 and count 4 need a surplus of 1.0 or
            // more.
            if (sellType == 1) {
                val enoughMaterials = mutableListOf<MaterialDto>()
                val materials = materialQuery.getMaterialsByIds(formulaCache.keys.toList())
                    as MutableList<MaterialDto>
                for (material in materials) {
                    // Materials missing from detailCache are created on demand, and start with
                    // zero surplus when AppState has no record for them.
                    val materialSurplus = getDetail(material.materialId, 3).surplus
                    // The !! relies on getMaterialsByIds returning only materials whose ids came
                    // from the formulaCache keys.
                    val materialQuantity = formulaCache[material.materialId]!!
                    if (materialSurplus >= materialQuantity * count) {
                        enoughMaterials.add(material)
                    }
                }
                canUse = enoughMaterials.size == materials.size
            } else if (sellType != 0) {
                canUse = canUse && true
            } else {
                if (ShopStorage.getShopSetting()?.enableMaterialLinkProduct == true) {
                    val enoughMaterials = mutableListOf<MaterialDto>()

                    for (material in mutableListOf<MaterialDto>()) {
                        val s =
                            findStockInfo(material.materialId, department.id)
                        val stockSurplus = s?.stockQuantity ?: 0.0
                        val materialQuantity = (formulaCache[material.materialId] ?: 0.0)
                        if ((stockSurplus - materialQuantity * count) > 0) {
                            enoughMaterials.add(material)
                        }
                    }
                    canUse = enoughMaterials.size == 0
                } else {
                    canUse = canUse && true
                }

            }

        }
        // 占用售罄库存
        if (canUse) {
            // The spec surplus is only reduced when a real limit exists and the spec detail has
            // isSellout equal to 1.
            if (specsCeil != Int.MAX_VALUE) {
                val specsDetail = getDetail(specs.id, 1)
                if (specsDetail.isSellout == 1) {
                    specsDetail.surplus = specsDetail.surplus - count
                }
            }
            // Each default option is reduced by its own quantity times count, with a non-positive
            // option quantity counted as 1. Example: option quantity 2 and count 3 subtract 6.
            for (option in options) {
                val optionCeil = maxOptionAvailable(specs, option)
                if (optionCeil != Int.MAX_VALUE) {
                    val optionDetail = getDetail(option.id, 2)
                    if (optionDetail.isSellout == 1) {
                        optionDetail.surplus =
                            optionDetail.surplus - (if (option.count <= 0) 1 else option.count) * count
                    }
                }

            }
            // 物料
            val sellType = SelloutStatusHelper.computeSpecSelloutFlags(specs)
            // Flag 0 with linking enabled draws from stockInfos for the product's department. Any
            // flag with the lowest bit set draws from material details with isSellout 1 instead.
            // Both use per-unit usage times count, and the material subtraction is passed scale 3
            // before being converted back to Double.
            if (sellType == 0) {
                if (AppState.shopSetting().enableMaterialLinkProduct && !formulaCache.isEmpty()) {
                    for (formula in formulaCache.keys) {
                        val stockQuantity =
                            stockInfos.firstOrNull { it.materialId == formula && it.deptId == department.id }
                        if (stockQuantity != null) stockQuantity.stockQuantity -= (formulaCache[formula] ?: 0.0) * count
                    }
                }
            } else if ((sellType and 1) == 1) {
                for (formula in formulaCache.keys) {
                    val materialSurplus = getDetail(formula, 3)
                    if (materialSurplus.isSellout == 1) {
                        materialSurplus.surplus =
                            materialSurplus.surplus.subtractToScale(
                                (formulaCache[formula] ?: 0.0) * count,
                                3
                            ).toDouble()
                    }

                }
            }


        }
        return canUse
    }

    /**
     * 占用选项
     * 
     * @return 可以返回true
     */
    @JvmStatic
    fun reserveOptionCount(
        specs: Specs,
        option: Option,
        count: Int,
        invalidCount: Int
    ): Boolean {
        // Int.MAX_VALUE is rejected, and zero succeeds without touching the option or any stock.
        if (count == Int.MAX_VALUE) return false
        if (count == 0) {
            return true
        }
        var canUse = true
        // Rejects the call when the option's current quantity plus invalidCount exceeds maxQty.
        // Example: quantity 2, invalidCount 1 and maxQty 2 fail, since 3 > 2.
        if (option.count + invalidCount > option.maxQty) {
            return false
        }
        // Usage comes from the formula for this specs and option pair only, while canFulfillSpecs
        // uses the usage map for the whole specs.
        val formulaCache = FormulaCache.getMaterialUsage(ItemId(specs.id, option.id))
        val available = maxOptionAvailable(specs, option)
        val department = BeanUtil.getProductDto(specs.productId).getDepartmentOrDefault()!!
        // A negative count skips the ceiling comparison, as in canFulfillSpecs.
        canUse = if (count >= 0) {
            canUse && available >= count
        } else {
            true
        }
        if (!canUse) {
            return false
        }
        if (count < 0 || formulaCache.isNullOrEmpty()) {
            canUse = canUse && true
        } else {
            val sellType = SelloutStatusHelper.computeSpecSelloutFlags(specs)
            // With flag 1, every formula material needs a cached surplus of at least usage times
            // count, checked the same way as for specs.
            if (sellType == 1) {
                val enoughMaterials = mutableListOf<MaterialDto>()
                val materials =
                    materialQuery.getMaterialsByIds(formulaCache.keys.toList()) as MutableList<MaterialDto>
                for (material in materials) {
                    val s =
                        getDetail(material.materialId, 3).surplus
                    if (s >= formulaCache[material.materialId]!! * count) {
                        enoughMaterials.add(material)
                    }
                }
                canUse = enoughMaterials.size == materials.size
            } else if (SelloutStatusHelper.computeSelloutFlags(specs, option) != 0) {
                canUse = canUse && true
            } else {
                if (AppState.shopSetting().enableMaterialLinkProduct) {
                    val enoughMaterials = mutableListOf<MaterialDto>()

                    for (material in mutableListOf<MaterialDto>()) {
                        val stockQuantity =
                            stockInfos.firstOrNull { it.materialId == material.materialId && it.deptId == department.id }
                        val stockSurplus = stockQuantity?.stockQuantity ?: 0.0
                        val materialQuantity = formulaCache[material.materialId] ?: 0.0
                        if ((stockSurplus - materialQuantity * count) > 0) {
                            enoughMaterials.add(material)
                        }
                    }
                    canUse = enoughMaterials.size == 0
                } else {
                    canUse = canUse && true
                }

            }
        }
        // On success the option quantity is updated first, and only then is stock reserved, using
        // the option's flag rather than the specs flag.
        if (canUse) {
            // Applies invalidCount to the option quantity, floored at 0 and capped at maxQty when
            // maxQty is positive. Example: quantity 1 and invalidCount -3 give 0.
            option.count =
                if (option.count + invalidCount >= 0) option.count + invalidCount else 0
            if (option.count > option.maxQty && option.maxQty > 0) {
                option.count = option.maxQty
            }
            // 占用售罄库存
            if (SelloutStatusHelper.computeSelloutFlags(specs, option) == 0
                && AppState.shopSetting().enableMaterialLinkProduct
            ) {
                // With option flag 0 and linking on, only stockInfos is reduced. Otherwise the
                // option surplus is reduced, and for flags with the lowest bit set the material
                // surpluses are reduced too.
                if (!formulaCache.isNullOrEmpty()) {
                    for (formula in formulaCache.keys) {
                        val stockQuantity = stockInfos.firstOrNull {
                            it.materialId == formula &&
                                    it.deptId == department.id
                        }
                        if (stockQuantity != null) stockQuantity.stockQuantity -= (formulaCache[formula] ?: 0.0) * count
                    }
                }
            } else {
                // The option surplus drops by count alone here, not by count times option quantity
                // as in canFulfillSpecs.
                if (available != Int.MAX_VALUE) {
                    val optionDetail = getDetail(option.id, 2)
                    if (optionDetail.isSellout == 1) {
                        optionDetail.surplus = optionDetail.surplus - count
                    }
                }
                val sellType = SelloutStatusHelper.computeSelloutFlags(specs, option)
                if ((sellType and 1) == 1) {
                    if (!formulaCache.isNullOrEmpty()) {
                        for (formula in formulaCache.keys) {
                            val materialSurplus = getDetail(formula, 3)

                            if (materialSurplus.isSellout == 1) {
                                materialSurplus.surplus =
                                    materialSurplus.surplus.subtractToScale(
                                        count * (formulaCache[formula] ?: 0.0),
                                        3
                                    ).toDouble()
                            }
                        }
                    }
                }
            }

        }
        return canUse
    }

    /**
     * 获取规格最大可售数量
     * 
     * @return 最大可售数量
     */
    @JvmStatic
    fun maxSpecsAvailable(specs: Specs): Int {
        // Starts unlimited. Flag values without a branch, and flag 0 with linking off or an empty
        // formula, keep Int.MAX_VALUE.
        var maxCount = Int.MAX_VALUE
        val sellType = SelloutStatusHelper.computeSpecSelloutFlags(specs)
        when (sellType) {
            0 ->
                // 物料联动核算
                if (AppState.shopSetting().enableMaterialLinkProduct) {
                    val formulaCache =
                        FormulaCache.getMaterialUsage(ItemId(specs.id))
                    if (!formulaCache.isNullOrEmpty()) {
                        // Each material's ceiling is its remaining stock divided by per-unit
                        // usage, truncated to Int; zero or missing usage counts as unlimited, and
                        // the smallest ceiling wins. Example: stock 3.2 with usage 0.5 gives 6,
                        // and stock 10 with usage 4 gives 2, so the result is 2. A material with
                        // no stock entry gives 0.
                        val materialCeils = formulaCache.keys.map { materialId ->
                            if (formulaCache[materialId] == null || formulaCache[materialId] == 0.0) {
                                Int.MAX_VALUE
                            } else {
                                val department = BeanUtil.getProductDto(specs.productId).getDepartmentOrDefault()
                                val stockInfo = findStockInfo(
                                    materialId,
                                    department!!.id
                                )
                                val stockSurplus = stockInfo?.stockQuantity ?: 0.0
                                (stockSurplus / formulaCache[materialId]!!).toInt()
                            }
                        }
                        maxCount = materialCeils.min()
                    }
                }

            1 -> // 售罄联动物料
                maxCount = StockManager.calcMaterialLimit(specs) { typeId, type -> getDetail(typeId, type) }
            256 ->
                // 售罄联动规格
                maxCount = getDetail(specs.id, 1).surplus.toInt()

            257 ->
                // 售罄联动规格+物料
                maxCount = getDetail(specs.id, 1).surplus.toInt()

            16 -> // 售罄联动选项
                maxCount = StockManager.calcOptionsLimit(specs) { typeId, type -> getDetail(typeId, type) }
            17 -> // 售罄联动选项+物料
                maxCount = StockManager.calcOptionsLimit(specs) { typeId, type -> getDetail(typeId, type) }
            272 ->
                // 售罄联动规格+选项
                maxCount =
                    StockManager.calcOptionsLimit(specs) { typeId, type -> getDetail(typeId, type) }.let { itemCount ->
                        // 取较小值
                        val specsCount = getDetail(specs.id, 1).surplus.toInt()
                        // An option limit of Int.MAX_VALUE means no option limits the specs, so
                        // only the spec surplus applies. Example: option limit 5 and spec surplus
                        // 3 give 3.
                        if (itemCount != Int.MAX_VALUE) minOf(itemCount, specsCount) else specsCount
                    }

            273 ->
                // 售罄联动规格+选项+物料
                maxCount =
                    StockManager.calcOptionsLimit(specs) { typeId, type -> getDetail(typeId, type) }.let { itemCount ->
                        // 取较小值
                        val specsCount = getDetail(specs.id, 1).surplus.toInt()
                        if (itemCount != Int.MAX_VALUE) minOf(itemCount, specsCount) else specsCount
                    }
        }
        return maxCount
    }

    /**
     * 获取选项最大可售数量
     * 
     * @param option 选项
     * @return 最大可售数量
     */
    @JvmStatic
    fun maxOptionAvailable(specs: Specs, option: Option): Int {
        // Starts unlimited, and flag values without a branch keep Int.MAX_VALUE.
        var maxCount = Int.MAX_VALUE
        val sellType = SelloutStatusHelper.computeSelloutFlags(specs, option)
        when (sellType) {
            0 ->
                // 物料联动核算
                if (AppState.shopSetting().enableMaterialLinkProduct) {
                    val formulaCache =
                        FormulaCache.getMaterialUsage(ItemId(specs.id, option.id))
                    if (!formulaCache.isNullOrEmpty()) {
                        // Same per-material ceiling as in maxSpecsAvailable, using the usage for
                        // this specs and option pair. Example: stock 1.5 with usage 0.4 gives 3.
                        val materialCeils =
                            formulaCache.keys.map { materialId ->
                                if (formulaCache[materialId] == null || formulaCache[materialId] == 0.0) {
                                    Int.MAX_VALUE
                                } else {
                                    val department = BeanUtil.getProductDto(specs.productId).getDepartmentOrDefault()
                                    val stockQuantity =
                                        findStockInfo(
                                            materialId,
                                            department!!.id
                                        )
                                    ((stockQuantity?.stockQuantity ?: 0.0) / formulaCache[materialId]!!).toInt()
                                }
                            }
                        maxCount = materialCeils.min()
                    }
                }

            1 ->
                // 售罄联动物料 物料售罄
                maxCount = StockManager.calcOptionLimit(specs,option){
                    typeId, type -> getDetail(typeId, type)
                }

            // The option surplus only limits sales when its detail has isSellout 1; otherwise the
            // result stays Int.MAX_VALUE.
            16 -> // 售罄联动选项
                maxCount =
                    getDetail(option.id, 2).let { itemCount ->
                        if (itemCount.isSellout == 1) itemCount.surplus.toInt() else maxCount
                    }

            17 -> // 售罄联动选项+物料
                maxCount =
                    getDetail(option.id, 2).let { itemCount ->
                        if (itemCount.isSellout == 1) itemCount.surplus.toInt() else maxCount
                    }

            // Flag 257 uses the material-based option limit only, while maxSpecsAvailable applies
            // the spec surplus for the same flag.
            257 ->
                // 售罄联动规格+物料
                maxCount = StockManager.calcOptionLimit(specs,option){
                    typeId, type -> getDetail(typeId, type)
                }

            272 ->
                // 售罄联动规格+选项
                maxCount =
                    getDetail(option.id, 2).let { itemCount ->
                        if (itemCount.isSellout == 1) itemCount.surplus.toInt() else maxCount
                    }

            273 ->
                // 售罄联动规格+选项+物料
                maxCount =
                    getDetail(option.id, 2).let { itemCount ->
                        if (itemCount.isSellout == 1) itemCount.surplus.toInt() else maxCount
                    }
        }
        return maxCount
    }

    /**
     * 查找物料库存信息
     * 
     * @param businessId 物料ID
     * @return 库存信息
     */
    private fun findStockInfo(businessId: String, deptId: String): MaterialStockInfo? {
        // Linear scan that returns null when refreshCaches created no entry for the pair; the
        // ceiling methods treat null as zero stock.
        return stockInfos.find { it.materialId == businessId && it.deptId == deptId }
    }
}
