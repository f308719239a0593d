/*
 * Maps ShopTableMergeMapper objects to the SHOP_TABLE_MERGE_MAPPER SQLite table for greenDAO. The
 * Properties ordinals 0 to 2 fix the column order, and every bind and read method uses that same
 * order. Bind indexes are the ordinal plus one, and cursor indexes are the ordinal plus the given
 * offset. The string ID column is the primary key, so keys come from the entity rather than from
 * the SQLite row id.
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
 * DAO for table "SHOP_TABLE_MERGE_MAPPER".
*/
public class ShopTableMergeMapperDao extends AbstractDao<ShopTableMergeMapper, String> {

    public static final String TABLENAME = "SHOP_TABLE_MERGE_MAPPER";

    /**
     * Properties of entity ShopTableMergeMapper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentTableId = new Property(1, String.class, "parentTableId", false, "PARENT_TABLE_ID");
        public final static Property ChildTableId = new Property(2, String.class, "childTableId", false, "CHILD_TABLE_ID");
    }


    public ShopTableMergeMapperDao(DaoConfig config) {
        super(config);
    }
    
    public ShopTableMergeMapperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_TABLE_MERGE_MAPPER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_TABLE_ID\" TEXT," + // 1: parentTableId
                "\"CHILD_TABLE_ID\" TEXT);"); // 2: childTableId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_TABLE_MERGE_MAPPER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ShopTableMergeMapper entity) {
        // The statement is reused across entities. Clearing first makes any field left unbound
        // below go in as SQL NULL, rather than keeping a value from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id is left unbound and so written as NULL, which the NOT NULL primary key column
        // rejects.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentTableId = entity.getParentTableId();
        if (parentTableId != null) {
            stmt.bindString(2, parentTableId);
        }
 
        String childTableId = entity.getChildTableId();
        if (childTableId != null) {
            stmt.bindString(3, childTableId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ShopTableMergeMapper entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentTableId = entity.getParentTableId();
        if (parentTableId != null) {
            stmt.bindString(2, parentTableId);
        }
 
        String childTableId = entity.getChildTableId();
        if (childTableId != null) {
            stmt.bindString(3, childTableId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ShopTableMergeMapper readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset. With offset 3, id comes from column 3,
        // parentTableId from 4 and childTableId from 5. A NULL column gives a null field.
        ShopTableMergeMapper entity = new ShopTableMergeMapper( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentTableId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // childTableId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopTableMergeMapper entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentTableId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChildTableId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ShopTableMergeMapper entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(ShopTableMergeMapper entity) {
        // A null entity yields a null key here, whereas hasKey below dereferences the entity and
        // throws NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopTableMergeMapper entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
