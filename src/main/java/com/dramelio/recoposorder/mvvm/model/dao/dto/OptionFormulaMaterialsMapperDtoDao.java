/*
 * Maps option-formula material rows between SQLite and OptionFormulaMaterialsMapperDto objects
 * through greenDAO's AbstractDao, keyed by a string ID. The bindValues pair writes an entity's
 * five fields into an insert or update statement. The readEntity pair builds or refills an entity
 * from a cursor at a given column offset. A cached parameterized query lists the rows that share
 * one optionFormulaId. The deep-load methods share one cached SELECT that left-joins MATERIAL_DTO,
 * so each row comes back with its material attached. The deep path depends on the DaoSession
 * passed to the two-argument constructor.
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

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "OPTION_FORMULA_MATERIALS_MAPPER_DTO".
 */
public class OptionFormulaMaterialsMapperDtoDao extends AbstractDao<OptionFormulaMaterialsMapperDto, String> {

    public static final String TABLENAME = "OPTION_FORMULA_MATERIALS_MAPPER_DTO";
    /**
     * Built on the first call to the relationship query method and reused after that. Each call
     * works on a per-thread copy and never changes this shared instance.
     */
    private Query<OptionFormulaMaterialsMapperDto> optionFormulaDto_OptionFormulaMaterialsMapperDtoListQuery;
    /**
     * Lazily built SQL prefix for deep loads. It is null until getSelectDeep first runs, then kept
     * for the life of this DAO.
     */
    private String selectDeep;

    /**
     * Properties of entity OptionFormulaMaterialsMapperDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the cursor column position: ID 0, OPTION_FORMULA_ID 1, MATERIAL_ID
         * 2, USAGE_AMOUNT 3, MEASURE_NAME 4. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property OptionFormulaId = new Property(1, String.class, "optionFormulaId", false, "OPTION_FORMULA_ID");
        public final static Property MaterialId = new Property(2, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property UsageAmount = new Property(3, double.class, "usageAmount", false, "USAGE_AMOUNT");
        public final static Property MeasureName = new Property(4, String.class, "measureName", false, "MEASURE_NAME");
    }

    /**
     * Only the two-argument constructor sets this; with the one-argument constructor it stays
     * null. getSelectDeep and loadCurrentDeep call through it.
     */
    private DaoSession daoSession;


    public OptionFormulaMaterialsMapperDtoDao(DaoConfig config) {
        super(config);
    }
    
    public OptionFormulaMaterialsMapperDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPTION_FORMULA_MATERIALS_MAPPER_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"OPTION_FORMULA_ID\" TEXT," + // 1: optionFormulaId
                "\"MATERIAL_ID\" TEXT," + // 2: materialId
                "\"USAGE_AMOUNT\" REAL NOT NULL ," + // 3: usageAmount
                "\"MEASURE_NAME\" TEXT);"); // 4: measureName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTION_FORMULA_MATERIALS_MAPPER_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OptionFormulaMaterialsMapperDto entity) {
        // Clearing first matters because a reused statement keeps earlier bindings. A null field
        // is skipped, so its slot stays unbound and is written as NULL. Slots are 1-based, one
        // above the column index; for example materialId at column 2 binds to slot 3.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String optionFormulaId = entity.getOptionFormulaId();
        if (optionFormulaId != null) {
            stmt.bindString(2, optionFormulaId);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(3, materialId);
        }
        // usageAmount is a primitive double, so it is bound unconditionally, matching the NOT NULL
        // REAL column.
        stmt.bindDouble(4, entity.getUsageAmount());
 
        String measureName = entity.getMeasureName();
        if (measureName != null) {
            stmt.bindString(5, measureName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OptionFormulaMaterialsMapperDto entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // change to one must be copied to the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String optionFormulaId = entity.getOptionFormulaId();
        if (optionFormulaId != null) {
            stmt.bindString(2, optionFormulaId);
        }
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(3, materialId);
        }
        stmt.bindDouble(4, entity.getUsageAmount());
 
        String measureName = entity.getMeasureName();
        if (measureName != null) {
            stmt.bindString(5, measureName);
        }
    }

    @Override
    public final void attachEntity(OptionFormulaMaterialsMapperDto entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, this hands it the session so it can later
        // reach related DAOs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. Offset is non-zero when this entity's columns
        // follow another table's columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OptionFormulaMaterialsMapperDto readEntity(Cursor cursor, int offset) {
        // Reads in the order the table was created. String columns are null-checked, while
        // usageAmount is read directly because its column is NOT NULL.
        OptionFormulaMaterialsMapperDto entity = new OptionFormulaMaterialsMapperDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // optionFormulaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // materialId
            cursor.getDouble(offset + 3), // usageAmount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // measureName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OptionFormulaMaterialsMapperDto entity, int offset) {
        // Fills an existing instance instead of creating one, overwriting every field including
        // the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOptionFormulaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaterialId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsageAmount(cursor.getDouble(offset + 3));
        entity.setMeasureName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(OptionFormulaMaterialsMapperDto entity, long rowId) {
        // The key is the application-supplied string id, so rowId is ignored and the id is
        // returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OptionFormulaMaterialsMapperDto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OptionFormulaMaterialsMapperDto entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
/** Internal query to resolve the "optionFormulaDto_OptionFormulaMaterialsMapperDtoList" to-many relationship of OptionFormulaDto. */
    public List<OptionFormulaMaterialsMapperDto> _queryOptionFormulaDto_OptionFormulaMaterialsMapperDtoList(String optionFormulaId) {
        // Only the lazy build is synchronized, so two threads arriving together still end up with
        // one shared Query.
        synchronized (this) {
            if (optionFormulaDto_OptionFormulaMaterialsMapperDtoListQuery == null) {
                QueryBuilder<OptionFormulaMaterialsMapperDto> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the WHERE clause; the real
                // optionFormulaId is set per call below.
                queryBuilder.where(Properties.OptionFormulaId.eq(null));
                optionFormulaDto_OptionFormulaMaterialsMapperDtoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting parameter 0 does
        // not disturb other threads using the cached query.
        Query<OptionFormulaMaterialsMapperDto> query = optionFormulaDto_OptionFormulaMaterialsMapperDtoListQuery.forCurrentThread();
        query.setParameter(0, optionFormulaId);
        return query.list();
    }

    public String getSelectDeep() {
        if (selectDeep == null) {
            // The result reads SELECT T.<own columns>,T0.<material columns> FROM
            // OPTION_FORMULA_MATERIALS_MAPPER_DTO T LEFT JOIN MATERIAL_DTO T0 ... followed by a
            // space, so a clause can be appended directly. The LEFT JOIN keeps mapper rows that
            // have no matching material.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMaterialDtoDao().getAllColumns());
            builder.append(" FROM OPTION_FORMULA_MATERIALS_MAPPER_DTO T");
            builder.append(" LEFT JOIN MATERIAL_DTO T0 ON T.\"MATERIAL_ID\"=T0.\"MATERIAL_ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public OptionFormulaMaterialsMapperDto loadCurrentDeep(Cursor cursor, boolean lock) {
        // Own columns start at 0 and the joined material columns follow them, so with the five
        // columns above the material is read from offset 5.
        OptionFormulaMaterialsMapperDto entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // The material read from the joined columns is set on the entity, so callers get both from
        // one query.
        MaterialDto materialDto = loadCurrentOther(daoSession.getMaterialDtoDao(), cursor, offset);
        entity.setMaterialDto(materialDto);

        return entity;    
    }

    public OptionFormulaMaterialsMapperDto loadDeep(Long key) {
        // The base class checks that the table has exactly one primary-key column before a WHERE
        // is built on it.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder on T's single key column, giving
        // getSelectDeep() + WHERE T."ID"=?.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its string form and bound to the ? produced by appendColumnsEqValue.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row yields null. More than one row raises IllegalStateException with the row
            // count, so only a unique match is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not already hold the identity-scope lock,
            // unlike the list loader.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OptionFormulaMaterialsMapperDto objects. */
    public List<OptionFormulaMaterialsMapperDto> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<OptionFormulaMaterialsMapperDto> list = new ArrayList<OptionFormulaMaterialsMapperDto>(count);
        
        // An empty cursor skips the lock and returns an empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locked once for the whole loop, with room reserved for count entries, so each
                // row loads with lock false. The finally releases the lock even if a row fails.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even when loading throws, so callers must not use it afterwards.
     */
    public List<OptionFormulaMaterialsMapperDto> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OptionFormulaMaterialsMapperDto> queryDeep(String where, String... selectionArg) {
        // where is appended right after the deep SELECT's trailing space, so it should begin with
        // WHERE or another clause. It refers to columns through the T and T0 aliases, with values
        // passed in selectionArg as ? parameters.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
