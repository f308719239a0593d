/*
 * Maps CommodityUnitDto objects to rows of the COMMODITY_UNIT_DTO table with greenDAO, keyed by
 * the text column UNIT_ID. bindValues writes an entity's fields into a statement by column
 * position, and readKey and readEntity read them back from a cursor starting at a given offset.
 * The "deep" methods build one SELECT that LEFT JOINs COMMODITY_DTO, so a single row carries this
 * table's columns followed by the commodity's columns, which are read as the entity plus its
 * commodity. The DaoSession kept here is shared by attached entities, the commodity-list query and
 * the deep loaders, so those need the session-taking constructor.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.identityscope.IdentityScope;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "COMMODITY_UNIT_DTO".
*/
public class CommodityUnitDtoDao extends AbstractDao<CommodityUnitDto, String> {

    public static final String TABLENAME = "COMMODITY_UNIT_DTO";

    /**
     * Properties of entity CommodityUnitDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table, the 1-based bind index minus one,
         * and its offset within a cursor row, so all three must change together.
         */
        public final static Property UnitId = new Property(0, String.class, "unitId", true, "UNIT_ID");
        public final static Property Unit = new Property(1, String.class, "unit", false, "UNIT");
        public final static Property CostPrice = new Property(2, double.class, "costPrice", false, "COST_PRICE");
        public final static Property Specs = new Property(3, String.class, "specs", false, "SPECS");
        public final static Property Measure = new Property(4, double.class, "measure", false, "MEASURE");
        public final static Property MeasureUnit = new Property(5, int.class, "measureUnit", false, "MEASURE_UNIT");
        public final static Property IsStop = new Property(6, int.class, "isStop", false, "IS_STOP");
        public final static Property CommodityId = new Property(7, String.class, "commodityId", false, "COMMODITY_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and then getSelectDeep and
     * loadCurrentDeep fail when they reach the session.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use, under the DAO's own lock, and reused by every later call.
     */
    private Query<CommodityUnitDto> commodityDto_UnitListQuery;

    /**
     * Lazily built SQL prefix for the joined load, cached because the column lists never change
     * for this DAO.
     */
    private String selectDeep;

    public CommodityUnitDtoDao(DaoConfig config) {
        super(config);
    }
    
    public CommodityUnitDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMODITY_UNIT_DTO\" (" +
                "\"UNIT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: unitId
                "\"UNIT\" TEXT," + // 1: unit
                "\"COST_PRICE\" REAL NOT NULL ," + // 2: costPrice
                "\"SPECS\" TEXT," + // 3: specs
                "\"MEASURE\" REAL NOT NULL ," + // 4: measure
                "\"MEASURE_UNIT\" INTEGER NOT NULL ," + // 5: measureUnit
                "\"IS_STOP\" INTEGER NOT NULL ," + // 6: isStop
                "\"COMMODITY_ID\" TEXT);"); // 7: commodityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMODITY_UNIT_DTO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CommodityUnitDto entity) {
        // Null strings are skipped rather than bound, so clearing first makes those slots bind as
        // SQL NULL instead of keeping the previous entity's values when a statement is reused.
        stmt.clearBindings();
 
        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(1, unitId);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(2, unit);
        }
        // Primitive fields are always bound, which matches their NOT NULL columns in createTable.
        stmt.bindDouble(3, entity.getCostPrice());
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(4, specs);
        }
        stmt.bindDouble(5, entity.getMeasure());
        stmt.bindLong(6, entity.getMeasureUnit());
        stmt.bindLong(7, entity.getIsStop());
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(8, commodityId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CommodityUnitDto entity) {
        // Same binding as the DatabaseStatement version, kept in the same order for the platform
        // SQLiteStatement type.
        stmt.clearBindings();
 
        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(1, unitId);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(2, unit);
        }
        stmt.bindDouble(3, entity.getCostPrice());
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(4, specs);
        }
        stmt.bindDouble(5, entity.getMeasure());
        stmt.bindLong(6, entity.getMeasureUnit());
        stmt.bindLong(7, entity.getIsStop());
 
        String commodityId = entity.getCommodityId();
        if (commodityId != null) {
            stmt.bindString(8, commodityId);
        }
    }

    @Override
    public final void attachEntity(CommodityUnitDto entity) {
        super.attachEntity(entity);
        // Gives the entity the session so its lazy relation getters and active delete, refresh and
        // update calls work.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset lets the key be read from a joined row in which this table's columns do not start
        // at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommodityUnitDto readEntity(Cursor cursor, int offset) {
        CommodityUnitDto entity = new CommodityUnitDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // unitId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unit
            cursor.getDouble(offset + 2), // costPrice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // specs
            cursor.getDouble(offset + 4), // measure
            cursor.getInt(offset + 5), // measureUnit
            cursor.getInt(offset + 6), // isStop
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // commodityId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommodityUnitDto entity, int offset) {
        entity.setUnitId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUnit(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCostPrice(cursor.getDouble(offset + 2));
        entity.setSpecs(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeasure(cursor.getDouble(offset + 4));
        entity.setMeasureUnit(cursor.getInt(offset + 5));
        entity.setIsStop(cursor.getInt(offset + 6));
        entity.setCommodityId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CommodityUnitDto entity, long rowId) {
        // The key is the caller-supplied text UNIT_ID, so the SQLite row id is ignored and the
        // entity's own id is returned unchanged.
        return entity.getUnitId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CommodityUnitDto entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getUnitId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommodityUnitDto entity) {
        return entity.getUnitId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query for the units that belong to a CommodityDto. */
    public List<CommodityUnitDto> _queryCommodityDto_UnitList(String commodityId) {
        // Locking only around the lazy build keeps two threads from each building and storing a
        // separate query.
        synchronized (this) {
            if (commodityDto_UnitListQuery == null) {
                QueryBuilder<CommodityUnitDto> queryBuilder = queryBuilder();
                // The eq(null) is a placeholder for parameter 0 and is replaced on every call
                // below.
                queryBuilder.where(Properties.CommodityId.eq(null));
                commodityDto_UnitListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query copy, so setting the parameter here
        // does not change a query running on another thread.
        Query<CommodityUnitDto> query = commodityDto_UnitListQuery.forCurrentThread();
        query.setParameter(0, commodityId);
        return query.list();
    }

    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // With this table's 8 columns aliased T and the commodity's aliased T0, a row holds
            // indexes 0 to 7 for the unit and 8 onward for the commodity.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCommodityDtoDao().getAllColumns());
            builder.append(" FROM COMMODITY_UNIT_DTO T");
            // LEFT JOIN keeps units whose COMMODITY_ID has no matching commodity row.
            builder.append(" LEFT JOIN COMMODITY_DTO T0 ON T.\"COMMODITY_ID\"=T0.\"COMMODITY_ID\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public CommodityUnitDto loadCurrentDeep(Cursor cursor, boolean lock) {
        // The unit is read from offset 0, and lock tells loadCurrent whether to lock the identity
        // scope for this single row.
        CommodityUnitDto entity = loadCurrent(cursor, 0, lock);
        // The commodity columns start right after this table's columns, at offset 8 here.
        int offset = getAllColumns().length;

        CommodityDto commodity = loadCurrentOther(daoSession.getCommodityDtoDao(), cursor, offset);
        entity.setCommodity(commodity);

        return entity;    
    }

    public CommodityUnitDto loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // The built SQL ends with a WHERE test on the primary key column of T, with one
        // placeholder filled by the key below.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key's toString is the only bind argument.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No rows gives null; a first row that is not also the last means more than one match,
            // which throws.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Locks the identity scope itself because only one row is read.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CommodityUnitDto objects. */ 
    public List<CommodityUnitDto> loadAllDeepFromCursor(Cursor cursor) {
        // The list and the identity scope are sized from the row count up front; an empty cursor
        // skips both and returns an empty list.
        int count = cursor.getCount();
        List<CommodityUnitDto> list = new ArrayList<CommodityUnitDto>(count);
        
        if (cursor.moveToFirst()) {
            IdentityScope<String, CommodityUnitDto> identityScope = this.identityScope;
            if (identityScope != null) {
                // The scope is locked once for the whole loop, which is why each row is loaded
                // with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally releases the scope even if reading a row throws.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    public List<CommodityUnitDto> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closing in finally frees the cursor whether reading succeeds or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CommodityUnitDto> queryDeep(String where, String... selectionArg) {
        // The caller's text is appended right after the joined SELECT, so it must start with a
        // clause such as "WHERE T.\"COMMODITY_ID\"=?" and refer to columns through the T and T0
        // aliases.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
