/*
 * Maps CommodityStockDto objects to rows of COMMODITY_STOCK_DTO for greenDAO, keyed by a Long id
 * that doubles as the SQLite rowid. bindValues fills slots 1 to 8 from the entity, readEntity
 * reads offsets 0 to 7 back, and updateKeyAfterInsert copies the new rowid into the entity after
 * an insert. An entity inserted with a null id therefore comes back carrying its database key.
 * Column positions must agree across createTable, Properties, bindValues and readEntity.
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
 * DAO for table "COMMODITY_STOCK_DTO".
*/
public class CommodityStockDtoDao extends AbstractDao<CommodityStockDto, Long> {

    public static final String TABLENAME = "COMMODITY_STOCK_DTO";

    /**
     * Properties of entity CommodityStockDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets readEntity uses; a new property needs the next
         * ordinal and a matching column in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property DeptId = new Property(1, String.class, "deptId", false, "DEPT_ID");
        public final static Property CommodityId = new Property(2, String.class, "commodityId", false, "COMMODITY_ID");
        public final static Property CommodityUnitId = new Property(3, String.class, "commodityUnitId", false, "COMMODITY_UNIT_ID");
        public final static Property StockQuantity = new Property(4, double.class, "stockQuantity", false, "STOCK_QUANTITY");
        public final static Property WithholdingStockQuantity = new Property(5, double.class, "withholdingStockQuantity", false, "WITHHOLDING_STOCK_QUANTITY");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UploadStatus = new Property(7, int.class, "uploadStatus", false, "UPLOAD_STATUS");
    }


    public CommodityStockDtoDao(DaoConfig config) {
        super(config);
    }
    
    public CommodityStockDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so an insert that binds no id gets
        // a new rowid, for example 1 in an empty table. The four numeric columns are NOT NULL
        // because they map to primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMODITY_STOCK_DTO\" (" + //
                "\"ID\" INTEGER PRIMARY KEY," + // 0: id
                "\"DEPT_ID\" TEXT," + // 1: deptId
                "\"COMMODITY_ID\" TEXT," + // 2: commodityId
                "\"COMMODITY_UNIT_ID\" TEXT," + // 3: commodityUnitId
                "\"STOCK_QUANTITY\" REAL NOT NULL ," + // 4: stockQuantity
                "\"WITHHOLDING_STOCK_QUANTITY\" REAL NOT NULL ," + // 5: withholdingStockQuantity
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 6: updateTime
                "\"UPLOAD_STATUS\" INTEGER NOT NULL );"); // 7: uploadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMODITY_STOCK_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CommodityStockDto entity) {
        // Clearing matters for the key: a null id is left unbound, so SQLite assigns a rowid, but
        // without this call a reused statement could keep the previous entity's id and make the
        // insert collide with that row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is left unbound when id is null; that is how a new row receives its rowid.
            stmt.bindLong(1, id);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(2, deptId);
        }
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(3, commodityId);
        }
 
        String commodityUnitId = entity.getCommodityUnitId();
        if (commodityUnitId != null) {
            stmt.bindString(4, commodityUnitId);
        }
 
        // Primitive fields are always bound, so these columns never hold NULL.
        stmt.bindDouble(5, entity.getStockQuantity());
 
        stmt.bindDouble(6, entity.getWithholdingStockQuantity());
 
        stmt.bindLong(7, entity.getUpdateTime());
 
        // uploadStatus is an int, so it is bound as a long into the INTEGER column.
        stmt.bindLong(8, entity.getUploadStatus());
    }

    /**
     * Does the same binding for the platform statement type; when a column is added, both
     * overloads must be changed in the same way.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CommodityStockDto entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(2, deptId);
        }
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(3, commodityId);
        }
 
        String commodityUnitId = entity.getCommodityUnitId();
        if (commodityUnitId != null) {
            stmt.bindString(4, commodityUnitId);
        }
 
        stmt.bindDouble(5, entity.getStockQuantity());
 
        stmt.bindDouble(6, entity.getWithholdingStockQuantity());
 
        stmt.bindLong(7, entity.getUpdateTime());
 
        stmt.bindLong(8, entity.getUploadStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read as a long; a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommodityStockDto readEntity(Cursor cursor, int offset) {
        // Numeric columns are read without NULL checks because the table declares them NOT NULL.
        CommodityStockDto entity = new CommodityStockDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // commodityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // commodityUnitId
            cursor.getDouble(offset + 4), // stockQuantity
            cursor.getDouble(offset + 5), // withholdingStockQuantity
            cursor.getLong(offset + 6), // updateTime
            cursor.getInt(offset + 7) // uploadStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommodityStockDto entity, int offset) {
        // Overwrites all eight fields of an existing instance in place, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeptId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommodityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommodityUnitId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStockQuantity(cursor.getDouble(offset + 4));
        entity.setWithholdingStockQuantity(cursor.getDouble(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        entity.setUploadStatus(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommodityStockDto entity, long rowId) {
        // Copies the rowid from the insert into the entity, so later update or delete calls can
        // find the row. When an id was already bound, rowId equals it, because ID is the rowid
        // column.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommodityStockDto entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommodityStockDto entity) {
        // An entity with a null id has never been inserted through this DAO, or was built without
        // one; a null entity throws a NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored rows, matched by ID.
        return true;
    }

}
