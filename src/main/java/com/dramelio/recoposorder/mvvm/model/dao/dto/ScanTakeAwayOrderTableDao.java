/*
 * Maps ScanTakeAwayOrderTable objects to and from the SCAN_TAKE_AWAY_ORDER_TABLE SQLite table for
 * greenDAO, using the string id as primary key. The AbstractDao base calls bindValues when writing
 * and readKey or readEntity when reading. All of these follow one fixed column order: id, min,
 * max, num, resetTime at positions 0 to 4. Nullable fields are skipped when binding and tested
 * with isNull when reading, so a null id or resetTime is stored and read back as SQL NULL.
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
 * DAO for table "SCAN_TAKE_AWAY_ORDER_TABLE".
*/
public class ScanTakeAwayOrderTableDao extends AbstractDao<ScanTakeAwayOrderTable, String> {

    public static final String TABLENAME = "SCAN_TAKE_AWAY_ORDER_TABLE";

    /**
     * Properties of entity ScanTakeAwayOrderTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column's ordinal and must match both the CREATE
         * TABLE order and the cursor offsets used in readEntity; the fourth marks id as the
         * primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Min = new Property(1, int.class, "min", false, "MIN");
        public final static Property Max = new Property(2, int.class, "max", false, "MAX");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
        public final static Property ResetTime = new Property(4, java.util.Date.class, "resetTime", false, "RESET_TIME");
    }


    public ScanTakeAwayOrderTableDao(DaoConfig config) {
        super(config);
    }
    
    public ScanTakeAwayOrderTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_TAKE_AWAY_ORDER_TABLE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MIN\" INTEGER NOT NULL ," + // 1: min
                "\"MAX\" INTEGER NOT NULL ," + // 2: max
                "\"NUM\" INTEGER NOT NULL ," + // 3: num
                "\"RESET_TIME\" INTEGER);"); // 4: resetTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCAN_TAKE_AWAY_ORDER_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ScanTakeAwayOrderTable entity) {
        // Clearing first matters because a compiled statement can be reused across entities;
        // without it a null id or resetTime would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        stmt.bindLong(2, entity.getMin());
 
        stmt.bindLong(3, entity.getMax());
 
        stmt.bindLong(4, entity.getNum());
 
        java.util.Date resetTime = entity.getResetTime();
        if (resetTime != null) {
            // The date is stored as milliseconds since the epoch, so new Date(90000) is written as
            // 90000; readEntity turns it back with new Date(long).
            stmt.bindLong(5, resetTime.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ScanTakeAwayOrderTable entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        stmt.bindLong(2, entity.getMin());
 
        stmt.bindLong(3, entity.getMax());
 
        stmt.bindLong(4, entity.getNum());
 
        java.util.Date resetTime = entity.getResetTime();
        if (resetTime != null) {
            stmt.bindLong(5, resetTime.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only column offset+0 is read; offset lets the same mapping work when the entity's
        // columns start partway into a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ScanTakeAwayOrderTable readEntity(Cursor cursor, int offset) {
        ScanTakeAwayOrderTable entity = new ScanTakeAwayOrderTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // min
            cursor.getInt(offset + 2), // max
            cursor.getInt(offset + 3), // num
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // resetTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ScanTakeAwayOrderTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMin(cursor.getInt(offset + 1));
        entity.setMax(cursor.getInt(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
        entity.setResetTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ScanTakeAwayOrderTable entity, long rowId) {
        // The key is the caller-assigned id rather than SQLite's rowId, so the rowId argument is
        // ignored and the entity's id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(ScanTakeAwayOrderTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScanTakeAwayOrderTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
