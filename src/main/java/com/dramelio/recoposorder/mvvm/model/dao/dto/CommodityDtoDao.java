/*
 * Maps CommodityDto objects to rows of COMMODITY_DTO for greenDAO, with the caller-chosen
 * commodityId as the text key and four nullable text columns. It keeps the DaoSession it was built
 * with and hands it to each entity it attaches. This lets the entity load its unitList lazily and
 * run delete, refresh and update on itself. If the DAO was built without a session, those entities
 * stay detached, and those calls throw DaoException. Column positions must agree across
 * createTable, Properties, bindValues and readEntity.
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
 * DAO for table "COMMODITY_DTO".
*/
public class CommodityDtoDao extends AbstractDao<CommodityDto, String> {

    public static final String TABLENAME = "COMMODITY_DTO";

    /**
     * Properties of entity CommodityDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets readEntity uses; unitList has no property because
         * it is not a column of this table.
         */
        public final static Property CommodityId = new Property(0, String.class, "commodityId", true, "COMMODITY_ID");
        public final static Property CommodityName = new Property(1, String.class, "commodityName", false, "COMMODITY_NAME");
        public final static Property CommodityType = new Property(2, String.class, "commodityType", false, "COMMODITY_TYPE");
        public final static Property Picture = new Property(3, String.class, "picture", false, "PICTURE");
        public final static Property BarCode = new Property(4, String.class, "barCode", false, "BAR_CODE");
    }

    /**
     * Set only by the two-argument constructor; otherwise it stays null, and attachEntity then
     * passes null to each entity.
     */
    private DaoSession daoSession;


    public CommodityDtoDao(DaoConfig config) {
        super(config);
    }
    
    public CommodityDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The superclass keeps its own session, so this copy is what attachEntity hands on to
        // entities.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // unitList is not stored here; CommodityDto queries the CommodityUnitDto table by
        // commodityId when unitList is first read.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMODITY_DTO\" (" + //
                "\"COMMODITY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: commodityId
                "\"COMMODITY_NAME\" TEXT," + // 1: commodityName
                "\"COMMODITY_TYPE\" TEXT," + // 2: commodityType
                "\"PICTURE\" TEXT," + // 3: picture
                "\"BAR_CODE\" TEXT);"); // 4: barCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMODITY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CommodityDto entity) {
        // Null fields are left unbound, so clearing first stops a reused statement from keeping
        // the previous entity's value and leaves those columns NULL.
        stmt.clearBindings();
 
        // Statement slots count from 1 while Properties ordinals count from 0, so commodityId
        // (ordinal 0) binds at slot 1.
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(1, commodityId);
        }
 
        String commodityName = entity.getCommodityName();
        if (commodityName != null) {
            stmt.bindString(2, commodityName);
        }
 
        String commodityType = entity.getCommodityType();
        if (commodityType != null) {
            stmt.bindString(3, commodityType);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            // Every column here is text, so each field is bound only when it is non-null.
            stmt.bindString(5, barCode);
        }
    }

    /**
     * Does the same binding for the platform statement type; both overloads must list the same
     * columns in the same slots.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CommodityDto entity) {
        stmt.clearBindings();
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(1, commodityId);
        }
 
        String commodityName = entity.getCommodityName();
        if (commodityName != null) {
            stmt.bindString(2, commodityName);
        }
 
        String commodityType = entity.getCommodityType();
        if (commodityType != null) {
            stmt.bindString(3, commodityType);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(4, picture);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(5, barCode);
        }
    }

    @Override
    protected final void attachEntity(CommodityDto entity) {
        // Hands this DAO's session to the entity after the superclass step, which lets
        // getUnitList, delete, refresh and update on that entity work instead of throwing
        // DaoException.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL in the key column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CommodityDto readEntity(Cursor cursor, int offset) {
        // Builds the entity without a session and with unitList unset; the session arrives later
        // through attachEntity, and the list loads on first access.
        CommodityDto entity = new CommodityDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // commodityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // commodityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // commodityType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // barCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommodityDto entity, int offset) {
        // Only the five columns are overwritten; a unitList that was already loaded stays as it
        // was until resetUnitList clears it.
        entity.setCommodityId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommodityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommodityType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBarCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CommodityDto entity, long rowId) {
        // The key is the caller-chosen commodityId, so the SQLite rowid is ignored.
        return entity.getCommodityId();
    }
    
    @Override
    public String getKey(CommodityDto entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getCommodityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommodityDto entity) {
        // A null commodityId means the entity has no key; a null entity throws a
        // NullPointerException.
        return entity.getCommodityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored rows, matched by COMMODITY_ID.
        return true;
    }

}
