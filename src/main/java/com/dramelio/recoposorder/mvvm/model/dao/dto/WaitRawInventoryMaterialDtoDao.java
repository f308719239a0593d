/*
 * Maps WaitRawInventoryMaterialDto entities to the WAIT_RAW_INVENTORY_MATERIAL_DTO table with a
 * String primary key, following greenDAO's AbstractDao contract. Properties, createTable, the bind
 * methods and the cursor readers share column positions 0 to 7. The DAO keeps its DaoSession so
 * attachEntity can hand it to each entity, which enables the entity's active methods and its
 * MaterialDto relation. The deep methods load that relation eagerly: getSelectDeep builds a LEFT
 * JOIN onto MATERIAL_DTO, and loadDeep, queryDeep and the cursor loaders split each joined row
 * into the entity and its MaterialDto. A cached query returns the rows for one formula id.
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
 * DAO for table "WAIT_RAW_INVENTORY_MATERIAL_DTO".
*/
public class WaitRawInventoryMaterialDtoDao extends AbstractDao<WaitRawInventoryMaterialDto, String> {

    /**
     * Same table name as in the createTable, dropTable and getSelectDeep SQL.
     */
    public static final String TABLENAME = "WAIT_RAW_INVENTORY_MATERIAL_DTO";

    /**
     * Properties of entity WaitRawInventoryMaterialDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals match the column positions in createTable and readEntity. Count, UsageAmount
         * and UpdateTime are primitives, so their columns are NOT NULL and they are always bound.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FormulaId = new Property(1, String.class, "formulaId", false, "FORMULA_ID");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        /**
         * getSelectDeep joins this column to MATERIAL_DTO's MATERIAL_ID, and it is the key
         * getMaterialDto loads by.
         */
        public final static Property MaterialId = new Property(3, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property UsageAmount = new Property(4, double.class, "usageAmount", false, "USAGE_AMOUNT");
        public final static Property DeptId = new Property(5, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(6, String.class, "deptName", false, "DEPT_NAME");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Set only by the two-argument constructor. attachEntity, getSelectDeep and loadCurrentDeep
     * all use it, so the deep loads need a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then shared by all threads, each of which works on its own copy from
     * forCurrentThread.
     */
    private Query<WaitRawInventoryMaterialDto> waitRawInventoryRecordDto_WaitRawInventoryMaterialDtosQuery;


    public WaitRawInventoryMaterialDtoDao(DaoConfig config) {
        super(config);
    }
    
    public WaitRawInventoryMaterialDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns match the primitive fields count, usageAmount and updateTime. A row
        // whose ID was left unbound is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"WAIT_RAW_INVENTORY_MATERIAL_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FORMULA_ID\" TEXT," + // 1: formulaId
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"MATERIAL_ID\" TEXT," + // 3: materialId
                "\"USAGE_AMOUNT\" REAL NOT NULL ," + // 4: usageAmount
                "\"DEPT_ID\" TEXT," + // 5: deptId
                "\"DEPT_NAME\" TEXT," + // 6: deptName
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 7: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent is not an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAIT_RAW_INVENTORY_MATERIAL_DTO\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WaitRawInventoryMaterialDto entity) {
        // Clearing sets every parameter to NULL first, so skipped null strings are stored as NULL
        // rather than a value left from an earlier use of the statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String formulaId = entity.getFormulaId();
        if (formulaId != null) {
            stmt.bindString(2, formulaId);
        }
        // Parameter 3 is ordinal 2 plus one. count is bound unconditionally because it cannot be
        // null.
        stmt.bindLong(3, entity.getCount());
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
        // usageAmount is a primitive double, so it is always bound as a REAL.
        stmt.bindDouble(5, entity.getUsageAmount());
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(6, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
        stmt.bindLong(8, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WaitRawInventoryMaterialDto entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; both must
        // keep the same order and null handling.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String formulaId = entity.getFormulaId();
        if (formulaId != null) {
            stmt.bindString(2, formulaId);
        }
        stmt.bindLong(3, entity.getCount());
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(4, materialId);
        }
        stmt.bindDouble(5, entity.getUsageAmount());
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(6, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
        stmt.bindLong(8, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset points at the first of this entity's columns, which is 0 for a plain query and
        // also 0 in the deep join, where this table's columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WaitRawInventoryMaterialDto readEntity(Cursor cursor, int offset) {
        // The primitive columns are read without null checks, matching their NOT NULL
        // declarations. The string columns map NULL to null.
        WaitRawInventoryMaterialDto entity = new WaitRawInventoryMaterialDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // formulaId
            cursor.getInt(offset + 2), // count
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // materialId
            cursor.getDouble(offset + 4), // usageAmount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deptId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deptName
            cursor.getLong(offset + 7) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaitRawInventoryMaterialDto entity, int offset) {
        // Refills an existing entity in place, as refresh does, and must mirror the constructor
        // mapping above column for column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFormulaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setMaterialId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsageAmount(cursor.getDouble(offset + 4));
        entity.setDeptId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeptName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(WaitRawInventoryMaterialDto entity, long rowId) {
        // The key comes from the application, so the SQLite rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WaitRawInventoryMaterialDto entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaitRawInventoryMaterialDto entity) {
        // No null guard on the entity itself; true only once an id has been set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type.
        return true;
    }
    
    /** @inheritdoc */
    @Override    
    public final void attachEntity(WaitRawInventoryMaterialDto entity) {
        // After the base hook, gives the entity this DAO's session so its delete, update, refresh
        // and getMaterialDto can run.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "waitRawInventoryMaterialDtos" to-many relationship of WaitRawInventoryRecordDto. */
    public List<WaitRawInventoryMaterialDto> _queryWaitRawInventoryRecordDto_WaitRawInventoryMaterialDtos(String formulaId) {
        // Locking the DAO stops two threads from both building the shared query on first use.
        synchronized (this) {
            if (waitRawInventoryRecordDto_WaitRawInventoryMaterialDtosQuery == null) {
                QueryBuilder<WaitRawInventoryMaterialDto> queryBuilder = queryBuilder();
                // where FORMULA_ID equals the parameter bound below
                queryBuilder.where(Properties.FormulaId.eq(null));
                waitRawInventoryRecordDto_WaitRawInventoryMaterialDtosQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets setParameter bind this call's formulaId without affecting other
        // threads. Parameter 0 is the single placeholder from the where clause above.
        Query<WaitRawInventoryMaterialDto> query = waitRawInventoryRecordDto_WaitRawInventoryMaterialDtosQuery.forCurrentThread();
        query.setParameter(0, formulaId);
        return query.list();
    }

    /**
     * SELECT prefix for the deep queries, built once by getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public String getSelectDeep() {
        if (selectDeep == null) {
            // Produces "SELECT T.<8 own columns>,T0.<MaterialDto columns> FROM ... T LEFT JOIN
            // MATERIAL_DTO T0 ON ..." plus a trailing space, so callers can append "WHERE ..."
            // directly. The LEFT JOIN keeps rows that have no matching material.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMaterialDtoDao().getAllColumns());
            builder.append(" FROM WAIT_RAW_INVENTORY_MATERIAL_DTO T");
            builder.append(" LEFT JOIN MATERIAL_DTO T0 ON T.\"MATERIAL_ID\"=T0.\"MATERIAL_ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public WaitRawInventoryMaterialDto loadCurrentDeep(Cursor cursor, boolean lock) {
        // The entity is read from column 0. offset is this table's column count, 8, so the
        // MaterialDto columns begin at cursor index 8.
        WaitRawInventoryMaterialDto entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        // Reads the MaterialDto from the joined columns. setMaterialDto then stores it as already
        // resolved and also overwrites materialId with that object's key.
        MaterialDto materialDto = loadCurrentOther(daoSession.getMaterialDtoDao(), cursor, offset);
        entity.setMaterialDto(materialDto);

        return entity;    
    }

    public WaitRawInventoryMaterialDto loadDeep(Long key) {
        // Checks that the table has exactly one primary-key column before building a single-key
        // WHERE clause.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        // Appends WHERE T."ID"=? to the joined SELECT.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal string, so 42L is compared against ID as "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row throws with the row count. The finally
            // block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this loads a single row outside any batch lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new entity objects. */
    public List<WaitRawInventoryMaterialDto> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front.
        int count = cursor.getCount();
        List<WaitRawInventoryMaterialDto> list = new ArrayList<WaitRawInventoryMaterialDto>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and room is reserved for count
            // entities. That is why each row is loaded with lock false, and the finally block
            // unlocks even if a row fails to load.
            if (identityScope != null) {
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
    
    public List<WaitRawInventoryMaterialDto> loadDeepAllAndCloseCursor(Cursor cursor) {
        // Closes the cursor even when loading throws.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    
    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<WaitRawInventoryMaterialDto> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT's trailing space, so it must start with WHERE
        // (or ORDER BY etc.) and use the T and T0 aliases, for example queryDeep("WHERE
        // T.\"FORMULA_ID\"=?", id). selectionArg fills its ? placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
