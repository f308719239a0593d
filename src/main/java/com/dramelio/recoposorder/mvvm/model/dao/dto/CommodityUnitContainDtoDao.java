/*
 * Maps CommodityUnitContainDto objects to the COMMODITY_UNIT_CONTAIN_DTO SQLite table through
 * greenDAO's AbstractDao, keyed by the string commodityUnitId. Writes go through bindValues, which
 * copies entity getters into statement slots 1 to 8 in column order. Reads go through readKey and
 * the two readEntity methods, which take the same columns from a cursor starting at a caller-given
 * offset. The static createTable and dropTable set up or remove the table without any instance.
 * Column order in Properties, createTable, bindValues and readEntity must stay identical, because
 * each addresses columns by position.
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
 * DAO for table "COMMODITY_UNIT_CONTAIN_DTO".
*/
public class CommodityUnitContainDtoDao extends AbstractDao<CommodityUnitContainDto, String> {

    /**
     * The SQL in createTable and dropTable spells this name out literally instead of using the
     * constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "COMMODITY_UNIT_CONTAIN_DTO";

    /**
     * Properties of entity CommodityUnitContainDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 equal the cursor offsets read in readEntity; only this property is
         * flagged as primary key.
         */
        public final static Property CommodityUnitId = new Property(0, String.class, "commodityUnitId", true, "COMMODITY_UNIT_ID");
        public final static Property CommodityId = new Property(1, String.class, "commodityId", false, "COMMODITY_ID");
        public final static Property ContainId = new Property(2, String.class, "containId", false, "CONTAIN_ID");
        public final static Property ContainType = new Property(3, int.class, "containType", false, "CONTAIN_TYPE");
        public final static Property TransRate = new Property(4, double.class, "transRate", false, "TRANS_RATE");
        public final static Property SourceContainId = new Property(5, String.class, "sourceContainId", false, "SOURCE_CONTAIN_ID");
        public final static Property SourceContainType = new Property(6, int.class, "sourceContainType", false, "SOURCE_CONTAIN_TYPE");
        public final static Property SourceTransRate = new Property(7, double.class, "sourceTransRate", false, "SOURCE_TRANS_RATE");
    }


    public CommodityUnitContainDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the superclass only; unlike CommodityUnitDto, this entity type keeps no
     * session reference.
     */
    public CommodityUnitContainDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMODITY_UNIT_CONTAIN_DTO\" (" + //
                "\"COMMODITY_UNIT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: commodityUnitId
                "\"COMMODITY_ID\" TEXT," + // 1: commodityId
                "\"CONTAIN_ID\" TEXT," + // 2: containId
                "\"CONTAIN_TYPE\" INTEGER NOT NULL ," + // 3: containType
                "\"TRANS_RATE\" REAL NOT NULL ," + // 4: transRate
                "\"SOURCE_CONTAIN_ID\" TEXT," + // 5: sourceContainId
                "\"SOURCE_CONTAIN_TYPE\" INTEGER NOT NULL ," + // 6: sourceContainType
                "\"SOURCE_TRANS_RATE\" REAL NOT NULL );"); // 7: sourceTransRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMODITY_UNIT_CONTAIN_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CommodityUnitContainDto entity) {
        // Each string field binds only when it is non-null, so without clearing, a skipped slot
        // would keep whatever an earlier binding left there; after clearing, it reads as SQL NULL.
        stmt.clearBindings();
 
        String commodityUnitId = entity.getCommodityUnitId();
        if (commodityUnitId != null) {
            stmt.bindString(1, commodityUnitId);
        }
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(2, commodityId);
        }
 
        String containId = entity.getContainId();
        if (containId != null) {
            stmt.bindString(3, containId);
        }
 
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; bindLong
        // widens the int.
        stmt.bindLong(4, entity.getContainType());
 
        stmt.bindDouble(5, entity.getTransRate());
 
        String sourceContainId = entity.getSourceContainId();
        if (sourceContainId != null) {
            stmt.bindString(6, sourceContainId);
        }
 
        stmt.bindLong(7, entity.getSourceContainType());
 
        stmt.bindDouble(8, entity.getSourceTransRate());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CommodityUnitContainDto entity) {
        stmt.clearBindings();
 
        String commodityUnitId = entity.getCommodityUnitId();
        if (commodityUnitId != null) {
            stmt.bindString(1, commodityUnitId);
        }
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(2, commodityId);
        }
 
        String containId = entity.getContainId();
        if (containId != null) {
            stmt.bindString(3, containId);
        }
 
        stmt.bindLong(4, entity.getContainType());
 
        stmt.bindDouble(5, entity.getTransRate());
 
        String sourceContainId = entity.getSourceContainId();
        if (sourceContainId != null) {
            stmt.bindString(6, sourceContainId);
        }
 
        stmt.bindLong(7, entity.getSourceContainType());
 
        stmt.bindDouble(8, entity.getSourceTransRate());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset; a NULL cell yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CommodityUnitContainDto readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns sit anywhere in a wider cursor, for example offset
        // 3 reads commodityUnitId from column 3 and sourceTransRate from column 10.
        CommodityUnitContainDto entity = new CommodityUnitContainDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // commodityUnitId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // commodityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // containId
            cursor.getInt(offset + 3), // containType
            cursor.getDouble(offset + 4), // transRate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sourceContainId
            cursor.getInt(offset + 6), // sourceContainType
            cursor.getDouble(offset + 7) // sourceTransRate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommodityUnitContainDto entity, int offset) {
        entity.setCommodityUnitId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommodityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContainId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContainType(cursor.getInt(offset + 3));
        entity.setTransRate(cursor.getDouble(offset + 4));
        entity.setSourceContainId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceContainType(cursor.getInt(offset + 6));
        entity.setSourceTransRate(cursor.getDouble(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CommodityUnitContainDto entity, long rowId) {
        // The key is the caller-supplied string, so rowId is ignored and an insert never changes
        // the key.
        return entity.getCommodityUnitId();
    }
    
    @Override
    public String getKey(CommodityUnitContainDto entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getCommodityUnitId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommodityUnitContainDto entity) {
        return entity.getCommodityUnitId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
