/*
 * Maps OrderTable objects to rows of the ORDER_TABLE SQLite table for greenDAO, keyed by a text
 * ID. createTable and dropTable manage the schema. The two bindValues methods write an entity's
 * seven fields into statement slots 1 to 7, and readKey and both readEntity methods read them back
 * from a cursor, starting at a given column offset. The column order in the CREATE statement, the
 * bind indexes, the cursor offsets and the Properties ordinals must all agree: changing one
 * without the others shifts every later column.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class OrderTableDao extends AbstractDao<OrderTable, String> {

    /**
     * Table name; the SQL strings below repeat it literally, so a rename means editing them too.
     */
    public static final String TABLENAME = "ORDER_TABLE";

    public OrderTableDao(DaoConfig config) {
        super(config);
    }

    public OrderTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TABLE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_MANUAL\" INTEGER NOT NULL ," + // 1: isManual
                "\"PREFIX\" TEXT," + // 2: prefix
                "\"MIN\" INTEGER NOT NULL ," + // 3: min
                "\"MAX\" INTEGER NOT NULL ," + // 4: max
                "\"NUM\" INTEGER NOT NULL ," + // 5: num
                "\"RESET_TIME\" INTEGER);"); // 6: resetTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderTable entity) {
        // Clearing first matters because the statement is reused: any slot skipped below (a null
        // id, prefix or resetTime) then binds as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(2, entity.getIsManual() ? 1L: 0L);
 
        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(3, prefix);
        }
        stmt.bindLong(4, entity.getMin());
        stmt.bindLong(5, entity.getMax());
        stmt.bindLong(6, entity.getNum());
 
        java.util.Date resetTime = entity.getResetTime();
        if (resetTime != null) {
            // The Date is stored as epoch milliseconds, so a Date 1500 ms after the epoch writes
            // 1500 and reads back as the same instant; a null resetTime leaves RESET_TIME NULL.
            stmt.bindLong(7, resetTime.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OrderTable entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; keep
        // the two in step when columns change.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIsManual() ? 1L: 0L);
 
        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(3, prefix);
        }
        stmt.bindLong(4, entity.getMin());
        stmt.bindLong(5, entity.getMax());
        stmt.bindLong(6, entity.getNum());
 
        java.util.Date resetTime = entity.getResetTime();
        if (resetTime != null) {
            stmt.bindLong(7, resetTime.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to the caller's offset, so with offset 3 the ID is read
        // from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderTable readEntity(Cursor cursor, int offset) {
        // Field i is read from column offset + i, matching the Properties ordinals; the nullable
        // columns are tested with isNull first because getLong on a NULL RESET_TIME would return 0
        // and could not be told apart from a real value.
        OrderTable entity = new OrderTable(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isManual
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // prefix
            cursor.getInt(offset + 3), // min
            cursor.getInt(offset + 4), // max
            cursor.getInt(offset + 5), // num
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // resetTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderTable entity, int offset) {
        // Refills an existing instance in place instead of allocating a new one, using the same
        // column mapping as the form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsManual(cursor.getShort(offset + 1) != 0);
        entity.setPrefix(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMin(cursor.getInt(offset + 3));
        entity.setMax(cursor.getInt(offset + 4));
        entity.setNum(cursor.getInt(offset + 5));
        entity.setResetTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(OrderTable entity, long rowId) {
        // The key is the entity's own text ID, so the SQLite row id returned by the insert is not
        // used as the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTable entity) {
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity OrderTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag; each ordinal here is the same index readEntity
         * adds to its offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property IsManual = new Property(1, boolean.class, "isManual", false, "IS_MANUAL");
        public final static Property Prefix = new Property(2, String.class, "prefix", false, "PREFIX");
        public final static Property Min = new Property(3, int.class, "min", false, "MIN");
        public final static Property Max = new Property(4, int.class, "max", false, "MAX");
        public final static Property Num = new Property(5, int.class, "num", false, "NUM");
        public final static Property ResetTime = new Property(6, java.util.Date.class, "resetTime", false, "RESET_TIME");
    }

}
