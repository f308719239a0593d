/*
 * Maps BuyGiftDiscountDto objects to rows of one SQLite table for greenDAO, which calls into this
 * class when it inserts, updates, loads or refreshes entities. Writing goes through bindValues,
 * which copies each field into a prepared statement at a 1-based parameter index. Reading goes
 * through readEntity, which pulls the same fields back from a cursor at 0-based column positions.
 * Both directions rely on the column order fixed in createTable and mirrored in Properties.
 * List-valued fields are turned into TEXT and back by converter fields that both directions share,
 * and the key is the string id column rather than an SQLite row id.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.DiscountProduct;
import com.dramelio.recoposorder.mvvm.model.bean.GiftDiscountMode;
import com.dramelio.recoposorder.mvvm.model.bean.MemberCardType;
import com.dramelio.recoposorder.mvvm.model.dao.convert.BuyGiftDiscountModeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.DiscountProductConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.MemberCardTypeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.StringConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.SupplyTimeConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "BUY_GIFT_DISCOUNT_DTO".
*/
public class BuyGiftDiscountDtoDao extends AbstractDao<BuyGiftDiscountDto, String> {

    /**
     * Table name used by the statements greenDAO builds for this DAO; the quoted literals in
     * createTable and dropTable repeat it and must change together with it.
     */
    public static final String TABLENAME = "BUY_GIFT_DISCOUNT_DTO";

    /**
     * Properties of entity BuyGiftDiscountDto.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal equals the cursor column read by readEntity (plus offset) and
         * is one less than the parameter index used in bindValues, so Id at ordinal 0 is bound at
         * index 1 and read from column offset + 0. Only Id passes true for the primary-key flag.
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
        /**
         * The two long time fields are stored as INTEGER NOT NULL alongside the textual startTime
         * and endTime columns; both forms are written and read independently, and nothing in this
         * class keeps them in step.
         */
        public final static Property StartLongTime = new Property(11, long.class, "startLongTime", false, "START_LONG_TIME");
        public final static Property EndLongTime = new Property(12, long.class, "endLongTime", false, "END_LONG_TIME");
        public final static Property DiscountType = new Property(13, int.class, "discountType", false, "DISCOUNT_TYPE");
        public final static Property CouponQuantity = new Property(14, int.class, "couponQuantity", false, "COUPON_QUANTITY");
        public final static Property DiscountCouponQuantity = new Property(15, int.class, "discountCouponQuantity", false, "DISCOUNT_COUPON_QUANTITY");
        public final static Property AlreadyUseCouponQuanity = new Property(16, int.class, "alreadyUseCouponQuanity", false, "ALREADY_USE_COUPON_QUANITY");
        /**
         * Declared with String.class although the entity field is a List<String>, because the
         * column holds the text produced by useScopeConverter; the same holds for every
         * list-valued property from ordinal 26 to 32.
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
        public final static Property BuyGiftDiscountProductList = new Property(26, String.class, "buyGiftDiscountProductList", false, "BUY_GIFT_DISCOUNT_PRODUCT_LIST");
        public final static Property DiscountProductList = new Property(27, String.class, "discountProductList", false, "DISCOUNT_PRODUCT_LIST");
        public final static Property BuyDiscountProductList = new Property(28, String.class, "buyDiscountProductList", false, "BUY_DISCOUNT_PRODUCT_LIST");
        public final static Property DiscountModeList = new Property(29, String.class, "discountModeList", false, "DISCOUNT_MODE_LIST");
        public final static Property DiscountUserList = new Property(30, String.class, "discountUserList", false, "DISCOUNT_USER_LIST");
        public final static Property MemberCardTypes = new Property(31, String.class, "memberCardTypes", false, "MEMBER_CARD_TYPES");
        /**
         * SupplyTime has the highest ordinal, 32, so the table has 33 columns and the highest bind
         * index used in bindValues is 33.
         */
        public final static Property SupplyTime = new Property(32, String.class, "supplyTime", false, "SUPPLY_TIME");
    }

    /**
     * One converter per list column, used by bindValues on write and by both readEntity methods on
     * read, so any change to a converter's text form must stay readable by that same converter for
     * rows already stored.
     */
    private final StringConvert useScopeConverter = new StringConvert();
    /**
     * The three product-list columns each get their own DiscountProductConvert instance even
     * though they share a type; none of them is reused for another column.
     */
    private final DiscountProductConvert buyGiftDiscountProductListConverter = new DiscountProductConvert();
    private final DiscountProductConvert discountProductListConverter = new DiscountProductConvert();
    private final DiscountProductConvert buyDiscountProductListConverter = new DiscountProductConvert();
    private final BuyGiftDiscountModeConvert discountModeListConverter = new BuyGiftDiscountModeConvert();
    private final StringConvert discountUserListConverter = new StringConvert();
    private final MemberCardTypeConvert memberCardTypesConverter = new MemberCardTypeConvert();
    private final SupplyTimeConvert supplyTimeConverter = new SupplyTimeConvert();

    /**
     * Passes the config, which carries the database and column metadata, to AbstractDao without a
     * session.
     */
    public BuyGiftDiscountDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the config and the session on to AbstractDao, so the DAO is tied to that
     * DaoSession.
     */
    public BuyGiftDiscountDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "BUY_GIFT_DISCOUNT_DTO" (...), so running it against an existing table does nothing;
        // with false an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines positions everywhere else: the column listed k-th, counting
        // from 0, is Property ordinal k, cursor column offset + k and bind index k + 1. Primitive
        // fields get INTEGER NOT NULL, while String and list fields get nullable TEXT, which is
        // what lets a null Java value be stored as SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BUY_GIFT_DISCOUNT_DTO\" (" + //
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
                "\"BUY_GIFT_DISCOUNT_PRODUCT_LIST\" TEXT," + // 26: buyGiftDiscountProductList
                "\"DISCOUNT_PRODUCT_LIST\" TEXT," + // 27: discountProductList
                "\"BUY_DISCOUNT_PRODUCT_LIST\" TEXT," + // 28: buyDiscountProductList
                "\"DISCOUNT_MODE_LIST\" TEXT," + // 29: discountModeList
                "\"DISCOUNT_USER_LIST\" TEXT," + // 30: discountUserList
                "\"MEMBER_CARD_TYPES\" TEXT," + // 31: memberCardTypes
                "\"SUPPLY_TIME\" TEXT);"); // 32: supplyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; with true it is a no-op. The table
        // definition goes with the rows, so createTable has to run again before the DAO is used.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUY_GIFT_DISCOUNT_DTO\"");
    }

    /**
     * Binds every column of the entity to a statement greenDAO prepared for insert or update, in
     * column order; the parameter index is always Property ordinal plus one, so ShopId (ordinal 5)
     * goes to index 6.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BuyGiftDiscountDto entity) {
        // The statement is reused between entities, so clearing first makes a nullable field that
        // is skipped below read as NULL instead of the value left from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound and therefore NULL, which the ID column's NOT NULL
        // constraint rejects, so the id must be set before the entity is inserted.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // int getters are widened to long for bindLong; a menuType of 3 is stored as INTEGER 3 and
        // read back with getInt.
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
 
        // A list is converted only when non-null; a null list leaves the column NULL, and
        // readEntity returns null for a NULL column without calling the converter. What an empty
        // list becomes depends on the converter.
        List<String> useScope = entity.getUseScope();
        if (useScope != null) {
            // Index 18 pairs with USE_SCOPE at ordinal 17; the converter's text is what gets
            // stored, not the list itself.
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
        // createTime, updateTime and localUpdateTime are written as raw longs with no conversion,
        // and uploadStatus as an int widened to long.
        stmt.bindLong(23, entity.getCreateTime());
        stmt.bindLong(24, entity.getUpdateTime());
        stmt.bindLong(25, entity.getLocalUpdateTime());
        stmt.bindLong(26, entity.getUploadStatus());
 
        // The three DiscountProduct lists go to indexes 27, 28 and 29, each through its own
        // converter; swapping an index here would store one list under another list's column.
        List<DiscountProduct> buyGiftDiscountProductList = entity.getBuyGiftDiscountProductList();
        if (buyGiftDiscountProductList != null) {
            stmt.bindString(27, buyGiftDiscountProductListConverter.convertToDatabaseValue(buyGiftDiscountProductList));
        }
 
        List<DiscountProduct> discountProductList = entity.getDiscountProductList();
        if (discountProductList != null) {
            stmt.bindString(28, discountProductListConverter.convertToDatabaseValue(discountProductList));
        }
 
        List<DiscountProduct> buyDiscountProductList = entity.getBuyDiscountProductList();
        if (buyDiscountProductList != null) {
            stmt.bindString(29, buyDiscountProductListConverter.convertToDatabaseValue(buyDiscountProductList));
        }
 
        List<GiftDiscountMode> discountModeList = entity.getDiscountModeList();
        if (discountModeList != null) {
            stmt.bindString(30, discountModeListConverter.convertToDatabaseValue(discountModeList));
        }
 
        List<String> discountUserList = entity.getDiscountUserList();
        if (discountUserList != null) {
            stmt.bindString(31, discountUserListConverter.convertToDatabaseValue(discountUserList));
        }
 
        List<MemberCardType> memberCardTypes = entity.getMemberCardTypes();
        if (memberCardTypes != null) {
            stmt.bindString(32, memberCardTypesConverter.convertToDatabaseValue(memberCardTypes));
        }
 
        // supplyTime is the last column, ordinal 32, hence index 33; a column added to the table
        // needs the next index here and in the SQLiteStatement overload.
        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(33, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but against Android's SQLiteStatement
     * directly; the two bodies must stay in step so a row is written the same way whichever
     * statement type greenDAO hands in.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BuyGiftDiscountDto entity) {
        // Reset for the same reason as in the other overload: a nullable parameter that is not
        // bound below must read as NULL.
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
 
        // Null lists are skipped so their columns stay NULL, matching the isNull checks in both
        // readEntity methods.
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
 
        List<DiscountProduct> buyGiftDiscountProductList = entity.getBuyGiftDiscountProductList();
        if (buyGiftDiscountProductList != null) {
            stmt.bindString(27, buyGiftDiscountProductListConverter.convertToDatabaseValue(buyGiftDiscountProductList));
        }
 
        List<DiscountProduct> discountProductList = entity.getDiscountProductList();
        if (discountProductList != null) {
            stmt.bindString(28, discountProductListConverter.convertToDatabaseValue(discountProductList));
        }
 
        List<DiscountProduct> buyDiscountProductList = entity.getBuyDiscountProductList();
        if (buyDiscountProductList != null) {
            stmt.bindString(29, buyDiscountProductListConverter.convertToDatabaseValue(buyDiscountProductList));
        }
 
        List<GiftDiscountMode> discountModeList = entity.getDiscountModeList();
        if (discountModeList != null) {
            stmt.bindString(30, discountModeListConverter.convertToDatabaseValue(discountModeList));
        }
 
        List<String> discountUserList = entity.getDiscountUserList();
        if (discountUserList != null) {
            stmt.bindString(31, discountUserListConverter.convertToDatabaseValue(discountUserList));
        }
 
        List<MemberCardType> memberCardTypes = entity.getMemberCardTypes();
        if (memberCardTypes != null) {
            stmt.bindString(32, memberCardTypesConverter.convertToDatabaseValue(memberCardTypes));
        }
 
        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(33, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }
    }

    /**
     * Reads only the primary key from column offset + 0, giving greenDAO the key of a row without
     * building the whole entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL id column yields null rather than a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuyGiftDiscountDto readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row through the all-argument constructor, whose
        // parameter order the arguments must follow; here it matches the column order. Nullable
        // columns are checked with isNull first so SQL NULL becomes Java null, while NOT NULL
        // columns are read directly. The offset lets the row start later in a wider cursor: with
        // offset 5, id comes from column 5 and supplyTime from column 37.
        BuyGiftDiscountDto entity = new BuyGiftDiscountDto( //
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
            cursor.isNull(offset + 26) ? null : buyGiftDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 26)), // buyGiftDiscountProductList
            cursor.isNull(offset + 27) ? null : discountProductListConverter.convertToEntityProperty(cursor.getString(offset + 27)), // discountProductList
            cursor.isNull(offset + 28) ? null : buyDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 28)), // buyDiscountProductList
            cursor.isNull(offset + 29) ? null : discountModeListConverter.convertToEntityProperty(cursor.getString(offset + 29)), // discountModeList
            cursor.isNull(offset + 30) ? null : discountUserListConverter.convertToEntityProperty(cursor.getString(offset + 30)), // discountUserList
            cursor.isNull(offset + 31) ? null : memberCardTypesConverter.convertToEntityProperty(cursor.getString(offset + 31)), // memberCardTypes
            cursor.isNull(offset + 32) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 32)) // supplyTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuyGiftDiscountDto entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // null rules as the constructor version, so an entity already in memory is refreshed in
        // place; the id is reset too, from column offset + 0.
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
        // A NULL useScope column yields null without calling the converter, so the converter is
        // only handed non-NULL text.
        entity.setUseScope(cursor.isNull(offset + 17) ? null : useScopeConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setIsDiscountCommodityJoinRebate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsDiscountCouponShare(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDiscountStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsDiscountSameDayUse(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreateTime(cursor.getLong(offset + 22));
        entity.setUpdateTime(cursor.getLong(offset + 23));
        entity.setLocalUpdateTime(cursor.getLong(offset + 24));
        entity.setUploadStatus(cursor.getInt(offset + 25));
        entity.setBuyGiftDiscountProductList(cursor.isNull(offset + 26) ? null : buyGiftDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setDiscountProductList(cursor.isNull(offset + 27) ? null : discountProductListConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setBuyDiscountProductList(cursor.isNull(offset + 28) ? null : buyDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setDiscountModeList(cursor.isNull(offset + 29) ? null : discountModeListConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setDiscountUserList(cursor.isNull(offset + 30) ? null : discountUserListConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setMemberCardTypes(cursor.isNull(offset + 31) ? null : memberCardTypesConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        // supplyTime at offset + 32 is the last column read; adding a column means extending this
        // method, the constructor call above and both bindValues overloads together.
        entity.setSupplyTime(cursor.isNull(offset + 32) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 32)));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(BuyGiftDiscountDto entity, long rowId) {
        // Returns the entity's own string id and ignores rowId, because the table's key is the
        // TEXT ID column rather than the SQLite row id, so nothing needs to be copied back into
        // the entity after an insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BuyGiftDiscountDto entity) {
        // A null entity yields a null key instead of a call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BuyGiftDiscountDto entity) {
        // An entity counts as having a key exactly when its id string is non-null; an empty string
        // still counts as a key here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated and refreshed in
        // place, which the setter-based readEntity supports.
        return true;
    }
    
}
