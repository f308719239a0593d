/*
 * Maps BargainPriceDiscountDto objects to rows of a 32-column SQLite table through greenDAO's
 * AbstractDao, keyed by a text id. createTable and dropTable manage the schema. The two bindValues
 * methods copy an entity's fields into a prepared statement, and the two readEntity methods build
 * or refill an entity from a cursor row. Scalar and string fields map straight to columns, while
 * each list field passes through its own converter instance: the list becomes TEXT on write and a
 * list again on read. The column order is shared by createTable, the bind positions (column plus
 * one), the cursor offsets and the Properties ordinals, so all four must change together.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.BargainDiscountMode;
import com.dramelio.recoposorder.mvvm.model.bean.BargainDiscountProduct;
import com.dramelio.recoposorder.mvvm.model.bean.MemberCardType;
import com.dramelio.recoposorder.mvvm.model.dao.convert.BargainPriceModeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.BargainProductConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.MemberCardTypeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.StringConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.SupplyTimeConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String, so the primary key is the entity's own id rather than an auto-assigned
 * row number; getKey, readKey, hasKey and updateKeyAfterInsert all work from that id.
 */
public class BargainPriceDiscountDtoDao extends AbstractDao<BargainPriceDiscountDto, String> {

    /**
     * The same name is spelled out literally in the SQL of createTable and dropTable, so renaming
     * the table means editing those strings too.
     */
    public static final String TABLENAME = "BARGAIN_PRICE_DISCOUNT_DTO";
    /**
     * Converts the useScope string list to and from the USE_SCOPE TEXT column; reads rely on
     * StringConvert turning its own output back into the same list.
     */
    private final StringConvert useScopeConverter = new StringConvert();

    /**
     * Each list column has its own converter instance, even where two columns share a converter
     * class, as this one and buyDiscountProductListConverter do; each instance is used only for
     * its own column's write and read.
     */
    private final BargainProductConvert bargainPriceProductListConverter = new BargainProductConvert();

    private final BargainProductConvert buyDiscountProductListConverter = new BargainProductConvert();

    private final BargainPriceModeConvert discountModeListConverter = new BargainPriceModeConvert();

    /**
     * A second StringConvert, separate from useScopeConverter, used only for the
     * DISCOUNT_USER_LIST column.
     */
    private final StringConvert discountUserListConverter = new StringConvert();

    private final MemberCardTypeConvert memberCardTypesConverter = new MemberCardTypeConvert();

    /**
     * Handles SUPPLY_TIME, the last column, whose list holds SupplyTime objects.
     */
    private final SupplyTimeConvert supplyTimeConverter = new SupplyTimeConvert();

    /**
     * Builds the DAO from table configuration alone, without a DaoSession.
     */
    public BargainPriceDiscountDtoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the owning DaoSession to the base class.
     */
    public BargainPriceDiscountDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so calling it on an
        // existing table does nothing; with false, SQLite raises an error when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID, a TEXT primary key, and the INTEGER columns are NOT NULL; every other TEXT
        // column, including the six holding converted lists, accepts NULL, which is how null
        // strings and null lists are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"BARGAIN_PRICE_DISCOUNT_DTO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MENU_TYPE\" INTEGER NOT NULL ," + // 1: menuType
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"DISCOUNT_NAME\" TEXT," + // 3: discountName
                "\"DISCOUNT_MODE_TYPE\" INTEGER NOT NULL ," + // 4: discountModeType
                "\"SHOP_ID\" TEXT," + // 5: shopId
                "\"ORDER_USE_QUANTITY\" INTEGER NOT NULL ," + // 6: orderUseQuantity
                "\"VALIDITY_TYPE\" INTEGER NOT NULL ," + // 7: validityType
                "\"VALIDITY_DAY\" INTEGER NOT NULL ," + // 8: validityDay
                "\"START_TIME\" TEXT," + // 9: startTime
                "\"END_TIME\" TEXT," + // 10: endTime
                "\"START_LONG_TIME\" INTEGER NOT NULL ," + // 11: startLongTime
                "\"END_LONG_TIME\" INTEGER NOT NULL ," + // 12: endLongTime
                "\"DISCOUNT_TYPE\" INTEGER NOT NULL ," + // 13: discountType
                "\"COUPON_QUANTITY\" INTEGER NOT NULL ," + // 14: couponQuantity
                "\"DISCOUNT_COUPON_QUANTITY\" INTEGER NOT NULL ," + // 15: discountCouponQuantity
                "\"ALREADY_USE_COUPON_QUANITY\" INTEGER NOT NULL ," + // 16: alreadyUseCouponQuanity
                "\"USE_SCOPE\" TEXT," + // 17: useScope
                "\"IS_DISCOUNT_COMMODITY_JOIN_REBATE\" TEXT," + // 18: isDiscountCommodityJoinRebate
                "\"IS_DISCOUNT_COUPON_SHARE\" TEXT," + // 19: isDiscountCouponShare
                "\"DISCOUNT_STATUS\" TEXT," + // 20: discountStatus
                "\"IS_DISCOUNT_SAME_DAY_USE\" TEXT," + // 21: isDiscountSameDayUse
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 22: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 23: updateTime
                "\"LOCAL_UPDATE_TIME\" INTEGER NOT NULL ," + // 24: localUpdateTime
                "\"UPLOAD_STATUS\" INTEGER NOT NULL ," + // 25: uploadStatus
                "\"BARGAIN_PRICE_PRODUCT_LIST\" TEXT," + // 26: bargainPriceProductList
                "\"BUY_DISCOUNT_PRODUCT_LIST\" TEXT," + // 27: buyDiscountProductList
                "\"DISCOUNT_MODE_LIST\" TEXT," + // 28: discountModeList
                "\"DISCOUNT_USER_LIST\" TEXT," + // 29: discountUserList
                "\"MEMBER_CARD_TYPES\" TEXT," + // 30: memberCardTypes
                "\"SUPPLY_TIME\" TEXT);"); // 31: supplyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields "DROP TABLE IF EXISTS", which is silent when the table is absent;
        // false makes a missing table an error. Either way a successful drop discards every stored
        // row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BARGAIN_PRICE_DISCOUNT_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement for insert or update. Bind positions are 1-based, so column N of
     * createTable goes to position N+1: discountName, column 3, binds at 4. This overload must
     * stay in step, line for line, with the SQLiteStatement overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BargainPriceDiscountDto entity) {
        // If the statement was bound before, a null field skips its bind; without this reset, that
        // slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        // A null id leaves position 1 as NULL, and since ID is declared NOT NULL, SQLite then
        // rejects the insert with a constraint error.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Primitive fields have no null case and are always bound, matching their NOT NULL
        // columns; a value of 0 is stored as 0, not as missing.
        stmt.bindLong(2, entity.getMenuType());
        stmt.bindLong(3, entity.getType());

        String discountName = entity.getDiscountName();
        if (discountName != null) {
            stmt.bindString(4, discountName);
        }
        stmt.bindLong(5, entity.getDiscountModeType());

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(6, shopId);
        }
        stmt.bindLong(7, entity.getOrderUseQuantity());
        stmt.bindLong(8, entity.getValidityType());
        stmt.bindLong(9, entity.getValidityDay());

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }
        // startLongTime and endLongTime are written as INTEGER independently of the TEXT startTime
        // and endTime, so nothing in this class keeps the two forms consistent.
        stmt.bindLong(12, entity.getStartLongTime());
        stmt.bindLong(13, entity.getEndLongTime());
        stmt.bindLong(14, entity.getDiscountType());
        stmt.bindLong(15, entity.getCouponQuantity());
        stmt.bindLong(16, entity.getDiscountCouponQuantity());
        stmt.bindLong(17, entity.getAlreadyUseCouponQuanity());

        // List fields are bound as the converter's text. A null list stays NULL, while an empty
        // list still goes through the converter and is stored as whatever text the converter
        // returns for it.
        List<String> useScope = entity.getUseScope();
        if (useScope != null) {
            stmt.bindString(18, useScopeConverter.convertToDatabaseValue(useScope));
        }

        // These is-prefixed fields are Strings, not booleans, and are stored as TEXT exactly as
        // given, or left NULL.
        String isDiscountCommodityJoinRebate = entity.getIsDiscountCommodityJoinRebate();
        if (isDiscountCommodityJoinRebate != null) {
            stmt.bindString(19, isDiscountCommodityJoinRebate);
        }

        String isDiscountCouponShare = entity.getIsDiscountCouponShare();
        if (isDiscountCouponShare != null) {
            stmt.bindString(20, isDiscountCouponShare);
        }

        String discountStatus = entity.getDiscountStatus();
        if (discountStatus != null) {
            stmt.bindString(21, discountStatus);
        }

        String isDiscountSameDayUse = entity.getIsDiscountSameDayUse();
        if (isDiscountSameDayUse != null) {
            stmt.bindString(22, isDiscountSameDayUse);
        }
        // The three timestamps are Java longs bound as SQLite INTEGER, so the full 64-bit value is
        // kept.
        stmt.bindLong(23, entity.getCreateTime());
        stmt.bindLong(24, entity.getUpdateTime());
        stmt.bindLong(25, entity.getLocalUpdateTime());
        stmt.bindLong(26, entity.getUploadStatus());

        // Positions 27 to 32 hold the six converted lists, in the same order that readEntity and
        // Properties use.
        List<BargainDiscountProduct> bargainPriceProductList = entity.getBargainPriceProductList();
        if (bargainPriceProductList != null) {
            stmt.bindString(27, bargainPriceProductListConverter.convertToDatabaseValue(bargainPriceProductList));
        }

        List<BargainDiscountProduct> buyDiscountProductList = entity.getBuyDiscountProductList();
        if (buyDiscountProductList != null) {
            stmt.bindString(28, buyDiscountProductListConverter.convertToDatabaseValue(buyDiscountProductList));
        }

        List<BargainDiscountMode> discountModeList = entity.getDiscountModeList();
        if (discountModeList != null) {
            stmt.bindString(29, discountModeListConverter.convertToDatabaseValue(discountModeList));
        }

        List<String> discountUserList = entity.getDiscountUserList();
        if (discountUserList != null) {
            stmt.bindString(30, discountUserListConverter.convertToDatabaseValue(discountUserList));
        }

        List<MemberCardType> memberCardTypes = entity.getMemberCardTypes();
        if (memberCardTypes != null) {
            stmt.bindString(31, memberCardTypesConverter.convertToDatabaseValue(memberCardTypes));
        }

        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(32, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but against Android's
     * SQLiteStatement directly; any column added, removed or reordered must be changed in both
     * methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BargainPriceDiscountDto entity) {
        // Reset for the same reason as in the other overload: a skipped null bind must end up as
        // NULL, not as an earlier value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMenuType());
        stmt.bindLong(3, entity.getType());

        String discountName = entity.getDiscountName();
        if (discountName != null) {
            stmt.bindString(4, discountName);
        }
        stmt.bindLong(5, entity.getDiscountModeType());

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(6, shopId);
        }
        stmt.bindLong(7, entity.getOrderUseQuantity());
        stmt.bindLong(8, entity.getValidityType());
        stmt.bindLong(9, entity.getValidityDay());

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }
        stmt.bindLong(12, entity.getStartLongTime());
        stmt.bindLong(13, entity.getEndLongTime());
        stmt.bindLong(14, entity.getDiscountType());
        stmt.bindLong(15, entity.getCouponQuantity());
        stmt.bindLong(16, entity.getDiscountCouponQuantity());
        stmt.bindLong(17, entity.getAlreadyUseCouponQuanity());

        List<String> useScope = entity.getUseScope();
        if (useScope != null) {
            stmt.bindString(18, useScopeConverter.convertToDatabaseValue(useScope));
        }

        String isDiscountCommodityJoinRebate = entity.getIsDiscountCommodityJoinRebate();
        if (isDiscountCommodityJoinRebate != null) {
            stmt.bindString(19, isDiscountCommodityJoinRebate);
        }

        String isDiscountCouponShare = entity.getIsDiscountCouponShare();
        if (isDiscountCouponShare != null) {
            stmt.bindString(20, isDiscountCouponShare);
        }

        String discountStatus = entity.getDiscountStatus();
        if (discountStatus != null) {
            stmt.bindString(21, discountStatus);
        }

        String isDiscountSameDayUse = entity.getIsDiscountSameDayUse();
        if (isDiscountSameDayUse != null) {
            stmt.bindString(22, isDiscountSameDayUse);
        }
        stmt.bindLong(23, entity.getCreateTime());
        stmt.bindLong(24, entity.getUpdateTime());
        stmt.bindLong(25, entity.getLocalUpdateTime());
        stmt.bindLong(26, entity.getUploadStatus());

        List<BargainDiscountProduct> bargainPriceProductList = entity.getBargainPriceProductList();
        if (bargainPriceProductList != null) {
            stmt.bindString(27, bargainPriceProductListConverter.convertToDatabaseValue(bargainPriceProductList));
        }

        List<BargainDiscountProduct> buyDiscountProductList = entity.getBuyDiscountProductList();
        if (buyDiscountProductList != null) {
            stmt.bindString(28, buyDiscountProductListConverter.convertToDatabaseValue(buyDiscountProductList));
        }

        List<BargainDiscountMode> discountModeList = entity.getDiscountModeList();
        if (discountModeList != null) {
            stmt.bindString(29, discountModeListConverter.convertToDatabaseValue(discountModeList));
        }

        List<String> discountUserList = entity.getDiscountUserList();
        if (discountUserList != null) {
            stmt.bindString(30, discountUserListConverter.convertToDatabaseValue(discountUserList));
        }

        List<MemberCardType> memberCardTypes = entity.getMemberCardTypes();
        if (memberCardTypes != null) {
            stmt.bindString(31, memberCardTypesConverter.convertToDatabaseValue(memberCardTypes));
        }

        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(32, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }
    }

    /**
     * Reads only the primary key from a row whose entity columns start at offset. The id is column
     * 0, so with offset 0 it reads cursor column 0, and a NULL id comes back as null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from one row. offset is the cursor index of this entity's first column,
     * so with offset 5 discountName (column 3) is read from cursor column 8. Arguments follow the
     * constructor's parameter order, which must match the column order.
     */
    @Override
    public BargainPriceDiscountDto readEntity(Cursor cursor, int offset) {
        // Strings and lists check isNull first, so NULL becomes null instead of reaching getString
        // or a converter. Ints and longs are read without that check because their columns are NOT
        // NULL.
        BargainPriceDiscountDto entity = new BargainPriceDiscountDto( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getInt(offset + 1), // menuType
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // discountName
                cursor.getInt(offset + 4), // discountModeType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shopId
                cursor.getInt(offset + 6), // orderUseQuantity
                cursor.getInt(offset + 7), // validityType
                cursor.getInt(offset + 8), // validityDay
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // startTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // endTime
                cursor.getLong(offset + 11), // startLongTime
                cursor.getLong(offset + 12), // endLongTime
                cursor.getInt(offset + 13), // discountType
                cursor.getInt(offset + 14), // couponQuantity
                cursor.getInt(offset + 15), // discountCouponQuantity
                cursor.getInt(offset + 16), // alreadyUseCouponQuanity
                cursor.isNull(offset + 17) ? null : useScopeConverter.convertToEntityProperty(cursor.getString(offset + 17)), // useScope
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // isDiscountCommodityJoinRebate
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // isDiscountCouponShare
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // discountStatus
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isDiscountSameDayUse
                cursor.getLong(offset + 22), // createTime
                cursor.getLong(offset + 23), // updateTime
                cursor.getLong(offset + 24), // localUpdateTime
                cursor.getInt(offset + 25), // uploadStatus
                cursor.isNull(offset + 26) ? null : bargainPriceProductListConverter.convertToEntityProperty(cursor.getString(offset + 26)), // bargainPriceProductList
                cursor.isNull(offset + 27) ? null : buyDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 27)), // buyDiscountProductList
                cursor.isNull(offset + 28) ? null : discountModeListConverter.convertToEntityProperty(cursor.getString(offset + 28)), // discountModeList
                cursor.isNull(offset + 29) ? null : discountUserListConverter.convertToEntityProperty(cursor.getString(offset + 29)), // discountUserList
                cursor.isNull(offset + 30) ? null : memberCardTypesConverter.convertToEntityProperty(cursor.getString(offset + 30)), // memberCardTypes
                cursor.isNull(offset + 31) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 31)) // supplyTime
        );
        return entity;
    }

    /**
     * Refills an existing entity in place instead of creating one, using the same offsets as the
     * constructor-based reader; every field is overwritten, the id included.
     */
    @Override
    public void readEntity(Cursor cursor, BargainPriceDiscountDto entity, int offset) {
        // A NULL id column sets the entity's id to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMenuType(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDiscountName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiscountModeType(cursor.getInt(offset + 4));
        entity.setShopId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderUseQuantity(cursor.getInt(offset + 6));
        entity.setValidityType(cursor.getInt(offset + 7));
        entity.setValidityDay(cursor.getInt(offset + 8));
        entity.setStartTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStartLongTime(cursor.getLong(offset + 11));
        entity.setEndLongTime(cursor.getLong(offset + 12));
        entity.setDiscountType(cursor.getInt(offset + 13));
        entity.setCouponQuantity(cursor.getInt(offset + 14));
        entity.setDiscountCouponQuantity(cursor.getInt(offset + 15));
        entity.setAlreadyUseCouponQuanity(cursor.getInt(offset + 16));
        // A NULL column sets the list to null; only non-NULL text is handed to the converter, so
        // the converters never receive a null string here.
        entity.setUseScope(cursor.isNull(offset + 17) ? null : useScopeConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setIsDiscountCommodityJoinRebate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsDiscountCouponShare(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDiscountStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsDiscountSameDayUse(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreateTime(cursor.getLong(offset + 22));
        entity.setUpdateTime(cursor.getLong(offset + 23));
        entity.setLocalUpdateTime(cursor.getLong(offset + 24));
        entity.setUploadStatus(cursor.getInt(offset + 25));
        // The six list columns, 26 to 31, are each decoded by their own converter, mirroring bind
        // positions 27 to 32.
        entity.setBargainPriceProductList(cursor.isNull(offset + 26) ? null : bargainPriceProductListConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setBuyDiscountProductList(cursor.isNull(offset + 27) ? null : buyDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setDiscountModeList(cursor.isNull(offset + 28) ? null : discountModeListConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setDiscountUserList(cursor.isNull(offset + 29) ? null : discountUserListConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setMemberCardTypes(cursor.isNull(offset + 30) ? null : memberCardTypesConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setSupplyTime(cursor.isNull(offset + 31) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 31)));
    }

    /**
     * Returns the entity's own id as its key; a null entity yields null instead of throwing.
     */
    @Override
    public String getKey(BargainPriceDiscountDto entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity carries an id. One with a null id has no key, and inserting it
     * would fail the NOT NULL constraint on ID.
     */
    @Override
    public boolean hasKey(BargainPriceDiscountDto entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true declares entities of this type mutable, so the base class may write into
     * existing instances, as the three-argument readEntity does.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The key is the text id rather than SQLite's rowid, so rowId is ignored and the id already on
     * the entity is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(BargainPriceDiscountDto entity, long rowId) {
        return entity.getId();
    }
    /** Properties of entity BargainPriceDiscountDto. */
    public static  class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's index in createTable and the cursor offset readEntity
         * uses. Only Id has the primary-key flag set.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MenuType = new Property(1, int.class, "menuType", false, "MENU_TYPE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property DiscountName = new Property(3, String.class, "discountName", false, "DISCOUNT_NAME");
        public final static Property DiscountModeType = new Property(4, int.class, "discountModeType", false, "DISCOUNT_MODE_TYPE");
        public final static Property ShopId = new Property(5, String.class, "shopId", false, "SHOP_ID");
        public final static Property OrderUseQuantity = new Property(6, int.class, "orderUseQuantity", false, "ORDER_USE_QUANTITY");
        public final static Property ValidityType = new Property(7, int.class, "validityType", false, "VALIDITY_TYPE");
        public final static Property ValidityDay = new Property(8, int.class, "validityDay", false, "VALIDITY_DAY");
        public final static Property StartTime = new Property(9, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(10, String.class, "endTime", false, "END_TIME");
        public final static Property StartLongTime = new Property(11, long.class, "startLongTime", false, "START_LONG_TIME");
        public final static Property EndLongTime = new Property(12, long.class, "endLongTime", false, "END_LONG_TIME");
        public final static Property DiscountType = new Property(13, int.class, "discountType", false, "DISCOUNT_TYPE");
        public final static Property CouponQuantity = new Property(14, int.class, "couponQuantity", false, "COUPON_QUANTITY");
        public final static Property DiscountCouponQuantity = new Property(15, int.class, "discountCouponQuantity", false, "DISCOUNT_COUPON_QUANTITY");
        public final static Property AlreadyUseCouponQuanity = new Property(16, int.class, "alreadyUseCouponQuanity", false, "ALREADY_USE_COUPON_QUANITY");
        /**
         * List-valued fields are declared here as String.class, the type of their stored TEXT
         * column, rather than the list type the entity holds.
         */
        public final static Property UseScope = new Property(17, String.class, "useScope", false, "USE_SCOPE");
        public final static Property IsDiscountCommodityJoinRebate = new Property(18, String.class, "isDiscountCommodityJoinRebate", false, "IS_DISCOUNT_COMMODITY_JOIN_REBATE");
        public final static Property IsDiscountCouponShare = new Property(19, String.class, "isDiscountCouponShare", false, "IS_DISCOUNT_COUPON_SHARE");
        public final static Property DiscountStatus = new Property(20, String.class, "discountStatus", false, "DISCOUNT_STATUS");
        public final static Property IsDiscountSameDayUse = new Property(21, String.class, "isDiscountSameDayUse", false, "IS_DISCOUNT_SAME_DAY_USE");
        public final static Property CreateTime = new Property(22, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(23, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property LocalUpdateTime = new Property(24, long.class, "localUpdateTime", false, "LOCAL_UPDATE_TIME");
        public final static Property UploadStatus = new Property(25, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        /**
         * Ordinals 26 to 31 are the converted list columns; they line up with the converter reads
         * in readEntity.
         */
        public final static Property BargainPriceProductList = new Property(26, String.class, "bargainPriceProductList", false, "BARGAIN_PRICE_PRODUCT_LIST");
        public final static Property BuyDiscountProductList = new Property(27, String.class, "buyDiscountProductList", false, "BUY_DISCOUNT_PRODUCT_LIST");
        public final static Property DiscountModeList = new Property(28, String.class, "discountModeList", false, "DISCOUNT_MODE_LIST");
        public final static Property DiscountUserList = new Property(29, String.class, "discountUserList", false, "DISCOUNT_USER_LIST");
        public final static Property MemberCardTypes = new Property(30, String.class, "memberCardTypes", false, "MEMBER_CARD_TYPES");
        /**
         * SupplyTime, ordinal 31, is the last column, so a new column would take ordinal 32, bind
         * position 33 and cursor offset 32.
         */
        public final static Property SupplyTime = new Property(31, String.class, "supplyTime", false, "SUPPLY_TIME");
    }

}
