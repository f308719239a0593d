/*
 * Maps MaterialDeptStockDto objects to the MATERIAL_DEPT_STOCK_DTO table through greenDAO's
 * AbstractDao, keyed by a Long id. The bindValues overloads write all six columns in createTable
 * order, and the readEntity overloads read them back from a cursor offset. The id is an INTEGER
 * PRIMARY KEY, unlike the string keys of the other DAOs here. An entity inserted with a null id
 * therefore gets SQLite's rowid, and updateKeyAfterInsert copies that rowid into the object.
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
 * DAO for table "MATERIAL_DEPT_STOCK_DTO".
*/
public class MaterialDeptStockDtoDao extends AbstractDao<MaterialDeptStockDto, Long> {

    public static final String TABLENAME = "MATERIAL_DEPT_STOCK_DTO";

    /**
     * Properties of entity MaterialDeptStockDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor offsets that readEntity uses, and each is one less than
         * its bind index in bindValues. Only Id is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property MaterialId = new Property(1, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property DeptId = new Property(2, String.class, "deptId", false, "DEPT_ID");
        public final static Property StockQuantity = new Property(3, double.class, "stockQuantity", false, "STOCK_QUANTITY");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UploadStatus = new Property(5, int.class, "uploadStatus", false, "UPLOAD_STATUS");
    }


    public MaterialDeptStockDtoDao(DaoConfig config) {
        super(config);
    }
    
    public MaterialDeptStockDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY without NOT NULL, which makes it SQLite's rowid alias, so
        // inserting NULL assigns the next rowid. The three numeric columns are NOT NULL because
        // their fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL_DEPT_STOCK_DTO\" (" + //
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"MATERIAL_ID\" TEXT," + // 1: materialId
                "\"DEPT_ID\" TEXT," + // 2: deptId
                "\"STOCK_QUANTITY\" REAL NOT NULL ," + // 3: stockQuantity
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: updateTime
                "\"UPLOAD_STATUS\" INTEGER NOT NULL );"); // 5: uploadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_DEPT_STOCK_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MaterialDeptStockDto entity) {
        // Clearing first leaves the id, materialId or deptId parameter NULL whenever that field is
        // null, instead of carrying over a value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // For example, a new entity with id null, materialId "m1" and quantity 2.5 binds NULL,
            // "m1", its deptId, 2.5 and so on, and SQLite then picks the id.
            stmt.bindLong(1, id);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(2, materialId);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(3, deptId);
        }
 
        // The primitive columns are bound unconditionally. uploadStatus is an int that is widened
        // to long for bindLong.
        stmt.bindDouble(4, entity.getStockQuantity());
 
        stmt.bindLong(5, entity.getUpdateTime());
 
        stmt.bindLong(6, entity.getUploadStatus());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MaterialDeptStockDto entity) {
        // Performs the same bindings for a raw SQLiteStatement, and both overloads must use the
        // same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(2, materialId);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(3, deptId);
        }
 
        stmt.bindDouble(4, entity.getStockQuantity());
 
        stmt.bindLong(5, entity.getUpdateTime());
 
        stmt.bindLong(6, entity.getUploadStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MaterialDeptStockDto readEntity(Cursor cursor, int offset) {
        // The order here must match createTable. The numeric columns skip the null check because
        // they are NOT NULL.
        MaterialDeptStockDto entity = new MaterialDeptStockDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // materialId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptId
            cursor.getDouble(offset + 3), // stockQuantity
            cursor.getLong(offset + 4), // updateTime
            cursor.getInt(offset + 5) // uploadStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaterialDeptStockDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterialId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStockQuantity(cursor.getDouble(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setUploadStatus(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MaterialDeptStockDto entity, long rowId) {
        // Copies the rowid that SQLite assigned into the entity, so later update or delete calls
        // can find the row. For example, inserting with id null into an empty table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MaterialDeptStockDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaterialDeptStockDto entity) {
        // entity must not be null. A null id means no row key is known for this entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
