/*
 * Holds one point-of-sale order as a mutable record that is stored through a greenDAO DaoSession,
 * watched by data binding through BaseObservable, and open to Java serialization. Most setters
 * stamp updateTime with the current clock, so that field records when the order last changed
 * through them; the full-argument constructor and a few setters skip the stamp. Related rows
 * (settlement orders, refund orders, table-merge records and the linked takeaway order) load
 * lazily through the session handed in by __setDaoSession and stay cached until a reset method or
 * setter replaces them. Payer details are stamped by setCloseTime or setSettlementId depending on
 * type, and channelSourceFlag is handled as a bit set.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import androidx.databinding.BaseObservable;

import com.dramelio.recoposorder.mvvm.model.bean.DidiDiscount;
import com.dramelio.recoposorder.mvvm.model.bean.Discount;
import com.dramelio.recoposorder.mvvm.model.bean.ServiceChargeResult;
import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.bean.Tip;
import com.dramelio.recoposorder.mvvm.model.bean.order.AntiSettlement;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.OrderUtil;
import com.melvitix.tool.util.SkipSerialization;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.state.AppState;
import lombok.Getter;
import lombok.Setter;

public class OrderDto extends BaseObservable implements Cloneable, Serializable {
    private String originTableUuid = "";

    /**
     * 主键id
     */
    private String id;

    /**
     * 父子订单用到
     */
    private String parentId;

    private String oldId;

    /**
     * 机构id
     */
    private String shopId;

    /**
     * 开单设备id
     */
    private String deviceId;

    /**
     * 开单设备名
     */
    private String deviceName;

    /**
     * 开单人id
     */
    private String userId;

    /**
     * 开单人
     */
    private String userName;
    /**
     * 就餐位置
     */
    private String orderTable;
    /**
     * 订单号
     */
    private String orderNumber;

    private String oldOrderNumber;

    //外卖显示的订单号
    private String extOrderNumber;

    private int orderType;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 关闭订单时间
     */
    private long closeTime;
    /**
     * 预约时间
     */
    private long appointmentTime;
    /**
     * 服务时间
     */
    private int serviceTime;
    /**
     * 服务员id
     */
    private String posOwnerId;
    /**
     * 服务人员
     */
    private String posOwnerName;
    /**
     * 订单状态
     */
    private int orderStatus;
    /**
     * 备注
     */
    private String remarks;
    /**
     * Held by reference: setProducts stores the caller's list itself, so later edits to that list
     * change this order without stamping updateTime.
     */
    private List<Product> products; // 商品详情

    /**
     * 管理模式
     */
    private int mode;
    /**
     * 应付金额
     */
    private double totalSum;
    /**
     * 折扣
     */
    private int discountZK;
    /**
     * 减免
     */
    private double discountJM;
    /**
     * 优惠列表
     */
    private List<Discount> discounts;
    /**
     * 税费
     */
    private List<Tax> taxes;
    /**
     * 服务费
     */
    private List<ServiceChargeResult> serviceChargeResults;
    private double rounding;
    /**
     * 结算总计
     */
    private double settlementSum;
    /**
     * 实收金额
     */
    private double actualSum;
    /**
     * 找零
     */
    private double changeSum;
    /**
     * 支付方式
     */
    private List<Payment> payments;

    /**
     * 营销类型编号
     */
    private String marketTypeCode;
    /**
     * 退款金额
     */
    private double refundSum;
    /**
     * 退款原因
     */
    private String refundCause;

    /*
     * 上传订单状态
     */
    private int uploadStatus;

    //是否结算后日结
    private int isDailySettlement;

    /*
     * 反结账记录
     */
    private List<AntiSettlement> antiSettlements;

    /**
     * setSplitOrderIds assigns this without stamping updateTime, unlike most setters here.
     */
    private List<String> splitOrderIds;

    private int versionCode;

    private String versionName;

    private int type;

    /**
     * Lombok generates the accessors for splitName and splitPercentage; their setters only assign,
     * with no updateTime stamp and no observer notification.
     */
    @Getter
    @Setter
    private String splitName;

    @Getter
    @Setter
    private double splitPercentage;

    /**
     * Cache of this order's table-merge records; null means not loaded yet, and
     * getShopTableMergeDtoList fills it on first access.
     */
    private List<ShopTableMergeDto> shopTableMergeDtoList;

    private String tableUuid;
    private String tableName;
    private String tableAreaId;

    //是否并台
    private int isTableMerge;

    private int tableNumberOfPeople;
    private long tableCloseTime;
    /**
     * setTableSettlementSum assigns this without stamping updateTime.
     */
    private double tableSettlementSum;
    //台位的支付方式
    private List<Payment> tableTotalPayment;

    //台位总结算单id
    private String settlementId;
    private int settleStatus;
    //渠道类型
    private int channelType;
    //来源渠道标志位，可按位组合
    private int channelSourceFlag;

    /**
     * 关联的外卖订单id
     */
    private String orderTakeawayId;

    /**
     * 订单标志位
     */
    private int flag;

    //餐具份数
    private int tablewareNumber;

    //餐具类型
    private int tablewareType;

    //收货人姓名
    private String customerName;

    //收货人详细地址
    private String customerAddress;

    //收货人手机号
    private String customerPhone;

    //配送费
    private double deliveryFee;

    // 骑手状态
    private List<TakeAwayOrderRiderStatusDto> takeAwayOrderRiderStatus;

    //滴滴优惠折扣
    private DidiDiscount didiDiscount;

    //配送单号
    private String deliveryOrderNumber;

    //外部单号
    private String externalId;

    //期望送达时间
    private long expectedArrivedTime;

    private double takeAwayServicePrice;

    private String jobUserId;

    //消费者对配送员的打赏
    private List<Tip> orderTips;

    private ScanTakeAwayOrderDto scanTakeAwayOrderDto;

    // 收款人信息
    private long payTime;
    /**
     * Besides their own setters, payTime and these payer fields are written directly from AppState
     * by setCloseTime or setSettlementId.
     */
    private String payDeviceId;
    private String payDeviceName;
    private String payUserId;
    private String payUserName;

    // 记录会员信息-会员ID
    private String memberId;
    // 会员卡种类Id
    private String memberCardTypeId;
    private String cardName;
    // 会员Name
    private String memberName;
    // 会员CardNum
    private String cardNumber;

    // 更新时间
    private Long updateTime;

    /**
     * setSettlementProductPrice and setSettlementAllDiscountPrice assign these without stamping
     * updateTime.
     */
    private double settlementProductPrice;
    private double settlementAllDiscountPrice;

    /**
     * The invoice flags and emailList setters likewise assign without stamping updateTime.
     */
    private int isSendInvoice;
    private int isSingleSettlement;
    private int isInvoiced;//是否已开发票
    private List<String> emailList;

    /**
     * Fills shop and device from the current AppState shop, fixes the version fields and picks the
     * market type code for the current time through OrderUtil. Because these go through setters,
     * updateTime already holds the construction moment when the constructor returns. The full
     * constructor below reads no AppState and leaves updateTime as passed.
     */
    public OrderDto() {
        setShopId(AppState.getShop().getId());
        setDeviceId(AppState.getShop().getDeviceId());
        setDeviceName(AppState.getShop().getDeviceName());
        setVersionCode(8);
        setVersionName("1.1.8.2");
        setMarketTypeCode(OrderUtil.currentMarketCode(System.currentTimeMillis()));
    }

    public boolean isSplitSettlementOrder() {
        return orderType == 3;
    }

    /**
     * Compares the whole channelSourceFlag against three exact values rather than testing bits, so
     * a flag of 256 passes while 256 | 512 (768) does not.
     */
    public boolean isThirdTakeAwayOrder() {
        return channelSourceFlag == 256 ||
                channelSourceFlag == 512 ||
                channelSourceFlag == 2048;
    }

    /**
     * Tests bits instead: 0x380 is 0x200 | 0x100 | 0x80, so any flag holding one of those bits
     * passes. For example, 256 passes both this and isThirdTakeAwayOrder, 128 passes only this
     * one, and 2048 passes only isThirdTakeAwayOrder.
     */
    public boolean isScanTakeAwayOrder() {
        return (channelSourceFlag & 0x380) != 0;
    }

    /**
     * Returns true only if every argument shares at least one bit with channelSourceFlag; the
     * first argument with no overlap returns false at once. An argument with several bits passes
     * on partial overlap, and an empty argument list returns true. Example: with flag 0x300,
     * (0x100, 0x200) gives true and (0x100, 0x400) gives false.
     */
    public boolean containsChannelSourceFlag(int... flags) {
        for (int i : flags) {
            int result = i & channelSourceFlag;
            if (result == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * ORs the bits in, so repeating a flag leaves the value unchanged and no bit is ever cleared
     * here; only setChannelSourceFlag replaces all bits at once.
     */
    public void appendChannelSourceFlag(int flag) {
        channelSourceFlag = (channelSourceFlag | flag);
        updateTime();
    }

    /**
     * Creates the list on first use even when the argument is null, then appends the entries as
     * they are. Equal payments are not combined as in mergePayment, so duplicates accumulate. The
     * time is stamped in every case.
     */
    public void appendTableTotalPayment(List<Payment> tableTotalPayments) {
        if (tableTotalPayment == null) {
            tableTotalPayment = new ArrayList<>();
        }
        if (tableTotalPayments != null) {
            tableTotalPayment.addAll(tableTotalPayments);
        }
        updateTime();
    }

    /**
     * Folds incoming payments into payments. An entry equal to an existing one (by Payment.equals,
     * found through indexOf) adds its value to that existing object; otherwise the incoming object
     * itself is appended. Unlike the neighbouring append methods it does not stamp updateTime. A
     * null argument only makes sure the list exists.
     */
    public void mergePayment(List<Payment> payments) {
        if (this.payments == null) {
            this.payments = new ArrayList<>();
        }
        if (payments != null) {
            for (Payment payment : payments) {
                // Because each entry is appended before the next is matched, two equal entries in
                // one incoming list end up as one: the first is appended and the second's value is
                // added onto it, which changes the caller's first object.
                int index = this.payments.indexOf(payment);
                if (index != -1) {
                    Payment payment1 = this.payments.get(index);
                    BigDecimal paymentValue1 = BigDecimal.valueOf(payment1.getValue());
                    BigDecimal paymentValue2 = BigDecimal.valueOf(payment.getValue());
                    // Sums through BigDecimal.valueOf so each double's decimal string is used,
                    // then rounds half up to two places, e.g. 12.34 + 5.678 = 18.018 becomes
                    // 18.02. The existing entry is changed in place, so every holder of it sees
                    // the new value.
                    payment1.setValue(
                            paymentValue1.add(paymentValue2)
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                } else {
                    this.payments.add(payment);
                }
            }
        }
    }

    /**
     * Creates the list lazily, so a null list becomes a one-element list; entries are appended
     * without any duplicate check.
     */
    public void addAntiSettlements(AntiSettlement antiSettlement) {
        if (antiSettlements == null) {
            antiSettlements = new ArrayList<>();
        }
        antiSettlements.add(antiSettlement);
        updateTime();
    }

    public List<ServiceChargeResult> getServiceChargeResults() {
        return this.serviceChargeResults;
    }

    public void setServiceChargeResults(List<ServiceChargeResult> serviceChargeResults) {
        this.serviceChargeResults = serviceChargeResults;
        updateTime();
    }

    public List<Tax> getTaxes() {
        return this.taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
        updateTime();
    }

    public List<Discount> getDiscounts() {
        return this.discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
        updateTime();
    }

    /**
     * Cache for the refund orders linked to this order as a settlement; null means not loaded yet.
     * It is filled by getRefundOrderListAsSettlement and cleared by
     * resetRefundOrderListAsSettlement.
     */
    @SkipSerialization
    private List<OrderDto> refundOrderListAsSettlement;

    /**
     * Remembers the orderTakeawayId used for the last load of orderTakeawayDto, so
     * getOrderTakeawayDto can tell whether it must query again. Like daoSession and myDao below it
     * is transient, so a deserialized order comes back without them and needs __setDaoSession
     * before any uncached relation can load.
     */
    private transient String orderTakeawayDto__resolvedKey;

    // 结算单关联的退款订单
    public List<OrderDto> getRefundOrderListAsSettlement() {
        // Queries only while the cache is null. Once loaded, the list is returned even from a
        // detached order; a detached order with an empty cache throws DaoException instead.
        if (refundOrderListAsSettlement == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; the re-check under
            // the lock keeps only the first result, and every later caller gets that same list
            // object.
            List<OrderDto> refundOrderListAsSettlementNew = daoSession.getOrderDtoDao()._queryOrderDto_RefundOrderListAsSettlement(id);
            synchronized (this) {
                if (refundOrderListAsSettlement == null) {
                    refundOrderListAsSettlement = refundOrderListAsSettlementNew;
                }
            }
        }
        return refundOrderListAsSettlement;
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient OrderDtoDao myDao;

    /**
     * Assigns every column directly instead of going through setters. updateTime therefore keeps
     * the value given, which may be null since it is a Long, no payer stamping happens, and
     * AppState is not read.
     */
    public OrderDto(String id, String parentId, String oldId, String shopId, String deviceId,
                    String deviceName, String userId, String userName,
                    String orderTable, String orderNumber, String oldOrderNumber,
                    String extOrderNumber, int orderType, long createTime, long closeTime, long appointmentTime,
                    int serviceTime, String posOwnerId, String posOwnerName, int orderStatus,
                    String remarks, List<Product> products,
                    int mode, double totalSum, int discountZK, double discountJM, List<Discount> discounts,
                    List<Tax> taxes, List<ServiceChargeResult> serviceChargeResults, double rounding,
                    double settlementSum, double actualSum, double changeSum, List<Payment> payments,
                    String marketTypeCode, double refundSum, String refundCause, int uploadStatus,
                    int isDailySettlement, List<AntiSettlement> antiSettlements, List<String> splitOrderIds,
                    int versionCode, String versionName, int type, String splitName,
                    double splitPercentage, String originTableUuid, String tableUuid, String tableName, String tableAreaId,
                    int isTableMerge, int tableNumberOfPeople, long tableCloseTime, double tableSettlementSum,
                    List<Payment> tableTotalPayment, String settlementId, int settleStatus, int channelType,
                    int channelSourceFlag, String orderTakeawayId, int flag, int tablewareNumber, int tablewareType,
                    String customerName, String customerAddress, String customerPhone, double deliveryFee,
                    List<TakeAwayOrderRiderStatusDto> takeAwayOrderRiderStatus, DidiDiscount didiDiscount,
                    String deliveryOrderNumber, String externalId, long expectedArrivedTime,
                    double takeAwayServicePrice, String jobUserId, List<Tip> orderTips,
                    ScanTakeAwayOrderDto scanTakeAwayOrderDto, long payTime, String payDeviceId,
                    String payDeviceName, String payUserId, String payUserName, String memberId,
                    String memberCardTypeId, String cardName, String memberName, String cardNumber,
                    Long updateTime, double settlementProductPrice, double settlementAllDiscountPrice,
                    int isSendInvoice, int isSingleSettlement, int isInvoiced, List<String> emailList) {
        this.id = id;
        this.parentId = parentId;
        this.oldId = oldId;
        this.shopId = shopId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.userId = userId;
        this.userName = userName;
        this.orderTable = orderTable;
        this.orderNumber = orderNumber;
        this.oldOrderNumber = oldOrderNumber;
        this.extOrderNumber = extOrderNumber;
        this.orderType = orderType;
        this.createTime = createTime;
        this.closeTime = closeTime;
        this.appointmentTime = appointmentTime;
        this.serviceTime = serviceTime;
        this.posOwnerId = posOwnerId;
        this.posOwnerName = posOwnerName;
        this.orderStatus = orderStatus;
        this.remarks = remarks;
        this.products = products;
        this.mode = mode;
        this.totalSum = totalSum;
        this.discountZK = discountZK;
        this.discountJM = discountJM;
        this.discounts = discounts;
        this.taxes = taxes;
        this.serviceChargeResults = serviceChargeResults;
        this.rounding = rounding;
        this.settlementSum = settlementSum;
        this.actualSum = actualSum;
        this.changeSum = changeSum;
        this.payments = payments;
        this.marketTypeCode = marketTypeCode;
        this.refundSum = refundSum;
        this.refundCause = refundCause;
        this.uploadStatus = uploadStatus;
        this.isDailySettlement = isDailySettlement;
        this.antiSettlements = antiSettlements;
        this.splitOrderIds = splitOrderIds;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.type = type;
        this.splitName = splitName;
        this.splitPercentage = splitPercentage;
        this.originTableUuid = originTableUuid;
        this.tableUuid = tableUuid;
        this.tableName = tableName;
        this.tableAreaId = tableAreaId;
        this.isTableMerge = isTableMerge;
        this.tableNumberOfPeople = tableNumberOfPeople;
        this.tableCloseTime = tableCloseTime;
        this.tableSettlementSum = tableSettlementSum;
        this.tableTotalPayment = tableTotalPayment;
        this.settlementId = settlementId;
        this.settleStatus = settleStatus;
        this.channelType = channelType;
        this.channelSourceFlag = channelSourceFlag;
        this.orderTakeawayId = orderTakeawayId;
        this.flag = flag;
        this.tablewareNumber = tablewareNumber;
        this.tablewareType = tablewareType;
        this.customerName = customerName;
        this.customerAddress = customerAddress;
        this.customerPhone = customerPhone;
        this.deliveryFee = deliveryFee;
        this.takeAwayOrderRiderStatus = takeAwayOrderRiderStatus;
        this.didiDiscount = didiDiscount;
        this.deliveryOrderNumber = deliveryOrderNumber;
        this.externalId = externalId;
        this.expectedArrivedTime = expectedArrivedTime;
        this.takeAwayServicePrice = takeAwayServicePrice;
        this.jobUserId = jobUserId;
        this.orderTips = orderTips;
        this.scanTakeAwayOrderDto = scanTakeAwayOrderDto;
        this.payTime = payTime;
        this.payDeviceId = payDeviceId;
        this.payDeviceName = payDeviceName;
        this.payUserId = payUserId;
        this.payUserName = payUserName;
        this.memberId = memberId;
        this.memberCardTypeId = memberCardTypeId;
        this.cardName = cardName;
        this.memberName = memberName;
        this.cardNumber = cardNumber;
        this.updateTime = updateTime;
        this.settlementProductPrice = settlementProductPrice;
        this.settlementAllDiscountPrice = settlementAllDiscountPrice;
        this.isSendInvoice = isSendInvoice;
        this.isSingleSettlement = isSingleSettlement;
        this.isInvoiced = isInvoiced;
        this.emailList = emailList;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the order: myDao becomes null too, so delete, refresh and update
        // throw, and any relation not cached yet also throws on access.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOrderDtoDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update share one rule: they work only after __setDaoSession has
        // supplied a non-null session, and each hands this whole object to the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Two orders are equal when their ids match, whatever else differs; List.indexOf and
        // contains rely on this. An order equals itself; else a null id on either side gives false.
        return this == obj || obj instanceof OrderDto && ((OrderDto) obj).getId() != null
                && ((OrderDto) obj).getId().equals(this.id);
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals, so orders with equal ids hash alike and an order with a
        // null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Changing id changes equals and hashCode, so an order should not get a new id while it sits
     * in a hash-based set or serves as a map key. Lazy relation queries made afterwards use the
     * new id.
     */
    public void setId(String id) {
        this.id = id;
        updateTime();
    }

    public String getShopId() {
        return this.shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
        updateTime();
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        updateTime();
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        updateTime();
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        updateTime();
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        updateTime();
    }

    public String getOrderTable() {
        return this.orderTable;
    }

    public void setOrderTable(String orderTable) {
        this.orderTable = orderTable;
        updateTime();
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        updateTime();
    }

    public String getOldOrderNumber() {
        return this.oldOrderNumber;
    }

    public void setOldOrderNumber(String oldOrderNumber) {
        this.oldOrderNumber = oldOrderNumber;
        updateTime();
    }

    public int getOrderType() {
        return this.orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
        updateTime();
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        updateTime();
    }

    public long getCloseTime() {
        return this.closeTime;
    }

    public void setCloseTime(long closeTime) {
        // When type is 0, closing the order records who took payment: the current time, the shop's
        // device and the current user, all read from AppState. Orders of other types get these
        // through setSettlementId instead. The payer fields are written directly, so only the
        // single updateTime call below stamps the change.
        if (type == 0) {
            payTime = System.currentTimeMillis();
            payDeviceId = AppState.getShop().getDeviceId();
            payDeviceName = AppState.getShop().getDeviceName();
            payUserId = AppState.getUser().getId();
            payUserName = AppState.getUser().getNickName();
        }
        this.closeTime = closeTime;
        updateTime();
    }

    public long getAppointmentTime() {
        return this.appointmentTime;
    }

    public void setAppointmentTime(long appointmentTime) {
        this.appointmentTime = appointmentTime;
        updateTime();
    }

    public int getServiceTime() {
        return this.serviceTime;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
        updateTime();
    }

    public String getPosOwnerId() {
        return this.posOwnerId;
    }

    public void setPosOwnerId(String posOwnerId) {
        this.posOwnerId = posOwnerId;
        updateTime();
    }

    public String getPosOwnerName() {
        return this.posOwnerName;
    }

    public void setPosOwnerName(String posOwnerName) {
        this.posOwnerName = posOwnerName;
        updateTime();
    }

    public int getOrderStatus() {
        return this.orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        updateTime();
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
        updateTime();
    }

    public List<Product> getProducts() {
        return this.products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
        updateTime();
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Tells data-binding observers that bindable property 10 changed, then stamps the time; no
        // other setter here notifies observers.
        notifyPropertyChanged(10);
        updateTime();
    }

    public double getTotalSum() {
        return this.totalSum;
    }

    public void setTotalSum(double totalSum) {
        this.totalSum = totalSum;
        updateTime();
    }

    public int getDiscountZK() {
        return this.discountZK;
    }

    public void setDiscountZK(int discountZK) {
        this.discountZK = discountZK;
        updateTime();
    }

    public double getDiscountJM() {
        return this.discountJM;
    }

    public void setDiscountJM(double discountJM) {
        this.discountJM = discountJM;
        updateTime();
    }

    public double getRounding() {
        return this.rounding;
    }

    public void setRounding(double rounding) {
        this.rounding = rounding;
        updateTime();
    }

    public double getSettlementSum() {
        return this.settlementSum;
    }

    public void setSettlementSum(double settlementSum) {
        this.settlementSum = settlementSum;
        updateTime();
    }

    public double getActualSum() {
        return this.actualSum;
    }

    public void setActualSum(double actualSum) {
        this.actualSum = actualSum;
        updateTime();
    }

    public double getChangeSum() {
        return this.changeSum;
    }

    public void setChangeSum(double changeSum) {
        this.changeSum = changeSum;
        updateTime();
    }

    public List<Payment> getPayments() {
        return this.payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
        updateTime();
    }

    public String getMarketTypeCode() {
        return this.marketTypeCode;
    }

    public void setMarketTypeCode(String marketTypeCode) {
        this.marketTypeCode = marketTypeCode;
        updateTime();
    }

    public double getRefundSum() {
        return this.refundSum;
    }

    public void setRefundSum(double refundSum) {
        this.refundSum = refundSum;
        updateTime();
    }

    public String getRefundCause() {
        return this.refundCause;
    }

    public void setRefundCause(String refundCause) {
        this.refundCause = refundCause;
        updateTime();
    }

    public int getUploadStatus() {
        return this.uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
        updateTime();
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    /**
     * Plain assignment with no updateTime stamp, unlike setVersionName; the default constructor
     * sets both to fix the version fields.
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        updateTime();
    }

    public int getIsDailySettlement() {
        return this.isDailySettlement;
    }

    public void setIsDailySettlement(int isDailySettlement) {
        this.isDailySettlement = isDailySettlement;
        updateTime();
    }

    public List<AntiSettlement> getAntiSettlements() {
        return this.antiSettlements;
    }

    public void setAntiSettlements(List<AntiSettlement> antiSettlements) {
        this.antiSettlements = antiSettlements;
        updateTime();
    }

    public List<String> getSplitOrderIds() {
        return this.splitOrderIds;
    }

    public void setSplitOrderIds(List<String> splitOrderIds) {
        this.splitOrderIds = splitOrderIds;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
        updateTime();
    }


    public String getOriginTableUuid() {
        return this.originTableUuid;
    }

    /**
     * Assigns without stamping updateTime; the full constructor also overwrites the field's
     * initial value.
     */
    public void setOriginTableUuid(String originTableUuid) {
        this.originTableUuid = originTableUuid;
    }

    public String getTableUuid() {
        return this.tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
        updateTime();
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
        updateTime();
    }

    public String getTableAreaId() {
        return this.tableAreaId;
    }

    public void setTableAreaId(String tableAreaId) {
        this.tableAreaId = tableAreaId;
        updateTime();
    }

    public int getIsTableMerge() {
        return this.isTableMerge;
    }

    public void setIsTableMerge(int isTableMerge) {
        this.isTableMerge = isTableMerge;
        updateTime();
    }

    public int getTableNumberOfPeople() {
        return this.tableNumberOfPeople;
    }

    public void setTableNumberOfPeople(int tableNumberOfPeople) {
        this.tableNumberOfPeople = tableNumberOfPeople;
        updateTime();
    }

    public long getTableCloseTime() {
        return this.tableCloseTime;
    }

    public void setTableCloseTime(long tableCloseTime) {
        this.tableCloseTime = tableCloseTime;
        updateTime();
    }

    public double getTableSettlementSum() {
        return this.tableSettlementSum;
    }

    public void setTableSettlementSum(double tableSettlementSum) {
        this.tableSettlementSum = tableSettlementSum;
    }

    public List<Payment> getTableTotalPayment() {
        return this.tableTotalPayment;
    }

    public void setTableTotalPayment(List<Payment> tableTotalPayment) {
        this.tableTotalPayment = tableTotalPayment;
        updateTime();
    }

    public String getSettlementId() {
        return this.settlementId;
    }

    public void setSettlementId(String settlementId) {
        // Mirror of setCloseTime: here only orders whose type is not 0 get the payer time, device
        // and user stamped, so for any type exactly one of the two setters records the payer. Each
        // call stamps again with the current clock and user.
        if (type != 0) {
            payTime = System.currentTimeMillis();
            payDeviceId = AppState.getShop().getDeviceId();
            payDeviceName = AppState.getShop().getDeviceName();
            payUserId = AppState.getUser().getId();
            payUserName = AppState.getUser().getNickName();
        }
        this.settlementId = settlementId;
        updateTime();
    }

    public int getSettleStatus() {
        return this.settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
        updateTime();
    }

    public int getChannelType() {
        return this.channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
        updateTime();
    }

    public int getChannelSourceFlag() {
        return this.channelSourceFlag;
    }

    public void setChannelSourceFlag(int channelSourceFlag) {
        this.channelSourceFlag = channelSourceFlag;
        updateTime();
    }

    public String getOrderTakeawayId() {
        return this.orderTakeawayId;
    }

    /**
     * Changes the id without touching the cached orderTakeawayDto or its recorded key. After a new
     * id, the next getOrderTakeawayDto loads again, while getOrderTakeawayDtoSkipDb still returns
     * the old object.
     */
    public void setOrderTakeawayId(String orderTakeawayId) {
        this.orderTakeawayId = orderTakeawayId;
        updateTime();
    }

    /**
     * Same lazy pattern as getRefundOrderListAsSettlement, querying the orders attached to this
     * one as a settlement by id. A list assigned through setSettlementOrderList counts as loaded,
     * so it is returned with no query until resetSettlementOrderList clears it.
     */
    public List<OrderDto> getSettlementOrderList() {
        if (settlementOrderList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<OrderDto> settlementOrderListNew = daoSession.getOrderDtoDao()._queryOrderDto_SettlementOrderList(id);
            synchronized (this) {
                if (settlementOrderList == null) {
                    settlementOrderList = settlementOrderListNew;
                }
            }
        }
        return settlementOrderList;
    }

    public void setSettlementOrderList(List<OrderDto> settlementOrderList) {
        this.settlementOrderList = settlementOrderList;
        updateTime();
    }

    /**
     * Object.clone copies every field by reference. The copy therefore shares lists such as
     * products and payments, the cached relations, the session and the recorded takeaway key with
     * the original, and it equals the original because the ids match.
     */
    public OrderDto clone() {
        try {
            return (OrderDto) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Reached only if cloning throws; the result is a fresh order from the default constructor
        // that carries none of this order's data.
        return new OrderDto();
    }

    public String getOldId() {
        return this.oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
        updateTime();
    }

    /**
     * 结算单关联的订单列表
     */

    @SkipSerialization
    private List<OrderDto> settlementOrderList;

    /**
     * Setting the cache to null makes the next getSettlementOrderList query again. The method
     * holds the same lock the lazy getters take when they store a result.
     */
    public synchronized void resetSettlementOrderList() {
        settlementOrderList = null;
    }

    /**
     * Forces getShopTableMergeDtoList to query again and makes getShopTableMergeDtoListSkipDb
     * return null until then.
     */
    public synchronized void resetShopTableMergeDtoList() {
        shopTableMergeDtoList = null;
    }

    /**
     * Forces the next getRefundOrderListAsSettlement call to query again, which needs an attached
     * session.
     */
    public synchronized void resetRefundOrderListAsSettlement() {
        refundOrderListAsSettlement = null;
    }

    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
        updateTime();
    }

    public int getTablewareNumber() {
        return this.tablewareNumber;
    }

    public void setTablewareNumber(int tablewareNumber) {
        this.tablewareNumber = tablewareNumber;
        updateTime();
    }

    public int getTablewareType() {
        return this.tablewareType;
    }

    public void setTablewareType(int tablewareType) {
        this.tablewareType = tablewareType;
        updateTime();
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        updateTime();
    }

    public String getCustomerAddress() {
        return this.customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
        updateTime();
    }

    public String getCustomerPhone() {
        return this.customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
        updateTime();
    }

    public double getDeliveryFee() {
        return this.deliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
        updateTime();
    }


    public List<TakeAwayOrderRiderStatusDto> getTakeAwayOrderRiderStatus() {
        return takeAwayOrderRiderStatus;
    }

    public void setTakeAwayOrderRiderStatus(List<TakeAwayOrderRiderStatusDto> takeAwayOrderRiderStatus) {
        this.takeAwayOrderRiderStatus = takeAwayOrderRiderStatus;
        updateTime();
    }

    public DidiDiscount getDidiDiscount() {
        return this.didiDiscount;
    }

    public void setDidiDiscount(DidiDiscount didiDiscount) {
        this.didiDiscount = didiDiscount;
        updateTime();
    }


    public String getDeliveryOrderNumber() {
        return this.deliveryOrderNumber;
    }

    public void setDeliveryOrderNumber(String deliveryOrderNumber) {
        this.deliveryOrderNumber = deliveryOrderNumber;
        updateTime();
    }

    public String getExternalId() {
        return this.externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
        updateTime();
    }

    public long getExpectedArrivedTime() {
        return this.expectedArrivedTime;
    }

    public void setExpectedArrivedTime(long expectedArrivedTime) {
        this.expectedArrivedTime = expectedArrivedTime;
        updateTime();
    }

    public double getTakeAwayServicePrice() {
        return this.takeAwayServicePrice;
    }

    public void setTakeAwayServicePrice(double takeAwayServicePrice) {
        this.takeAwayServicePrice = takeAwayServicePrice;
        updateTime();
    }

    public String getJobUserId() {
        return this.jobUserId;
    }

    public void setJobUserId(String jobUserId) {
        this.jobUserId = jobUserId;
        updateTime();
    }

    public List<Tip> getOrderTips() {
        return this.orderTips;
    }

    public void setOrderTips(List<Tip> orderTips) {
        this.orderTips = orderTips;
        updateTime();
    }

    public String getExtOrderNumber() {
        return this.extOrderNumber;
    }

    public void setExtOrderNumber(String extOrderNumber) {
        this.extOrderNumber = extOrderNumber;
        updateTime();
    }

    public ScanTakeAwayOrderDto getScanTakeAwayOrderDto() {
        return this.scanTakeAwayOrderDto;
    }

    public void setScanTakeAwayOrderDto(ScanTakeAwayOrderDto scanTakeAwayOrderDto) {
        this.scanTakeAwayOrderDto = scanTakeAwayOrderDto;
        updateTime();
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
        updateTime();
    }

    public long getPayTime() {
        return this.payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
        updateTime();
    }

    public String getPayDeviceId() {
        return this.payDeviceId;
    }

    public void setPayDeviceId(String payDeviceId) {
        this.payDeviceId = payDeviceId;
        updateTime();
    }

    public String getPayDeviceName() {
        return this.payDeviceName;
    }

    public void setPayDeviceName(String payDeviceName) {
        this.payDeviceName = payDeviceName;
        updateTime();
    }

    public String getPayUserId() {
        return this.payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
        updateTime();
    }

    public String getPayUserName() {
        return this.payUserName;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
        updateTime();
    }

    public String getMemberId() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        // Assigns without stamping updateTime, although the other member setters below do stamp
        // it.
        this.memberId = memberId;
    }


    public String getMemberCardTypeId() {
        return this.memberCardTypeId;
    }

    public void setMemberCardTypeId(String memberCardTypeId) {
        this.memberCardTypeId = memberCardTypeId;
        updateTime();
    }

    public String getCardName() {
        return this.cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
        updateTime();
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
        updateTime();
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        updateTime();
    }


    /**
     * Stamps updateTime with the device clock in milliseconds. Most setters and the append and add
     * helpers call this, so the field tracks the last change made through them.
     */
    public void updateTime() {
        setUpdateTime(System.currentTimeMillis());
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Plain assignment, so a stored time can be set without being replaced by the clock;
     * updateTime() is the method that reads the clock.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }


    public double getSettlementProductPrice() {
        return this.settlementProductPrice;
    }


    public void setSettlementProductPrice(double settlementProductPrice) {
        this.settlementProductPrice = settlementProductPrice;
    }


    public double getSettlementAllDiscountPrice() {
        return this.settlementAllDiscountPrice;
    }


    public void setSettlementAllDiscountPrice(double settlementAllDiscountPrice) {
        this.settlementAllDiscountPrice = settlementAllDiscountPrice;
    }


    public int getIsSendInvoice() {
        return this.isSendInvoice;
    }

    public void setIsSendInvoice(int isSendInvoice) {
        this.isSendInvoice = isSendInvoice;
    }

    public int getIsSingleSettlement() {
        return this.isSingleSettlement;
    }

    public void setIsSingleSettlement(int isSingleSettlement) {
        this.isSingleSettlement = isSingleSettlement;
    }

    public int getIsInvoiced() {
        return this.isInvoiced;
    }

    public void setIsInvoiced(int isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public List<String> getEmailList() {
        return this.emailList;
    }

    public void setEmailList(List<String> emailList) {
        this.emailList = emailList;
    }

    private OrderTakeawayDto orderTakeawayDto;

    public OrderTakeawayDto getOrderTakeawayDto() {

        String __key = this.orderTakeawayId;
        // Reloads whenever no key has been recorded yet or the recorded key is not
        // orderTakeawayId. After setOrderTakeawayDto the two match, so no query runs. A null
        // orderTakeawayId leaves the recorded key null, so every call then goes to the DAO.
        if (orderTakeawayDto__resolvedKey == null || orderTakeawayDto__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderTakeawayDtoDao targetDao = daoSession.getOrderTakeawayDtoDao();
            OrderTakeawayDto orderTakeawayDtoNew = targetDao.load(__key);
            // Unlike the list getters, the result is stored without a re-check under the lock, so
            // the last thread to finish wins; object and key are written together.
            synchronized (this) {
                orderTakeawayDto = orderTakeawayDtoNew;
                orderTakeawayDto__resolvedKey = __key;
            }
        }
        return orderTakeawayDto;

    }

    // 不查询数据库，直接返回已持有的外卖订单
    public OrderTakeawayDto getOrderTakeawayDtoSkipDb() {
        // Returns whatever is held, possibly null, without checking orderTakeawayId or the
        // session. It works on a detached order but may be stale after setOrderTakeawayId.
        return orderTakeawayDto;
    }

    public void setOrderTakeawayDto(OrderTakeawayDto orderTakeawayDto) {
        synchronized (this) {
            this.orderTakeawayDto = orderTakeawayDto;
            // Keeps object, id and recorded key in step, so a later getOrderTakeawayDto returns
            // this object without a query; null clears all three. This setter does not stamp
            // updateTime, although setOrderTakeawayId does.
            orderTakeawayId = orderTakeawayDto == null ? null : orderTakeawayDto.getId();
            orderTakeawayDto__resolvedKey = orderTakeawayId;
        }
    }

    /**
     * 获取当前订单的并台记录
     */
    public List<ShopTableMergeDto> getShopTableMergeDtoList() {
        // Same lazy pattern, loading this order's table-merge records by id; a detached order with
        // an empty cache throws DaoException.
        if (shopTableMergeDtoList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ShopTableMergeDto> shopTableMergeDtoListNew = daoSession.getShopTableMergeDtoDao()._queryOrderDto_ShopTableMergeDtoList(id);
            synchronized (this) {
                if (shopTableMergeDtoList == null) {
                    shopTableMergeDtoList = shopTableMergeDtoListNew;
                }
            }
        }
        return shopTableMergeDtoList;
    }

    // 不查询数据库，直接返回已持有的并台记录
    public List<ShopTableMergeDto> getShopTableMergeDtoListSkipDb() {
        // Returns the cached list, or null if it was never loaded or was reset, and needs no
        // session.
        return shopTableMergeDtoList;
    }
}
