/*
 * Maps ShopTableAreaDto to the SHOP_TABLE_AREA_DTO table: a string areaUuid key, a nullable
 * areaName and a required sort. It binds, reads and keys entities by column position, in the same
 * order as Properties. Unlike the other DTO DAOs it keeps the DaoSession, and attachEntity hands
 * that session to each entity the base class attaches. The entity needs it to lazily query its
 * table list and to run its own delete, refresh and update.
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
 * DAO for table "SHOP_TABLE_AREA_DTO".
*/
public class ShopTableAreaDtoDao extends AbstractDao<ShopTableAreaDto, String> {

    public static final String TABLENAME = "SHOP_TABLE_AREA_DTO";

    /**
     * Properties of entity ShopTableAreaDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property AreaUuid = new Property(0, String.class, "areaUuid", true, "AREA_UUID");
        public final static Property AreaName = new Property(1, String.class, "areaName", false, "AREA_NAME");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
    }

    /**
     * This is null when the DAO is built with the config-only constructor. attachEntity then
     * passes null, so those entities stay detached, and getTableList or delete on them throws
     * DaoException.
     */
    private DaoSession daoSession;


    public ShopTableAreaDtoDao(DaoConfig config) {
        super(config);
    }
    
    public ShopTableAreaDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AREA_NAME is the only column without NOT NULL, which is why reads check it for null.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_TABLE_AREA_DTO\" (" + //
                "\"AREA_UUID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: areaUuid
                "\"AREA_NAME\" TEXT," + // 1: areaName
                "\"SORT\" INTEGER NOT NULL );"); // 2: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_TABLE_AREA_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ShopTableAreaDto entity) {
        // Clearing first makes a null areaName go in as NULL, instead of keeping the previous
        // entity's value in slot 2.
        stmt.clearBindings();
 
        String areaUuid = entity.getAreaUuid();
        if (areaUuid != null) {
            stmt.bindString(1, areaUuid);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
        // sort is a primitive and is always bound, so a sort never set is stored as 0.
        stmt.bindLong(3, entity.getSort());
    }

    /**
     * Binds the same values as the DatabaseStatement overload; both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ShopTableAreaDto entity) {
        stmt.clearBindings();
 
        String areaUuid = entity.getAreaUuid();
        if (areaUuid != null) {
            stmt.bindString(1, areaUuid);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ShopTableAreaDto readEntity(Cursor cursor, int offset) {
        // areaName may come back null, while the NOT NULL sort column is read with getInt
        // directly. tableList is not a column, so it stays null until the first getTableList call.
        ShopTableAreaDto entity = new ShopTableAreaDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // areaUuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaName
            cursor.getInt(offset + 2) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopTableAreaDto entity, int offset) {
        entity.setAreaUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
     }
    
    @Override
    public final String updateKeyAfterInsert(ShopTableAreaDto entity, long rowId) {
        // The key is the caller-supplied areaUuid, so rowId is ignored.
        return entity.getAreaUuid();
    }
    
    @Override
    public String getKey(ShopTableAreaDto entity) {
        if(entity != null) {
            return entity.getAreaUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopTableAreaDto entity) {
        return entity.getAreaUuid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
/**
 * The base attach runs first, then the session is handed to the entity, whose __setDaoSession also
 * looks up this DAO from the session as its myDao.
 */
@Override
public final void attachEntity(ShopTableAreaDto entity) {
    super.attachEntity(entity);
    entity.__setDaoSession(daoSession);
}

}
