/*
 * Maps MaterialCategoryDto objects to the MATERIAL_CATEGORY_DTO table through greenDAO's
 * AbstractDao, keyed by the string category id. createTable and dropTable issue the DDL. The two
 * bindValues overloads fill statements in column order. readKey and both readEntity overloads turn
 * cursor columns back into objects, starting at an offset the caller passes in. Because the key is
 * a string the caller supplies and not a rowid, an insert never changes the entity's id.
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
 * DAO for table "MATERIAL_CATEGORY_DTO".
*/
public class MaterialCategoryDtoDao extends AbstractDao<MaterialCategoryDto, String> {

    public static final String TABLENAME = "MATERIAL_CATEGORY_DTO";

    /**
     * Properties of entity MaterialCategoryDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the cursor offsets below rely on, and the
         * fourth argument marks the primary key.
         */
        public final static Property MaterialCategoryId = new Property(0, String.class, "materialCategoryId", true, "MATERIAL_CATEGORY_ID");
        public final static Property MaterialCategoryName = new Property(1, String.class, "materialCategoryName", false, "MATERIAL_CATEGORY_NAME");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
    }


    public MaterialCategoryDtoDao(DaoConfig config) {
        super(config);
    }
    
    public MaterialCategoryDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL_CATEGORY_DTO\" (" + //
                "\"MATERIAL_CATEGORY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: materialCategoryId
                "\"MATERIAL_CATEGORY_NAME\" TEXT," + // 1: materialCategoryName
                "\"SORT\" INTEGER NOT NULL );"); // 2: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_CATEGORY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MaterialCategoryDto entity) {
        // Clearing first means a null id or name leaves its parameter unbound, which SQLite treats
        // as NULL, instead of keeping a value from an entity bound earlier to this statement.
        stmt.clearBindings();
 
        String materialCategoryId = entity.getMaterialCategoryId();
        if (materialCategoryId != null) {
            // Parameter indexes are 1-based and follow createTable: 1 is the id, 2 the name and 3
            // sort. A null id stays NULL, which the NOT NULL primary key refuses on insert.
            stmt.bindString(1, materialCategoryId);
        }
 
        String materialCategoryName = entity.getMaterialCategoryName();
        if (materialCategoryName != null) {
            stmt.bindString(2, materialCategoryName);
        }
 
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MaterialCategoryDto entity) {
        // Binds the same values as the overload above, for a raw SQLiteStatement. A new column has
        // to be added to both overloads at the same index.
        stmt.clearBindings();
 
        String materialCategoryId = entity.getMaterialCategoryId();
        if (materialCategoryId != null) {
            stmt.bindString(1, materialCategoryId);
        }
 
        String materialCategoryName = entity.getMaterialCategoryName();
        if (materialCategoryName != null) {
            stmt.bindString(2, materialCategoryName);
        }
 
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. Column 0 is the id, and SQL
        // NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MaterialCategoryDto readEntity(Cursor cursor, int offset) {
        MaterialCategoryDto entity = new MaterialCategoryDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // materialCategoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // materialCategoryName
            cursor.getInt(offset + 2) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaterialCategoryDto entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the readEntity
        // that builds a new object.
        entity.setMaterialCategoryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMaterialCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MaterialCategoryDto entity, long rowId) {
        // rowId is ignored because the key is the string id the entity already carries.
        return entity.getMaterialCategoryId();
    }
    
    @Override
    public String getKey(MaterialCategoryDto entity) {
        if(entity != null) {
            return entity.getMaterialCategoryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaterialCategoryDto entity) {
        // Unlike getKey, this dereferences entity without a check, so entity must not be null.
        return entity.getMaterialCategoryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
