/*
 * Maps CategoryDto objects to rows of CATEGORY_DTO for greenDAO. bindValues copies an entity's
 * fields into statement slots 1 to 5, and readEntity reads them back from cursor offsets 0 to 4.
 * supplyTime goes through SupplyTimeConvert in both directions. The key is the caller-supplied
 * text id, not a SQLite rowid. The column order in createTable, Properties, bindValues and
 * readEntity must stay the same, because each of them addresses columns by position.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.dao.convert.SupplyTimeConvert;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CATEGORY_DTO".
*/
public class CategoryDtoDao extends AbstractDao<CategoryDto, String> {

    public static final String TABLENAME = "CATEGORY_DTO";

    /**
     * Properties of entity CategoryDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column positions that readEntity uses as cursor offsets, so a
         * new property needs the next ordinal and a matching column in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property CustomMenuId = new Property(3, String.class, "customMenuId", false, "CUSTOM_MENU_ID");
        /**
         * Declared as String because the list is stored as the text that the converter produces.
         */
        public final static Property SupplyTime = new Property(4, String.class, "supplyTime", false, "SUPPLY_TIME");
    }

    /**
     * The same converter instance serves writing and reading, so a list bound here reads back in
     * the same format.
     */
    private final SupplyTimeConvert supplyTimeConverter = new SupplyTimeConvert();

    public CategoryDtoDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, so the statement can run
        // against an existing database without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID must be non-null, so inserting an entity with a null id fails; SORT is NOT NULL
        // because it maps to a primitive int, and the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT\" INTEGER NOT NULL ," + // 2: sort
                "\"CUSTOM_MENU_ID\" TEXT," + // 3: customMenuId
                "\"SUPPLY_TIME\" TEXT);"); // 4: supplyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CategoryDto entity) {
        // Clearing comes first because null fields are skipped rather than bound; without it, a
        // reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1 and cursor offsets from 0, so the column with
            // ordinal n is bound at n + 1.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        stmt.bindLong(3, entity.getSort());
 
        String customMenuId = entity.getCustomMenuId();
        if (customMenuId != null) {
            stmt.bindString(4, customMenuId);
        }
 
        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            // Only a null list leaves the column NULL; an empty list is still converted and bound.
            stmt.bindString(5, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }
    }

    /**
     * Does the same binding for the platform statement type; when a column is added, both
     * overloads must be changed in the same way.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CategoryDto entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        stmt.bindLong(3, entity.getSort());
 
        String customMenuId = entity.getCustomMenuId();
        if (customMenuId != null) {
            stmt.bindString(4, customMenuId);
        }
 
        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(5, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL in the key column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CategoryDto readEntity(Cursor cursor, int offset) {
        // The offset lets the same reading work when this entity's columns sit inside a wider
        // cursor; a NULL SUPPLY_TIME stays null and is never passed to the converter.
        CategoryDto entity = new CategoryDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // sort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customMenuId
            cursor.isNull(offset + 4) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 4)) // supplyTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryDto entity, int offset) {
        // Overwrites every field of an existing instance in place, following the same offsets and
        // null rules as the constructor-based read above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setCustomMenuId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSupplyTime(cursor.isNull(offset + 4) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CategoryDto entity, long rowId) {
        // The id is chosen by the caller, not by SQLite, so the rowid from the insert is ignored
        // and the entity keeps its id.
        return entity.getId();
    }
    
    @Override
    public String getKey(CategoryDto entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryDto entity) {
        // An entity with a null id counts as having no key; a null entity throws a
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() write changes to rows that are already stored, matched by the ID column.
        return true;
    }

}
