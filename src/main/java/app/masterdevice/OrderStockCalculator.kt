/*
 * Computes how many more units of a product spec, or of one option in it, can still be made from
 * department stock. For each material the formula needs, already-ordered usage (count times
 * usageAmount from inventory records) is taken from the department's stock, then divided by
 * per-unit usage, and the minimum over all materials wins. Matching items in the products LiveData
 * are then subtracted. When products is null, nothing is subtracted. accumulateOptionUsage is
 * shared by both entry points: it adds option materials to a usage map and collects their ordered
 * usage.
 */
package app.masterdevice

import com.dramelio.recoposorder.mvvm.model.bean.ItemId
import com.dramelio.recoposorder.mvvm.model.bean.order.Option
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs
import com.dramelio.recoposorder.mvvm.model.bean.order.getDepartmentOrDefault
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import util.CollectionUtil


/**
 * 功能描述：
 * 以库存中的已有量为基准，扣除已下单用量，计算可制作数量
 */

object OrderStockCalculator {

    init {
        //订单获取原料用
        BaseDao.getDaoSession().materialDtoDao
        BaseDao.getDaoSession().formulaDtoDao
    }

    val repository: RawInventoryQuery = RawInventoryQuery.INSTANCE
    val materialLookup: app.masterdevice.MaterialRepository = MaterialRepository(0)

    /**
     * Current order items. Both calculations read it only for the final subtraction, and it may be
     * null.
     */
    @JvmField
    var products: androidx.lifecycle.MutableLiveData<List<com.dramelio.recoposorder.mvvm.model.bean.order.Product>>? = null

    /**
     * 计算某个型号当前的可制作数量（库存 + 已下单在制品/半成品）。
     *
     * 结果为该型号下各物料最大可用阈值的最小值，代表在当前库存和配方限制下
     * 最多可以再生产多少个成品。
     *
     * @param productId 产品 ID。
     * @param specsId 规格/型号 ID。
     * @return 可生产的数量，0 表示未找到有效规格，Int.MAX_VALUE 表示无限制。
     */
    @JvmStatic
    fun maxProducibleCount(productId: String, specsId: String): Int {
        val specs = BeanUtil.findSpecs(productId, specsId) ?: return 0
        // Per-unit usage per material. It is mutable because accumulateOptionUsage later adds
        // option materials into this same map.
        val usageMap: MutableMap<String, Double> = FormulaCache.getMaterialUsageForOptions(specs, false)
        val optionUsedMap = mutableMapOf<String, Double>()
        val productDto = BeanUtil.getProductDto(productId)
        if (usageMap.isNotEmpty())
            for (matId in usageMap.keys) {
                // Null count or usage counts as zero. For example, records (2, 1.5) and (1, 0.5)
                // sum to 3.5.
                val count =
                    repository.findByMaterialAndDept(matId, productDto.deptIdOrDefaultId).sumOf { (it?.count ?: 0) * (it?.usageAmount ?: 0.0) }
                optionUsedMap[matId] = count
            }
        // 选配
        val childrenList = BeanUtil.getDefaultOptions(specs, false)
        val optionOrdered = mutableMapOf<String, Double>()
        if (CollectionUtil.isNotEmpty(childrenList))
            childrenList.forEach { option ->
                // The ordered option usage is material-wide, so it is kept once per material.
                val ordered = mutableMapOf<String, Double>()
                // Each option gets a fresh map, so putAll replaces a material's earlier value
                // instead of adding when two options share it.
                accumulateOptionUsage(specs, option, usageMap, ordered)
                optionOrdered.putAll(ordered)
            }
        // Option-level ordered usage is added on top of the spec-level totals for each material.
        optionOrdered.forEach { (matId, amount) -> optionUsedMap[matId] = (optionUsedMap[matId] ?: 0.0) + amount }
        // Checked after the options were merged, so this is reached only when neither the spec nor
        // any default option uses a material.
        if (usageMap.isEmpty()) return Int.MAX_VALUE
        val pcb = BeanUtil.getProductDto(productId)
        val department = pcb.getDepartmentOrDefault()

        // 计算可用余量：当前库存 - 已下单需求（可能为负）
        val availableMap = usageMap.keys.associateWith { materialId ->
            val material = materialLookup.getMaterialById(materialId)
            // Can be negative. It is null when the material is not found, and that counts as 0
            // below. A null department throws here.
            material?.getQuantityInStock(department!!.id)?.minus(optionUsedMap[materialId] ?: 0.0)
        }
        // For example, usage {A:2, B:0.5} and available {A:7, B:1} give 3 and 2, so the result is
        // 2. Zero usage yields Int.MAX_VALUE so it never limits. toInt truncates, so -1.5 becomes
        // -1.
        val maxCountMin = usageMap.keys.map { materialId ->
            if (usageMap[materialId] == 0.0) Int.MAX_VALUE else ((availableMap[materialId] ?: 0.0) / (usageMap[materialId]!!)).toInt()
        }.minOrNull() ?: 0
        val withoutOrder = if (maxCountMin == Int.MAX_VALUE) return maxCountMin else {
            // Order items count only when both the product id and its default spec id match.
            val orderItems = products?.value?.filter { product ->
                product.id == productId && BeanUtil.getDefaultSpecs(product.specs)?.let { s -> s.id == specsId } == true
            } ?: listOf()
            orderItems.sumOf { (it.count ).toInt() }// 已下单数量
        }
        // The result is negative when orders already exceed what stock allows.
        return maxCountMin - withoutOrder
    }

    /** --------- 累加“当前选配项”对 usageMap 的贡献（不看库存）并进入已下单集合 ---------- */
    @JvmStatic
    fun accumulateOptionUsage(
        specs: Specs,
        option: Option,
        usageMap: MutableMap<String, Double>,
        orderedRequired: MutableMap<String, Double>
    ) {
        // Per-unit material usage for this spec and option pair.
        val optMap = FormulaCache.getMaterialUsage(ItemId(specs.id, option.id))
        val pcb = BeanUtil.getProductDto(specs.productId)
        if (!optMap.isNullOrEmpty()) {
            for (matId in optMap.keys) {
                // 累加到本次可制作计算的总 usageMap
                val prev = usageMap[matId] ?: 0.0
                usageMap[matId] = prev + (optMap[matId] ?: 0.0)
                // ② 已下单(累计)从选配物料记录统计
                val usedAmount = repository.findOptionMaterialsByMaterialAndDept(matId, pcb.deptIdOrDefaultId).sumOf { (it?.count ?: 0) * (it?.usageAmount ?: 0.0) }
                val prevOrdered = orderedRequired[matId] ?: 0.0
                // Adds to whatever the caller's map already holds for the material.
                orderedRequired[matId] = prevOrdered + usedAmount
            }
        }
    }

    /**
     * 计算某个选配项当前的可制作数量（库存 + 已下单在制品/半成品）。
     *
     * 结果为当前选配项对应的所有物料的最小可用阈值。
     *
     * @param productId 产品 ID。
     * @param specsId 规格/型号 ID。
     * @param optionId 选配项 ID。
     * @return 可生产的数量，0 表示未找到规格或选配项，Int.MAX_VALUE 表示无限制。
     */
    @JvmStatic
    fun maxProducibleCountForOption(
        productId: String,
        specsId: String,
        optionId: String
    ): Int {
        val specs = BeanUtil.findSpecs(productId, specsId) ?: return 0
        val pcb = BeanUtil.getProductDto(productId)

        val orderedRequired = mutableMapOf<String, Double>()

        // ② 计算“当前选配项”的单套 usageMap（跨两级选配）
        val optionMap = mutableMapOf<String, Double>()
        val currentOption = findOptionById(productId, specsId, optionId) ?: return 0
        // Fills optionMap with per-unit usage and orderedRequired with usage recorded against
        // option materials.
        accumulateOptionUsage(specs, currentOption, optionMap, orderedRequired)

        if (optionMap.isEmpty()) return Int.MAX_VALUE

        // 已下单
        for (mid in optionMap.keys) {
            // Spec-level ordered records are added for the same materials. After this loop, every
            // optionMap key exists in orderedRequired, which the !! below relies on.
            val usedAmount = repository.findByMaterialAndDept(mid, pcb.deptIdOrDefaultId).sumOf { (it?.count ?: 0) * (it?.usageAmount ?: 0.0) }
            orderedRequired[mid] = (orderedRequired[mid] ?: 0.0) + usedAmount
        }

        val productDto = BeanUtil.getProductDto(productId)
        val department = productDto.getDepartmentOrDefault()

        // ③ 取各物料可用余量(=real-orderedRequired) / 需求(optionMap) 的最小整数
        val maxCountMin = optionMap.keys.map { mid ->
            val material = materialLookup.getMaterialById(mid)
            val available = material?.let { it.getQuantityInStock(department!!.id) - orderedRequired[mid]!! }
            if (optionMap[mid] == 0.0) Int.MAX_VALUE else ((available ?: 0.0) / optionMap[mid]!!).toInt()
        }.minOrNull() ?: 0
        // For each matching order item, this sums the counts of its default options that have this
        // id. For example, two items holding the option with counts 1 and 2 subtract 3.
        val withoutOrder = if (maxCountMin == Int.MAX_VALUE) return maxCountMin
        else products?.value?.mapNotNull { product ->
            val productSpecs = BeanUtil.getDefaultSpecs(product.specs)
            if (productSpecs != null && product.id == productId && productSpecs.id == specsId) {
                val items = BeanUtil.getDefaultOptions(productSpecs, false).filter { it.id == optionId }
                items.sumOf { it.count }
            } else null
        }?.sum() ?: 0
        return maxCountMin - withoutOrder
    }

    // 在规格的选配项（含组合选配的子项）中按 ID 查找
    private fun findOptionById(productId: String, specsId: String, optionId: String): Option? {
        // All three ids must be non-empty, or no option is found.
        if (CollectionUtil.isNotEmpty(productId) && CollectionUtil.isNotEmpty(specsId) && CollectionUtil.isNotEmpty(optionId)) {
            val specs = BeanUtil.findSpecs(productId, specsId)
            if (specs != null) {
                val options = specs.option
                if (CollectionUtil.isNotEmpty(options)) {
                    for (option in options) {
                        // Options of type 0 match on their own id. Any other type is searched only
                        // through its children, one level deep, and its own id never matches.
                        if (option.type == 0) {
                            if (optionId == option.id) return option
                        } else if (CollectionUtil.isNotEmpty(option.options)) {
                            for (child in option.options) {
                                if (optionId == child.id) return child
                            }
                        }
                    }
                }
            }
        }
        // A null here makes maxProducibleCountForOption return 0.
        return null
    }

}
