/*
 * Maps OrderTakeawayDto objects to rows of the ORDER_TAKEAWAY_DTO SQLite table for greenDAO, keyed
 * by the DTO's text id. createTable and dropTable manage the schema. Both bindValues overloads
 * write the seven fields into statement slots 1 to 7, while readKey and the readEntity pair read
 * them back from a cursor at a caller-supplied column offset. The column order in the CREATE
 * statement, the bind indexes, the cursor offsets and the Properties ordinals must stay aligned,
 * since each one assumes the same order.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class OrderTakeawayDtoDao extends AbstractDao<OrderTakeawayDto, String> {

    /**
     * Table name; the SQL strings below repeat it literally, so a rename means editing them too.
     */
    public static final String TABLENAME = "ORDER_TAKEAWAY_DTO";

    public OrderTakeawayDtoDao(DaoConfig config) {
        super(config);
    }

    public OrderTakeawayDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three value columns and AMOUNT are REAL NOT NULL because they map to primitive
        // doubles; only TAKEAWAY_ID and TAKEAWAY_NAME may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TAKEAWAY_DTO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TAKEAWAY_ID\" TEXT," + // 1: takeawayId
                "\"TAKEAWAY_NAME\" TEXT," + // 2: takeawayName
                "\"TAKEAWAY_TOTAL_VALUE\" REAL NOT NULL ," + // 3: takeawayTotalValue
                "\"TAKEAWAY_PLATFORM_VALUE\" REAL NOT NULL ," + // 4: takeawayPlatformValue
                "\"TAKEAWAY_VALUE\" REAL NOT NULL ," + // 5: takeawayValue
                "\"AMOUNT\" REAL NOT NULL );"); // 6: amount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TAKEAWAY_DTO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderTakeawayDto entity) {
        // Clearing first makes any string slot skipped below bind as SQL NULL instead of keeping
        // the previous entity's value on this reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String takeawayId = entity.getTakeawayId();
        if (takeawayId != null) {
            stmt.bindString(2, takeawayId);
        }
 
        String takeawayName = entity.getTakeawayName();
        if (takeawayName != null) {
            stmt.bindString(3, takeawayName);
        }
        // The doubles are bound unconditionally because primitive fields cannot be null; a value
        // of 0.0 is stored as 0.0, not as NULL.
        stmt.bindDouble(4, entity.getTakeawayTotalValue());
        stmt.bindDouble(5, entity.getTakeawayPlatformValue());
        stmt.bindDouble(6, entity.getTakeawayValue());
        stmt.bindDouble(7, entity.getAmount());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OrderTakeawayDto entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; keep
        // the two in step when columns change.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String takeawayId = entity.getTakeawayId();
        if (takeawayId != null) {
            stmt.bindString(2, takeawayId);
        }
 
        String takeawayName = entity.getTakeawayName();
        if (takeawayName != null) {
            stmt.bindString(3, takeawayName);
        }
        stmt.bindDouble(4, entity.getTakeawayTotalValue());
        stmt.bindDouble(5, entity.getTakeawayPlatformValue());
        stmt.bindDouble(6, entity.getTakeawayValue());
        stmt.bindDouble(7, entity.getAmount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to the caller's offset; a NULL ID yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderTakeawayDto readEntity(Cursor cursor, int offset) {
        // Uses the seven-argument constructor, so the returned object also carries a Takeaway
        // rebuilt from these same columns.
        OrderTakeawayDto entity = new OrderTakeawayDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // takeawayId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // takeawayName
            cursor.getDouble(offset + 3), // takeawayTotalValue
            cursor.getDouble(offset + 4), // takeawayPlatformValue
            cursor.getDouble(offset + 5), // takeawayValue
            cursor.getDouble(offset + 6) // amount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderTakeawayDto entity, int offset) {
        // Updates fields through setters only, so an entity refilled here keeps the Takeaway it
        // already held rather than one built from the new row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTakeawayId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTakeawayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTakeawayTotalValue(cursor.getDouble(offset + 3));
        entity.setTakeawayPlatformValue(cursor.getDouble(offset + 4));
        entity.setTakeawayValue(cursor.getDouble(offset + 5));
        entity.setAmount(cursor.getDouble(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(OrderTakeawayDto entity, long rowId) {
        // The key is the DTO's own text id, so the SQLite row id from the insert is not used as
        // the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderTakeawayDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderTakeawayDto entity) {
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity OrderTakeawayDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag; each ordinal matches the column index readEntity
         * adds to its offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property TakeawayId = new Property(1, String.class, "takeawayId", false, "TAKEAWAY_ID");
        public final static Property TakeawayName = new Property(2, String.class, "takeawayName", false, "TAKEAWAY_NAME");
        public final static Property TakeawayTotalValue = new Property(3, double.class, "takeawayTotalValue", false, "TAKEAWAY_TOTAL_VALUE");
        public final static Property TakeawayPlatformValue = new Property(4, double.class, "takeawayPlatformValue", false, "TAKEAWAY_PLATFORM_VALUE");
        public final static Property TakeawayValue = new Property(5, double.class, "takeawayValue", false, "TAKEAWAY_VALUE");
        public final static Property Amount = new Property(6, double.class, "amount", false, "AMOUNT");
    }

}
