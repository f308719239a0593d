/*
 * Maps OrderDto objects to rows of the ORDER_DTO SQLite table for greenDAO's AbstractDao, which
 * calls the bind and read methods here when it inserts, updates and loads. Each of the 93 fields
 * has one ordinal that ties together its Property, its column in createTable, its 1-based bind
 * index (ordinal + 1) and its cursor position (offset + ordinal), so all four must change
 * together. Lists and nested objects pass through per-field converters into TEXT columns and back.
 * The deep-load methods join ORDER_TAKEAWAY_DTO through ORDER_TAKEAWAY_ID and need the DaoSession
 * given to the two-argument constructor, and two cached queries list orders that share an OLD_ID
 * or a SETTLEMENT_ID.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.DidiDiscount;
import com.dramelio.recoposorder.mvvm.model.bean.Discount;
import com.dramelio.recoposorder.mvvm.model.bean.ServiceChargeResult;
import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.bean.Tip;
import com.dramelio.recoposorder.mvvm.model.bean.order.AntiSettlement;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.convert.AntiSettlementConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.DidiDiscountConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.DiscountConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.PaymentConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ProductConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ScanTakeAwayOrderConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ServiceChargeResultConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.StringConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.TakeAwayOrderRiderStatusConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.TaxConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.TipConvert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "ORDER_DTO".
*/
public class OrderDtoDao extends AbstractDao<OrderDto, String> {

    /**
     * Unquoted table name; createTable and dropTable write it quoted and getSelectDeep writes it
     * inline, so renaming the table means changing all of these places, not only this constant.
     */
    public static final String TABLENAME = "ORDER_DTO";

    /**
     * Properties of entity OrderDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, its ordinal, Java type, entity field name, primary-key
         * flag and column name. Id is the only property flagged as primary key, and its ordinal 0
         * is why the key is read at offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        /**
         * Filter column of _queryOrderDto_RefundOrderListAsSettlement, which lists every row whose
         * OLD_ID equals the value passed in.
         */
        public final static Property OldId = new Property(2, String.class, "oldId", false, "OLD_ID");
        public final static Property ShopId = new Property(3, String.class, "shopId", false, "SHOP_ID");
        public final static Property DeviceId = new Property(4, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DeviceName = new Property(5, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(7, String.class, "userName", false, "USER_NAME");
        public final static Property OrderTable = new Property(8, String.class, "orderTable", false, "ORDER_TABLE");
        public final static Property OrderNumber = new Property(9, String.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property OldOrderNumber = new Property(10, String.class, "oldOrderNumber", false, "OLD_ORDER_NUMBER");
        public final static Property ExtOrderNumber = new Property(11, String.class, "extOrderNumber", false, "EXT_ORDER_NUMBER");
        /**
         * Primitive-typed properties such as this int map to NOT NULL columns, so they are bound
         * on every write and read back without a null check.
         */
        public final static Property OrderType = new Property(12, int.class, "orderType", false, "ORDER_TYPE");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property CloseTime = new Property(14, long.class, "closeTime", false, "CLOSE_TIME");
        public final static Property AppointmentTime = new Property(15, long.class, "appointmentTime", false, "APPOINTMENT_TIME");
        /**
         * ServiceTime is an int column, unlike the neighbouring time columns, which are long and
         * are bound and read as long.
         */
        public final static Property ServiceTime = new Property(16, int.class, "serviceTime", false, "SERVICE_TIME");
        public final static Property PosOwnerId = new Property(17, String.class, "posOwnerId", false, "POS_OWNER_ID");
        public final static Property PosOwnerName = new Property(18, String.class, "posOwnerName", false, "POS_OWNER_NAME");
        public final static Property OrderStatus = new Property(19, int.class, "orderStatus", false, "ORDER_STATUS");
        public final static Property Remarks = new Property(20, String.class, "remarks", false, "REMARKS");
        /**
         * Declared with String.class because the product list is held as text in the column; a
         * query condition built on this Property compares against that stored text, not against
         * Product objects.
         */
        public final static Property Products = new Property(21, String.class, "products", false, "PRODUCTS");
        public final static Property Mode = new Property(22, int.class, "mode", false, "MODE");
        public final static Property TotalSum = new Property(23, double.class, "totalSum", false, "TOTAL_SUM");
        public final static Property DiscountZK = new Property(24, int.class, "discountZK", false, "DISCOUNT_ZK");
        public final static Property DiscountJM = new Property(25, double.class, "discountJM", false, "DISCOUNT_JM");
        public final static Property Discounts = new Property(26, String.class, "discounts", false, "DISCOUNTS");
        public final static Property Taxes = new Property(27, String.class, "taxes", false, "TAXES");
        public final static Property ServiceChargeResults = new Property(28, String.class, "serviceChargeResults", false, "SERVICE_CHARGE_RESULTS");
        public final static Property Rounding = new Property(29, double.class, "rounding", false, "ROUNDING");
        public final static Property SettlementSum = new Property(30, double.class, "settlementSum", false, "SETTLEMENT_SUM");
        public final static Property ActualSum = new Property(31, double.class, "actualSum", false, "ACTUAL_SUM");
        public final static Property ChangeSum = new Property(32, double.class, "changeSum", false, "CHANGE_SUM");
        public final static Property Payments = new Property(33, String.class, "payments", false, "PAYMENTS");
        public final static Property MarketTypeCode = new Property(34, String.class, "marketTypeCode", false, "MARKET_TYPE_CODE");
        public final static Property RefundSum = new Property(35, double.class, "refundSum", false, "REFUND_SUM");
        public final static Property RefundCause = new Property(36, String.class, "refundCause", false, "REFUND_CAUSE");
        public final static Property UploadStatus = new Property(37, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        public final static Property IsDailySettlement = new Property(38, int.class, "isDailySettlement", false, "IS_DAILY_SETTLEMENT");
        public final static Property AntiSettlements = new Property(39, String.class, "antiSettlements", false, "ANTI_SETTLEMENTS");
        /**
         * Holds a List<String> as one text value, converted by splitOrderIdsConverter.
         */
        public final static Property SplitOrderIds = new Property(40, String.class, "splitOrderIds", false, "SPLIT_ORDER_IDS");
        public final static Property VersionCode = new Property(41, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionName = new Property(42, String.class, "versionName", false, "VERSION_NAME");
        public final static Property Type = new Property(43, int.class, "type", false, "TYPE");
        public final static Property SplitName = new Property(44, String.class, "splitName", false, "SPLIT_NAME");
        public final static Property SplitPercentage = new Property(45, double.class, "splitPercentage", false, "SPLIT_PERCENTAGE");
        public final static Property OriginTableUuid = new Property(46, String.class, "originTableUuid", false, "ORIGIN_TABLE_UUID");
        public final static Property TableUuid = new Property(47, String.class, "tableUuid", false, "TABLE_UUID");
        public final static Property TableName = new Property(48, String.class, "tableName", false, "TABLE_NAME");
        public final static Property TableAreaId = new Property(49, String.class, "tableAreaId", false, "TABLE_AREA_ID");
        public final static Property IsTableMerge = new Property(50, int.class, "isTableMerge", false, "IS_TABLE_MERGE");
        public final static Property TableNumberOfPeople = new Property(51, int.class, "tableNumberOfPeople", false, "TABLE_NUMBER_OF_PEOPLE");
        public final static Property TableCloseTime = new Property(52, long.class, "tableCloseTime", false, "TABLE_CLOSE_TIME");
        public final static Property TableSettlementSum = new Property(53, double.class, "tableSettlementSum", false, "TABLE_SETTLEMENT_SUM");
        /**
         * Holds a List<Payment> as text, converted by tableTotalPaymentConverter rather than the
         * converter used for PAYMENTS.
         */
        public final static Property TableTotalPayment = new Property(54, String.class, "tableTotalPayment", false, "TABLE_TOTAL_PAYMENT");
        /**
         * Filter column of _queryOrderDto_SettlementOrderList.
         */
        public final static Property SettlementId = new Property(55, String.class, "settlementId", false, "SETTLEMENT_ID");
        public final static Property SettleStatus = new Property(56, int.class, "settleStatus", false, "SETTLE_STATUS");
        public final static Property ChannelType = new Property(57, int.class, "channelType", false, "CHANNEL_TYPE");
        public final static Property ChannelSourceFlag = new Property(58, int.class, "channelSourceFlag", false, "CHANNEL_SOURCE_FLAG");
        /**
         * Join key for the deep loads: getSelectDeep matches this column against
         * ORDER_TAKEAWAY_DTO.ID, and a NULL here leaves the joined columns NULL.
         */
        public final static Property OrderTakeawayId = new Property(59, String.class, "orderTakeawayId", false, "ORDER_TAKEAWAY_ID");
        public final static Property Flag = new Property(60, int.class, "flag", false, "FLAG");
        public final static Property TablewareNumber = new Property(61, int.class, "tablewareNumber", false, "TABLEWARE_NUMBER");
        public final static Property TablewareType = new Property(62, int.class, "tablewareType", false, "TABLEWARE_TYPE");
        public final static Property CustomerName = new Property(63, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CustomerAddress = new Property(64, String.class, "customerAddress", false, "CUSTOMER_ADDRESS");
        public final static Property CustomerPhone = new Property(65, String.class, "customerPhone", false, "CUSTOMER_PHONE");
        public final static Property DeliveryFee = new Property(66, double.class, "deliveryFee", false, "DELIVERY_FEE");
        /**
         * Holds a List<TakeAwayOrderRiderStatusDto> as text through its converter.
         */
        public final static Property TakeAwayOrderRiderStatus = new Property(67, String.class, "takeAwayOrderRiderStatus", false, "TAKE_AWAY_ORDER_RIDER_STATUS");
        /**
         * Holds a single DidiDiscount object, not a list, as text.
         */
        public final static Property DidiDiscount = new Property(68, String.class, "didiDiscount", false, "DIDI_DISCOUNT");
        public final static Property DeliveryOrderNumber = new Property(69, String.class, "deliveryOrderNumber", false, "DELIVERY_ORDER_NUMBER");
        public final static Property ExternalId = new Property(70, String.class, "externalId", false, "EXTERNAL_ID");
        public final static Property ExpectedArrivedTime = new Property(71, long.class, "expectedArrivedTime", false, "EXPECTED_ARRIVED_TIME");
        public final static Property TakeAwayServicePrice = new Property(72, double.class, "takeAwayServicePrice", false, "TAKE_AWAY_SERVICE_PRICE");
        public final static Property JobUserId = new Property(73, String.class, "jobUserId", false, "JOB_USER_ID");
        public final static Property OrderTips = new Property(74, String.class, "orderTips", false, "ORDER_TIPS");
        /**
         * Holds one ScanTakeAwayOrderDto object, not a list, as text.
         */
        public final static Property ScanTakeAwayOrderDto = new Property(75, String.class, "scanTakeAwayOrderDto", false, "SCAN_TAKE_AWAY_ORDER_DTO");
        public final static Property PayTime = new Property(76, long.class, "payTime", false, "PAY_TIME");
        public final static Property PayDeviceId = new Property(77, String.class, "payDeviceId", false, "PAY_DEVICE_ID");
        public final static Property PayDeviceName = new Property(78, String.class, "payDeviceName", false, "PAY_DEVICE_NAME");
        public final static Property PayUserId = new Property(79, String.class, "payUserId", false, "PAY_USER_ID");
        public final static Property PayUserName = new Property(80, String.class, "payUserName", false, "PAY_USER_NAME");
        public final static Property MemberId = new Property(81, String.class, "memberId", false, "MEMBER_ID");
        public final static Property MemberCardTypeId = new Property(82, String.class, "memberCardTypeId", false, "MEMBER_CARD_TYPE_ID");
        public final static Property CardName = new Property(83, String.class, "cardName", false, "CARD_NAME");
        public final static Property MemberName = new Property(84, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property CardNumber = new Property(85, String.class, "cardNumber", false, "CARD_NUMBER");
        /**
         * The only numeric property with a boxed type, Long; its column has no NOT NULL, it is
         * bound only when non-null, and it is read back as null when the column is NULL.
         */
        public final static Property UpdateTime = new Property(86, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property SettlementProductPrice = new Property(87, double.class, "settlementProductPrice", false, "SETTLEMENT_PRODUCT_PRICE");
        public final static Property SettlementAllDiscountPrice = new Property(88, double.class, "settlementAllDiscountPrice", false, "SETTLEMENT_ALL_DISCOUNT_PRICE");
        public final static Property IsSendInvoice = new Property(89, int.class, "isSendInvoice", false, "IS_SEND_INVOICE");
        public final static Property IsSingleSettlement = new Property(90, int.class, "isSingleSettlement", false, "IS_SINGLE_SETTLEMENT");
        public final static Property IsInvoiced = new Property(91, int.class, "isInvoiced", false, "IS_INVOICED");
        /**
         * Last ordinal, 92; with Id at 0 the table has 93 columns, which is also the cursor
         * position at which loadCurrentDeep finds the first joined take-away column.
         */
        public final static Property EmailList = new Property(92, String.class, "emailList", false, "EMAIL_LIST");
    }

    /**
     * One converter per converted field; each turns its field into a String for binding and a
     * String from the cursor back into the field's type, and the same instance serves both
     * bindValues overloads and both readEntity methods.
     */
    private final ProductConvert productsConverter = new ProductConvert();
    private final DiscountConvert discountsConverter = new DiscountConvert();
    private final TaxConvert taxesConverter = new TaxConvert();
    private final ServiceChargeResultConvert serviceChargeResultsConverter = new ServiceChargeResultConvert();
    private final PaymentConvert paymentsConverter = new PaymentConvert();
    private final AntiSettlementConvert antiSettlementsConverter = new AntiSettlementConvert();
    /**
     * The same converter class serves both String lists, SPLIT_ORDER_IDS and EMAIL_LIST, each
     * through its own instance.
     */
    private final StringConvert splitOrderIdsConverter = new StringConvert();
    /**
     * A second PaymentConvert, separate from paymentsConverter, handles TABLE_TOTAL_PAYMENT; both
     * fields hold List<Payment>.
     */
    private final PaymentConvert tableTotalPaymentConverter = new PaymentConvert();
    private final TakeAwayOrderRiderStatusConvert takeAwayOrderRiderStatusConverter = new TakeAwayOrderRiderStatusConvert();
    private final DidiDiscountConvert didiDiscountConverter = new DidiDiscountConvert();
    private final TipConvert orderTipsConverter = new TipConvert();
    private final ScanTakeAwayOrderConvert scanTakeAwayOrderDtoConverter = new ScanTakeAwayOrderConvert();
    private final StringConvert emailListConverter = new StringConvert();

    /** Internal query to resolve the "orderDto_refundOrderListAsSettlement" to-many relationship of OrderDto. */
    private Query<OrderDto> orderDto_RefundOrderListAsSettlementQuery;

    /** Internal query to resolve the "orderDto_settlementOrderList" to-many relationship of OrderDto. */
    private Query<OrderDto> orderDto_SettlementOrderListQuery;

    /**
     * Set only by the two-argument constructor. attachEntity hands it to each entity, and
     * getSelectDeep and loadCurrentDeep call it to reach the OrderTakeawayDto DAO, so the deep
     * methods need a DAO built with a session.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session, leaving daoSession null; the deep-join methods dereference
     * daoSession, so they throw NullPointerException on a DAO made this way.
     */
    public OrderDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao and also keeps it here for entity attachment and for the
     * joined take-away loads.
     */
    public OrderDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals exactly, because readEntity reads by
        // position rather than by name. Only ID is the primary key; primitive fields are NOT NULL,
        // while reference-typed fields, including the converted lists, the strings and
        // UPDATE_TIME, may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"OLD_ID\" TEXT," + // 2: oldId
                "\"SHOP_ID\" TEXT," + // 3: shopId
                "\"DEVICE_ID\" TEXT," + // 4: deviceId
                "\"DEVICE_NAME\" TEXT," + // 5: deviceName
                "\"USER_ID\" TEXT," + // 6: userId
                "\"USER_NAME\" TEXT," + // 7: userName
                "\"ORDER_TABLE\" TEXT," + // 8: orderTable
                "\"ORDER_NUMBER\" TEXT," + // 9: orderNumber
                "\"OLD_ORDER_NUMBER\" TEXT," + // 10: oldOrderNumber
                "\"EXT_ORDER_NUMBER\" TEXT," + // 11: extOrderNumber
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 12: orderType
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 13: createTime
                "\"CLOSE_TIME\" INTEGER NOT NULL ," + // 14: closeTime
                "\"APPOINTMENT_TIME\" INTEGER NOT NULL ," + // 15: appointmentTime
                "\"SERVICE_TIME\" INTEGER NOT NULL ," + // 16: serviceTime
                "\"POS_OWNER_ID\" TEXT," + // 17: posOwnerId
                "\"POS_OWNER_NAME\" TEXT," + // 18: posOwnerName
                "\"ORDER_STATUS\" INTEGER NOT NULL ," + // 19: orderStatus
                "\"REMARKS\" TEXT," + // 20: remarks
                "\"PRODUCTS\" TEXT," + // 21: products
                "\"MODE\" INTEGER NOT NULL ," + // 22: mode
                "\"TOTAL_SUM\" REAL NOT NULL ," + // 23: totalSum
                "\"DISCOUNT_ZK\" INTEGER NOT NULL ," + // 24: discountZK
                "\"DISCOUNT_JM\" REAL NOT NULL ," + // 25: discountJM
                "\"DISCOUNTS\" TEXT," + // 26: discounts
                "\"TAXES\" TEXT," + // 27: taxes
                "\"SERVICE_CHARGE_RESULTS\" TEXT," + // 28: serviceChargeResults
                "\"ROUNDING\" REAL NOT NULL ," + // 29: rounding
                "\"SETTLEMENT_SUM\" REAL NOT NULL ," + // 30: settlementSum
                "\"ACTUAL_SUM\" REAL NOT NULL ," + // 31: actualSum
                "\"CHANGE_SUM\" REAL NOT NULL ," + // 32: changeSum
                "\"PAYMENTS\" TEXT," + // 33: payments
                "\"MARKET_TYPE_CODE\" TEXT," + // 34: marketTypeCode
                "\"REFUND_SUM\" REAL NOT NULL ," + // 35: refundSum
                "\"REFUND_CAUSE\" TEXT," + // 36: refundCause
                "\"UPLOAD_STATUS\" INTEGER NOT NULL ," + // 37: uploadStatus
                "\"IS_DAILY_SETTLEMENT\" INTEGER NOT NULL ," + // 38: isDailySettlement
                "\"ANTI_SETTLEMENTS\" TEXT," + // 39: antiSettlements
                "\"SPLIT_ORDER_IDS\" TEXT," + // 40: splitOrderIds
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 41: versionCode
                "\"VERSION_NAME\" TEXT," + // 42: versionName
                "\"TYPE\" INTEGER NOT NULL ," + // 43: type
                "\"SPLIT_NAME\" TEXT," + // 44: splitName
                "\"SPLIT_PERCENTAGE\" REAL NOT NULL ," + // 45: splitPercentage
                "\"ORIGIN_TABLE_UUID\" TEXT," + // 46: originTableUuid
                "\"TABLE_UUID\" TEXT," + // 47: tableUuid
                "\"TABLE_NAME\" TEXT," + // 48: tableName
                "\"TABLE_AREA_ID\" TEXT," + // 49: tableAreaId
                "\"IS_TABLE_MERGE\" INTEGER NOT NULL ," + // 50: isTableMerge
                "\"TABLE_NUMBER_OF_PEOPLE\" INTEGER NOT NULL ," + // 51: tableNumberOfPeople
                "\"TABLE_CLOSE_TIME\" INTEGER NOT NULL ," + // 52: tableCloseTime
                "\"TABLE_SETTLEMENT_SUM\" REAL NOT NULL ," + // 53: tableSettlementSum
                "\"TABLE_TOTAL_PAYMENT\" TEXT," + // 54: tableTotalPayment
                "\"SETTLEMENT_ID\" TEXT," + // 55: settlementId
                "\"SETTLE_STATUS\" INTEGER NOT NULL ," + // 56: settleStatus
                "\"CHANNEL_TYPE\" INTEGER NOT NULL ," + // 57: channelType
                "\"CHANNEL_SOURCE_FLAG\" INTEGER NOT NULL ," + // 58: channelSourceFlag
                "\"ORDER_TAKEAWAY_ID\" TEXT," + // 59: orderTakeawayId
                "\"FLAG\" INTEGER NOT NULL ," + // 60: flag
                "\"TABLEWARE_NUMBER\" INTEGER NOT NULL ," + // 61: tablewareNumber
                "\"TABLEWARE_TYPE\" INTEGER NOT NULL ," + // 62: tablewareType
                "\"CUSTOMER_NAME\" TEXT," + // 63: customerName
                "\"CUSTOMER_ADDRESS\" TEXT," + // 64: customerAddress
                "\"CUSTOMER_PHONE\" TEXT," + // 65: customerPhone
                "\"DELIVERY_FEE\" REAL NOT NULL ," + // 66: deliveryFee
                "\"TAKE_AWAY_ORDER_RIDER_STATUS\" TEXT," + // 67: takeAwayOrderRiderStatus
                "\"DIDI_DISCOUNT\" TEXT," + // 68: didiDiscount
                "\"DELIVERY_ORDER_NUMBER\" TEXT," + // 69: deliveryOrderNumber
                "\"EXTERNAL_ID\" TEXT," + // 70: externalId
                "\"EXPECTED_ARRIVED_TIME\" INTEGER NOT NULL ," + // 71: expectedArrivedTime
                "\"TAKE_AWAY_SERVICE_PRICE\" REAL NOT NULL ," + // 72: takeAwayServicePrice
                "\"JOB_USER_ID\" TEXT," + // 73: jobUserId
                "\"ORDER_TIPS\" TEXT," + // 74: orderTips
                "\"SCAN_TAKE_AWAY_ORDER_DTO\" TEXT," + // 75: scanTakeAwayOrderDto
                "\"PAY_TIME\" INTEGER NOT NULL ," + // 76: payTime
                "\"PAY_DEVICE_ID\" TEXT," + // 77: payDeviceId
                "\"PAY_DEVICE_NAME\" TEXT," + // 78: payDeviceName
                "\"PAY_USER_ID\" TEXT," + // 79: payUserId
                "\"PAY_USER_NAME\" TEXT," + // 80: payUserName
                "\"MEMBER_ID\" TEXT," + // 81: memberId
                "\"MEMBER_CARD_TYPE_ID\" TEXT," + // 82: memberCardTypeId
                "\"CARD_NAME\" TEXT," + // 83: cardName
                "\"MEMBER_NAME\" TEXT," + // 84: memberName
                "\"CARD_NUMBER\" TEXT," + // 85: cardNumber
                "\"UPDATE_TIME\" INTEGER," + // 86: updateTime
                "\"SETTLEMENT_PRODUCT_PRICE\" REAL NOT NULL ," + // 87: settlementProductPrice
                "\"SETTLEMENT_ALL_DISCOUNT_PRICE\" REAL NOT NULL ," + // 88: settlementAllDiscountPrice
                "\"IS_SEND_INVOICE\" INTEGER NOT NULL ," + // 89: isSendInvoice
                "\"IS_SINGLE_SETTLEMENT\" INTEGER NOT NULL ," + // 90: isSingleSettlement
                "\"IS_INVOICED\" INTEGER NOT NULL ," + // 91: isInvoiced
                "\"EMAIL_LIST\" TEXT);"); // 92: emailList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail with an SQLite
        // error; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Query for entity to-many relationship "orderDto_refundOrderListAsSettlement".
     */
    public List<OrderDto> _queryOrderDto_RefundOrderListAsSettlement(String oldId) {
        // Locks the DAO only while the shared Query is built, so two threads calling together
        // cannot both build it and overwrite each other's result; the lock is released before the
        // query runs.
        synchronized (this) {
            if (orderDto_RefundOrderListAsSettlementQuery == null) {
                QueryBuilder<OrderDto> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder parameter in the WHERE clause; the real value is
                // supplied on each call through setParameter(0, ...), so one built query serves
                // any oldId.
                queryBuilder.where(Properties.OldId.eq(null));
                orderDto_RefundOrderListAsSettlementQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance bound to the calling thread, so setting the
        // parameter here does not change the query another thread is running at the same time.
        Query<OrderDto> query = orderDto_RefundOrderListAsSettlementQuery.forCurrentThread();
        // Index 0 is the only parameter of this query. Example: passing "A" yields every row whose
        // OLD_ID is "A".
        query.setParameter(0, oldId);
        // list() runs the query and builds each result through this DAO's readEntity; when nothing
        // matches the list is empty.
        return query.list();
    }

    /**
     * Query for entity to-many relationship "orderDto_settlementOrderList".
     */
    public List<OrderDto> _queryOrderDto_SettlementOrderList(String settlementId) {
        // Same lazy, locked build as the refund query, but on its own cached field, so each
        // relationship keeps its own prepared query.
        synchronized (this) {
            if (orderDto_SettlementOrderListQuery == null) {
                QueryBuilder<OrderDto> queryBuilder = queryBuilder();
                // Filters on SETTLEMENT_ID with a placeholder that is replaced on every call.
                queryBuilder.where(Properties.SettlementId.eq(null));
                orderDto_SettlementOrderListQuery = queryBuilder.build();
            }
        }
        Query<OrderDto> query = orderDto_SettlementOrderListQuery.forCurrentThread();
        // Example: settlementId "S1" returns every order whose SETTLEMENT_ID equals "S1", each
        // built as a new or cached OrderDto by AbstractDao.
        query.setParameter(0, settlementId);
        return query.list();
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderDto entity) {
        // Clearing first matters because statements are reused: a field skipped below for being
        // null would otherwise keep the value bound for the previous entity, while after clearing
        // it is written as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so each field goes to its ordinal + 1; id, ordinal 0, goes
            // to index 1.
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String oldId = entity.getOldId();
        if (oldId != null) {
            stmt.bindString(3, oldId);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(4, shopId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(6, deviceName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String orderTable = entity.getOrderTable();
        if (orderTable != null) {
            stmt.bindString(9, orderTable);
        }
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(10, orderNumber);
        }
 
        String oldOrderNumber = entity.getOldOrderNumber();
        if (oldOrderNumber != null) {
            stmt.bindString(11, oldOrderNumber);
        }
 
        String extOrderNumber = entity.getExtOrderNumber();
        if (extOrderNumber != null) {
            stmt.bindString(12, extOrderNumber);
        }
        // Primitive getters cannot return null, so these are bound without checks; int values
        // widen to long for bindLong.
        stmt.bindLong(13, entity.getOrderType());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getCloseTime());
        stmt.bindLong(16, entity.getAppointmentTime());
        stmt.bindLong(17, entity.getServiceTime());
 
        String posOwnerId = entity.getPosOwnerId();
        if (posOwnerId != null) {
            stmt.bindString(18, posOwnerId);
        }
 
        String posOwnerName = entity.getPosOwnerName();
        if (posOwnerName != null) {
            stmt.bindString(19, posOwnerName);
        }
        stmt.bindLong(20, entity.getOrderStatus());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(21, remarks);
        }
 
        List<Product> products = entity.getProducts();
        if (products != null) {
            // The list becomes a single String through its converter before binding; a null list
            // is skipped and stored as NULL, while an empty list still goes through the converter.
            stmt.bindString(22, productsConverter.convertToDatabaseValue(products));
        }
        stmt.bindLong(23, entity.getMode());
        stmt.bindDouble(24, entity.getTotalSum());
        stmt.bindLong(25, entity.getDiscountZK());
        stmt.bindDouble(26, entity.getDiscountJM());
 
        List<Discount> discounts = entity.getDiscounts();
        if (discounts != null) {
            stmt.bindString(27, discountsConverter.convertToDatabaseValue(discounts));
        }
 
        List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(28, taxesConverter.convertToDatabaseValue(taxes));
        }
 
        List<ServiceChargeResult> serviceChargeResults = entity.getServiceChargeResults();
        if (serviceChargeResults != null) {
            stmt.bindString(29, serviceChargeResultsConverter.convertToDatabaseValue(serviceChargeResults));
        }
        // Money amounts are stored as REAL through bindDouble, so they keep double precision and
        // nothing is rounded here.
        stmt.bindDouble(30, entity.getRounding());
        stmt.bindDouble(31, entity.getSettlementSum());
        stmt.bindDouble(32, entity.getActualSum());
        stmt.bindDouble(33, entity.getChangeSum());
 
        List<Payment> payments = entity.getPayments();
        if (payments != null) {
            stmt.bindString(34, paymentsConverter.convertToDatabaseValue(payments));
        }
 
        String marketTypeCode = entity.getMarketTypeCode();
        if (marketTypeCode != null) {
            stmt.bindString(35, marketTypeCode);
        }
        stmt.bindDouble(36, entity.getRefundSum());
 
        String refundCause = entity.getRefundCause();
        if (refundCause != null) {
            stmt.bindString(37, refundCause);
        }
        stmt.bindLong(38, entity.getUploadStatus());
        stmt.bindLong(39, entity.getIsDailySettlement());
 
        List<AntiSettlement> antiSettlements = entity.getAntiSettlements();
        if (antiSettlements != null) {
            stmt.bindString(40, antiSettlementsConverter.convertToDatabaseValue(antiSettlements));
        }
 
        List<String> splitOrderIds = entity.getSplitOrderIds();
        if (splitOrderIds != null) {
            // splitOrderIds and emailList use separate StringConvert instances but the same
            // conversion.
            stmt.bindString(41, splitOrderIdsConverter.convertToDatabaseValue(splitOrderIds));
        }
        stmt.bindLong(42, entity.getVersionCode());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(43, versionName);
        }
        stmt.bindLong(44, entity.getType());
 
        String splitName = entity.getSplitName();
        if (splitName != null) {
            stmt.bindString(45, splitName);
        }
        stmt.bindDouble(46, entity.getSplitPercentage());
 
        String originTableUuid = entity.getOriginTableUuid();
        if (originTableUuid != null) {
            stmt.bindString(47, originTableUuid);
        }
 
        String tableUuid = entity.getTableUuid();
        if (tableUuid != null) {
            stmt.bindString(48, tableUuid);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(49, tableName);
        }
 
        String tableAreaId = entity.getTableAreaId();
        if (tableAreaId != null) {
            stmt.bindString(50, tableAreaId);
        }
        stmt.bindLong(51, entity.getIsTableMerge());
        stmt.bindLong(52, entity.getTableNumberOfPeople());
        stmt.bindLong(53, entity.getTableCloseTime());
        stmt.bindDouble(54, entity.getTableSettlementSum());
 
        List<Payment> tableTotalPayment = entity.getTableTotalPayment();
        if (tableTotalPayment != null) {
            // Uses tableTotalPaymentConverter, not paymentsConverter, though both are
            // PaymentConvert.
            stmt.bindString(55, tableTotalPaymentConverter.convertToDatabaseValue(tableTotalPayment));
        }
 
        String settlementId = entity.getSettlementId();
        if (settlementId != null) {
            stmt.bindString(56, settlementId);
        }
        stmt.bindLong(57, entity.getSettleStatus());
        stmt.bindLong(58, entity.getChannelType());
        stmt.bindLong(59, entity.getChannelSourceFlag());
 
        String orderTakeawayId = entity.getOrderTakeawayId();
        if (orderTakeawayId != null) {
            stmt.bindString(60, orderTakeawayId);
        }
        stmt.bindLong(61, entity.getFlag());
        stmt.bindLong(62, entity.getTablewareNumber());
        stmt.bindLong(63, entity.getTablewareType());
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(64, customerName);
        }
 
        String customerAddress = entity.getCustomerAddress();
        if (customerAddress != null) {
            stmt.bindString(65, customerAddress);
        }
 
        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(66, customerPhone);
        }
        stmt.bindDouble(67, entity.getDeliveryFee());
 
        // TakeAwayOrderRiderStatusDto has no import, so it is a type of this same package, like
        // ScanTakeAwayOrderDto, OrderDto, OrderTakeawayDto and DaoSession.
        List<TakeAwayOrderRiderStatusDto> takeAwayOrderRiderStatus = entity.getTakeAwayOrderRiderStatus();
        if (takeAwayOrderRiderStatus != null) {
            stmt.bindString(68, takeAwayOrderRiderStatusConverter.convertToDatabaseValue(takeAwayOrderRiderStatus));
        }
 
        DidiDiscount didiDiscount = entity.getDidiDiscount();
        if (didiDiscount != null) {
            // A single object rather than a list, converted to one string the same way and stored
            // as NULL when absent.
            stmt.bindString(69, didiDiscountConverter.convertToDatabaseValue(didiDiscount));
        }
 
        String deliveryOrderNumber = entity.getDeliveryOrderNumber();
        if (deliveryOrderNumber != null) {
            stmt.bindString(70, deliveryOrderNumber);
        }
 
        String externalId = entity.getExternalId();
        if (externalId != null) {
            stmt.bindString(71, externalId);
        }
        stmt.bindLong(72, entity.getExpectedArrivedTime());
        stmt.bindDouble(73, entity.getTakeAwayServicePrice());
 
        String jobUserId = entity.getJobUserId();
        if (jobUserId != null) {
            stmt.bindString(74, jobUserId);
        }
 
        List<Tip> orderTips = entity.getOrderTips();
        if (orderTips != null) {
            stmt.bindString(75, orderTipsConverter.convertToDatabaseValue(orderTips));
        }
 
        ScanTakeAwayOrderDto scanTakeAwayOrderDto = entity.getScanTakeAwayOrderDto();
        if (scanTakeAwayOrderDto != null) {
            stmt.bindString(76, scanTakeAwayOrderDtoConverter.convertToDatabaseValue(scanTakeAwayOrderDto));
        }
        stmt.bindLong(77, entity.getPayTime());
 
        String payDeviceId = entity.getPayDeviceId();
        if (payDeviceId != null) {
            stmt.bindString(78, payDeviceId);
        }
 
        String payDeviceName = entity.getPayDeviceName();
        if (payDeviceName != null) {
            stmt.bindString(79, payDeviceName);
        }
 
        String payUserId = entity.getPayUserId();
        if (payUserId != null) {
            stmt.bindString(80, payUserId);
        }
 
        String payUserName = entity.getPayUserName();
        if (payUserName != null) {
            stmt.bindString(81, payUserName);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(82, memberId);
        }
 
        String memberCardTypeId = entity.getMemberCardTypeId();
        if (memberCardTypeId != null) {
            stmt.bindString(83, memberCardTypeId);
        }
 
        String cardName = entity.getCardName();
        if (cardName != null) {
            stmt.bindString(84, cardName);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(85, memberName);
        }
 
        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(86, cardNumber);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // updateTime is a Long; bindLong unboxes it only after the null check, so a null value
            // is left as NULL instead of throwing NullPointerException.
            stmt.bindLong(87, updateTime);
        }
        stmt.bindDouble(88, entity.getSettlementProductPrice());
        stmt.bindDouble(89, entity.getSettlementAllDiscountPrice());
        stmt.bindLong(90, entity.getIsSendInvoice());
        stmt.bindLong(91, entity.getIsSingleSettlement());
        stmt.bindLong(92, entity.getIsInvoiced());
 
        List<String> emailList = entity.getEmailList();
        if (emailList != null) {
            // Index 93 is the last parameter, matching the 93 columns of createTable.
            stmt.bindString(93, emailListConverter.convertToDatabaseValue(emailList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OrderDto entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android SQLiteStatement;
        // both use identical indices and converters, so a column change must be applied to both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String oldId = entity.getOldId();
        if (oldId != null) {
            stmt.bindString(3, oldId);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(4, shopId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(6, deviceName);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String orderTable = entity.getOrderTable();
        if (orderTable != null) {
            stmt.bindString(9, orderTable);
        }
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(10, orderNumber);
        }
 
        String oldOrderNumber = entity.getOldOrderNumber();
        if (oldOrderNumber != null) {
            stmt.bindString(11, oldOrderNumber);
        }
 
        String extOrderNumber = entity.getExtOrderNumber();
        if (extOrderNumber != null) {
            stmt.bindString(12, extOrderNumber);
        }
        stmt.bindLong(13, entity.getOrderType());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getCloseTime());
        stmt.bindLong(16, entity.getAppointmentTime());
        stmt.bindLong(17, entity.getServiceTime());
 
        String posOwnerId = entity.getPosOwnerId();
        if (posOwnerId != null) {
            stmt.bindString(18, posOwnerId);
        }
 
        String posOwnerName = entity.getPosOwnerName();
        if (posOwnerName != null) {
            stmt.bindString(19, posOwnerName);
        }
        stmt.bindLong(20, entity.getOrderStatus());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(21, remarks);
        }
 
        List<Product> products = entity.getProducts();
        if (products != null) {
            stmt.bindString(22, productsConverter.convertToDatabaseValue(products));
        }
        stmt.bindLong(23, entity.getMode());
        stmt.bindDouble(24, entity.getTotalSum());
        stmt.bindLong(25, entity.getDiscountZK());
        stmt.bindDouble(26, entity.getDiscountJM());
 
        List<Discount> discounts = entity.getDiscounts();
        if (discounts != null) {
            stmt.bindString(27, discountsConverter.convertToDatabaseValue(discounts));
        }
 
        List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(28, taxesConverter.convertToDatabaseValue(taxes));
        }
 
        List<ServiceChargeResult> serviceChargeResults = entity.getServiceChargeResults();
        if (serviceChargeResults != null) {
            stmt.bindString(29, serviceChargeResultsConverter.convertToDatabaseValue(serviceChargeResults));
        }
        stmt.bindDouble(30, entity.getRounding());
        stmt.bindDouble(31, entity.getSettlementSum());
        stmt.bindDouble(32, entity.getActualSum());
        stmt.bindDouble(33, entity.getChangeSum());
 
        List<Payment> payments = entity.getPayments();
        if (payments != null) {
            stmt.bindString(34, paymentsConverter.convertToDatabaseValue(payments));
        }
 
        String marketTypeCode = entity.getMarketTypeCode();
        if (marketTypeCode != null) {
            stmt.bindString(35, marketTypeCode);
        }
        stmt.bindDouble(36, entity.getRefundSum());
 
        String refundCause = entity.getRefundCause();
        if (refundCause != null) {
            stmt.bindString(37, refundCause);
        }
        stmt.bindLong(38, entity.getUploadStatus());
        stmt.bindLong(39, entity.getIsDailySettlement());
 
        List<AntiSettlement> antiSettlements = entity.getAntiSettlements();
        if (antiSettlements != null) {
            stmt.bindString(40, antiSettlementsConverter.convertToDatabaseValue(antiSettlements));
        }
 
        List<String> splitOrderIds = entity.getSplitOrderIds();
        if (splitOrderIds != null) {
            stmt.bindString(41, splitOrderIdsConverter.convertToDatabaseValue(splitOrderIds));
        }
        stmt.bindLong(42, entity.getVersionCode());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(43, versionName);
        }
        stmt.bindLong(44, entity.getType());
 
        String splitName = entity.getSplitName();
        if (splitName != null) {
            stmt.bindString(45, splitName);
        }
        stmt.bindDouble(46, entity.getSplitPercentage());
 
        String originTableUuid = entity.getOriginTableUuid();
        if (originTableUuid != null) {
            stmt.bindString(47, originTableUuid);
        }
 
        String tableUuid = entity.getTableUuid();
        if (tableUuid != null) {
            stmt.bindString(48, tableUuid);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(49, tableName);
        }
 
        String tableAreaId = entity.getTableAreaId();
        if (tableAreaId != null) {
            stmt.bindString(50, tableAreaId);
        }
        stmt.bindLong(51, entity.getIsTableMerge());
        stmt.bindLong(52, entity.getTableNumberOfPeople());
        stmt.bindLong(53, entity.getTableCloseTime());
        stmt.bindDouble(54, entity.getTableSettlementSum());
 
        List<Payment> tableTotalPayment = entity.getTableTotalPayment();
        if (tableTotalPayment != null) {
            stmt.bindString(55, tableTotalPaymentConverter.convertToDatabaseValue(tableTotalPayment));
        }
 
        String settlementId = entity.getSettlementId();
        if (settlementId != null) {
            stmt.bindString(56, settlementId);
        }
        stmt.bindLong(57, entity.getSettleStatus());
        stmt.bindLong(58, entity.getChannelType());
        stmt.bindLong(59, entity.getChannelSourceFlag());
 
        String orderTakeawayId = entity.getOrderTakeawayId();
        if (orderTakeawayId != null) {
            stmt.bindString(60, orderTakeawayId);
        }
        stmt.bindLong(61, entity.getFlag());
        stmt.bindLong(62, entity.getTablewareNumber());
        stmt.bindLong(63, entity.getTablewareType());
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(64, customerName);
        }
 
        String customerAddress = entity.getCustomerAddress();
        if (customerAddress != null) {
            stmt.bindString(65, customerAddress);
        }
 
        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(66, customerPhone);
        }
        stmt.bindDouble(67, entity.getDeliveryFee());
 
        List<TakeAwayOrderRiderStatusDto> takeAwayOrderRiderStatus = entity.getTakeAwayOrderRiderStatus();
        if (takeAwayOrderRiderStatus != null) {
            stmt.bindString(68, takeAwayOrderRiderStatusConverter.convertToDatabaseValue(takeAwayOrderRiderStatus));
        }
 
        DidiDiscount didiDiscount = entity.getDidiDiscount();
        if (didiDiscount != null) {
            stmt.bindString(69, didiDiscountConverter.convertToDatabaseValue(didiDiscount));
        }
 
        String deliveryOrderNumber = entity.getDeliveryOrderNumber();
        if (deliveryOrderNumber != null) {
            stmt.bindString(70, deliveryOrderNumber);
        }
 
        String externalId = entity.getExternalId();
        if (externalId != null) {
            stmt.bindString(71, externalId);
        }
        stmt.bindLong(72, entity.getExpectedArrivedTime());
        stmt.bindDouble(73, entity.getTakeAwayServicePrice());
 
        String jobUserId = entity.getJobUserId();
        if (jobUserId != null) {
            stmt.bindString(74, jobUserId);
        }
 
        List<Tip> orderTips = entity.getOrderTips();
        if (orderTips != null) {
            stmt.bindString(75, orderTipsConverter.convertToDatabaseValue(orderTips));
        }
 
        ScanTakeAwayOrderDto scanTakeAwayOrderDto = entity.getScanTakeAwayOrderDto();
        if (scanTakeAwayOrderDto != null) {
            stmt.bindString(76, scanTakeAwayOrderDtoConverter.convertToDatabaseValue(scanTakeAwayOrderDto));
        }
        stmt.bindLong(77, entity.getPayTime());
 
        String payDeviceId = entity.getPayDeviceId();
        if (payDeviceId != null) {
            stmt.bindString(78, payDeviceId);
        }
 
        String payDeviceName = entity.getPayDeviceName();
        if (payDeviceName != null) {
            stmt.bindString(79, payDeviceName);
        }
 
        String payUserId = entity.getPayUserId();
        if (payUserId != null) {
            stmt.bindString(80, payUserId);
        }
 
        String payUserName = entity.getPayUserName();
        if (payUserName != null) {
            stmt.bindString(81, payUserName);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(82, memberId);
        }
 
        String memberCardTypeId = entity.getMemberCardTypeId();
        if (memberCardTypeId != null) {
            stmt.bindString(83, memberCardTypeId);
        }
 
        String cardName = entity.getCardName();
        if (cardName != null) {
            stmt.bindString(84, cardName);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(85, memberName);
        }
 
        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(86, cardNumber);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(87, updateTime);
        }
        stmt.bindDouble(88, entity.getSettlementProductPrice());
        stmt.bindDouble(89, entity.getSettlementAllDiscountPrice());
        stmt.bindLong(90, entity.getIsSendInvoice());
        stmt.bindLong(91, entity.getIsSingleSettlement());
        stmt.bindLong(92, entity.getIsInvoiced());
 
        List<String> emailList = entity.getEmailList();
        if (emailList != null) {
            stmt.bindString(93, emailListConverter.convertToDatabaseValue(emailList));
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on OrderDto rows instead of
        // refusing them.
        return true;
    }
    
    @Override
    public OrderDto readEntity(Cursor cursor, int offset) {
        // Argument order must match the OrderDto constructor, which follows ordinal order. String
        // and converted columns turn SQL NULL into Java null, while primitive columns are read
        // directly. offset lets the same row be read when these columns do not start at position 0
        // of the cursor.
        OrderDto entity = new OrderDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oldId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orderTable
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // orderNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // oldOrderNumber
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extOrderNumber
            cursor.getInt(offset + 12), // orderType
            cursor.getLong(offset + 13), // createTime
            cursor.getLong(offset + 14), // closeTime
            cursor.getLong(offset + 15), // appointmentTime
            cursor.getInt(offset + 16), // serviceTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // posOwnerId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // posOwnerName
            cursor.getInt(offset + 19), // orderStatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // remarks
            cursor.isNull(offset + 21) ? null : productsConverter.convertToEntityProperty(cursor.getString(offset + 21)), // products
            cursor.getInt(offset + 22), // mode
            cursor.getDouble(offset + 23), // totalSum
            cursor.getInt(offset + 24), // discountZK
            cursor.getDouble(offset + 25), // discountJM
            cursor.isNull(offset + 26) ? null : discountsConverter.convertToEntityProperty(cursor.getString(offset + 26)), // discounts
            cursor.isNull(offset + 27) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 27)), // taxes
            cursor.isNull(offset + 28) ? null : serviceChargeResultsConverter.convertToEntityProperty(cursor.getString(offset + 28)), // serviceChargeResults
            cursor.getDouble(offset + 29), // rounding
            cursor.getDouble(offset + 30), // settlementSum
            cursor.getDouble(offset + 31), // actualSum
            cursor.getDouble(offset + 32), // changeSum
            cursor.isNull(offset + 33) ? null : paymentsConverter.convertToEntityProperty(cursor.getString(offset + 33)), // payments
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // marketTypeCode
            cursor.getDouble(offset + 35), // refundSum
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // refundCause
            cursor.getInt(offset + 37), // uploadStatus
            cursor.getInt(offset + 38), // isDailySettlement
            cursor.isNull(offset + 39) ? null : antiSettlementsConverter.convertToEntityProperty(cursor.getString(offset + 39)), // antiSettlements
            cursor.isNull(offset + 40) ? null : splitOrderIdsConverter.convertToEntityProperty(cursor.getString(offset + 40)), // splitOrderIds
            cursor.getInt(offset + 41), // versionCode
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // versionName
            cursor.getInt(offset + 43), // type
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // splitName
            cursor.getDouble(offset + 45), // splitPercentage
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // originTableUuid
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // tableUuid
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // tableName
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // tableAreaId
            cursor.getInt(offset + 50), // isTableMerge
            cursor.getInt(offset + 51), // tableNumberOfPeople
            cursor.getLong(offset + 52), // tableCloseTime
            cursor.getDouble(offset + 53), // tableSettlementSum
            cursor.isNull(offset + 54) ? null : tableTotalPaymentConverter.convertToEntityProperty(cursor.getString(offset + 54)), // tableTotalPayment
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // settlementId
            cursor.getInt(offset + 56), // settleStatus
            cursor.getInt(offset + 57), // channelType
            cursor.getInt(offset + 58), // channelSourceFlag
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // orderTakeawayId
            cursor.getInt(offset + 60), // flag
            cursor.getInt(offset + 61), // tablewareNumber
            cursor.getInt(offset + 62), // tablewareType
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // customerName
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // customerAddress
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // customerPhone
            cursor.getDouble(offset + 66), // deliveryFee
            cursor.isNull(offset + 67) ? null : takeAwayOrderRiderStatusConverter.convertToEntityProperty(cursor.getString(offset + 67)), // takeAwayOrderRiderStatus
            cursor.isNull(offset + 68) ? null : didiDiscountConverter.convertToEntityProperty(cursor.getString(offset + 68)), // didiDiscount
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // deliveryOrderNumber
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // externalId
            cursor.getLong(offset + 71), // expectedArrivedTime
            cursor.getDouble(offset + 72), // takeAwayServicePrice
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // jobUserId
            cursor.isNull(offset + 74) ? null : orderTipsConverter.convertToEntityProperty(cursor.getString(offset + 74)), // orderTips
            cursor.isNull(offset + 75) ? null : scanTakeAwayOrderDtoConverter.convertToEntityProperty(cursor.getString(offset + 75)), // scanTakeAwayOrderDto
            cursor.getLong(offset + 76), // payTime
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // payDeviceId
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // payDeviceName
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // payUserId
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // payUserName
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // memberId
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // memberCardTypeId
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // cardName
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // memberName
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // cardNumber
            cursor.isNull(offset + 86) ? null : cursor.getLong(offset + 86), // updateTime
            cursor.getDouble(offset + 87), // settlementProductPrice
            cursor.getDouble(offset + 88), // settlementAllDiscountPrice
            cursor.getInt(offset + 89), // isSendInvoice
            cursor.getInt(offset + 90), // isSingleSettlement
            cursor.getInt(offset + 91), // isInvoiced
            cursor.isNull(offset + 92) ? null : emailListConverter.convertToEntityProperty(cursor.getString(offset + 92)) // emailList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderDto entity, int offset) {
        // Refreshes an object that already exists, field by field in ordinal order, so AbstractDao
        // can overwrite an instance it already holds; every field is replaced, including those
        // that become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOldId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrderTable(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOldOrderNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtOrderNumber(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Primitive setters take cursor values directly; for these NOT NULL columns a value is
        // always present.
        entity.setOrderType(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setCloseTime(cursor.getLong(offset + 14));
        entity.setAppointmentTime(cursor.getLong(offset + 15));
        entity.setServiceTime(cursor.getInt(offset + 16));
        entity.setPosOwnerId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPosOwnerName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOrderStatus(cursor.getInt(offset + 19));
        entity.setRemarks(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // A NULL column becomes a null list; non-NULL text goes through the converter, whose
        // handling of empty or malformed text decides the result.
        entity.setProducts(cursor.isNull(offset + 21) ? null : productsConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setMode(cursor.getInt(offset + 22));
        entity.setTotalSum(cursor.getDouble(offset + 23));
        entity.setDiscountZK(cursor.getInt(offset + 24));
        entity.setDiscountJM(cursor.getDouble(offset + 25));
        entity.setDiscounts(cursor.isNull(offset + 26) ? null : discountsConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setTaxes(cursor.isNull(offset + 27) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setServiceChargeResults(cursor.isNull(offset + 28) ? null : serviceChargeResultsConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setRounding(cursor.getDouble(offset + 29));
        entity.setSettlementSum(cursor.getDouble(offset + 30));
        entity.setActualSum(cursor.getDouble(offset + 31));
        entity.setChangeSum(cursor.getDouble(offset + 32));
        entity.setPayments(cursor.isNull(offset + 33) ? null : paymentsConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setMarketTypeCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRefundSum(cursor.getDouble(offset + 35));
        entity.setRefundCause(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUploadStatus(cursor.getInt(offset + 37));
        entity.setIsDailySettlement(cursor.getInt(offset + 38));
        entity.setAntiSettlements(cursor.isNull(offset + 39) ? null : antiSettlementsConverter.convertToEntityProperty(cursor.getString(offset + 39)));
        entity.setSplitOrderIds(cursor.isNull(offset + 40) ? null : splitOrderIdsConverter.convertToEntityProperty(cursor.getString(offset + 40)));
        entity.setVersionCode(cursor.getInt(offset + 41));
        entity.setVersionName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setType(cursor.getInt(offset + 43));
        entity.setSplitName(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSplitPercentage(cursor.getDouble(offset + 45));
        entity.setOriginTableUuid(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setTableUuid(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setTableName(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setTableAreaId(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setIsTableMerge(cursor.getInt(offset + 50));
        entity.setTableNumberOfPeople(cursor.getInt(offset + 51));
        entity.setTableCloseTime(cursor.getLong(offset + 52));
        entity.setTableSettlementSum(cursor.getDouble(offset + 53));
        // Read back through tableTotalPaymentConverter, the same instance used when binding this
        // column.
        entity.setTableTotalPayment(cursor.isNull(offset + 54) ? null : tableTotalPaymentConverter.convertToEntityProperty(cursor.getString(offset + 54)));
        entity.setSettlementId(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setSettleStatus(cursor.getInt(offset + 56));
        entity.setChannelType(cursor.getInt(offset + 57));
        entity.setChannelSourceFlag(cursor.getInt(offset + 58));
        entity.setOrderTakeawayId(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setFlag(cursor.getInt(offset + 60));
        entity.setTablewareNumber(cursor.getInt(offset + 61));
        entity.setTablewareType(cursor.getInt(offset + 62));
        entity.setCustomerName(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setCustomerAddress(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setCustomerPhone(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setDeliveryFee(cursor.getDouble(offset + 66));
        entity.setTakeAwayOrderRiderStatus(cursor.isNull(offset + 67) ? null : takeAwayOrderRiderStatusConverter.convertToEntityProperty(cursor.getString(offset + 67)));
        entity.setDidiDiscount(cursor.isNull(offset + 68) ? null : didiDiscountConverter.convertToEntityProperty(cursor.getString(offset + 68)));
        entity.setDeliveryOrderNumber(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setExternalId(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setExpectedArrivedTime(cursor.getLong(offset + 71));
        entity.setTakeAwayServicePrice(cursor.getDouble(offset + 72));
        entity.setJobUserId(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setOrderTips(cursor.isNull(offset + 74) ? null : orderTipsConverter.convertToEntityProperty(cursor.getString(offset + 74)));
        entity.setScanTakeAwayOrderDto(cursor.isNull(offset + 75) ? null : scanTakeAwayOrderDtoConverter.convertToEntityProperty(cursor.getString(offset + 75)));
        entity.setPayTime(cursor.getLong(offset + 76));
        entity.setPayDeviceId(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setPayDeviceName(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setPayUserId(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setPayUserName(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setMemberId(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setMemberCardTypeId(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setCardName(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setMemberName(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setCardNumber(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        // Unlike the primitive columns, UPDATE_TIME is checked for NULL, so a missing time stays
        // null instead of becoming 0 as getLong would give.
        entity.setUpdateTime(cursor.isNull(offset + 86) ? null : cursor.getLong(offset + 86));
        entity.setSettlementProductPrice(cursor.getDouble(offset + 87));
        entity.setSettlementAllDiscountPrice(cursor.getDouble(offset + 88));
        entity.setIsSendInvoice(cursor.getInt(offset + 89));
        entity.setIsSingleSettlement(cursor.getInt(offset + 90));
        entity.setIsInvoiced(cursor.getInt(offset + 91));
        // Last column, position offset + 92; any new column must be added after it here, in the
        // constructor call, in both bindValues overloads and in createTable.
        entity.setEmailList(cursor.isNull(offset + 92) ? null : emailListConverter.convertToEntityProperty(cursor.getString(offset + 92)));
     }
    
    @Override
    public final String updateKeyAfterInsert(OrderDto entity, long rowId) {
        // The key is the String id set by the caller, not SQLite's rowid, so rowId is ignored and
        // the entity's own id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(OrderDto entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderDto entity) {
        // True whenever id is set, whether or not a row with that id exists yet.
        return entity.getId() != null;
    }
    @Override
    public final void attachEntity(OrderDto entity) {
        // Runs the base hook, then hands the entity this DAO's session, which is null for a DAO
        // built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is at column offset + 0 because Id has ordinal 0; SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /**
     * Cached SELECT prefix for the deep queries; built on first use by getSelectDeep and reused
     * afterward.
     */
    private String selectDeep;
    
    public String getSelectDeep() {
        // Built lazily because daoSession must supply the take-away DAO's columns; once built the
        // string is kept for the life of this DAO.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Lists every ORDER_DTO column with alias T, in ordinal order, so they occupy cursor
            // positions 0 to 92.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Appends the take-away columns with alias T0 right after the order columns, so the
            // first of them lands at position 93.
            SqlUtils.appendColumns(builder, "T0", daoSession.getOrderTakeawayDtoDao().getAllColumns());
            builder.append(" FROM ORDER_DTO T");
            // LEFT JOIN keeps orders that have no matching take-away row or a NULL
            // ORDER_TAKEAWAY_ID; for those rows every T0 column comes back NULL.
            builder.append(" LEFT JOIN ORDER_TAKEAWAY_DTO T0 ON T.\"ORDER_TAKEAWAY_ID\"=T0.\"ID\"");
            // The trailing space lets callers append WHERE or other clauses directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public OrderDto loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the OrderDto from the first block of columns, starting at 0; lock is passed on to
        // AbstractDao's identity-scope handling.
        OrderDto entity = loadCurrent(cursor, 0, lock);
        // The joined columns begin right after the OrderDto columns, so offset is 93 here.
        int offset = getAllColumns().length;

        // Reads the take-away entity through its own DAO starting at that offset, then links it to
        // the order.
        OrderTakeawayDto orderTakeawayDto = loadCurrentOther(daoSession.getOrderTakeawayDtoDao(), cursor, offset);
        entity.setOrderTakeawayDto(orderTakeawayDto);

        return entity;    
    }
    
    public OrderDto loadDeep(Long key) {
        // Fails unless the entity has exactly one primary-key column, which holds for this table.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the T-qualified primary-key condition with a placeholder, giving WHERE T."ID"=?
        // after the join.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string and is the only argument bound to that
        // placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row yields null; more than one row raises IllegalStateException reporting the
            // count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load runs outside any identity-scope lock held by
            // the caller.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OrderDto objects. */
    public List<OrderDto> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list to the cursor count up front; an empty cursor fails moveToFirst and
        // returns an empty list without locking.
        int count = cursor.getCount();
        List<OrderDto> list = new ArrayList<OrderDto>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Takes the identity-scope lock once for the whole loop and reserves room for
                // count entries, which is why each row is then loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocks in finally so a failure reading any row still releases the scope.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Wraps loadAllDeepFromCursor and closes the cursor even if reading fails; the caller must not
     * use the cursor afterward.
     */
    public List<OrderDto> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderDto> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the join, so it must begin with WHERE or another clause
        // and refer to columns through the T or T0 alias. Example: queryDeep("WHERE
        // T.\"SHOP_ID\"=?", "s1") returns every order of shop s1 with its take-away object set.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
