/*
 * Maps WaitRawInventoryOptionMaterialDto objects to their SQLite table for greenDAO. It also
 * serves the to-many lookup that WaitRawInventoryOptionRecordDto uses to load its materials. The
 * Properties ordinals 0 to 7 fix the column order shared by createTable, both bindValues overloads
 * and both readEntity methods. String columns are nullable and bound only when non-null, while
 * count, usageAmount and updateTime are primitives in NOT NULL columns and are always bound. The
 * relation query is built once, cached in a field, and reused on each call with a new parameter.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "WAIT_RAW_INVENTORY_OPTION_MATERIAL_DTO".
*/
public class WaitRawInventoryOptionMaterialDtoDao extends AbstractDao<WaitRawInventoryOptionMaterialDto, String> {

    public static final String TABLENAME = "WAIT_RAW_INVENTORY_OPTION_MATERIAL_DTO";

    /**
     * Properties of entity WaitRawInventoryOptionMaterialDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property OptionFormulaId = new Property(1, String.class, "optionFormulaId", false, "OPTION_FORMULA_ID");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property MaterialId = new Property(3, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property UsageAmount = new Property(4, double.class, "usageAmount", false, "USAGE_AMOUNT");
        public final static Property DeptId = new Property(5, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(6, String.class, "deptName", false, "DEPT_NAME");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Null until the first call to the relation query method, which builds it under a lock and
     * then reuses it.
     */
    private Query<WaitRawInventoryOptionMaterialDto> waitRawInventoryOptionRecordDto_WaitRawInventoryOptionMaterialDtosQuery;

    public WaitRawInventoryOptionMaterialDtoDao(DaoConfig config) {
        super(config);
    }
    
    public WaitRawInventoryOptionMaterialDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, which matches bindValues always writing them and
        // readEntity reading them without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"WAIT_RAW_INVENTORY_OPTION_MATERIAL_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"OPTION_FORMULA_ID\" TEXT," + // 1: optionFormulaId
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"MATERIAL_ID\" TEXT," + // 3: materialId
                "\"USAGE_AMOUNT\" REAL NOT NULL ," + // 4: usageAmount
                "\"DEPT_ID\" TEXT," + // 5: deptId
                "\"DEPT_NAME\" TEXT," + // 6: deptName
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 7: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAIT_RAW_INVENTORY_OPTION_MATERIAL_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WaitRawInventoryOptionMaterialDto entity) {
        // Clearing first on this reused statement makes every nullable field skipped below go in
        // as SQL NULL, instead of keeping the previous entity's binding.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String optionFormulaId = entity.getOptionFormulaId();
        if (optionFormulaId != null) {
            stmt.bindString(2, optionFormulaId);
        }
 
        // The bind index is the property ordinal plus one: count has ordinal 2, so it binds at
        // index 3.
        stmt.bindLong(3, entity.getCount());
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
 
        stmt.bindDouble(5, entity.getUsageAmount());
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(6, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
 
        stmt.bindLong(8, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WaitRawInventoryOptionMaterialDto entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String optionFormulaId = entity.getOptionFormulaId();
        if (optionFormulaId != null) {
            stmt.bindString(2, optionFormulaId);
        }
 
        stmt.bindLong(3, entity.getCount());
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
 
        stmt.bindDouble(5, entity.getUsageAmount());
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(6, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
 
        stmt.bindLong(8, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WaitRawInventoryOptionMaterialDto readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus ordinal; with offset 0, materialId comes from column 3
        // and updateTime from column 7. Nullable strings go through isNull, while primitives are
        // read directly.
        WaitRawInventoryOptionMaterialDto entity = new WaitRawInventoryOptionMaterialDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // optionFormulaId
            cursor.getInt(offset + 2), // count
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // materialId
            cursor.getDouble(offset + 4), // usageAmount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deptId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deptName
            cursor.getLong(offset + 7) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WaitRawInventoryOptionMaterialDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOptionFormulaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setMaterialId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsageAmount(cursor.getDouble(offset + 4));
        entity.setDeptId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeptName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(WaitRawInventoryOptionMaterialDto entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(WaitRawInventoryOptionMaterialDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaitRawInventoryOptionMaterialDto entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve a to-many relationship of the owning entity. */
    public List<WaitRawInventoryOptionMaterialDto> _queryWaitRawInventoryOptionRecordDto_WaitRawInventoryOptionMaterialDtos(String optionFormulaId) {
        synchronized (this) {
            if (waitRawInventoryOptionRecordDto_WaitRawInventoryOptionMaterialDtosQuery == null) {
                QueryBuilder<WaitRawInventoryOptionMaterialDto> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OptionFormulaId.eq(null));
                waitRawInventoryOptionRecordDto_WaitRawInventoryOptionMaterialDtosQuery = queryBuilder.build();
            }
        }
        Query<WaitRawInventoryOptionMaterialDto> query = waitRawInventoryOptionRecordDto_WaitRawInventoryOptionMaterialDtosQuery.forCurrentThread();
        query.setParameter(0, optionFormulaId);
        return query.list();
    }

}
