/*
 * Maps ORDER_NUMBER rows to OrderNumber objects through greenDAO's AbstractDao, using a string ID
 * as the key. Each row carries three non-null integers, min, max and num, and an optional reset
 * time. bindValues writes an entity into a statement for inserts and updates. The readEntity pair
 * builds or refills an entity from a cursor. Both use the five-column order declared in Properties
 * and in the CREATE TABLE statement.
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

/**
 * DAO for table "ORDER_NUMBER".
 */
public class OrderNumberDao extends AbstractDao<OrderNumber, String> {

    public static final String TABLENAME = "ORDER_NUMBER";

    /**
     * Properties of entity OrderNumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals give each field's cursor column: ID 0, MIN 1, MAX 2, NUM 3, RESET_TIME 4.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Min = new Property(1, int.class, "min", false, "MIN");
        public final static Property Max = new Property(2, int.class, "max", false, "MAX");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
        /**
         * Stored in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property ResetTime = new Property(4, Date.class, "resetTime", false, "RESET_TIME");
    }


    public OrderNumberDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class; no copy is kept in this DAO.
     */
    public OrderNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three int columns are NOT NULL to match their primitive fields, so RESET_TIME is the
        // only nullable data column.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_NUMBER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MIN\" INTEGER NOT NULL ," + // 1: min
                "\"MAX\" INTEGER NOT NULL ," + // 2: max
                "\"NUM\" INTEGER NOT NULL ," + // 3: num
                "\"RESET_TIME\" INTEGER);"); // 4: resetTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_NUMBER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderNumber entity) {
        // Clearing removes bindings left from a previous entity. id and resetTime are bound only
        // when non-null, so a missing reset time is stored as NULL. Each column binds to slot
        // index plus one.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMin());
        stmt.bindLong(3, entity.getMax());
        stmt.bindLong(4, entity.getNum());

        Date resetTime = entity.getResetTime();
        if (resetTime != null) {
            // For example, a Date 1000 ms after the epoch is stored as 1000.
            stmt.bindLong(5, resetTime.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OrderNumber entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; both must change
        // together.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMin());
        stmt.bindLong(3, entity.getMax());
        stmt.bindLong(4, entity.getNum());

        Date resetTime = entity.getResetTime();
        if (resetTime != null) {
            stmt.bindLong(5, resetTime.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OrderNumber readEntity(Cursor cursor, int offset) {
        // The ints are read without null checks because their columns are NOT NULL. A NULL
        // RESET_TIME gives a null Date; otherwise a Date is built from the stored milliseconds.
        OrderNumber entity = new OrderNumber( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getInt(offset + 1), // min
                cursor.getInt(offset + 2), // max
                cursor.getInt(offset + 3), // num
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // resetTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OrderNumber entity, int offset) {
        // Overwrites every field of the given instance, including its id, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMin(cursor.getInt(offset + 1));
        entity.setMax(cursor.getInt(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
        entity.setResetTime(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(OrderNumber entity, long rowId) {
        // The string id is the key, so rowId goes unused.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(OrderNumber entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(OrderNumber entity) {
        // Expects a non-null entity, whereas getKey returns null for a null entity.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
