/*
 * Works out whether a spec (SKU) is sold out by checking three kinds of sell-out record, looked up
 * by type id in a map held by AppState: the spec itself (type 1), its options (type 2) and its
 * recipe materials (type 3). The result is a bit mask: 256 for the spec, 16 for an option and 1
 * for a material, and 0 means nothing is sold out. reloadSelloutDetails fills the map from the
 * database, and saveSelloutDetail writes one record and updates the map.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SelloutDetailDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import util.CollectionUtil;
import app.state.AppState;

/**
 * 沽清状态辅助类
 */
public final class SelloutStatusHelper {

    public static final SelloutStatusHelper INSTANCE = null;

    /**
     * Shared MaterialRepository used by computeSelloutFlags; computeSpecSelloutFlags builds its
     * own.
     */
    public static final MaterialRepository materialChecker = new MaterialRepository(0);

    /**
     * 获取SKU的沽清情况
     */
    public static int computeSpecSelloutFlags(Specs spec) {

        int result = 0b00000000;

        // 检查自身沽清
        if(getSelloutDetail(spec.getId(), 1).getIsSellout()==1){
            result = result|(1<<8);
        }

        // 检查选项沽清
        final List<Option> specOptions = spec.getOption();
        if(CollectionUtil.isNotEmpty(specOptions)){
            optionLoop : for (Option option : specOptions) {
                // Only options whose type is not 0 and which have sub-options are checked. The
                // first sold-out sub-option sets 16, and the labelled break ends both loops, since
                // more hits cannot change the mask.
                if (option.getType()!=0 && CollectionUtil.isNotEmpty(option.getOptions())) {
                    for (Option op:option.getOptions()) {
                        if(getSelloutDetail(op.getId(), 2).getIsSellout()==1){
                            result = result | (1<<4);
                            break optionLoop;
                        }
                    }
                }
            }
        }

        // 检查自身使用的菜谱材料，如果有一个材料沽清，则当前菜品是沽清的
        final List<MaterialDto> dtos = new MaterialRepository(0).getMaterialsForSpecs(spec, true);
        if(CollectionUtil.isNotEmpty(dtos)){
            for (MaterialDto materialDto:dtos) {
                if(getSelloutDetail(materialDto.getId(), 3).getIsSellout()==1){
                    result = result | (1);
                    break;
                }
            }
        }

        // For example, a sold-out spec with no sold-out option but one sold-out material returns
        // 256 | 1 = 257.
        return result;
    }

    /**
     * 获取SKU的沽清情况
     */
    public static int computeSelloutFlags(Specs spec, Option option) {

        int result = 0b00000000;

        // 检查自身沽清
        if(getSelloutDetail(spec.getId(), 1).getIsSellout()==1){
            result = result|(1<<8);
        }

        // 检查当前选项沽清
        if(getSelloutDetail(option.getId(), 2).getIsSellout()==1){
            result = result | (1<<4);
        }

        // 检查当前使用的菜谱材料，如果有一个材料沽清，则当前菜品是沽清的
        final List<MaterialDto> dtos = materialChecker.getMaterialsForOption(spec, option);
        // isEmpty is called with no null check, so getMaterialsForOption must return a list, even
        // an empty one.
        if(!dtos.isEmpty()){
            for (MaterialDto optionMaterial: dtos) {
                if(getSelloutDetail(optionMaterial.getId(), 3).getIsSellout()==1){
                    result = result | (1);
                    break;
                }
            }
        }
        return result;
    }

    public static SelloutDetailDto getSelloutDetail(@NonNull String typeId, int type) {
        SelloutDetailDto dto = AppState.getSelloutDetails().get(typeId);
        if (dto == null) {
            // A missing id yields a new record with the given type and zeros for the remaining
            // arguments; it is neither put in the map nor saved.
            dto = new SelloutDetailDto(typeId, type, 0, 0b00000000, 0, 0, 0);
        }

        return dto;
    }

    /**
     * 刷新沽清数据并缓存到内存中
     */
    public static void reloadSelloutDetails() {

        // Installing a new map leaves any reference to the previous map holding its old entries.
        // All rows are then loaded and keyed by type id, so a later row with the same id replaces
        // an earlier one.
        AppState.selloutDetails = new HashMap<>();
        final Map<String, SelloutDetailDto> detailCache = AppState.getSelloutDetails();
        detailCache.clear();
        List<SelloutDetailDto> details = BaseDao.getDaoSession().getSelloutDetailDtoDao().loadAll();
        if(CollectionUtil.isNotEmpty(details)){
            for (SelloutDetailDto detail:details) {
                detailCache.put(detail.getTypeId(), detail);
            }
        }
    }

    public static void saveSelloutDetail(SelloutDetailDto originDetail) {
        originDetail.setUpdateTime(System.currentTimeMillis());
        BaseDao.update(BaseDao.getDaoSession().getSelloutDetailDtoDao(), originDetail);
        // detachAll clears greenDAO's identity scope for this table, so later loads build entities
        // from the database instead of reusing cached ones; the map then gets this same object.
        BaseDao.getDaoSession().getSelloutDetailDtoDao().detachAll();
        // 更新缓存
        AppState.getSelloutDetails().put(originDetail.getTypeId(), originDetail);
    }
}
