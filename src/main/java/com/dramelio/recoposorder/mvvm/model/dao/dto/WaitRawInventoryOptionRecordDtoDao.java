/*
 * Maps WaitRawInventoryOptionRecordDto objects to their SQLite table for greenDAO. Records are
 * keyed by the string optionFormulaId, the same value material rows are matched on. The Properties
 * ordinals 0 to 4 set the column order for createTable, binding and reading. Unlike the material
 * DAO, it keeps the DaoSession and injects it into each entity it attaches. That session lets the
 * entity lazily load its materials and call delete, refresh or update on itself.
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
 * DAO for table "WAIT_RAW_INVENTORY_OPTION_RECORD_DTO".
*/
public class WaitRawInventoryOptionRecordDtoDao extends AbstractDao<WaitRawInventoryOptionRecordDto, String> {

    public static final String TABLENAME = "WAIT_RAW_INVENTORY_OPTION_RECORD_DTO";

    /**
     * Properties of entity WaitRawInventoryOptionRecordDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property OptionFormulaId = new Property(0, String.class, "optionFormulaId", true, "OPTION_FORMULA_ID");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property DeptId = new Property(2, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(3, String.class, "deptName", false, "DEPT_NAME");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attached entities receive a null session.
     */
    private DaoSession daoSession;


    public WaitRawInventoryOptionRecordDtoDao(DaoConfig config) {
        super(config);
    }
    
    public WaitRawInventoryOptionRecordDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OPTION_FORMULA_ID is the primary key, so there is at most one record per option formula,
        // and a plain insert with an existing id fails.
        db.execSQL("CREATE TABLE " + constraint + "\"WAIT_RAW_INVENTORY_OPTION_RECORD_DTO\" (" + //
                "\"OPTION_FORMULA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: optionFormulaId
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"DEPT_ID\" TEXT," + // 2: deptId
                "\"DEPT_NAME\" TEXT," + // 3: deptName
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAIT_RAW_INVENTORY_OPTION_RECORD_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WaitRawInventoryOptionRecordDto entity) {
        // Clearing first makes the nullable fields skipped below bind as SQL NULL rather than the
        // previous entity's values; count and updateTime are always bound.
        stmt.clearBindings();
 
        String optionFormulaId = entity.getOptionFormulaId();
        if (optionFormulaId != null) {
            stmt.bindString(1, optionFormulaId);
        }
 
        stmt.bindLong(2, entity.getCount());
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(3, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(4, deptName);
        }
 
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WaitRawInventoryOptionRecordDto entity) {
        stmt.clearBindings();
 
        String optionFormulaId = entity.getOptionFormulaId();
        if (optionFormulaId != null) {
            stmt.bindString(1, optionFormulaId);
        }
 
        stmt.bindLong(2, entity.getCount());
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(3, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(4, deptName);
        }
 
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    protected final void attachEntity(WaitRawInventoryOptionRecordDto entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WaitRawInventoryOptionRecordDto readEntity(Cursor cursor, int offset) {
        // Positions are offset plus ordinal; with offset 2, optionFormulaId is read from column 2,
        // count from 3 and updateTime from 6.
        WaitRawInventoryOptionRecordDto entity = new WaitRawInventoryOptionRecordDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // optionFormulaId
            cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deptName
            cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WaitRawInventoryOptionRecordDto entity, int offset) {
        entity.setOptionFormulaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setDeptId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(WaitRawInventoryOptionRecordDto entity, long rowId) {
        return entity.getOptionFormulaId();
    }
    
    @Override
    public String getKey(WaitRawInventoryOptionRecordDto entity) {
        if(entity != null) {
            return entity.getOptionFormulaId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaitRawInventoryOptionRecordDto entity) {
        // A record with a null optionFormulaId counts as having no key. A null entity throws
        // NullPointerException here, while getKey returns null for it.
        return entity.getOptionFormulaId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
