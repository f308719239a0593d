/*
 * Maps DepartmentDto objects to the DEPARTMENT_DTO SQLite table through greenDAO's AbstractDao,
 * keyed by a string ID. Properties gives each column an ordinal that matches its position in
 * createTable, its 1-based bind index minus one in bindValues, and its cursor offset in readEntity
 * and readKey. Adding or reordering a column therefore means changing all of these places
 * together.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class DepartmentDtoDao extends AbstractDao<DepartmentDto, String> {

    public static final String TABLENAME = "DEPARTMENT_DTO";

    /**
     * Properties of entity DepartmentDto.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column, which readKey and both readEntity variants read at
         * offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property IsDefault = new Property(3, int.class, "isDefault", false, "IS_DEFAULT");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
    }


    public DepartmentDtoDao(DaoConfig config) {
        super(config);
    }

    public DepartmentDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DEPARTMENT_DTO"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT_DTO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"IS_DEFAULT\" INTEGER NOT NULL ," + // 3: isDefault
                "\"SORT\" INTEGER NOT NULL );"); // 4: sort
    }


    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT_DTO\"";
        db.execSQL(sql);
    }





    @Override
    public final void bindValues(DatabaseStatement stmt, DepartmentDto entity) {
        // Clearing first matters because a null id or name is simply not bound. The cleared slot
        // then goes in as NULL rather than keeping a value from the previous entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The three int fields are always bound as longs, matching the NOT NULL INTEGER columns.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getIsDefault());
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DepartmentDto entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two overloads must stay in step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getIsDefault());
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DepartmentDto entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DepartmentDto entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /**
     * The key is a TEXT column, not the SQLite row id, so the rowId from the insert is ignored and
     * the entity keeps the id it was inserted with.
     */
    @Override
    public final String updateKeyAfterInsert(DepartmentDto entity, long rowId) {
        // Unsupported or missing PK type
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public DepartmentDto readEntity(Cursor cursor, int offset) {
        // The offset lets the entity be read from a row where its columns start later, as in a
        // joined query. TEXT columns are checked for SQL NULL, while INTEGER columns go straight
        // through getInt.
        DepartmentDto entity = new DepartmentDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // isDefault
            cursor.getInt(offset + 4) // sort
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DepartmentDto entity, int offset) {
        // Fills an existing instance in place, using the same column order as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setIsDefault(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

}
