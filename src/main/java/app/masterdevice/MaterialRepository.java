/*
 * Looks up material records by id and collects the materials used by a spec, by an option, or by a
 * spec together with its default options. Material lookups read the map returned by
 * AppState.getMaterials. Usage maps come from FormulaCache, keyed by an ItemId made of the spec id
 * and an option id. The keys of a usage map are material ids; its values are not read here. Usage
 * keys with no entry in the material map are skipped silently, so every list returned holds only
 * found materials.
 */
package app.masterdevice;

import app.state.AppState;

import com.dramelio.recoposorder.mvvm.model.bean.ItemId;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class MaterialRepository {

    public Object dao;

    /**
     * Mode 1 stores an empty LinkedList in dao; any other mode stores the material DAO from the
     * DAO session.
     */
    public MaterialRepository(int mode) {
        if (mode != 1) {
            dao = BaseDao.getDaoSession().getMaterialDtoDao();
            return;
        }
        dao = new LinkedList<>();
    }

    public MaterialDto getMaterialById(String materialId) {
        Intrinsics.checkNotNullParameter(materialId, "id");

        LinkedHashMap<String, MaterialDto> map = AppState.getMaterials();
        // Returns null when the id is not in the map.
        return map.get(materialId);
    }

    public List<MaterialDto> getMaterialsByIds(List<String> materialIds) {

        // Input order is kept. Ids missing from the map are dropped, and repeated ids give
        // repeated entries. An empty input returns an empty list without reading the map.
        List<MaterialDto> result = new ArrayList<>();
        if (!materialIds.isEmpty()) {
            LinkedHashMap<String, MaterialDto> map = AppState.getMaterials();
            for (Object materialId : materialIds) {
                MaterialDto material = map.get((String) materialId);
                if (material != null) {
                    result.add(material);
                }
            }
        }
        return result;
    }

    public List<MaterialDto> getMaterialsForOption(Specs specs, Option option) {

        List<MaterialDto> result = new ArrayList<>();
        final FormulaCache formulaCache = FormulaCache.INSTANCE;
        String specsId = specs.getId();
        Intrinsics.checkNotNullExpressionValue(specsId, "specs.id");
        String optionId = option.getId();

        // A null or empty usage map gives an empty result.
        HashMap formula = FormulaCache.getMaterialUsage(new ItemId(specsId, optionId));
        boolean isEmpty = (formula == null || formula.isEmpty());
        if (!isEmpty) {
            for (Object key : formula.keySet()) {
                Intrinsics.checkNotNullExpressionValue(key, "key");
                MaterialDto material = getMaterialById((String) key);
                if (material != null) {
                    result.add(material);
                }
            }
        }
        return result;
    }

    public List<MaterialDto> getMaterialsForSpecs(Specs specs, boolean includeDefaultOptions) {

        List<MaterialDto> result = new ArrayList<>();
        final FormulaCache formulaCache = FormulaCache.INSTANCE;
        String specsId = specs.getId();
        Intrinsics.checkNotNullExpressionValue(specsId, "specs.id");

        // A null option id selects the spec's own usage map rather than an option's.
        HashMap formula = FormulaCache.getMaterialUsage(new ItemId(specsId, null));
        boolean isEmpty = (formula == null || formula.isEmpty());
        if (!isEmpty) {
            for (Object key : formula.keySet()) {
                Intrinsics.checkNotNullExpressionValue(key, "key");
                MaterialDto material = getMaterialById((String) key);
                if (material != null) {
                    result.add(material);
                }
            }
        }

        // The cast needs getDefaultOptions to return an ArrayList. The flag is passed through
        // unchanged.
        ArrayList<Option> defaultOptions = (ArrayList) BeanUtil.getDefaultOptions(specs, includeDefaultOptions);

        if (!defaultOptions.isEmpty()) {
            for (Option option : defaultOptions) {
                final FormulaCache optionFormulaCache = FormulaCache.INSTANCE;
                String specsInnerId = specs.getId();
                Intrinsics.checkNotNullExpressionValue(specsInnerId, "specs.id");
                String optionId = option.getId();

                HashMap optionFormula = FormulaCache.getMaterialUsage(new ItemId(specsInnerId, optionId));
                boolean isEmptyOption = (optionFormula == null || optionFormula.isEmpty());
                if (!isEmptyOption) {
                    for (Object key : optionFormula.keySet()) {
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        MaterialDto material = getMaterialById((String) key);
                        // Keys within one map are unique, so only materials shared between maps
                        // need this contains check. For example, a material used by the spec and
                        // by two default options appears once, at its first position.
                        if (material != null && !result.contains(material)) {
                            result.add(material);
                        }
                    }
                }
            }
        }
        return result;
    }
}
