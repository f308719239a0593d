/*
 * Keeps per-material usage amounts keyed by ItemId: a specs id plus an optional option id, filled
 * from the formula and option formula tables. getMaterialUsage reads AppState.materialUsageCache
 * and calls loadFormulaCache first when that field is null. loadFormulaCache replaces the field
 * with an empty map, then writes its entries into the map returned by AppState.getUsageMap().
 * getMaterialUsageForOptions builds a new total: the specs' own usage plus each default option's
 * usage times its select count.
 */
package app.masterdevice;

import kotlin.jvm.internal.Intrinsics;
import app.state.AppState;

import com.dramelio.recoposorder.mvvm.model.bean.ItemId;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.FormulaMaterialMapperDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OptionFormulaMaterialsMapperDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FormulaCache {
   public static final FormulaCache INSTANCE = null;

   public FormulaCache() {
   }

   /*
    * 获取材料使用情况，缓存未加载时先加载
    */
   public static final HashMap<String, Double> getMaterialUsage(ItemId itemId) {
      // Loading happens only while the field is null, so a map that is loaded but empty does not
      // trigger another load.
      if (AppState.materialUsageCache == null) {
         loadFormulaCache();
      }

      // Returns null when no formula was stored for this exact specs/option pair.
      return (HashMap<String, Double>) AppState.materialUsageCache.get(itemId);
   }


   /*
    * 计算规格及其默认选项的材料使用情况
    * */
   public static final HashMap<String, Double> getMaterialUsageForOptions(Specs specs, boolean isProMenuMode) {
      Intrinsics.checkNotNullParameter(specs, "specs");
      // 创建一个新的映射来存储结果
      HashMap<String, Double> hashMap = new HashMap<>();
      // 获取规格的ID
      String specsId = specs.getId();
      Intrinsics.checkNotNullExpressionValue(specsId, "specs.id");
      // 获取规格本身的材料使用情况
      HashMap<String, Double> materialUsageHashMap = getMaterialUsage(new ItemId(specsId, null));
      if (materialUsageHashMap != null && !materialUsageHashMap.isEmpty()) {
         // The cached amounts are copied into a new map, so adding option amounts below never
         // changes the cache.
         hashMap.putAll(materialUsageHashMap);
      }
      // 获取默认选项列表
      Collection optionsList = BeanUtil.getDefaultOptions(specs, isProMenuMode);
      if (optionsList.isEmpty()) {
         // With no default options the result is just the specs' own usage, or an empty map if it
         // has none.
         return hashMap;
      } else {
         // 遍历选项列表，累加每个选项的材料用量
         for (Option option : (Iterable<Option>) optionsList) {
            // 获取规格的ID
            String specs2 = specs.getId();
            Intrinsics.checkNotNullExpressionValue(specs2, "specs.id");
            // 获取选项的ID
            String optionId = option.getId();
            // The (specs id, option id) key matches the option formula entries stored by
            // loadFormulaCache.
            HashMap<String, Double> materialUsage2 = getMaterialUsage(new ItemId(specs2, optionId));
            if (materialUsage2 != null) {
               if (!materialUsage2.isEmpty()) {
                  Set<String> keySet = materialUsage2.keySet();
                  for (String it : keySet) {
                     Intrinsics.checkNotNullExpressionValue(it, "key");
                     Double aDouble = hashMap.get(it);
                     if (aDouble == null) {
                        // A material the specs formula does not use starts from zero.
                        aDouble = 0.0;
                     }
                     Double usage = materialUsage2.get(it);
                     if (usage == null) {
                        // A stored null amount counts as zero.
                        usage = 0.0;
                     }

                     // Example: the base uses 10 of a material, the option uses 2 per unit and
                     // selectCount is 3, so the total becomes 2 * 3 + 10 = 16.
                     hashMap.put(it, usage * option.getSelectCount() + aDouble);
                  }
               }
            }
         }

         return hashMap;
      }
   }

   public static final void loadFormulaCache() {
      // 重置材料使用情况缓存
      AppState.materialUsageCache = new HashMap<>();
      Map materialUsage = AppState.getUsageMap();
      // 加载规格配方的材料用量
      List<FormulaDto> formulaDtoList = BaseDao.getDaoSession().getFormulaDtoDao().loadAll();
      if (formulaDtoList != null && !formulaDtoList.isEmpty()) {
         // Only formulas with a non-empty mapper list produce an entry; the others are skipped.
         for (FormulaDto formulaDto : formulaDtoList) {
            List<FormulaMaterialMapperDto> mapperList = formulaDto.getMaterialMapperList();
            if (mapperList != null && !mapperList.isEmpty()) {
               HashMap materialUsage2 = new HashMap<>();
               for (FormulaMaterialMapperDto mapper : mapperList) {
                  String materialId2 = mapper.getMaterialId();
                  Intrinsics.checkNotNullExpressionValue(materialId2, "mapper.materialId");
                  Double usageAmount2 = mapper.getUsageAmount();
                  // If one material appears twice in a formula, the later mapper's amount replaces
                  // the earlier one.
                  materialUsage2.put(materialId2, usageAmount2);
               }

               Intrinsics.checkNotNullExpressionValue(materialUsage, "this");
               String specsId = formulaDto.getSpecsUuid();
               Intrinsics.checkNotNullExpressionValue(specsId, "formulaDto.specsUuid");
               // A second formula for the same specs uuid overwrites the first, because both use
               // the same key.
               materialUsage.put(new ItemId(specsId, null), materialUsage2);
            }
         }
      }

      // 加载选项配方的材料用量
      List<OptionFormulaDto> optionFormulaDtoList = BaseDao.getDaoSession().getOptionFormulaDtoDao().loadAll();
      if (optionFormulaDtoList != null && !optionFormulaDtoList.isEmpty()) {
         for (OptionFormulaDto optionFormulaDto : optionFormulaDtoList) {
            List<OptionFormulaMaterialsMapperDto> optionMapperList = optionFormulaDto.getOptionFormulaMaterialsMapperDtoList();
            if (optionMapperList != null && !optionMapperList.isEmpty()) {
               HashMap materialUsage3 = new HashMap<>();
               for (OptionFormulaMaterialsMapperDto mapper : optionMapperList) {
                  String materialId = mapper.getMaterialId();
                  Intrinsics.checkNotNullExpressionValue(materialId, "mapper.materialId");
                  Double usageAmount = mapper.getUsageAmount();
                  materialUsage3.put(materialId, usageAmount);
               }

               Intrinsics.checkNotNullExpressionValue(materialUsage, "this");
               String specsId2 = optionFormulaDto.getSpecsUuid();
               Intrinsics.checkNotNullExpressionValue(specsId2, "formulaDto.specsUuid");
               String optionId = optionFormulaDto.getOptionId();
               // These entries are keyed by both specs uuid and option id, so options of different
               // specs stay separate.
               materialUsage.put(new ItemId(specsId2, optionId), materialUsage3);
            }
         }
      }
   }

   static {
      // Runs once, when the class is first used, and throws if either DAO getter returns null.
      Intrinsics.checkNotNullExpressionValue(BaseDao.getDaoSession().getFormulaDtoDao(), "getDaoSession().formulaDtoDao");
      Intrinsics.checkNotNullExpressionValue(BaseDao.getDaoSession().getFormulaMaterialMapperDtoDao(), "getDaoSession().formulaMaterialMapperDtoDao");
   }
}
