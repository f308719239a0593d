/*
 * Maps CommodityUnitMaterialDto objects to the COMMODITY_UNIT_MATERIAL_DTO table, keyed by a
 * string id. Each row links commodity, commodity unit and material ids with an optional rate.
 * bindValues writes getters into statement slots 1 to 5, and the readEntity methods read the same
 * five columns from a cursor offset, so column order must match across Properties, createTable and
 * both directions. Unlike the contain DAO, it keeps the DaoSession and hands it to each entity
 * passed to attachEntity through __setDaoSession.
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
 * DAO for table "COMMODITY_UNIT_MATERIAL_DTO".
*/
public class CommodityUnitMaterialDtoDao extends AbstractDao<CommodityUnitMaterialDto, String> {

    public static final String TABLENAME = "COMMODITY_UNIT_MATERIAL_DTO";

    /**
     * Properties of entity CommodityUnitMaterialDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * TRANS_RATE uses the boxed Double and a nullable REAL column, so a missing rate is stored
         * as NULL rather than 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CommodityId = new Property(1, String.class, "commodityId", false, "COMMODITY_ID");
        public final static Property CommodityUnitId = new Property(2, String.class, "commodityUnitId", false, "COMMODITY_UNIT_ID");
        public final static Property MaterialId = new Property(3, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property TransRate = new Property(4, Double.class, "transRate", false, "TRANS_RATE");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null to each
     * entity.
     */
    private DaoSession daoSession;


    public CommodityUnitMaterialDtoDao(DaoConfig config) {
        super(config);
    }
    
    public CommodityUnitMaterialDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL, since every field, the rate included, is an object type.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMODITY_UNIT_MATERIAL_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COMMODITY_ID\" TEXT," + // 1: commodityId
                "\"COMMODITY_UNIT_ID\" TEXT," + // 2: commodityUnitId
                "\"MATERIAL_ID\" TEXT," + // 3: materialId
                "\"TRANS_RATE\" REAL);"); // 4: transRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMODITY_UNIT_MATERIAL_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CommodityUnitMaterialDto entity) {
        // Each field binds only when non-null, so clearing is required for a skipped slot to read
        // as NULL rather than keep a value from an earlier bind.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(2, commodityId);
        }
 
        String commodityUnitId = entity.getCommodityUnitId();
        if (commodityUnitId != null) {
            stmt.bindString(3, commodityUnitId);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
 
        // The rate is unboxed for bindDouble only after the null check; a null rate leaves slot 5
        // as NULL.
        Double transRate = entity.getTransRate();
        if (transRate != null) {
            stmt.bindDouble(5, transRate);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CommodityUnitMaterialDto entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(2, commodityId);
        }
 
        String commodityUnitId = entity.getCommodityUnitId();
        if (commodityUnitId != null) {
            stmt.bindString(3, commodityUnitId);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
 
        Double transRate = entity.getTransRate();
        if (transRate != null) {
            stmt.bindDouble(5, transRate);
        }
    }

    @Override
    protected final void attachEntity(CommodityUnitMaterialDto entity) {
        // The base attach runs first, then this DAO's session, possibly null, is injected into the
        // entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CommodityUnitMaterialDto readEntity(Cursor cursor, int offset) {
        // Every column is null-checked, the rate included, so a NULL TRANS_RATE becomes a null
        // Double instead of a number.
        CommodityUnitMaterialDto entity = new CommodityUnitMaterialDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // commodityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // commodityUnitId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // materialId
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4) // transRate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommodityUnitMaterialDto entity, int offset) {
        // Overwrites all five fields of the given entity in place, key included, reading the same
        // offsets as the constructor overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommodityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommodityUnitId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaterialId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTransRate(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CommodityUnitMaterialDto entity, long rowId) {
        // The key comes from the entity, not from rowId, so a null id stays null after insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(CommodityUnitMaterialDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommodityUnitMaterialDto entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
