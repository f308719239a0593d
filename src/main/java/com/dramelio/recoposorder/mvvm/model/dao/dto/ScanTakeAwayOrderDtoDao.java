/*
 * Maps ScanTakeAwayOrderDto objects to rows of a single SQLite table through greenDAO's
 * AbstractDao, keyed by a String id. createTable and dropTable manage the schema. bindValues
 * writes an entity's fields into a prepared insert or update statement, and the two readEntity
 * overloads build a new entity or refill an existing one from a cursor row. Four converter
 * instances turn the product, tax and payment lists and the didiDiscount object into single TEXT
 * columns on write, and back on read. The CREATE column list, the Properties ordinals, the 1-based
 * bind indexes and the cursor offsets all follow one order, so adding or moving a column means
 * changing every one of these places.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.DidiDiscount;
import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.convert.DidiDiscountConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.PaymentConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ProductConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.TaxConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCAN_TAKE_AWAY_ORDER_DTO".
*/
public class ScanTakeAwayOrderDtoDao extends AbstractDao<ScanTakeAwayOrderDto, String> {

    /**
     * TABLENAME matches the quoted table name in createTable and dropTable, but those SQL strings
     * spell the name out instead of using this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "SCAN_TAKE_AWAY_ORDER_DTO";

    /**
     * Properties of entity ScanTakeAwayOrderDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, a primary-key flag and the SQL
         * column name, and Id is the only one flagged as key. The ordinal is the column's position
         * read by readEntity (offset + ordinal) and one less than its bind index in bindValues.
         * For example, Total has ordinal 16, is read at offset + 16 and is bound at index 17.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property TablewareNumber = new Property(2, int.class, "tablewareNumber", false, "TABLEWARE_NUMBER");
        public final static Property TablewareType = new Property(3, int.class, "tablewareType", false, "TABLEWARE_TYPE");
        public final static Property ShopId = new Property(4, String.class, "shopId", false, "SHOP_ID");
        public final static Property OrderType = new Property(5, int.class, "orderType", false, "ORDER_TYPE");
        public final static Property Mode = new Property(6, int.class, "mode", false, "MODE");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Remarks = new Property(8, String.class, "remarks", false, "REMARKS");
        /**
         * The boxed Double here, unlike the double of Total, makes DELIVERY_FEE a nullable REAL
         * column, so a null fee is stored as NULL and read back as null rather than as a number.
         */
        public final static Property DeliveryFee = new Property(9, Double.class, "deliveryFee", false, "DELIVERY_FEE");
        public final static Property CustomerName = new Property(10, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property PhoneNumber = new Property(11, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Address = new Property(12, String.class, "address", false, "ADDRESS");
        /**
         * Products, Taxes, Payments and DidiDiscount are declared as String because the column
         * holds the text produced by their converters, not the list or object itself, so
         * QueryBuilder conditions on them compare against that stored text.
         */
        public final static Property Products = new Property(13, String.class, "products", false, "PRODUCTS");
        public final static Property OrderNumber = new Property(14, String.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property OrderTable = new Property(15, String.class, "orderTable", false, "ORDER_TABLE");
        /**
         * A primitive double maps to a REAL NOT NULL column, and bindValues always binds it, with
         * no null check.
         */
        public final static Property Total = new Property(16, double.class, "total", false, "TOTAL");
        public final static Property Received = new Property(17, boolean.class, "received", false, "RECEIVED");
        public final static Property Paid = new Property(18, boolean.class, "paid", false, "PAID");
        public final static Property PayTime = new Property(19, long.class, "payTime", false, "PAY_TIME");
        public final static Property PayUserId = new Property(20, String.class, "payUserId", false, "PAY_USER_ID");
        public final static Property PayUserName = new Property(21, String.class, "payUserName", false, "PAY_USER_NAME");
        public final static Property ChannelType = new Property(22, int.class, "channelType", false, "CHANNEL_TYPE");
        public final static Property ChannelSourceFlag = new Property(23, int.class, "channelSourceFlag", false, "CHANNEL_SOURCE_FLAG");
        public final static Property DeliveryStatus = new Property(24, int.class, "deliveryStatus", false, "DELIVERY_STATUS");
        /**
         * The column is named isDeleted, not DELETE, so raw SQL must use that name, while
         * QueryBuilder code can refer to it through Properties.Delete.
         */
        public final static Property Delete = new Property(25, boolean.class, "delete", false, "isDeleted");
        public final static Property Taxes = new Property(26, String.class, "taxes", false, "TAXES");
        public final static Property Payments = new Property(27, String.class, "payments", false, "PAYMENTS");
        public final static Property DeliveryType = new Property(28, int.class, "deliveryType", false, "DELIVERY_TYPE");
        public final static Property DidiDiscount = new Property(29, String.class, "didiDiscount", false, "DIDI_DISCOUNT");
        public final static Property DeliveryOrderNumber = new Property(30, String.class, "deliveryOrderNumber", false, "DELIVERY_ORDER_NUMBER");
        public final static Property ExternalId = new Property(31, String.class, "externalId", false, "EXTERNAL_ID");
        public final static Property ExpectedArrivedTime = new Property(32, long.class, "expectedArrivedTime", false, "EXPECTED_ARRIVED_TIME");
        public final static Property ServicePrice = new Property(33, Double.class, "servicePrice", false, "SERVICE_PRICE");
        public final static Property VersionCode = new Property(34, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionName = new Property(35, String.class, "versionName", false, "VERSION_NAME");
    }

    /**
     * Each complex field has one converter, created with the DAO and shared by both bindValues
     * overloads and both readEntity overloads, so the text format a converter writes must be the
     * one it reads back.
     */
    private final ProductConvert productsConverter = new ProductConvert();
    private final TaxConvert taxesConverter = new TaxConvert();
    private final PaymentConvert paymentsConverter = new PaymentConvert();
    private final DidiDiscountConvert didiDiscountConverter = new DidiDiscountConvert();

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays
     * null, and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so entities attached by this DAO receive no session.
     */
    public ScanTakeAwayOrderDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao and also keeps its own reference, which attachEntity
     * needs.
     */
    public ScanTakeAwayOrderDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does nothing; with false, an existing table makes the
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column backed by a primitive getter is NOT NULL, because bindValues always binds
        // those. The TEXT and boxed REAL columns have no constraint, because bindValues leaves
        // them unbound when the value is null. ID is TEXT PRIMARY KEY NOT NULL, so every row needs
        // a non-null id.
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_TAKE_AWAY_ORDER_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TABLEWARE_NUMBER\" INTEGER NOT NULL ," + // 2: tablewareNumber
                "\"TABLEWARE_TYPE\" INTEGER NOT NULL ," + // 3: tablewareType
                "\"SHOP_ID\" TEXT," + // 4: shopId
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 5: orderType
                "\"MODE\" INTEGER NOT NULL ," + // 6: mode
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"REMARKS\" TEXT," + // 8: remarks
                "\"DELIVERY_FEE\" REAL," + // 9: deliveryFee
                "\"CUSTOMER_NAME\" TEXT," + // 10: customerName
                "\"PHONE_NUMBER\" TEXT," + // 11: phoneNumber
                "\"ADDRESS\" TEXT," + // 12: address
                "\"PRODUCTS\" TEXT," + // 13: products
                "\"ORDER_NUMBER\" TEXT," + // 14: orderNumber
                "\"ORDER_TABLE\" TEXT," + // 15: orderTable
                "\"TOTAL\" REAL NOT NULL ," + // 16: total
                "\"RECEIVED\" INTEGER NOT NULL ," + // 17: received
                "\"PAID\" INTEGER NOT NULL ," + // 18: paid
                "\"PAY_TIME\" INTEGER NOT NULL ," + // 19: payTime
                "\"PAY_USER_ID\" TEXT," + // 20: payUserId
                "\"PAY_USER_NAME\" TEXT," + // 21: payUserName
                "\"CHANNEL_TYPE\" INTEGER NOT NULL ," + // 22: channelType
                "\"CHANNEL_SOURCE_FLAG\" INTEGER NOT NULL ," + // 23: channelSourceFlag
                "\"DELIVERY_STATUS\" INTEGER NOT NULL ," + // 24: deliveryStatus
                "\"isDeleted\" INTEGER NOT NULL ," + // 25: delete
                "\"TAXES\" TEXT," + // 26: taxes
                "\"PAYMENTS\" TEXT," + // 27: payments
                "\"DELIVERY_TYPE\" INTEGER NOT NULL ," + // 28: deliveryType
                "\"DIDI_DISCOUNT\" TEXT," + // 29: didiDiscount
                "\"DELIVERY_ORDER_NUMBER\" TEXT," + // 30: deliveryOrderNumber
                "\"EXTERNAL_ID\" TEXT," + // 31: externalId
                "\"EXPECTED_ARRIVED_TIME\" INTEGER NOT NULL ," + // 32: expectedArrivedTime
                "\"SERVICE_PRICE\" REAL," + // 33: servicePrice
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 34: versionCode
                "\"VERSION_NAME\" TEXT);"); // 35: versionName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does nothing instead of failing;
        // either way, all stored rows of this table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCAN_TAKE_AWAY_ORDER_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of entity into stmt at 1-based indexes, where index = Properties ordinal
     * + 1, for a statement that AbstractDao prepares and may reuse across many entities. Primitive
     * fields are always bound, while object fields are bound only when non-null.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ScanTakeAwayOrderDto entity) {
        // The statement may still hold a previous entity's values. Clearing resets every parameter
        // to NULL, so a field skipped below because it is null stores NULL instead of the earlier
        // entity's value.
        stmt.clearBindings();
 
        // The id is the primary key. If it is null, parameter 1 stays NULL and the NOT NULL
        // primary key rejects the insert, so the id must be set before saving.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTablewareNumber());
        stmt.bindLong(4, entity.getTablewareType());
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(5, shopId);
        }
        stmt.bindLong(6, entity.getOrderType());
        stmt.bindLong(7, entity.getMode());
        stmt.bindLong(8, entity.getCreateTime());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }
 
        // Unboxing happens only after the null check, because passing a null Double to bindDouble
        // would throw a NullPointerException on unboxing; the same holds for servicePrice.
        Double deliveryFee = entity.getDeliveryFee();
        if (deliveryFee != null) {
            stmt.bindDouble(10, deliveryFee);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(11, customerName);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(12, phoneNumber);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
 
        // A null list stores NULL and reads back as null, while a non-null list, even an empty
        // one, goes through the converter and is stored as whatever text the converter returns.
        java.util.List<Product> products = entity.getProducts();
        if (products != null) {
            stmt.bindString(14, productsConverter.convertToDatabaseValue(products));
        }
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(15, orderNumber);
        }
 
        String orderTable = entity.getOrderTable();
        if (orderTable != null) {
            stmt.bindString(16, orderTable);
        }
        stmt.bindDouble(17, entity.getTotal());
        // Booleans are stored as 1 or 0 in INTEGER columns. readEntity turns them back with
        // getShort(...) != 0, so true round-trips through 1, and any nonzero stored value reads as
        // true.
        stmt.bindLong(18, entity.getReceived() ? 1L: 0L);
        stmt.bindLong(19, entity.getPaid() ? 1L: 0L);
        stmt.bindLong(20, entity.getPayTime());
 
        String payUserId = entity.getPayUserId();
        if (payUserId != null) {
            stmt.bindString(21, payUserId);
        }
 
        String payUserName = entity.getPayUserName();
        if (payUserName != null) {
            stmt.bindString(22, payUserName);
        }
        stmt.bindLong(23, entity.getChannelType());
        stmt.bindLong(24, entity.getChannelSourceFlag());
        stmt.bindLong(25, entity.getDeliveryStatus());
        // delete goes to the isDeleted column at index 26 (ordinal 25). It is stored like any
        // other flag, so rows marked true stay in the table.
        stmt.bindLong(26, entity.getDelete() ? 1L: 0L);
 
        java.util.List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(27, taxesConverter.convertToDatabaseValue(taxes));
        }
 
        java.util.List<Payment> payments = entity.getPayments();
        if (payments != null) {
            stmt.bindString(28, paymentsConverter.convertToDatabaseValue(payments));
        }
        stmt.bindLong(29, entity.getDeliveryType());
 
        // This is a single object, not a list, serialised through its converter into the
        // DIDI_DISCOUNT text column; null leaves the column NULL.
        DidiDiscount didiDiscount = entity.getDidiDiscount();
        if (didiDiscount != null) {
            stmt.bindString(30, didiDiscountConverter.convertToDatabaseValue(didiDiscount));
        }
 
        String deliveryOrderNumber = entity.getDeliveryOrderNumber();
        if (deliveryOrderNumber != null) {
            stmt.bindString(31, deliveryOrderNumber);
        }
 
        String externalId = entity.getExternalId();
        if (externalId != null) {
            stmt.bindString(32, externalId);
        }
        stmt.bindLong(33, entity.getExpectedArrivedTime());
 
        Double servicePrice = entity.getServicePrice();
        if (servicePrice != null) {
            stmt.bindDouble(34, servicePrice);
        }
        // For the last two parameters, versionCode is always bound and versionName only when
        // non-null. Index 36 is the highest, matching the 36 columns created with ordinals 0 to
        // 35.
        stmt.bindLong(35, entity.getVersionCode());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(36, versionName);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain SQLiteStatement. Both must bind the
     * same values at the same indexes, or rows would differ depending on which path wrote them.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ScanTakeAwayOrderDto entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTablewareNumber());
        stmt.bindLong(4, entity.getTablewareType());
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(5, shopId);
        }
        stmt.bindLong(6, entity.getOrderType());
        stmt.bindLong(7, entity.getMode());
        stmt.bindLong(8, entity.getCreateTime());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }
 
        Double deliveryFee = entity.getDeliveryFee();
        if (deliveryFee != null) {
            stmt.bindDouble(10, deliveryFee);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(11, customerName);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(12, phoneNumber);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
 
        java.util.List<Product> products = entity.getProducts();
        if (products != null) {
            stmt.bindString(14, productsConverter.convertToDatabaseValue(products));
        }
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(15, orderNumber);
        }
 
        String orderTable = entity.getOrderTable();
        if (orderTable != null) {
            stmt.bindString(16, orderTable);
        }
        stmt.bindDouble(17, entity.getTotal());
        stmt.bindLong(18, entity.getReceived() ? 1L: 0L);
        stmt.bindLong(19, entity.getPaid() ? 1L: 0L);
        stmt.bindLong(20, entity.getPayTime());
 
        String payUserId = entity.getPayUserId();
        if (payUserId != null) {
            stmt.bindString(21, payUserId);
        }
 
        String payUserName = entity.getPayUserName();
        if (payUserName != null) {
            stmt.bindString(22, payUserName);
        }
        stmt.bindLong(23, entity.getChannelType());
        stmt.bindLong(24, entity.getChannelSourceFlag());
        stmt.bindLong(25, entity.getDeliveryStatus());
        stmt.bindLong(26, entity.getDelete() ? 1L: 0L);
 
        java.util.List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(27, taxesConverter.convertToDatabaseValue(taxes));
        }
 
        java.util.List<Payment> payments = entity.getPayments();
        if (payments != null) {
            stmt.bindString(28, paymentsConverter.convertToDatabaseValue(payments));
        }
        stmt.bindLong(29, entity.getDeliveryType());
 
        DidiDiscount didiDiscount = entity.getDidiDiscount();
        if (didiDiscount != null) {
            stmt.bindString(30, didiDiscountConverter.convertToDatabaseValue(didiDiscount));
        }
 
        String deliveryOrderNumber = entity.getDeliveryOrderNumber();
        if (deliveryOrderNumber != null) {
            stmt.bindString(31, deliveryOrderNumber);
        }
 
        String externalId = entity.getExternalId();
        if (externalId != null) {
            stmt.bindString(32, externalId);
        }
        stmt.bindLong(33, entity.getExpectedArrivedTime());
 
        Double servicePrice = entity.getServicePrice();
        if (servicePrice != null) {
            stmt.bindDouble(34, servicePrice);
        }
        stmt.bindLong(35, entity.getVersionCode());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(36, versionName);
        }
    }

    /**
     * Reads only the primary key, which sits in the entity's first column at offset + 0, so
     * callers can get the key without building the whole entity; a NULL id yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from the row the cursor is currently on, passing every column to the
     * all-fields constructor in ordinal order, so the constructor's parameter order must match the
     * ordinals.
     */
    @Override
    public ScanTakeAwayOrderDto readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so table column i is read
        // at offset + i. For example, with offset 0, TOTAL is read from column 16; with offset 5,
        // from column 21. Nullable columns are tested with isNull first so NULL becomes Java null,
        // while NOT NULL columns are read straight into primitives.
        ScanTakeAwayOrderDto entity = new ScanTakeAwayOrderDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // tablewareNumber
            cursor.getInt(offset + 3), // tablewareType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopId
            cursor.getInt(offset + 5), // orderType
            cursor.getInt(offset + 6), // mode
            cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remarks
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // deliveryFee
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // customerName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phoneNumber
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // address
            cursor.isNull(offset + 13) ? null : productsConverter.convertToEntityProperty(cursor.getString(offset + 13)), // products
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // orderNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orderTable
            cursor.getDouble(offset + 16), // total
            cursor.getShort(offset + 17) != 0, // received
            cursor.getShort(offset + 18) != 0, // paid
            cursor.getLong(offset + 19), // payTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // payUserId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // payUserName
            cursor.getInt(offset + 22), // channelType
            cursor.getInt(offset + 23), // channelSourceFlag
            cursor.getInt(offset + 24), // deliveryStatus
            cursor.getShort(offset + 25) != 0, // delete
            cursor.isNull(offset + 26) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 26)), // taxes
            cursor.isNull(offset + 27) ? null : paymentsConverter.convertToEntityProperty(cursor.getString(offset + 27)), // payments
            cursor.getInt(offset + 28), // deliveryType
            cursor.isNull(offset + 29) ? null : didiDiscountConverter.convertToEntityProperty(cursor.getString(offset + 29)), // didiDiscount
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // deliveryOrderNumber
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // externalId
            cursor.getLong(offset + 32), // expectedArrivedTime
            cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33), // servicePrice
            cursor.getInt(offset + 34), // versionCode
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // versionName
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor row instead of creating one,
     * so other references to that instance see the new values. It must read the same positions and
     * apply the same converters as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, ScanTakeAwayOrderDto entity, int offset) {
        // The id is refilled like any other field, so if the row belongs to a different key, the
        // instance afterwards carries that key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTablewareNumber(cursor.getInt(offset + 2));
        entity.setTablewareType(cursor.getInt(offset + 3));
        entity.setShopId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderType(cursor.getInt(offset + 5));
        entity.setMode(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setRemarks(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeliveryFee(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setCustomerName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhoneNumber(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The converter is called only for non-NULL text, so it never receives null from this
        // path.
        entity.setProducts(cursor.isNull(offset + 13) ? null : productsConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setOrderNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrderTable(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTotal(cursor.getDouble(offset + 16));
        entity.setReceived(cursor.getShort(offset + 17) != 0);
        entity.setPaid(cursor.getShort(offset + 18) != 0);
        entity.setPayTime(cursor.getLong(offset + 19));
        entity.setPayUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPayUserName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setChannelType(cursor.getInt(offset + 22));
        entity.setChannelSourceFlag(cursor.getInt(offset + 23));
        entity.setDeliveryStatus(cursor.getInt(offset + 24));
        entity.setDelete(cursor.getShort(offset + 25) != 0);
        entity.setTaxes(cursor.isNull(offset + 26) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setPayments(cursor.isNull(offset + 27) ? null : paymentsConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setDeliveryType(cursor.getInt(offset + 28));
        entity.setDidiDiscount(cursor.isNull(offset + 29) ? null : didiDiscountConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setDeliveryOrderNumber(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setExternalId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setExpectedArrivedTime(cursor.getLong(offset + 32));
        entity.setServicePrice(cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33));
        entity.setVersionCode(cursor.getInt(offset + 34));
        entity.setVersionName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /**
     * Returns the id of a non-null entity, and null both for a null entity and for one whose id is
     * unset.
     */
    @Override
    public String getKey(ScanTakeAwayOrderDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /**
     * Unlike getKey, this dereferences entity, so it needs a non-null argument; an entity with an
     * unset id counts as having no key.
     */
    @Override
    public boolean hasKey(ScanTakeAwayOrderDto entity) {
        return entity.getId() != null;
    }

    /**
     * The key is the caller-supplied String id, so the SQLite rowId from the insert is not used,
     * and the entity keeps the id it had before the insert.
     */
    @Override
    public final String updateKeyAfterInsert(ScanTakeAwayOrderDto entity, long rowId) {
        return entity.getId();
    }
        
    /**
     * Returning true is consistent with the refilling readEntity overload, which changes an
     * existing instance through its setters.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Runs AbstractDao's own attach step first, then stores this DAO's session on the entity. That
     * session is null when the one-argument constructor built the DAO.
     */
    @Override  
    public final void attachEntity(ScanTakeAwayOrderDto entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
}
