/*
 * Extends ShopSetting with the shop's profile, device, payment, tax, tip and service-charge data,
 * plus a few actions that reach outside the object. The boolean is* wrappers read the inherited
 * setting getters. Two overridden setters first write the inherited value and then persist the
 * whole shop through ShopStorage.saveShop. Master-device state is not held in fields: isMaster and
 * setMasterIp query the greenDAO LAN device table for the row with DevicesIsDefault equal to 1,
 * and getMasterIp delegates to LanDeviceRepository. Most String getters substitute an empty string
 * for null, and beginTime and endTime fall back to 00:00 and 23:59.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDtoDao;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;

import com.melvitix.tool.util.DeviceUtil;

import java.util.List;

import app.masterdevice.LanDeviceRepository;
import app.masterdevice.LanDeviceSync;

import app.lan.sync.LanSyncManager2;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import util.CollectionUtil;

public class Shop extends ShopSetting {

    private String address;
    private List<Advertisement> ad;
    private String beginTime;
    private String currencyName;
    private String deviceId;
    private String deviceName;
    private String deviceType;
    private String language_country;
    private String licence;
    private String name;
    private int onlinePayment;
    private List<Payment> payments;
    /**
     * ServiceCharge.clone is shallow, so copies made from entries in this list still share their
     * product and table lists.
     */
    private List<ServiceCharge> serviceCharge;
    private String shopLogo;
    private long shopNumber;
    private String shopTel;
    private List<Tax> taxes;
    private List<Tip> tips;
    private String token;
    private int enable;
    private String customerServiceTel;
    private String endTime;
    private int isShowReview;
    private List<MarketType> marketTypeList;
    private String customerServiceEmailMx;
    private String ticketRemark;
    /**
     * A stored value only; isMaster does not read it and queries the LAN device table instead.
     */
    private int devicesIsDefault;
    private String dueTime;
    /**
     * A boxed Integer, so getDueDays returns null when it was never set, and unboxing that result
     * to an int would throw.
     */
    private Integer dueDays;

    public List<Advertisement> getAd() {
        return ad;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getBeginTime() {
        // Falls back to 00:00 when unset, and getEndTime falls back to 23:59, so an unset pair
        // covers 00:00 to 23:59.
        return beginTime == null ? "00:00" : beginTime;
    }

    /**
     * Unlike most getters here, this returns null when unset; the same holds for
     * customerServiceTel, dueTime and language_country.
     */
    public String getCurrencyName() {
        return currencyName;
    }

    public String getCustomerServiceEmailMx() {
        return customerServiceEmailMx == null ? "" : customerServiceEmailMx;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public int getDevicesIsDefault() {
        return devicesIsDefault;
    }

    public Integer getDueDays() {
        return dueDays;
    }

    public String getDueTime() {
        return dueTime;
    }

    public int getEnable() {
        return enable;
    }

    public String getEndTime() {
        return endTime == null ? "23:59" : endTime;
    }

    public int getIsShowReview() {
        return isShowReview;
    }

    public String getLanguage_country() {
        return language_country;
    }

    public String getLicence() {
        return licence == null ? "" : licence;
    }

    public List<MarketType> getMarketTypeList() {
        return marketTypeList;
    }

    public String getMasterIp() {
        // Not backed by a field; the value comes from the shared LanDeviceRepository.INSTANCE, so
        // it is the same for every Shop instance.
        return LanDeviceRepository.INSTANCE.getMasterIp();
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getOnlinePayment() {
        return onlinePayment;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public List<ServiceCharge> getServiceCharge() {
        return serviceCharge;
    }

    public String getShopLogo() {
        return shopLogo == null ? "" : shopLogo;
    }

    public long getShopNumber() {
        return shopNumber;
    }

    public String getShopTel() {
        return shopTel == null ? "" : shopTel;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public String getTicketRemark() {
        return ticketRemark == null ? "" : ticketRemark;
    }

    public List<Tip> getTips() {
        return tips;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public boolean isAutoClearWhenReverse() {
        // Only reads the inherited setting; the is* forms give bean-style boolean accessors over
        // ShopSetting's get* methods.
        return getAutoClearWhenReverse();
    }

    public boolean isClearSellout() {
        return getClearSellout();
    }

    public boolean isEnableHandoverByOthers() {
        return getEnableHandoverByOthers();
    }

    public boolean isHandoverEnable() {
        return getHandoverEnable();
    }

    /**
     * Decides whether this device is the master by comparing its serial number with the devicesSn
     * of the default LAN device row; the Shop's own fields play no part.
     */
    public boolean isMaster() {
        // Query the default (master) LAN device
        QueryBuilder queryBuilder = LanDeviceRepository.lanDeviceDao.queryBuilder();
        // Only rows with DevicesIsDefault equal to 1 count, and if several match, the first row
        // returned by list() is used.
        WhereCondition condition = LanDeviceDtoDao.Properties.DevicesIsDefault.eq(1);
        boolean result = false;
        // The empty array fills the varargs parameter of where, which takes extra conditions even
        // when there is only one.
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        List deviceList = queryBuilder.list();
        // With no default row the method returns false without reading the device serial.
        if (CollectionUtil.isNotEmpty(deviceList)) {
            String devicesSn = ((LanDeviceDto) deviceList.get(0)).getDevicesSn();
            Object serialNumber = DeviceUtil.getSerialNumber();
            // A null serial is replaced by Boolean.FALSE, which never equals a String, so a device
            // with no readable serial is never the master; otherwise devicesSn must equal the
            // serial exactly.
            result = Intrinsics.areEqual(devicesSn, serialNumber == null ? Boolean.FALSE : serialNumber);
        }
        return result;
    }

    public boolean isMergeProduct() {
        return getMergeProduct();
    }

    public void setAd(List<Advertisement> ad) {
        this.ad = ad;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setAutoClearWhenReverse(boolean autoClearWhenReverse) {
        super.setAutoClearWhenReverse(autoClearWhenReverse);
        ShopStorage.saveShop(this);
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCustomerServiceEmailMx(String customerServiceEmailMx) {
        this.customerServiceEmailMx = customerServiceEmailMx;
    }

    public void setCustomerServiceTel(String customerServiceTel) {
        this.customerServiceTel = customerServiceTel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDevicesIsDefault(int devicesIsDefault) {
        this.devicesIsDefault = devicesIsDefault;
    }

    public void setDueDays(Integer dueDays) {
        this.dueDays = dueDays;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsShowReview(int isShowReview) {
        this.isShowReview = isShowReview;
    }

    public void setLanguage_country(String language_country) {
        this.language_country = language_country;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setMarketTypeList(List<MarketType> marketTypeList) {
        this.marketTypeList = marketTypeList;
    }

    public void setMasterIp(String masterIp) {
        // Throws for a null masterIp before the database is touched.
        Intrinsics.checkNotNullParameter(masterIp, "masterIp");
        // Query the default (master) LAN device
        QueryBuilder queryBuilder = LanDeviceRepository.lanDeviceDao.queryBuilder();
        WhereCondition condition = LanDeviceDtoDao.Properties.DevicesIsDefault.eq(1);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        List deviceList = queryBuilder.list();
        // With no default row the call does nothing: no row is created and the given IP is
        // dropped.
        if (CollectionUtil.isNotEmpty(deviceList)) {
            LanDeviceDto dto = (LanDeviceDto) deviceList.get(0);
            // Only the first default row changes: its intranet IP and update time are set in
            // memory, then written back with BaseDao.update, and only after that write is
            // LanDeviceSync registered with LanSyncManager2.
            dto.setIntranetIp(masterIp);
            dto.setUpdateTime(System.currentTimeMillis());
            BaseDao.update(BaseDao.getDaoSession().getLanDeviceDtoDao(), dto);
            LanSyncManager2.INSTANCE.registerDevice(LanDeviceSync.INSTANCE);
        }
    }

    @Override
    public void setMergeProduct(boolean mergeProduct) {
        // Of this class's setters, only this one and setAutoClearWhenReverse call
        // ShopStorage.saveShop; setMasterIp writes the LAN device table instead, and the rest only
        // assign fields.
        super.setMergeProduct(mergeProduct);
        ShopStorage.saveShop(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlinePayment(int onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setServiceCharge(List<ServiceCharge> serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopNumber(long shopNumber) {
        this.shopNumber = shopNumber;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setTicketRemark(String ticketRemark) {
        this.ticketRemark = ticketRemark;
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
