/*
 * Stores DiscountFromServicesDto objects in one SQLite table and reads them back, by extending
 * greenDAO's AbstractDao. Properties lists the 33 columns by ordinal, and createTable declares
 * them in that same order. Both bindValues overloads write an entity into a prepared statement at
 * index ordinal + 1, and both readEntity methods read a row back at cursor position offset +
 * ordinal. Each list-valued field goes through its own converter field to become one TEXT column
 * and is parsed back when read. Any column change must be made in Properties, createTable, both
 * bindValues and both readEntity together, or values shift into the wrong columns.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.DiscountMode;
import com.dramelio.recoposorder.mvvm.model.bean.DiscountProduct;
import com.dramelio.recoposorder.mvvm.model.bean.MemberCardType;
import com.dramelio.recoposorder.mvvm.model.dao.convert.DiscountModeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.DiscountProductConvert;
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
 * The type arguments make DiscountFromServicesDto the entity and String its key type, so lookups,
 * updates and deletes by key work on the ID text column rather than on the SQLite rowid.
 */
public class DiscountFromServicesDtoDao extends AbstractDao<DiscountFromServicesDto, String> {

    /**
     * Used by Properties users and queries; createTable and dropTable write the same name out
     * literally, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DISCOUNT_FROM_SERVICES_DTO";

    /**
     * Properties of entity DiscountFromServicesDto.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is both the cursor position (offset + ordinal)
         * and, plus one, the statement bind index. Id is the only property flagged as primary key
         * (the fourth argument is true), which maps it to the ID column.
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
         * StartLongTime, EndLongTime, CreateTime, UpdateTime and LocalUpdateTime are the
         * long-typed properties and are read with getLong. The int properties are read with
         * getInt, so a value outside int range would not survive a read.
         */
        public final static Property StartLongTime = new Property(11, long.class, "startLongTime", false, "START_LONG_TIME");
        public final static Property EndLongTime = new Property(12, long.class, "endLongTime", false, "END_LONG_TIME");
        public final static Property DiscountType = new Property(13, int.class, "discountType", false, "DISCOUNT_TYPE");
        public final static Property CouponQuantity = new Property(14, int.class, "couponQuantity", false, "COUPON_QUANTITY");
        public final static Property DiscountCouponQuantity = new Property(15, int.class, "discountCouponQuantity", false, "DISCOUNT_COUPON_QUANTITY");
        /**
         * The column name keeps the same spelling as the property, ALREADY_USE_COUPON_QUANITY, so
         * queries must use that exact name.
         */
        public final static Property AlreadyUseCouponQuanity = new Property(16, int.class, "alreadyUseCouponQuanity", false, "ALREADY_USE_COUPON_QUANITY");
        /**
         * UseScope holds a List<String> in the entity but is declared with String.class, because
         * the column stores the text produced by useScopeConverter and not the list.
         */
        public final static Property UseScope = new Property(17, String.class, "useScope", false, "USE_SCOPE");
        public final static Property IsDiscountCommodityJoinRebate = new Property(18, String.class, "isDiscountCommodityJoinRebate", false, "IS_DISCOUNT_COMMODITY_JOIN_REBATE");
        public final static Property IsDiscountCouponShare = new Property(19, String.class, "isDiscountCouponShare", false, "IS_DISCOUNT_COUPON_SHARE");
        public final static Property DiscountStatus = new Property(20, String.class, "discountStatus", false, "DISCOUNT_STATUS");
        public final static Property CreateBy = new Property(21, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(22, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateBy = new Property(23, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(24, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property LocalUpdateTime = new Property(25, long.class, "localUpdateTime", false, "LOCAL_UPDATE_TIME");
        public final static Property UploadStatus = new Property(26, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        /**
         * Ordinals 27 to 32 are also list fields saved as converted TEXT; see the converter fields
         * below for which converter handles each one.
         */
        public final static Property RemoveDiscountProductList = new Property(27, String.class, "removeDiscountProductList", false, "REMOVE_DISCOUNT_PRODUCT_LIST");
        public final static Property BuyDiscountProductList = new Property(28, String.class, "buyDiscountProductList", false, "BUY_DISCOUNT_PRODUCT_LIST");
        public final static Property DiscountModeList = new Property(29, String.class, "discountModeList", false, "DISCOUNT_MODE_LIST");
        public final static Property DiscountUserList = new Property(30, String.class, "discountUserList", false, "DISCOUNT_USER_LIST");
        public final static Property MemberCardTypes = new Property(31, String.class, "memberCardTypes", false, "MEMBER_CARD_TYPES");
        public final static Property SupplyTime = new Property(32, String.class, "supplyTime", false, "SUPPLY_TIME");
    }


    /**
     * There is one converter per list column, even where two columns share a converter class (two
     * StringConvert, two DiscountProductConvert). Each is used the same way:
     * convertToDatabaseValue in bindValues and convertToEntityProperty in readEntity.
     */
    private final StringConvert useScopeConverter = new StringConvert();
    /**
     * Used for both directions of REMOVE_DISCOUNT_PRODUCT_LIST; the buy list below has its own
     * instance of the same class.
     */
    private final DiscountProductConvert removeDiscountProductListConverter = new DiscountProductConvert();
    private final DiscountProductConvert buyDiscountProductListConverter = new DiscountProductConvert();
    private final DiscountModeConvert discountModeListConverter = new DiscountModeConvert();
    private final StringConvert discountUserListConverter = new StringConvert();
    private final MemberCardTypeConvert memberCardTypesConverter = new MemberCardTypeConvert();
    private final SupplyTimeConvert supplyTimeConverter = new SupplyTimeConvert();

    /**
     * Creates the DAO without a session; AbstractDao gets its table and column metadata from the
     * given DaoConfig.
     */
    public DiscountFromServicesDtoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as above, but also passes the DaoSession to AbstractDao.
     */
    public DiscountFromServicesDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table without failing; with false, a second call
        // fails because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, because inserts bind by position
        // and reads use offset + ordinal. The primitive fields are declared NOT NULL, and
        // bindValues always binds them. The String and list fields are nullable TEXT. ID is TEXT
        // PRIMARY KEY NOT NULL, so inserting an entity whose id is null breaks that constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"DISCOUNT_FROM_SERVICES_DTO\" (" +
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
                "\"CREATE_BY\" TEXT," + // 21: createBy
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 22: createTime
                "\"UPDATE_BY\" TEXT," + // 23: updateBy
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 24: updateTime
                "\"LOCAL_UPDATE_TIME\" INTEGER NOT NULL ," + // 25: localUpdateTime
                "\"UPLOAD_STATUS\" INTEGER NOT NULL ," + // 26: uploadStatus
                "\"REMOVE_DISCOUNT_PRODUCT_LIST\" TEXT," + // 27: removeDiscountProductList
                "\"BUY_DISCOUNT_PRODUCT_LIST\" TEXT," + // 28: buyDiscountProductList
                "\"DISCOUNT_MODE_LIST\" TEXT," + // 29: discountModeList
                "\"DISCOUNT_USER_LIST\" TEXT," + // 30: discountUserList
                "\"MEMBER_CARD_TYPES\" TEXT," + // 31: memberCardTypes
                "\"SUPPLY_TIME\" TEXT);"); // 32: supplyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, that call
        // fails. Dropping deletes all stored rows, so createTable has to be called again before
        // the DAO is used.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOUNT_FROM_SERVICES_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the prepared statement through greenDAO's DatabaseStatement wrapper. The
     * SQLiteStatement overload below must bind exactly the same indices, or inserts through the
     * two paths would store different rows.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DiscountFromServicesDto entity) {
        // Clearing first matters because statements are reused. A null field skips its bind call,
        // so without this reset it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, which is NULL. The ID column is NOT NULL, so such an
        // insert is rejected by SQLite.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Primitive fields cannot be null, so they are bound without checks; ints widen to long
        // for bindLong. Index = ordinal + 1, for example menuType, ordinal 1, goes to index 2.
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

        // Example of the mapping: useScope has ordinal 17, so its converted text is bound at index
        // 18 and read back at offset + 17. A null list is left as NULL and is never passed to the
        // converter.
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

        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(22, createBy);
        }
        // createTime is always bound, so an unset value is stored as 0, not NULL.
        stmt.bindLong(23, entity.getCreateTime());

        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(24, updateBy);
        }
        stmt.bindLong(25, entity.getUpdateTime());
        stmt.bindLong(26, entity.getLocalUpdateTime());
        stmt.bindLong(27, entity.getUploadStatus());

        // The remove and buy product lists use separate converter instances but store the same
        // kind of text, in columns 28 and 29.
        List<DiscountProduct> removeDiscountProductList = entity.getRemoveDiscountProductList();
        if (removeDiscountProductList != null) {
            stmt.bindString(28, removeDiscountProductListConverter.convertToDatabaseValue(removeDiscountProductList));
        }

        List<DiscountProduct> buyDiscountProductList = entity.getBuyDiscountProductList();
        if (buyDiscountProductList != null) {
            stmt.bindString(29, buyDiscountProductListConverter.convertToDatabaseValue(buyDiscountProductList));
        }

        List<DiscountMode> discountModeList = entity.getDiscountModeList();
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

        // supplyTime is the last column, ordinal 32, so its bind index 33 is also the statement's
        // parameter count.
        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(33, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on an Android SQLiteStatement. Keep the
     * indices, null checks and converters identical in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DiscountFromServicesDto entity) {
        // Resets all parameters to NULL so that fields skipped below do not reuse values from an
        // earlier bind.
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

        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(22, createBy);
        }
        stmt.bindLong(23, entity.getCreateTime());

        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(24, updateBy);
        }
        stmt.bindLong(25, entity.getUpdateTime());
        stmt.bindLong(26, entity.getLocalUpdateTime());
        stmt.bindLong(27, entity.getUploadStatus());

        List<DiscountProduct> removeDiscountProductList = entity.getRemoveDiscountProductList();
        if (removeDiscountProductList != null) {
            stmt.bindString(28, removeDiscountProductListConverter.convertToDatabaseValue(removeDiscountProductList));
        }

        List<DiscountProduct> buyDiscountProductList = entity.getBuyDiscountProductList();
        if (buyDiscountProductList != null) {
            stmt.bindString(29, buyDiscountProductListConverter.convertToDatabaseValue(buyDiscountProductList));
        }

        List<DiscountMode> discountModeList = entity.getDiscountModeList();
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
     * Reads only the key column at the given offset. It returns null when ID is NULL, which can
     * happen when this table's columns come from the optional side of a join.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Key reads use offset + 0, the same position readEntity uses for id, so both agree on
        // where the key is in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity by passing every column to the constructor in ordinal order. offset is
     * where this table's columns start in the cursor, so one cursor row can also hold columns of
     * other tables, for example with offset 10, shopId (ordinal 5) is read from position 15.
     */
    @Override
    public DiscountFromServicesDto readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and mapped to null. Primitive columns are read
        // directly. List columns are parsed by their converter only when the stored text is not
        // NULL, so a null list is saved and loaded as null.
        DiscountFromServicesDto entity = new DiscountFromServicesDto(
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
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // createBy
                cursor.getLong(offset + 22), // createTime
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // updateBy
                cursor.getLong(offset + 24), // updateTime
                cursor.getLong(offset + 25), // localUpdateTime
                cursor.getInt(offset + 26), // uploadStatus
                cursor.isNull(offset + 27) ? null : removeDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 27)), // removeDiscountProductList
                cursor.isNull(offset + 28) ? null : buyDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 28)), // buyDiscountProductList
                cursor.isNull(offset + 29) ? null : discountModeListConverter.convertToEntityProperty(cursor.getString(offset + 29)), // discountModeList
                cursor.isNull(offset + 30) ? null : discountUserListConverter.convertToEntityProperty(cursor.getString(offset + 30)), // discountUserList
                cursor.isNull(offset + 31) ? null : memberCardTypesConverter.convertToEntityProperty(cursor.getString(offset + 31)), // memberCardTypes
                cursor.isNull(offset + 32) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 32)) // supplyTime
        );
        // Returns a new object each call; greenDAO's identity scope, where enabled, decides
        // whether this instance is reused for later loads of the same key.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same positions and null
     * rules as the constructor-based readEntity. This is how an already loaded object is refreshed
     * in place.
     */
    @Override
    public void readEntity(Cursor cursor, DiscountFromServicesDto entity, int offset) {
        // id is set like any other field, so refreshing with a row for another key changes the
        // entity's identity as well.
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
        // useScope is replaced by a newly converted list or by null, never merged with what the
        // entity held before.
        entity.setUseScope(cursor.isNull(offset + 17) ? null : useScopeConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setIsDiscountCommodityJoinRebate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsDiscountCouponShare(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDiscountStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreateBy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreateTime(cursor.getLong(offset + 22));
        entity.setUpdateBy(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUpdateTime(cursor.getLong(offset + 24));
        entity.setLocalUpdateTime(cursor.getLong(offset + 25));
        entity.setUploadStatus(cursor.getInt(offset + 26));
        entity.setRemoveDiscountProductList(cursor.isNull(offset + 27) ? null : removeDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setBuyDiscountProductList(cursor.isNull(offset + 28) ? null : buyDiscountProductListConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setDiscountModeList(cursor.isNull(offset + 29) ? null : discountModeListConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setDiscountUserList(cursor.isNull(offset + 30) ? null : discountUserListConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setMemberCardTypes(cursor.isNull(offset + 31) ? null : memberCardTypesConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        // supplyTime at offset + 32 is the last column read; a cursor with fewer columns after
        // offset would fail here.
        entity.setSupplyTime(cursor.isNull(offset + 32) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 32)));
    }

    /**
     * The key is the entity's own String id, so the rowid SQLite assigns on insert is ignored and
     * the entity is returned with its id unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(DiscountFromServicesDto entity, long rowId) {
        return entity.getId();
    }

    /**
     * Returns null for a null entity instead of throwing, so callers can ask for the key of an
     * absent entity.
     */
    @Override
    public String getKey(DiscountFromServicesDto entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only when its id is set. The entity itself must not be null,
     * because getId is called on it directly.
     */
    @Override
    public boolean hasKey(DiscountFromServicesDto entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao use the setter-based readEntity to refresh existing
     * instances, which depends on the entity having setters for every column.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
