/*
 * Works out how many units of a product spec can still be sold, checks stock before an order, and
 * applies or restores stock changes. Sellout details are looked up by ID and type code, and each
 * tracked detail (isSellout 1) carries a surplus. getSpecsLimit reads the spec's sellout flags and
 * picks one or more limits: spec surplus, option group surplus or material surplus divided by
 * per-unit usage. deductStock first checks that enough stock exists, then lowers the surpluses,
 * stores the changed details in AppState and the local database, and can send a stock update to
 * the server. The availability helpers call deductStock with recording off.
 */
package app.masterdevice;

import android.os.Handler;

import util.CollectionUtil;
import com.dramelio.recoposorder.mvvm.model.bean.ItemId;
import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.model.bean.StockUpdateParams;
import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.WaitRawInventoryMaterialDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.bean.Bean;
import router.AppUtils;
import app.ui.adapter.NetworkLoader;
import app.state.AppState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * All members are static and share state held in AppState, FormulaCache and the local database, so
 * any call here can see changes made by an earlier deductStock.
 */
public final class StockManager {

    public static final StockManager INSTANCE = null;

    /**
     * Shared repository that deductStock uses to load MaterialDto rows for the material IDs named
     * in a spec's usage map.
     */
    public static final MaterialRepository materialQuery = new MaterialRepository(0);

    // Sellout detail type codes used below: 1 = specs, 2 = option, 3 = material.

    public static int calcOptionLimit(Specs specs, Option option, kotlin.jvm.functions.Function2<? super String, ? super Integer, ? extends SelloutDetailDto> configDetail) {
        // Returns how many units one option of a spec allows, judged by the materials that option
        // uses. The result is the smallest whole number of units over all tracked materials, or
        // Integer.MAX_VALUE when no material limits it. The caller supplies configDetail, which
        // maps a material ID and type code 3 to its sellout detail.
        String specsId = specs.getId();
        String optionId = option.getId();
        HashMap materialConfigSubMap = FormulaCache.getMaterialUsage(new ItemId(specsId, optionId));
        // An option that uses no materials places no limit on the count.
        if (materialConfigSubMap == null || materialConfigSubMap.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        ArrayList configDetailInt = new ArrayList();
        LinkedHashMap<String, MaterialDto> materialDtoMap = AppState.getMaterialDtoMap();
        ArrayList materialMapList = new ArrayList();
        // Only materials known to AppState's material map are considered, so a usage entry for an
        // unknown material is ignored.
        if (!(materialDtoMap == null || materialDtoMap.isEmpty())) {
            Iterator it = materialConfigSubMap.keySet().iterator();
            while (it.hasNext()) {
                MaterialDto mappedMaterial = materialDtoMap.get(it.next());
                if (mappedMaterial != null) {
                    materialMapList.add(mappedMaterial);
                }
            }
        }
        if (CollectionUtil.isNotEmpty(materialMapList)) {
            Iterator materialIterator = materialMapList.iterator();
            while (materialIterator.hasNext()) {
                MaterialDto materialDto = (MaterialDto) materialIterator.next();
                String materialId = materialDto.getMaterialId();
                SelloutDetailDto stockDetail = (SelloutDetailDto) configDetail.invoke(materialId, 3);
                int count = Integer.MAX_VALUE;
                // An untracked material, or a tracked one with zero usage, leaves count at
                // Integer.MAX_VALUE and cannot lower the minimum.
                if (stockDetail.getIsSellout() == 1) {
                    if (stockDetail.getSurplus() == 0.0) {
                        // A tracked material with nothing left blocks the option at once, even
                        // when its usage entry is zero.
                        return 0;
                    }
                    if (materialConfigSubMap.get(materialDto.getMaterialId()) != null
                            && (Double) materialConfigSubMap.get(materialDto.getMaterialId()) != 0.0) {
                        double surplus2 = stockDetail.getSurplus();
                        Object obj = materialConfigSubMap.get(materialDto.getMaterialId());
                        // The int cast truncates toward zero. For example, surplus 10 and usage 3
                        // give 3 units, and surplus 2.5 with usage 1 gives 2.
                        count = (int) (surplus2 / ((Number) obj).doubleValue());
                    }
                }
                configDetailInt.add(Integer.valueOf(count));
            }
        }
        // If none of the usage entries matched a known material, the option counts as unlimited.
        if (!CollectionUtil.isNotEmpty(configDetailInt)) {
            return Integer.MAX_VALUE;
        }
        Iterator iter = configDetailInt.iterator();
        if (!iter.hasNext()) {
            throw new NoSuchElementException();
        }
        // Takes the smallest per-material count, because the scarcest material sets the limit.
        // Counts of 3, 7 and MAX_VALUE give 3.
        int minCount = ((Number) iter.next()).intValue();
        while (iter.hasNext()) {
            int value = ((Number) iter.next()).intValue();
            if (minCount > value) {
                minCount = value;
            }
        }
        return minCount;
    }

    /**
     * Maximum units of this spec that can be ordered now. The switch value combines the flags 1,
     * 16 and 256. Flag 1 selects the material limit, 16 the option-group limit and 256 the spec's
     * own surplus. Case 17 goes only to the option path, and 273 only to the option and surplus
     * paths.
     */
    public static int getSpecsLimit(Specs specs) {
        switch (SelloutStatusHelper.computeSpecSelloutFlags(specs)) {
            case 0:
                ShopSetting shop = ShopStorage.getCurrentShop();
                // With no flags set, material stock still limits the spec when the current shop
                // links materials to products. With no shop, or with that setting off, the spec is
                // unlimited.
                if (shop == null ? false : shop.getEnableMaterialLinkProduct()) {
                    String productId = specs.getProductId();
                    String specsId = specs.getId();
                    return OrderStockCalculator.maxProducibleCount(productId, specsId);
                }
                return Integer.MAX_VALUE;
            case 1:
                return calcMaterialLimit(specs, TypeCodeFormatter.INSTANCE);
            case 16:
            case 17:
                return calcOptionsLimit(specs, TypeCodeResolver.INSTANCE);
            case 256:
            case 257:
                return getSpecsSurplus(specs);
            case 272:
            case 273:
                int optionsLimit = calcOptionsLimit(specs, TypeCodeResolver.INSTANCE);
                // The MAX_VALUE check only skips a call. Math.min would give the same result, so
                // options limit 5 and surplus 3 give 3.
                if (optionsLimit == Integer.MAX_VALUE) {
                    return getSpecsSurplus(specs);
                }
                return Math.min(optionsLimit, getSpecsSurplus(specs));
            default:
                return Integer.MAX_VALUE;
        }
    }

    /**
     * Material-based limit for a spec, checked in two passes over the FormulaCache usage maps for
     * the spec's options. The first pass uses the map built with false and returns 0 if any
     * tracked material in it has no surplus left. The second pass uses the map built with true and
     * returns the smallest surplus divided by usage. Only materials found in the first pass count
     * in the second.
     */
    public static int calcMaterialLimit(Specs specs, kotlin.jvm.functions.Function2<? super String, ? super Integer, ? extends SelloutDetailDto> configDetail) {
        ArrayList allMaterialCount = new ArrayList();
        HashMap materialUsageForOptions = FormulaCache.getMaterialUsageForOptions(specs, false);
        BaseDao.getDaoSession().getMaterialDtoDao();
        if (!materialUsageForOptions.isEmpty()) {
            Iterator it = materialUsageForOptions.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Materials missing from AppState's material map are dropped here and so never
                // reach either pass.
                MaterialDto materialDto = (MaterialDto) AppState.getMaterialDtoMap().get(key);
                if (materialDto != null) {
                    allMaterialCount.add(materialDto);
                }
            }
        }
        if (CollectionUtil.isNotEmpty(allMaterialCount)) {
            Iterator materialIterator = allMaterialCount.iterator();
            while (materialIterator.hasNext()) {
                MaterialDto materialDto = (MaterialDto) materialIterator.next();
                String materialId = materialDto.getMaterialId();
                SelloutDetailDto stockDetail = (SelloutDetailDto) configDetail.invoke(materialId, 3);
                // A single exhausted tracked material makes the whole spec unavailable, whatever
                // the other materials hold.
                if (stockDetail.getIsSellout() == 1 && stockDetail.getSurplus() == 0.0) {
                    return 0;
                }
            }
        }
        HashMap countPerType = FormulaCache.getMaterialUsageForOptions(specs, true);
        ArrayList allOptionsCount = new ArrayList();
        if (!countPerType.isEmpty()) {
            Iterator keyIterator = countPerType.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key2 = (String) keyIterator.next();
                Iterator dtoIterator = allMaterialCount.iterator();
                while (dtoIterator.hasNext()) {
                    MaterialDto materialDto = (MaterialDto) dtoIterator.next();
                    // Matches each key of the second map against the materials collected in the
                    // first pass. The break stops at the first match, so each key adds at most one
                    // count.
                    if (Objects.equals(key2, materialDto.getMaterialId())) {
                        String materialId2 = materialDto.getMaterialId();
                        SelloutDetailDto stockDetail2 = (SelloutDetailDto) configDetail.invoke(materialId2, 3);
                        int count;
                        // Tracked materials with a non-zero usage yield floor(surplus / usage),
                        // for example 9 / 2 = 4. A zero usage or an untracked material yields
                        // MAX_VALUE.
                        if (!(countPerType.get(key2) != null && (Double) countPerType.get(key2) == 0.0)
                                && stockDetail2.getIsSellout() == 1) {
                            double surplus = stockDetail2.getSurplus();
                            Object obj = countPerType.get(key2);
                            count = (int) (surplus / ((Number) obj).doubleValue());
                        } else {
                            count = Integer.MAX_VALUE;
                        }
                        allOptionsCount.add(Integer.valueOf(count));
                        break;
                    }
                }
            }
        }
        // No overlap between the two maps means no material limit.
        if (allOptionsCount.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        Iterator iter = allOptionsCount.iterator();
        if (!iter.hasNext()) {
            throw new NoSuchElementException();
        }
        // The scarcest material decides: counts 4 and 6 give 4.
        int minCount = ((Number) iter.next()).intValue();
        while (iter.hasNext()) {
            int value = ((Number) iter.next()).intValue();
            if (minCount > value) {
                minCount = value;
            }
        }
        return minCount;
    }

    /**
     * Limit from option groups. Each option of type 1 is treated as a group whose sub-options are
     * looked up with type code 2, and the group's capacity is the sum of its sub-options'
     * truncated surpluses. The result is the smallest group capacity, or Integer.MAX_VALUE if no
     * group is fully tracked.
     */
    public static int calcOptionsLimit(Specs specs, kotlin.jvm.functions.Function2<? super String, ? super Integer, ? extends SelloutDetailDto> configDetail) {
        int sum = Integer.MAX_VALUE;
        outer:
        for (Option option : specs.getOption()) {
            // Only type 1 options are groups here. Other option types do not affect the limit.
            if (option.getType() == 1) {
                int sellOutCount = 0;
                int sum2 = 0;
                Iterator it = option.getOptions().iterator();
                while (it.hasNext()) {
                    Option typeOption = (Option) it.next();
                    String id = typeOption.getId();
                    SelloutDetailDto detail = (SelloutDetailDto) configDetail.invoke(id, 2);
                    if (detail.getIsSellout() == 1) {
                        sellOutCount++;
                        // Each sub-option's surplus is truncated before it is added, so surpluses
                        // 1.9 and 2.5 add up to 3, not 4.
                        sum2 += (int) detail.getSurplus();
                    } else {
                        // One unlimited sub-option makes the whole option group unlimited.
                        continue outer;
                    }
                }
                // Reaching this line means every sub-option was tracked. A group with no
                // sub-options leaves sum2 at 0 and so makes the result 0. For example, groups with
                // totals 5 and 4 give 4.
                if (sellOutCount == option.getOptions().size() && sum > sum2) {
                    sum = sum2;
                }
            }
        }
        return sum;
    }

    /**
     * Reads the spec's own sellout detail (type 1) and truncates its surplus to an int, so 3.7
     * becomes 3.
     */
    public static int getSpecsSurplus(Specs specs) {
        String id = specs.getId();
        return (int) SelloutStatusHelper.getSelloutDetail(id, 1).getSurplus();
    }

    /**
     * True only when the product has exactly one spec and that spec's option collection is null or
     * empty. It is false for zero specs as well as for several.
     */
    public static boolean isSingleSpecNoOption(ProductDto product) {
        if (product.getSpecs().size() > 1) {
            return false;
        }
        if (product.getSpecs().size() == 1) {
            Collection options = ((Specs) product.getSpecs().get(0)).getOption();
            if (options == null || options.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks a combo by running deductStock for the first spec of every selected product in every
     * group, with updateProductNum on and recording off. Each call that finds enough stock also
     * applies the change and saves it, so this is more than a read-only check. The loop does not
     * stop at the first failure, so the other products are still processed. A non-combo product,
     * or one with no groups, counts as available.
     */
    public static boolean isComboAvailable(Product combo, int count) {
        boolean result = true;
        if (!combo.isPacket() || combo.getGroups() == null || combo.getGroups().isEmpty()) {
            return result;
        }
        Iterator iter = combo.getGroups().iterator();
        while (iter.hasNext()) {
            Group group = (Group) iter.next();
            if (!(group.getSelected() == null || group.getSelected().isEmpty())) {
                Iterator it = group.getSelected().iterator();
                while (it.hasNext()) {
                    Product product = (Product) it.next();
                    // Selected products with no specs, or a null first spec, are skipped and do
                    // not make the combo unavailable.
                    if (product != null && product.getSpecs() != null && !product.getSpecs().isEmpty() && product.getSpecs().get(0) != null) {
                        Specs defaultSpec = (Specs) product.getSpecs().get(0);
                        boolean available = deductStock(defaultSpec, count, false, true);
                        result = result && available;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Combos go through isComboAvailable. Otherwise the product's default spec is checked with
     * deductStock. That call applies and saves the change when stock is enough, and reports false
     * when there is no default spec.
     */
    public static boolean isProductAvailable(Product product, int count) {
        if (product.isPacket()) {
            return isComboAvailable(product, count);
        }
        Specs defaultSpecs = BeanUtil.getDefaultSpecs(product.getSpecs());
        if (defaultSpecs == null) {
            return false;
        }
        return deductStock(defaultSpecs, count, false, true);
    }

    /**
     * Checks whether count units of a spec can be taken, and if so applies the change. A positive
     * count takes stock, and a negative count puts it back with all checks skipped. On success it
     * updates the product's num and lowers the spec, selected-option and material surpluses. It
     * then stores the changed details in AppState and the database, and with record set it sends a
     * stock update to the server. It returns whether all checks passed.
     */
    public static boolean deductStock(Specs specs, int count, boolean record, boolean updateProductNum) {
        // Integer.MAX_VALUE is rejected outright, and zero succeeds with no changes made.
        if (count == Integer.MAX_VALUE) {
            return false;
        }
        if (count == 0) {
            return true;
        }
        List<Option> selectedOption = BeanUtil.getDefaultOptions(specs, false);
        // The usage map gives the per-unit amount of each material for this spec and its options.
        // Its keys drive both the material check and the material deduction below.
        HashMap materialUsage = FormulaCache.getMaterialUsageForOptions(specs, true);
        ProductDto deptProductDto = BeanUtil.getProductDto(specs.getProductId());
        String deptIdOrDefaultId = deptProductDto == null ? null : deptProductDto.getDeptIdOrDefaultId();
        boolean enoughLimit;
        boolean enoughOptions;
        boolean enoughSpecs;
        // A negative count is a return of stock, so the limit, option and material checks are all
        // treated as passed.
        if (count < 0) {
            enoughSpecs = true;
            enoughLimit = true;
            enoughOptions = true;
        } else {
            // The spec's limit (see getSpecsLimit) must cover the requested count. For example,
            // limit 2 with count 3 fails at once, before anything is changed.
            enoughLimit = specs.getLimit() >= count;
            if (!enoughLimit) {
                return false;
            }
            if (CollectionUtil.isEmpty(selectedOption)) {
                enoughOptions = true;
            } else {
                enoughOptions = enoughLimit;
            }
            if (!enoughOptions) {
                return false;
            }
            new ArrayList<>();
            if (!CollectionUtil.isEmpty(materialUsage)) {
                // Tracked materials are checked only when the sellout flags equal exactly 1. Each
                // tracked material needs surplus >= usage * count, and any untracked material
                // passes. For example, surplus 5 with usage 2 allows count 2 but not count 3.
                if (SelloutStatusHelper.computeSpecSelloutFlags(specs) == 1) {
                    MaterialRepository repository = materialQuery;
                    Iterable keys = materialUsage.keySet();
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10);
                    ArrayList materialIds = new ArrayList<>(capacity);
                    for (String key : (Iterable<String>) keys) {
                        materialIds.add(key);
                    }
                    List materials = kotlin.jvm.internal.TypeIntrinsics.asMutableList(repository.getMaterialsByIds(materialIds));
                    for (MaterialDto materialDto : (List<MaterialDto>) materials) {
                        String materialId = materialDto.getMaterialId();
                        SelloutStatusHelper.getSelloutDetail(materialId, 3);
                    }
                    ArrayList enoughMaterials = new ArrayList<>();
                    Iterator materialIterator = materials.iterator();
                    while (materialIterator.hasNext()) {
                        Object element = materialIterator.next();
                        MaterialDto materialDto = (MaterialDto) element;
                        String materialId = materialDto.getMaterialId();
                        SelloutDetailDto stockDetail = SelloutStatusHelper.getSelloutDetail(materialId, 3);
                        boolean enough;
                        if (stockDetail.getIsSellout() == 1) {
                            double surplus = stockDetail.getSurplus();
                            Object usage = materialUsage.get(materialDto.getMaterialId());
                            enough = surplus >= ((Number) usage).doubleValue() * count;
                        } else {
                            enough = true;
                        }
                        if (enough) {
                            enoughMaterials.add(element);
                        }
                    }
                    enoughSpecs = enoughMaterials.size() == materials.size();
                } else if (SelloutStatusHelper.computeSpecSelloutFlags(specs) != 0) {
                    enoughSpecs = true;
                } else {
                    // With no flags, material stock matters only when the shop links materials to
                    // products. In that case stock is checked per department, using the product's
                    // department ID or the default one.
                    ShopSetting shop = ShopStorage.getCurrentShop();
                    if (!(shop != null && shop.getEnableMaterialLinkProduct())) {
                        enoughSpecs = true;
                    } else {
                        Iterable keys = materialUsage.keySet();
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10);
                        ArrayList deptMaterials = new ArrayList<>(capacity);
                        for (String key : (Iterable<String>) keys) {
                            deptMaterials.add(key);
                        }
                        LinkedHashMap materialUsed = new LinkedHashMap<>();
                        Handler handler = ExtUtilKt.handler;
                        if (CollectionUtil.isNotEmpty(deptMaterials)) {
                            if (CollectionUtil.isNotEmpty(deptMaterials)) {
                                // Add up the amounts still waiting to be taken from raw inventory.
                                for (String deptMaterialId : (ArrayList<String>) deptMaterials) {
                                    // Pending raw-inventory usage for each material in this
                                    // department is summed into materialUsed. For example, waiting
                                    // entries of 1.5 and 2.5 for one material give 4.0.
                                    for (WaitRawInventoryMaterialDto waiting : RawInventoryQuery.INSTANCE.findByMaterialAndDept(deptMaterialId, deptIdOrDefaultId)) {
                                        if (waiting != null) {
                                            String materialId = waiting.getMaterialId();
                                            Double used = (Double) materialUsed.get(waiting.getMaterialId());
                                            double usedAmount = used != null ? used.doubleValue() : 0.0;
                                            materialUsed.put(materialId, waiting.getUsageAmount() + usedAmount);
                                        }
                                    }
                                }
                            }
                            List materials = materialQuery.getMaterialsByIds(deptMaterials);
                            if (CollectionUtil.isNotEmpty(deptMaterials)) {
                                ArrayList enoughMaterials = new ArrayList<>();
                                ArrayList materialList = (ArrayList) materials;
                                for (Object element : materialList) {
                                    MaterialDto materialDto = (MaterialDto) element;
                                    Double used = (Double) materialUsed.get(materialDto.getMaterialId());
                                    double usedAmount = used != null ? used.doubleValue() : 0.0;
                                    Double usageAmount = (Double) materialUsage.get(materialDto.getMaterialId());
                                    if (usageAmount == null) {
                                        usageAmount = 0.0;
                                    }
                                    double usage = usageAmount;
                                    // The department stock, less the pending usage and less this
                                    // order's need, must not go below zero. For example, stock 10,
                                    // pending 4, usage 2 and count 3 give 10 - 4 - 6 = 0, which
                                    // passes.
                                    if (AppUtils.getMaterialDeptStock(materialDto, deptIdOrDefaultId) - usedAmount - usage * count >= 0.0) {
                                        enoughMaterials.add(element);
                                    }
                                }
                                enoughSpecs = enoughMaterials.size() == materialList.size();
                            } else {
                                enoughSpecs = false;
                            }
                        } else {
                            enoughSpecs = false;
                        }
                    }
                }
            } else {
                enoughSpecs = true;
            }
        }
        if (enoughLimit && enoughOptions && enoughSpecs) {
            ArrayList entitiesList = new ArrayList();
            // If the product record cannot be found, the method returns false here, after the
            // checks passed but before any surplus changes. The num is left unchanged when adding
            // count would make it negative.
            if (updateProductNum) {
                ProductDto productDto = BeanUtil.getProductDto(specs.getProductId());
                if (productDto == null) {
                    return false;
                }
                int num = productDto.getNum() + count;
                if (num >= 0) {
                    productDto.setNum(num);
                }
            }
            ArrayList productRecordList = new ArrayList();
            // The spec surplus changes only when the spec has a finite limit and a tracked detail.
            // In the record, status 2 marks a positive count and 1 a negative one, and the
            // quantity is the absolute count.
            if (specs.getLimit() != Integer.MAX_VALUE) {
                String id = specs.getId();
                SelloutDetailDto specsStockDetail = SelloutStatusHelper.getSelloutDetail(id, 1);
                if (specsStockDetail.getIsSellout() == 1) {
                    specsStockDetail.setSurplus(specsStockDetail.getSurplus() - count);
                    entitiesList.add(specsStockDetail);
                    if (record) {
                        String productId2 = specs.getProductId();
                        String productId = productId2 == null ? "" : productId2;
                        String id2 = specs.getId();
                        int selloutCount = Math.abs(count);
                        productRecordList.add(new StockUpdateParams.StockUpdateProduct(productId, id2, selloutCount, (int) specsStockDetail.getSurplus(), count > 0 ? 2 : 1, specsStockDetail.getUpdateTime()));
                    }
                }
            }
            ArrayList optionRecordList = new ArrayList();
            for (Option option : selectedOption) {
                // Each selected default option with a finite limit and a tracked detail loses its
                // per-order quantity times count. An option count of 0 or below counts as 1, so
                // option count 2 with count 3 lowers the surplus by 6.
                if (option.getLimit(specs) != Integer.MAX_VALUE) {
                    String id3 = option.getId();
                    SelloutDetailDto optionStockDetail = SelloutStatusHelper.getSelloutDetail(id3, 2);
                    if (optionStockDetail.getIsSellout() == 1) {
                        int optionCount = option.getCount() <= 0 ? 1 : option.getCount();
                        double surplus = optionStockDetail.getSurplus();
                        int selloutCount2 = optionCount * count;
                        optionStockDetail.setSurplus(surplus - selloutCount2);
                        entitiesList.add(optionStockDetail);
                        if (record) {
                            String productId3 = specs.getProductId();
                            String productId = productId3 == null ? "" : productId3;
                            String id4 = option.getId();
                            optionRecordList.add(new StockUpdateParams.StockUpdateOption(productId, id4, Math.abs(selloutCount2), (int) optionStockDetail.getSurplus(), count > 0 ? 2 : 1, optionStockDetail.getUpdateTime()));
                        }
                    }
                }
            }
            ArrayList materialRecordList = new ArrayList();
            // Material surpluses are lowered whenever bit 1 is set, so flags of 17 and 273 are
            // included too. The stock check above ran only for a value of exactly 1.
            if ((SelloutStatusHelper.computeSpecSelloutFlags(specs) & 1) == 1) {
                for (String key : (Set<String>) materialUsage.keySet()) {
                    SelloutDetailDto materialStockDetail = SelloutStatusHelper.getSelloutDetail(key, 3);
                    if (materialStockDetail.getIsSellout() == 1) {
                        double surplus = materialStockDetail.getSurplus();
                        double countValue = count;
                        Number usage = (Double) materialUsage.get(key);
                        if (usage == null) {
                            usage = 0.0;
                        }
                        // The new surplus is surplus minus usage * count, computed by
                        // AppUtils.subtractToScale with 3 as the scale. For example, 5.0 less 0.25
                        // * 3 gives 4.25.
                        materialStockDetail.setSurplus(AppUtils.subtractToScale(surplus, usage.doubleValue() * countValue, 3).doubleValue());
                        entitiesList.add(materialStockDetail);
                        if (record) {
                            Number recordUsage = (Double) materialUsage.get(key);
                            if (recordUsage == null) {
                                recordUsage = 0.0;
                            }
                            materialRecordList.add(new StockUpdateParams.StockUpdateMaterial(key, Math.abs(recordUsage.doubleValue() * countValue), materialStockDetail.getSurplus(), count > 0 ? 2 : 1, materialStockDetail.getUpdateTime()));
                        }
                    }
                }
            }
            // Each changed detail replaces the cached entry under its typeId, so later limit
            // lookups see the new surplus. The whole batch is then written through the sellout
            // detail DAO.
            if (!entitiesList.isEmpty()) {
                Iterator detailIterator = entitiesList.iterator();
                while (detailIterator.hasNext()) {
                    SelloutDetailDto detail = (SelloutDetailDto) detailIterator.next();
                    Map selloutDetails = AppState.getSelloutDetails();
                    selloutDetails.put(detail.getTypeId(), detail);
                }
                BaseDao.insertList(BaseDao.getDaoSession().getSelloutDetailDtoDao(), entitiesList);
            }
            // Product, option and material records go into one StockUpdateParams. A request is
            // sent only if at least one of the three lists has entries.
            if (record) {
                StockUpdateParams params = new StockUpdateParams();
                boolean hasUpdates;
                if (!productRecordList.isEmpty()) {
                    params.getProductList().addAll(productRecordList);
                    hasUpdates = true;
                } else {
                    hasUpdates = false;
                }
                if (!optionRecordList.isEmpty()) {
                    params.getOptionList().addAll(optionRecordList);
                    hasUpdates = true;
                }
                if (!materialRecordList.isEmpty()) {
                    params.getMaterialList().addAll(materialRecordList);
                    hasUpdates = true;
                }
                if (hasUpdates) {
                    Bean bean = BeanUtil.toBean(params);
                    NetworkLoader.load(ServiceHolder.api.updateStock(bean), new SimpleCallback(null));
                }
            }
        }
        return enoughLimit && enoughOptions && enoughSpecs;
    }
}
