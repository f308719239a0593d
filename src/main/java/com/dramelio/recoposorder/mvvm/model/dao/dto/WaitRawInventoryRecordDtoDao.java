/*
 * Maps WaitRawInventoryRecordDto objects to a SQLite table keyed by the text column FORMULA_ID,
 * with greenDAO's AbstractDao driving inserts, queries and updates through the overrides here. The
 * Properties ordinals 0 to 4 give the column order. createTable and dropTable manage the schema.
 * The bindValues methods write an entity's fields into statement parameters 1 to 5, and the
 * readEntity methods read the same columns back starting at a cursor offset. When a DaoSession is
 * supplied, attachEntity hands it to each entity the DAO manages.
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
 * DAO for table "WAIT_RAW_INVENTORY_RECORD_DTO".
*/
public class WaitRawInventoryRecordDtoDao extends AbstractDao<WaitRawInventoryRecordDto, String> {

    /**
     * Must match the table name hard-coded in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "WAIT_RAW_INVENTORY_RECORD_DTO";

    /**
     * Properties of entity WaitRawInventoryRecordDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position: readEntity reads offset plus the ordinal, and
         * bindValues binds the ordinal plus one. FormulaId is the only property flagged as primary
         * key.
         */
        public final static Property FormulaId = new Property(0, String.class, "formulaId", true, "FORMULA_ID");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property DeptId = new Property(2, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(3, String.class, "deptName", false, "DEPT_NAME");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes that null to each entity.
     */
    private DaoSession daoSession;


    public WaitRawInventoryRecordDtoDao(DaoConfig config) {
        super(config);
    }
    
    public WaitRawInventoryRecordDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COUNT and UPDATE_TIME are NOT NULL to match the primitive int and long fields, while
        // DEPT_ID and DEPT_NAME may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WAIT_RAW_INVENTORY_RECORD_DTO\" (" + //
                "\"FORMULA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: formulaId
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"DEPT_ID\" TEXT," + // 2: deptId
                "\"DEPT_NAME\" TEXT," + // 3: deptName
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAIT_RAW_INVENTORY_RECORD_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WaitRawInventoryRecordDto entity) {
        // Clearing first keeps a reused statement from carrying a previous entity's string into a
        // parameter whose value is now null. A skipped bind leaves that parameter NULL, so a null
        // formulaId is rejected by the NOT NULL primary key.
        stmt.clearBindings();
 
        String formulaId = entity.getFormulaId();
        if (formulaId != null) {
            stmt.bindString(1, formulaId);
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

    /**
     * Same binding as the DatabaseStatement overload, for the platform statement type; both must
     * keep the same parameter order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WaitRawInventoryRecordDto entity) {
        stmt.clearBindings();
 
        String formulaId = entity.getFormulaId();
        if (formulaId != null) {
            stmt.bindString(1, formulaId);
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
    protected final void attachEntity(WaitRawInventoryRecordDto entity) {
        // The base class attaches the entity first, then the entity receives the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, read at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WaitRawInventoryRecordDto readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Only the nullable text columns are checked
        // with isNull.
        WaitRawInventoryRecordDto entity = new WaitRawInventoryRecordDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // formulaId
            cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deptName
            cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WaitRawInventoryRecordDto entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor
        // variant.
        entity.setFormulaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setDeptId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(WaitRawInventoryRecordDto entity, long rowId) {
        // The key is the entity's own formulaId, so the SQLite rowId from the insert is not used.
        return entity.getFormulaId();
    }
    
    @Override
    public String getKey(WaitRawInventoryRecordDto entity) {
        // Tolerates a null entity, unlike hasKey, which calls getFormulaId on its argument
        // directly.
        if(entity != null) {
            return entity.getFormulaId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaitRawInventoryRecordDto entity) {
        return entity.getFormulaId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations for this entity.
        return true;
    }

}
