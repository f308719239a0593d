package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * pos端支持的功能列表
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SoftwarePosFunsType {
    //下单
     int ORDING = 1;
    //餐桌
     int TABLE = 2;
    //卖出
     int SELL_OUT = 3;
    //报表
     int REPORT = 4;
    //结账设置
     int CHECK_OUT_SETTING = 5;
    //系统设置
     int SYSTEM_SETTING = 6;
    //硬件设置
     int HARD_WARE_SETTING = 7;
    //交接日设置
     int HANDOVER_DAILY_SETTING = 8;
    //小票格式设置
     int BILL_FORMATTER_SETTING = 9;
    //现金缴款
     int CASH_PAY_REPORT = 10;
    //物料盘点
     int MATERIAL_CHECK = 11;
    //物料入库
     int IN_MATERIAL = 12;
    //物料使用统计
     int MATERIAL_OPERATION_STATISTICS = 13;
    //外卖运营看板
     int TAKE_AWAY_DYNAMIC = 14;
    //小费统计
     int TIPS = 15;
    //滴滴外卖平台
     int DIDI_TAKE_AWAY = 16;
    //rappi外卖平台
     int RAPPI_TAKE_AWAY = 17;
    //半成品制作
     int MAKE_SEMI_FINISH_PRODUCT = 18;
    //损耗审核
     int LOSS = 19;
    //会员经营
     int VIP_OPERATE = 20;
    //会员运营管理
     int VIP_OPERATE_MANAGE = 21;
    //会员流水统计
     int VIP_STATEMENT = 22;

     //预定
    int BOOK_TABLE = 24;

}
