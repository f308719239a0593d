/*
 * Maps TransferTableRecordDto objects to the TRANSFER_TABLE_RECORD_DTO table through greenDAO's
 * AbstractDao, keyed by the String id. The Properties ordinals, createTable's column order, the
 * 1-based bind positions and readEntity's cursor offsets follow one sequence, so a change to one
 * needs the others. Unlike the product-record DAO, every column is a plain value with no
 * converter, and TIME sits third rather than second.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANSFER_TABLE_RECORD_DTO".
*/
public class TransferTableRecordDtoDao extends AbstractDao<TransferTableRecordDto, String> {

    public static final String TABLENAME = "TRANSFER_TABLE_RECORD_DTO";

    /**
     * Properties of entity TransferTableRecordDto.
     */
    public static class Properties {
        /**
         * Ordinal equals column index and cursor offset, and bind position is ordinal+1; OrderId
         * (ordinal 1) is bound at 2 and Time (ordinal 2) at 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property OldTableUUid = new Property(3, String.class, "oldTableUUid", false, "OLD_TABLE_UUID");
        public final static Property NewTableUUid = new Property(4, String.class, "newTableUUid", false, "NEW_TABLE_UUID");
        public final static Property OldTableName = new Property(5, String.class, "oldTableName", false, "OLD_TABLE_NAME");
        public final static Property NewTableName = new Property(6, String.class, "newTableName", false, "NEW_TABLE_NAME");
    };


    public TransferTableRecordDtoDao(DaoConfig config) {
        super(config);
    }
    
    public TransferTableRecordDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID must be non-null on insert since the column is PRIMARY KEY NOT NULL; TIME is NOT NULL
        // and always bound from the primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSFER_TABLE_RECORD_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"OLD_TABLE_UUID\" TEXT," + // 3: oldTableUUid
                "\"NEW_TABLE_UUID\" TEXT," + // 4: newTableUUid
                "\"OLD_TABLE_NAME\" TEXT," + // 5: oldTableName
                "\"NEW_TABLE_NAME\" TEXT);"); // 6: newTableName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSFER_TABLE_RECORD_DTO\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TransferTableRecordDto entity) {
        // Clears old bindings so that a skipped null field becomes NULL instead of keeping a value
        // from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        // Unconditional because getTime is a primitive long; an unset time is written as 0.
        stmt.bindLong(3, entity.getTime());
 
        String oldTableUUid = entity.getOldTableUUid();
        if (oldTableUUid != null) {
            stmt.bindString(4, oldTableUUid);
        }
 
        String newTableUUid = entity.getNewTableUUid();
        if (newTableUUid != null) {
            stmt.bindString(5, newTableUUid);
        }
 
        String oldTableName = entity.getOldTableName();
        if (oldTableName != null) {
            stmt.bindString(6, oldTableName);
        }
 
        String newTableName = entity.getNewTableName();
        if (newTableName != null) {
            stmt.bindString(7, newTableName);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain SQLiteStatement; positions and null
     * handling must stay identical between the two.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TransferTableRecordDto entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        stmt.bindLong(3, entity.getTime());
 
        String oldTableUUid = entity.getOldTableUUid();
        if (oldTableUUid != null) {
            stmt.bindString(4, oldTableUUid);
        }
 
        String newTableUUid = entity.getNewTableUUid();
        if (newTableUUid != null) {
            stmt.bindString(5, newTableUUid);
        }
 
        String oldTableName = entity.getOldTableName();
        if (oldTableName != null) {
            stmt.bindString(6, oldTableName);
        }
 
        String newTableName = entity.getNewTableName();
        if (newTableName != null) {
            stmt.bindString(7, newTableName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's range, null if the ID column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public final String updateKeyAfterInsert(TransferTableRecordDto entity, long rowId) {
        // The id is set on the entity before insert, so the rowId from the insert is not used as
        // the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(TransferTableRecordDto entity) {
        // Returns null for a null entity; hasKey below has no such guard.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TransferTableRecordDto entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows greenDAO to reload an existing instance through the three-argument readEntity.
        return true;
    }
    
    @Override
    public TransferTableRecordDto readEntity(Cursor cursor, int offset) {
        // Values are passed in the order of TransferTableRecordDto's constructor, each taken from
        // offset plus its ordinal; time uses getLong directly because its column is NOT NULL.
        TransferTableRecordDto entity = new TransferTableRecordDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // oldTableUUid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // newTableUUid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // oldTableName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // newTableName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TransferTableRecordDto entity, int offset) {
        // Overwrites all seven fields of the existing entity, id included, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setOldTableUUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNewTableUUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOldTableName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNewTableName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
}
