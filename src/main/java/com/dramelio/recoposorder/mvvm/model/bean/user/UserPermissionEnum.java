/*
 * Fixed catalogue of permissions. Each constant pairs a string resource for its title with a type
 * (1 or 2) and a numeric id. Lookups match on type and id together. The conversion methods produce
 * UserPermission objects that carry only type and id, never the title.
 */
package com.dramelio.recoposorder.mvvm.model.bean.user;

import com.dramelio.recoposorder.R;

import java.util.Arrays;
import java.util.List;

import java.util.ArrayList;

public enum UserPermissionEnum {

    // type: 1 模块权限，2 功能权限
    SetUpSell(R.string.user_permission_mod_set_up_sell,1,1000),
    ViewReport(R.string.user_permission_mod_view_report,1,1001),
    CashRegisterSettings(R.string.user_permission_mod_cash_register_settings,1,1002),
    HardwareManagement(R.string.user_permission_mod_hardware_management,1,1004),
    OpenCashBox(R.string.user_permission_fun_open_cash_box,2,1005),
    FoodPriceChange(R.string.user_permission_fun_food_price_change,2,1006),
    DishesDiscount(R.string.user_permission_fun_dishes_discount,2,1007),
    FoodGift(R.string.user_permission_fun_food_gift,2,1008),
    WholeOrderDiscount(R.string.user_permission_fun_whole_order_discount,2,1009),
    OrderRebalancing(R.string.user_permission_fun_order_rebalancing,2,1010),
    OrderRefund(R.string.user_permission_fun_order_refund,2,1011),
    HandoverAndDailySettlement(R.string.handover_and_daily_settlement,1,1012),
    BillFormatter(R.string.fragment_setting_bill_format, 1,1013),
    CashPayRecord(R.string.fragment_setting_cash_pay_report, 1,1014),
    MaterialCheck(R.string.fragment_setting_raw_inventory,1,1015),
    MaterialIn(R.string.fragment_setting_material_in_storage,1,1016),
    MaterialOperationStatistics(R.string.fragment_setting_material_operation_statistics,1,1017),
    CommonSetting(R.string.service_charge_common, 2, 1018),
    ServiceChargeSetting(R.string.service_charge_setting,2,1019),
    TableNumberSetting(R.string.activity_setting_check_out_number_plate,2,1020),
    TakeawayDynamic(R.string.fragment_setting_scan_code_dynamic,1,1021),
    OrderProductRefund(R.string.user_permission_fun_order_product_refund,2,1022),
    OrderCheck(R.string.activity_order_settlement_order_price_settlement,2,1023),
    MakeSemiFinishedProduct(R.string.fragment_setting_make_semi_finished_product,1,1024),
    Loss(R.string.fragment_setting_loss,1,1025),
    FoodDeliverReminder(R.string.food_delivery_reminder, 2, 1038),
    OnHoldAndStartService(R.string.on_hold_and_start_service, 2, 1039),

    ;

    private int title,type,id;


    UserPermissionEnum(int title, int type, int id) {
        this.title = title;
        this.type = type;
        this.id = id;
    }

    /**
     * Linear search over all constants in which both type and id must match. For example, (2,
     * 1005) yields the title of OpenCashBox, while (1, 1005) matches nothing and returns 0.
     * Callers must treat 0 as no resource.
     */
    public static int getTitle(int type, int id){
        for (UserPermissionEnum userPermissionEnum : values()) {
            if (userPermissionEnum.getType() == type && userPermissionEnum.getId() == id) {
                return userPermissionEnum.getTitle();
            }
        }
        return 0;
    }

    public int getId() {
        return id;
    }

    public UserPermission getPermission(){
        return toUserPermission(this);
    }

    public int getType() {
        return type;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Enum constants are single shared instances. These setters therefore change the value every
     * caller of that constant sees, for the rest of the process.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The constant this is called on plays no part; only the arguments are converted, in the order
     * given. No arguments give an empty list. A repeated constant gives two separate entries with
     * the same type and id.
     */
    public List<UserPermission> toPermissionList(UserPermissionEnum... userPermissionEnums){
        List<UserPermission> permissions = new ArrayList<>(userPermissionEnums.length);
        for (UserPermissionEnum userPermissionEnum : Arrays.asList(userPermissionEnums)) {
            permissions.add(toUserPermission(userPermissionEnum));
        }
        return permissions;
    }

    /**
     * Reads the private fields directly. The title resource is not carried into the result.
     */
    private static UserPermission toUserPermission(UserPermissionEnum userPermissionEnum){
        return new UserPermission(userPermissionEnum.type,userPermissionEnum.id);
    }
}
