/*
 * Maps CustomMenuDto objects to the CUSTOM_MENU_DTO table, keyed by the uuid string, binding six
 * columns by slot and reading them by cursor offset. The tableList field needs extra handling: the
 * entity holds a List<String> but the column is TEXT. A StringConvert instance therefore turns the
 * list into one string when binding and back into a list when reading. A null list is stored as
 * NULL and read back as null without calling the converter, so these methods only ever pass
 * non-null values to it.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.dao.convert.StringConvert;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CUSTOM_MENU_DTO".
*/
public class CustomMenuDtoDao extends AbstractDao<CustomMenuDto, String> {

    public static final String TABLENAME = "CUSTOM_MENU_DTO";

    /**
     * Properties of entity CustomMenuDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property MenuType = new Property(1, int.class, "menuType", false, "MENU_TYPE");
        public final static Property MenuName = new Property(2, String.class, "menuName", false, "MENU_NAME");
        public final static Property MenuScene = new Property(3, int.class, "menuScene", false, "MENU_SCENE");
        public final static Property MenuStatus = new Property(4, int.class, "menuStatus", false, "MENU_STATUS");
        /**
         * The property type is String, matching the TEXT column, while the entity field is a List.
         */
        public final static Property TableList = new Property(5, String.class, "tableList", false, "TABLE_LIST");
    }

    /**
     * One converter per DAO instance, shared by all bind and read calls; both directions must
     * agree on the text format or lists will not round-trip.
     */
    private final StringConvert tableListConverter = new StringConvert();

    public CustomMenuDtoDao(DaoConfig config) {
        super(config);
    }
    
    public CustomMenuDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three int fields get NOT NULL columns; name and table list are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_MENU_DTO\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"MENU_TYPE\" INTEGER NOT NULL ," + // 1: menuType
                "\"MENU_NAME\" TEXT," + // 2: menuName
                "\"MENU_SCENE\" INTEGER NOT NULL ," + // 3: menuScene
                "\"MENU_STATUS\" INTEGER NOT NULL ," + // 4: menuStatus
                "\"TABLE_LIST\" TEXT);"); // 5: tableList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_MENU_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CustomMenuDto entity) {
        // Clearing first ensures that a skipped null name or list reads as NULL instead of a value
        // from an earlier binding.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        stmt.bindLong(2, entity.getMenuType());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(3, menuName);
        }
 
        stmt.bindLong(4, entity.getMenuScene());
 
        stmt.bindLong(5, entity.getMenuStatus());
 
        // A null list skips the converter and leaves slot 6 NULL; an empty list still goes through
        // convertToDatabaseValue and is stored as whatever text it returns.
        List<String> tableList = entity.getTableList();
        if (tableList != null) {
            stmt.bindString(6, tableListConverter.convertToDatabaseValue(tableList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CustomMenuDto entity) {
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        stmt.bindLong(2, entity.getMenuType());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(3, menuName);
        }
 
        stmt.bindLong(4, entity.getMenuScene());
 
        stmt.bindLong(5, entity.getMenuStatus());
 
        List<String> tableList = entity.getTableList();
        if (tableList != null) {
            stmt.bindString(6, tableListConverter.convertToDatabaseValue(tableList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CustomMenuDto readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order; with offset 2, uuid comes from column 2 and
        // tableList is converted from column 7.
        CustomMenuDto entity = new CustomMenuDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.getInt(offset + 1), // menuType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // menuName
            cursor.getInt(offset + 3), // menuScene
            cursor.getInt(offset + 4), // menuStatus
            cursor.isNull(offset + 5) ? null : tableListConverter.convertToEntityProperty(cursor.getString(offset + 5)) // tableList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomMenuDto entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMenuType(cursor.getInt(offset + 1));
        entity.setMenuName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMenuScene(cursor.getInt(offset + 3));
        entity.setMenuStatus(cursor.getInt(offset + 4));
        // Replaces the entity's list reference with the converter's result, or with null for a
        // NULL column.
        entity.setTableList(cursor.isNull(offset + 5) ? null : tableListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CustomMenuDto entity, long rowId) {
        // The key is the caller-supplied uuid; rowId is not used.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(CustomMenuDto entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomMenuDto entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
