/*
 * Maps the ShopTableBookingRecordDto entity onto the SQLite table SHOP_TABLE_BOOKING_RECORD_DTO
 * for greenDAO, using a String primary key. createTable and dropTable manage the schema,
 * bindValues turns an entity into the 22 parameters of an insert or update statement, and the
 * readEntity overloads rebuild or refresh an entity from a cursor row. Each column's position is
 * the same in four places: the Properties ordinals, the CREATE TABLE order, the bind indexes
 * (ordinal + 1), and the cursor reads (offset + ordinal). The deposit payment list is the only
 * field that is not stored directly; PaymentConvert turns it into TEXT and back.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.dao.convert.PaymentConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_TABLE_BOOKING_RECORD_DTO".
 */
public class ShopTableBookingRecordDtoDao extends AbstractDao<ShopTableBookingRecordDto, String> {

    /**
     * Table name used as a public constant; it matches the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "SHOP_TABLE_BOOKING_RECORD_DTO";

    /**
     * Properties of entity ShopTableBookingRecordDto.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's index in a cursor row, and the bind index in
         * bindValues is one more than it. Id is the only property with the primary-key flag set.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CustomName = new Property(1, String.class, "customName", false, "CUSTOM_NAME");
        public final static Property CustomPhone = new Property(2, String.class, "customPhone", false, "CUSTOM_PHONE");
        public final static Property OriginShopTableId = new Property(3, String.class, "originShopTableId", false, "ORIGIN_SHOP_TABLE_ID");
        public final static Property ShopTableId = new Property(4, String.class, "shopTableId", false, "SHOP_TABLE_ID");
        public final static Property ShopTableName = new Property(5, String.class, "shopTableName", false, "SHOP_TABLE_NAME");
        public final static Property ShopTableAreaId = new Property(6, String.class, "shopTableAreaId", false, "SHOP_TABLE_AREA_ID");
        public final static Property ShopTableAreaName = new Property(7, String.class, "shopTableAreaName", false, "SHOP_TABLE_AREA_NAME");
        public final static Property PeopleNum = new Property(8, int.class, "peopleNum", false, "PEOPLE_NUM");
        public final static Property BookingDate = new Property(9, long.class, "bookingDate", false, "BOOKING_DATE");
        public final static Property Deposit = new Property(10, double.class, "deposit", false, "DEPOSIT");
        /**
         * Declared as String because the column holds the converter's text form; the entity itself
         * holds a List of Payment.
         */
        public final static Property DepositPayments = new Property(11, String.class, "depositPayments", false, "DEPOSIT_PAYMENTS");
        public final static Property IsRefundedDeposit = new Property(12, int.class, "isRefundedDeposit", false, "IS_REFUNDED_DEPOSIT");
        public final static Property OrderId = new Property(13, String.class, "orderId", false, "ORDER_ID");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property ArrivalStatus = new Property(15, int.class, "arrivalStatus", false, "ARRIVAL_STATUS");
        public final static Property IsCanceled = new Property(16, int.class, "isCanceled", false, "IS_CANCELED");
        public final static Property ArrivalTime = new Property(17, long.class, "arrivalTime", false, "ARRIVAL_TIME");
        public final static Property UserId = new Property(18, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(19, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(20, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * The last ordinal is 21, so a full row has 22 columns. readEntity reads offsets offset +
         * 0 through offset + 21.
         */
        public final static Property IsUploaded = new Property(21, int.class, "isUploaded", false, "IS_UPLOADED");
    }

    /**
     * A single converter instance is shared by both bindValues overloads and both readEntity
     * overloads, so writing and reading use the same text format.
     */
    private final PaymentConvert depositPaymentsConverter = new PaymentConvert();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession.
     */
    public ShopTableBookingRecordDtoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also passes a DaoSession to AbstractDao.
     */
    public ShopTableBookingRecordDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String columns are nullable TEXT except ID, which is the NOT NULL primary key. Every
        // int, long and double field maps to a NOT NULL INTEGER or REAL column, matching the
        // primitives that bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_TABLE_BOOKING_RECORD_DTO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CUSTOM_NAME\" TEXT," + // 1: customName
                "\"CUSTOM_PHONE\" TEXT," + // 2: customPhone
                "\"ORIGIN_SHOP_TABLE_ID\" TEXT," + // 3: originShopTableId
                "\"SHOP_TABLE_ID\" TEXT," + // 4: shopTableId
                "\"SHOP_TABLE_NAME\" TEXT," + // 5: shopTableName
                "\"SHOP_TABLE_AREA_ID\" TEXT," + // 6: shopTableAreaId
                "\"SHOP_TABLE_AREA_NAME\" TEXT," + // 7: shopTableAreaName
                "\"PEOPLE_NUM\" INTEGER NOT NULL ," + // 8: peopleNum
                "\"BOOKING_DATE\" INTEGER NOT NULL ," + // 9: bookingDate
                "\"DEPOSIT\" REAL NOT NULL ," + // 10: deposit
                "\"DEPOSIT_PAYMENTS\" TEXT," + // 11: depositPayments
                "\"IS_REFUNDED_DEPOSIT\" INTEGER NOT NULL ," + // 12: isRefundedDeposit
                "\"ORDER_ID\" TEXT," + // 13: orderId
                "\"REMARK\" TEXT," + // 14: remark
                "\"ARRIVAL_STATUS\" INTEGER NOT NULL ," + // 15: arrivalStatus
                "\"IS_CANCELED\" INTEGER NOT NULL ," + // 16: isCanceled
                "\"ARRIVAL_TIME\" INTEGER NOT NULL ," + // 17: arrivalTime
                "\"USER_ID\" TEXT," + // 18: userId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 19: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 20: updateTime
                "\"IS_UPLOADED\" INTEGER NOT NULL );"); // 21: isUploaded
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_TABLE_BOOKING_RECORD_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ShopTableBookingRecordDto entity) {
        // Resetting every parameter to NULL first means a field skipped below because it is null
        // is written as NULL, not as a value left over from an earlier bind on the same statement.
        stmt.clearBindings();

        // ID is NOT NULL in the table, so an entity whose id is null gets no binding here and its
        // write fails the constraint; callers must set the id before inserting.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(2, customName);
        }
 
        String customPhone = entity.getCustomPhone();
        if (customPhone != null) {
            stmt.bindString(3, customPhone);
        }
 
        String originShopTableId = entity.getOriginShopTableId();
        if (originShopTableId != null) {
            stmt.bindString(4, originShopTableId);
        }
 
        String shopTableId = entity.getShopTableId();
        if (shopTableId != null) {
            stmt.bindString(5, shopTableId);
        }
 
        String shopTableName = entity.getShopTableName();
        if (shopTableName != null) {
            stmt.bindString(6, shopTableName);
        }
 
        String shopTableAreaId = entity.getShopTableAreaId();
        if (shopTableAreaId != null) {
            stmt.bindString(7, shopTableAreaId);
        }
 
        String shopTableAreaName = entity.getShopTableAreaName();
        if (shopTableAreaName != null) {
            stmt.bindString(8, shopTableAreaName);
        }
        // Primitive fields cannot be null, so they are bound every time. Bind index 9 corresponds
        // to Properties ordinal 8 (PeopleNum).
        stmt.bindLong(9, entity.getPeopleNum());
        stmt.bindLong(10, entity.getBookingDate());
        stmt.bindDouble(11, entity.getDeposit());
 
        // When the list is null, parameter 12 stays NULL from clearBindings. readEntity then turns
        // that NULL back into a null list instead of calling the converter.
        List<Payment> depositPayments = entity.getDepositPayments();
        if (depositPayments != null) {
            // Stores the payment list as a single TEXT value produced by PaymentConvert.
            stmt.bindString(12, depositPaymentsConverter.convertToDatabaseValue(depositPayments));
        }
        stmt.bindLong(13, entity.getIsRefundedDeposit());
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(14, orderId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getArrivalStatus());
        stmt.bindLong(17, entity.getIsCanceled());
        stmt.bindLong(18, entity.getArrivalTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
        stmt.bindLong(20, entity.getCreateTime());
        stmt.bindLong(21, entity.getUpdateTime());
        // The int flag fields are stored as INTEGER through bindLong, which widens the int; no
        // value mapping is applied.
        stmt.bindLong(22, entity.getIsUploaded());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ShopTableBookingRecordDto entity) {
        // Same binding sequence as the DatabaseStatement overload, written against Android's
        // SQLiteStatement. Both overloads must keep identical indexes and null handling, or rows
        // written through one path would differ from rows written through the other.
        stmt.clearBindings();
 
        // Bound only when non-null, as in the other overload.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(2, customName);
        }
 
        String customPhone = entity.getCustomPhone();
        if (customPhone != null) {
            stmt.bindString(3, customPhone);
        }
 
        String originShopTableId = entity.getOriginShopTableId();
        if (originShopTableId != null) {
            stmt.bindString(4, originShopTableId);
        }
 
        String shopTableId = entity.getShopTableId();
        if (shopTableId != null) {
            stmt.bindString(5, shopTableId);
        }
 
        String shopTableName = entity.getShopTableName();
        if (shopTableName != null) {
            stmt.bindString(6, shopTableName);
        }
 
        String shopTableAreaId = entity.getShopTableAreaId();
        if (shopTableAreaId != null) {
            stmt.bindString(7, shopTableAreaId);
        }
 
        String shopTableAreaName = entity.getShopTableAreaName();
        if (shopTableAreaName != null) {
            stmt.bindString(8, shopTableAreaName);
        }
        stmt.bindLong(9, entity.getPeopleNum());
        stmt.bindLong(10, entity.getBookingDate());
        stmt.bindDouble(11, entity.getDeposit());
 
        // The null check here keeps the converter from receiving a null list.
        List<Payment> depositPayments = entity.getDepositPayments();
        if (depositPayments != null) {
            stmt.bindString(12, depositPaymentsConverter.convertToDatabaseValue(depositPayments));
        }
        stmt.bindLong(13, entity.getIsRefundedDeposit());
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(14, orderId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getArrivalStatus());
        stmt.bindLong(17, entity.getIsCanceled());
        stmt.bindLong(18, entity.getArrivalTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
        stmt.bindLong(20, entity.getCreateTime());
        stmt.bindLong(21, entity.getUpdateTime());
        // Bind index 22 is the last parameter, matching the 22nd column IS_UPLOADED.
        stmt.bindLong(22, entity.getIsUploaded());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice of the row. With offset 0 it is column
        // 0; if the entity's columns start at position 5 of a wider cursor, it is column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ShopTableBookingRecordDto readEntity(Cursor cursor, int offset) {
        // Passes all 22 columns to the entity constructor in ordinal order. Nullable TEXT columns
        // become null when the SQL value is NULL, while primitive columns are read directly
        // because the schema declares them NOT NULL.
        ShopTableBookingRecordDto entity = new ShopTableBookingRecordDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customPhone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // originShopTableId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopTableId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shopTableName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shopTableAreaId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shopTableAreaName
            cursor.getInt(offset + 8), // peopleNum
            cursor.getLong(offset + 9), // bookingDate
            cursor.getDouble(offset + 10), // deposit
            cursor.isNull(offset + 11) ? null : depositPaymentsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // depositPayments
            cursor.getInt(offset + 12), // isRefundedDeposit
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // orderId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.getInt(offset + 15), // arrivalStatus
            cursor.getInt(offset + 16), // isCanceled
            cursor.getLong(offset + 17), // arrivalTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userId
            cursor.getLong(offset + 19), // createTime
            cursor.getLong(offset + 20), // updateTime
            cursor.getInt(offset + 21) // isUploaded
        );
        // Returns a newly constructed entity; no existing instance is reused.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopTableBookingRecordDto entity, int offset) {
        // Overwrites every field of an existing instance from the same column layout as the
        // constructor path. This lets greenDAO refresh an entity in place instead of creating a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustomName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOriginShopTableId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopTableId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShopTableName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShopTableAreaId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShopTableAreaName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Same primitive reads as in the constructor path; a change to a column's type must be
        // made in both readEntity overloads.
        entity.setPeopleNum(cursor.getInt(offset + 8));
        entity.setBookingDate(cursor.getLong(offset + 9));
        entity.setDeposit(cursor.getDouble(offset + 10));
        // A NULL column gives a null list; any other value is decoded by the shared converter.
        entity.setDepositPayments(cursor.isNull(offset + 11) ? null : depositPaymentsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setIsRefundedDeposit(cursor.getInt(offset + 12));
        entity.setOrderId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setArrivalStatus(cursor.getInt(offset + 15));
        entity.setIsCanceled(cursor.getInt(offset + 16));
        entity.setArrivalTime(cursor.getLong(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreateTime(cursor.getLong(offset + 19));
        entity.setUpdateTime(cursor.getLong(offset + 20));
        // Sets the last column (offset + 21), so all 22 columns are read back.
        entity.setIsUploaded(cursor.getInt(offset + 21));
     }
    
    @Override
    public final String updateKeyAfterInsert(ShopTableBookingRecordDto entity, long rowId) {
        // The key is the entity's own String id, so the SQLite rowId returned by the insert is
        // ignored and the entity is not changed.
        return entity.getId();
    }
    
    @Override
    public String getKey(ShopTableBookingRecordDto entity) {
        // Safe to call with a null entity, for which it returns null as the key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopTableBookingRecordDto entity) {
        // Unlike getKey, this reads the id directly, so the caller must pass a non-null entity. An
        // entity counts as keyed only when its String id has been set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated and refreshed in
        // place, which the second readEntity overload supports.
        return true;
    }
    
}
