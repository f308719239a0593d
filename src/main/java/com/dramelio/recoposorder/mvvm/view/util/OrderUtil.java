/*
 * Order helpers: currentMarketCode finds which shop market period a moment falls in, reading the
 * current shop from AppState, and normalizeSpecs trims a product to its default specs and options
 * by editing the product's own lists in place.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import com.dramelio.recoposorder.mvvm.model.bean.MarketType;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.melvitix.tool.util.DateUtil;

import app.state.AppState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderUtil {

    /**
     * 根据指定时间获取所在时段
     *
     * @param timeInMillis 毫秒时间
     * @return 时段编码，没有匹配时返回空串
     */
    public static String currentMarketCode(long timeInMillis) {
        String marketCode = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // Times are compared as positions within the day, so the date part of timeInMillis is
        // ignored.
        long currentTimeOfDay = DateUtil.timeOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND));
        // Requires a current shop; each market type's begin and end must be hour:minute strings,
        // or parseInt throws.
        if (AppState.getShop().getMarketTypeList() != null) {
            for (MarketType marketType : AppState.getShop().getMarketTypeList()) {
                String startTimeStr = marketType.getBeginTime();
                String[] startTimes = startTimeStr.split(":");
                long startTimeOfDay = DateUtil.timeOfDay(Integer.parseInt(startTimes[0]), Integer.parseInt(startTimes[1]), 0, 0);
                String endTimeStr = marketType.getEndTime();
                String[] endTimes = endTimeStr.split(":");
                // End is stretched to second 59.999 so the whole end minute counts as inside the
                // period.
                long endTimeOfDay = DateUtil.timeOfDay(Integer.parseInt(endTimes[0]), Integer.parseInt(endTimes[1]), 59, 999);
                // 开始晚于结束时表示跨过零点的时段
                boolean withinTimeRange = startTimeOfDay > endTimeOfDay ?
                        (currentTimeOfDay >= startTimeOfDay || currentTimeOfDay <= endTimeOfDay) :
                        (currentTimeOfDay >= startTimeOfDay && currentTimeOfDay <= endTimeOfDay);
                // Example: begin 22:00, end 02:00 wraps midnight, so 23:30 matches by the first
                // test and 01:15 by the second; the first matching type wins, and no match leaves
                // the empty string.
                if (withinTimeRange) {
                    marketCode = marketType.getCode();
                    break;
                }
            }
        }
        return marketCode;
    }

    /**
     * 重置产品：清空分组，只保留默认规格及其默认选项
     *
     * @param product 产品
     */
    public static void normalizeSpecs(Product product) {
        // Example: options [A type 0 default, B type 0 not default, G type 1 with sub-options x
        // and default y] become [A, y], with y retyped to 0.
        if (product != null) {
            product.setGroups(null);
            List<Specs> specsList = product.getSpecs();
            if (specsList != null) {
                Specs specs = BeanUtil.getDefaultSpecs(specsList);
                if (specs != null) {
                    List<Option> optionList = specs.getOption();
                    if (optionList != null) {
                        List<Option> options = new ArrayList<>();
                        for (Option option : optionList) {
                            if (option.getType() == 0 && option.getIsDefault() == 1) {
                                options.add(option);
                            } else if (option.getType() == 1 && option.getOptions() != null) {
                                Option defaultOption = BeanUtil.getDefaultOption(option.getOptions());
                                if (defaultOption != null) {
                                    defaultOption.setType(0);
                                    options.add(defaultOption);
                                }
                            }
                        }
                        // Clearing and refilling keeps the same list objects that the specs and
                        // product already hold.
                        optionList.clear();
                        optionList.addAll(options);
                    }
                    // Only the default specs survives; if none is found the specs list is left
                    // untouched, though groups are still cleared.
                    specsList.clear();
                    specsList.add(specs);
                }
            }
        }
    }

}
