/*
 * Maps SelloutDetailDto entities to and from the SELLOUT_DETAIL_DTO SQLite table for greenDAO.
 * Properties fixes each column's ordinal, Java type and column name, and createTable, bindValues
 * and readEntity must all follow that same order 0 to 6. bindValues copies an entity into a
 * prepared statement before a write, and readKey and both readEntity methods rebuild the key or a
 * whole entity from a cursor row. The string typeId is the key, so inserts never take the SQLite
 * row id. There are no relations, so the session is not kept.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SELLOUT_DETAIL_DTO".
*/
public class SelloutDetailDtoDao extends AbstractDao<SelloutDetailDto, String> {

    public static final String TABLENAME = "SELLOUT_DETAIL_DTO";

    /**
     * Properties of entity SelloutDetailDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 sets cursor offset 0 and bind slot 1 for this column, and the true flag makes
         * typeId the primary key; no other property sets it.
         */
        public final static Property TypeId = new Property(0, String.class, "typeId", true, "TYPE_ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property IsSellout = new Property(2, int.class, "isSellout", false, "IS_SELLOUT");
        public final static Property SellOutCount = new Property(3, int.class, "sellOutCount", false, "SELL_OUT_COUNT");
        public final static Property Surplus = new Property(4, double.class, "surplus", false, "SURPLUS");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UploadStatus = new Property(6, int.class, "uploadStatus", false, "UPLOAD_STATUS");
    }


    public SelloutDetailDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Unlike the table-area DAO, this overload keeps no reference to the session and does not
     * override attachEntity.
     */
    public SelloutDetailDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must be declared in the Properties order, because reads go by position as offset
        // plus ordinal. Every column is NOT NULL, so the primitive fields never read an SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SELLOUT_DETAIL_DTO\" (" + //
                "\"TYPE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: typeId
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"IS_SELLOUT\" INTEGER NOT NULL ," + // 2: isSellout
                "\"SELL_OUT_COUNT\" INTEGER NOT NULL ," + // 3: sellOutCount
                "\"SURPLUS\" REAL NOT NULL ," + // 4: surplus
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: updateTime
                "\"UPLOAD_STATUS\" INTEGER NOT NULL );"); // 6: uploadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELLOUT_DETAIL_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SelloutDetailDto entity) {
        // The statement is reused, and a null typeId is skipped below. Without the clear, the
        // previous entity's key would stay bound. With it, slot 1 is NULL, and the NOT NULL key
        // column rejects the row.
        stmt.clearBindings();
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(1, typeId);
        }
        // Bind slots are 1-based, one above the ordinal: surplus, ordinal 4, goes to slot 5.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getIsSellout());
        stmt.bindLong(4, entity.getSellOutCount());
        stmt.bindDouble(5, entity.getSurplus());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getUploadStatus());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, for the platform SQLiteStatement,
     * so any column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SelloutDetailDto entity) {
        stmt.clearBindings();
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(1, typeId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getIsSellout());
        stmt.bindLong(4, entity.getSellOutCount());
        stmt.bindDouble(5, entity.getSurplus());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getUploadStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so typeId is at offset
        // and uploadStatus at offset + 6.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SelloutDetailDto readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must equal the column order.
        // Only typeId is null-checked, because the other columns are NOT NULL.
        SelloutDetailDto entity = new SelloutDetailDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // typeId
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // isSellout
            cursor.getInt(offset + 3), // sellOutCount
            cursor.getDouble(offset + 4), // surplus
            cursor.getLong(offset + 5), // updateTime
            cursor.getInt(offset + 6) // uploadStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelloutDetailDto entity, int offset) {
        // Overwrites every field of an existing instance in place, reading the same positions as
        // the constructor path.
        entity.setTypeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setIsSellout(cursor.getInt(offset + 2));
        entity.setSellOutCount(cursor.getInt(offset + 3));
        entity.setSurplus(cursor.getDouble(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setUploadStatus(cursor.getInt(offset + 6));
     }
    
    /**
     * The key is the string the caller supplied, so rowId is ignored and the entity is left
     * unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(SelloutDetailDto entity, long rowId) {
        return entity.getTypeId();
    }
    
    @Override
    public String getKey(SelloutDetailDto entity) {
        if(entity != null) {
            return entity.getTypeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelloutDetailDto entity) {
        // Unlike getKey, this does not guard against a null entity, which throws
        // NullPointerException here.
        return entity.getTypeId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class's update path apply to these entities.
        return true;
    }
    

}
