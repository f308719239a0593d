/*
 * Holds one table booking as a plain object and derives its display state from the fields.
 * getStatusByWeight folds isCanceled, arrivalStatus and the booking time, compared with the clock,
 * into a code from 0 to 4. The color and name helpers map that code, or a code passed in, to
 * resource ids, colors and strings. Other helpers format the table name, booking date and deposit
 * for display. Because the status reads System.currentTimeMillis(), the same record can report a
 * different status on a later call.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import app.lan.sync.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.melvitix.tool.util.DateUtil;
import com.melvitix.tool.util.DeviceUtil;

import util.CollectionUtil;

import java.math.BigDecimal;
import java.util.List;

import app.state.AppState;

/**
 * 桌台预订记录
 */
public class ShopTableBookingRecordDto {

    //uuid
    private String id;
    //预订人名称
    private String customName;
    //预订人联系电话
    private String customPhone;
    //指定的桌台id
    private String originShopTableId;
    //最终被使用的桌台id
    private String shopTableId;
    //指定的桌台名称
    private String shopTableName;
    //桌台分区Id
    private String shopTableAreaId;
    //桌台分区名称
    private String shopTableAreaName;
    //人数
    private int peopleNum;
    //预约时间
    private long bookingDate;
    //定金
    private double deposit;
    /**
     * Payments made for the deposit. The constructor stores the caller's list itself, not a copy.
     */
    private List<Payment> depositPayments;
    //定金是否退还
    private int isRefundedDeposit;
    //关联订单ID
    private String orderId;
    //备注
    private String remark;
    //0 未到达 1到达
    private int arrivalStatus;
    //是否已取消
    private int isCanceled;

    //到店时间
    private long arrivalTime;
    //店员工
    private String userId;
    /**
     * Both timestamps start at 0 in newInstance, and this class changes them only through their
     * setters.
     */
    private long createTime;
    private long updateTime;
    //是否已上传
    private int isUploaded;

    /**
     * Leaves every field at its default, including a null id; newInstance is the path that assigns
     * an id and a user.
     */
    public ShopTableBookingRecordDto() {}

    /**
     * Arguments are assigned by position, so callers must pass them in exactly this order.
     * Adjacent String ids such as originShopTableId and shopTableId can be swapped without any
     * error.
     */
    public ShopTableBookingRecordDto(String id, String customName, String customPhone, String originShopTableId, String shopTableId, String shopTableName, String shopTableAreaId, String shopTableAreaName, int peopleNum, long bookingDate, double deposit, List<Payment> depositPayments, int isRefundedDeposit, String orderId, String remark, int arrivalStatus, int isCanceled, long arrivalTime, String userId, long createTime, long updateTime, int isUploaded) {
        this.id = id;
        this.customName = customName;
        this.customPhone = customPhone;
        this.originShopTableId = originShopTableId;
        this.shopTableId = shopTableId;
        this.shopTableName = shopTableName;
        this.shopTableAreaId = shopTableAreaId;
        this.shopTableAreaName = shopTableAreaName;
        this.peopleNum = peopleNum;
        this.bookingDate = bookingDate;
        this.deposit = deposit;
        this.depositPayments = depositPayments;
        this.isRefundedDeposit = isRefundedDeposit;
        this.orderId = orderId;
        this.remark = remark;
        this.arrivalStatus = arrivalStatus;
        this.isCanceled = isCanceled;
        this.arrivalTime = arrivalTime;
        this.userId = userId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isUploaded = isUploaded;
    }

    public static ShopTableBookingRecordDto newInstance(){
        // Generates a new id and takes userId from AppState's current user at call time; every
        // other field is zero or null. With bookingDate still 0, which is earlier than now,
        // getStatusByWeight returns 2 until a real booking time is set.
        return new ShopTableBookingRecordDto(DeviceUtil.generateUuid(),null,null,null,null,null,null,null,0,0,0,null,0,null,null,0,0,0, AppState.getCurrentUser().getId(),0,0,0);
    }

    /**
     * @return 状态排序权重
     */
    public int getStatusByWeight(){
        //0未取消
        if(isCanceled == 0){
            //0未到店
            if(arrivalStatus ==0){
                // The test is strictly less-than, so a booking whose time equals the current
                // millisecond still gives 1. Example: bookingDate one minute ago, with isCanceled
                // 0 and arrivalStatus 0, gives 2.
                if(bookingDate<System.currentTimeMillis()){
                    //未到店超时
                    return 2;
                }else {
                    //未到店未到预约时间
                    return 1;
                }
            }else if(arrivalStatus ==1){
                // Arrival takes precedence over the clock: an arrived, uncanceled booking is 3
                // whatever bookingDate is.
                return 3;
            }
        }else if(isCanceled ==1){
            // The cancel flag is tested in the outer branch, so a canceled booking is 4 even when
            // arrivalStatus is 1.
            return 4;
        }
        // Reached for flag values outside 0 and 1, such as arrivalStatus 2 on an uncanceled
        // booking, or isCanceled 2. The helpers below show 0 as R.color.red and the unknown
        // string.
        return 0;
    }
    public int getStatusColorResId(){
        int colorResId = 0;
        // Codes 1 to 4 each map to their own color resource; 0 falls to the default R.color.red.
        switch (getStatusByWeight()){
            case 1:
                colorResId = R.color.color_ff3e3e;
                break;
            case 2:
                colorResId = R.color.color_ff9121;
                break;
            case 3:
                colorResId = R.color.color_2fd06d;
                break;
            case 4:
                colorResId = R.color.text_9;
                break;
            default:
                colorResId = R.color.red;
                break;
        }
        return colorResId;
    }
    public int getStatusColorResIdByStatus(int status){
        int colorResId = 0;
        switch (status){
            // Code 0 means using the record's current status. If that is also 0,
            // getStatusColorResId returns R.color.red directly, so this cannot recurse further.
            case 0:
                //0 时按当前状态取色
                colorResId = getStatusColorResId();
                break;
            case 1:
                colorResId = R.color.color_ff3e3e;
                break;
            case 2:
                colorResId = R.color.color_ff9121;
                break;
            case 3:
                colorResId = R.color.color_2fd06d;
                break;
            case 4:
                colorResId = R.color.text_9;
                break;
            // Unlike case 0, values outside 0 to 4 do not consult the record and go straight to
            // R.color.red.
            default:
                colorResId = R.color.red;
                break;
        }
        return colorResId;
    }
    public String getStatusNameByWeight(){
        String name = "";
        // Uses the same code-to-entry mapping as getStatusColorResId, resolved to text through
        // CommonUtils.getStringRes; code 0 yields the unknown string.
        switch (getStatusByWeight()){
            case 1:
                name = CommonUtils.getStringRes(R.string.booking_status_not_arrived);
                break;
            case 2:
                name = CommonUtils.getStringRes(R.string.booking_status_time_out);
                break;
            case 3:
                name = CommonUtils.getStringRes(R.string.booking_status_arrived);
                break;
            case 4:
                name = CommonUtils.getStringRes(R.string.booking_status_canceled);
                break;
            default:
                name = CommonUtils.getStringRes(R.string.unknown);
                break;
        }
        return name;
    }
    public String getStatusNameByStatus(int status){
        String name = "";
        // Code 0 has no case of its own here. It and any out-of-range value take the default
        // branch and show the current status name, whereas the color variant sends out-of-range
        // values to red.
        switch (status){
            case 1:
                name = CommonUtils.getStringRes(R.string.booking_status_not_arrived);
                break;
            case 2:
                name = CommonUtils.getStringRes(R.string.booking_status_time_out);
                break;
            case 3:
                name = CommonUtils.getStringRes(R.string.booking_status_arrived);
                break;
            case 4:
                name = CommonUtils.getStringRes(R.string.booking_status_canceled);
                break;
            default:
                //其他值按当前状态取名称
                name = getStatusNameByWeight();
                break;
        }
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomPhone() {
        return customPhone;
    }

    public void setCustomPhone(String customPhone) {
        this.customPhone = customPhone;
    }

    public String getOriginShopTableId() {
        return originShopTableId;
    }

    public void setOriginShopTableId(String originShopTableId) {
        this.originShopTableId = originShopTableId;
    }

    public String getShopTableId() {
        return shopTableId;
    }

    public void setShopTableId(String shopTableId) {
        this.shopTableId = shopTableId;
    }

    public String getShopTableName() {
        return shopTableName;
    }

    public void setShopTableName(String shopTableName) {
        this.shopTableName = shopTableName;
    }

    public String getShopTableAreaId() {
        return shopTableAreaId;
    }

    public void setShopTableAreaId(String shopTableAreaId) {
        this.shopTableAreaId = shopTableAreaId;
    }

    public String getShopTableAreaName() {
        return shopTableAreaName;
    }

    public void setShopTableAreaName(String shopTableAreaName) {
        this.shopTableAreaName = shopTableAreaName;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public long getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(long bookingDate) {
        this.bookingDate = bookingDate;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public List<Payment> getDepositPayments() {
        return depositPayments;
    }

    public void setDepositPayments(List<Payment> depositPayments) {
        this.depositPayments = depositPayments;
    }

    public int getIsRefundedDeposit() {
        return isRefundedDeposit;
    }

    public void setIsRefundedDeposit(int isRefundedDeposit) {
        this.isRefundedDeposit = isRefundedDeposit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getArrivalStatus() {
        return arrivalStatus;
    }

    public void setArrivalStatus(int arrivalStatus) {
        this.arrivalStatus = arrivalStatus;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public int getIsCanceled() {
        return isCanceled;
    }
    public int getStatusColor(){
        // Passes the current code through getStatusColorResIdByStatus and then
        // CommonUtils.getColorRes, so it returns what getColorRes gives for that resource id
        // rather than the id itself.
        return getColorByByStatus(getStatusByWeight());
    }
    public int getColorByByStatus(int status){
        // A status of 0 resolves to the record's own current color, as in
        // getStatusColorResIdByStatus.
        return CommonUtils.getColorRes(getStatusColorResIdByStatus(status));
    }
    public void setIsCanceled(int isCanceled) {
        this.isCanceled = isCanceled;
    }
    /**
     * 获取桌台名称，格式为 分区名/桌台名
     */
    public String getFormatTableName(){
        StringBuilder sb = new StringBuilder();
        // Both ids must pass the CollectionUtil.isEmpty check as non-empty, or the result is an
        // empty string. The check uses shopTableId, the table actually used, not
        // originShopTableId. The names are not checked, and StringBuilder writes a null name as
        // "null". Example: area "Hall" and table "T5" give "Hall/T5".
        if(!CollectionUtil.isEmpty(shopTableId) && !CollectionUtil.isEmpty(shopTableAreaId)){
            sb.append(shopTableAreaName).append("/")
                    .append(shopTableName);
        }
        return sb.toString();
    }

    public String getFormatBookingDate(){
        // Day first with a 24-hour clock; the LineBreak variant below puts a newline between date
        // and time for two-line display.
        return DateUtil.format(bookingDate,"dd-MM-yyyy HH:mm");
    }

    public String getFormatBookingDateLineBreak(){
        return DateUtil.format(bookingDate,"dd-MM-yyyy\nHH:mm");
    }

    public String getFormatBookingDateHHmm(){
        return DateUtil.format(bookingDate,"HH:mm");
    }
    public String getFormatDepositStr(){
        // Rounds to three decimals, half-up, then converts back to double, so trailing zeros are
        // lost: 10 gives "10.0", 12.5 gives "12.5" and 1.2345 gives "1.235". BigDecimal.valueOf
        // starts from the double's shortest decimal form, so rounding sees 1.2345 rather than its
        // binary approximation.
        return "" + BigDecimal.valueOf(deposit).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
