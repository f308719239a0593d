/*
 * Maps MaterialDto to the MATERIAL_DTO SQLite table through greenDAO. The Properties ordinals, the
 * columns in createTable, the bind indices and the cursor offsets all follow the same eight-column
 * order. Writes pass through bindValues, reads pass through readKey and readEntity, and
 * attachEntity hands loaded entities the session. The deep queries build one cached SELECT that
 * left-joins SELLOUT_DETAIL_DTO on TYPE_ID, then read each row as a material followed by its
 * detail columns; they need a DAO built with a DaoSession.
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

/**
 * DAO for table "MATERIAL_DTO".
*/
public class MaterialDtoDao extends AbstractDao<MaterialDto, String> {

    public static final String TABLENAME = "MATERIAL_DTO";

    /**
     * Properties of entity MaterialDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal is a cursor offset and is one less than the
         * statement bind index used in bindValues.
         */
        public final static Property MaterialId = new Property(0, String.class, "materialId", true, "MATERIAL_ID");
        public final static Property MaterialType = new Property(1, int.class, "materialType", false, "MATERIAL_TYPE");
        public final static Property MaterialName = new Property(2, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialCategoryId = new Property(3, String.class, "materialCategoryId", false, "MATERIAL_CATEGORY_ID");
        public final static Property MeasureName = new Property(4, String.class, "measureName", false, "MEASURE_NAME");
        public final static Property StockQuantity = new Property(5, double.class, "stockQuantity", false, "STOCK_QUANTITY");
        public final static Property CostPrice = new Property(6, double.class, "costPrice", false, "COST_PRICE");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Only the two-argument constructor sets this; getSelectDeep, loadCurrentDeep and attachEntity
     * all rely on it.
     */
    private DaoSession daoSession;

    /**
     * SELECT prefix for deep queries, built on first use and then reused for the life of the DAO.
     */
    private String selectDeep;


    public MaterialDtoDao(DaoConfig config) {
        super(config);
    }
    
    public MaterialDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL_DTO\" (" +
                "\"MATERIAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: materialId
                "\"MATERIAL_TYPE\" INTEGER NOT NULL ," + // 1: materialType
                "\"MATERIAL_NAME\" TEXT," + // 2: materialName
                "\"MATERIAL_CATEGORY_ID\" TEXT," + // 3: materialCategoryId
                "\"MEASURE_NAME\" TEXT," + // 4: measureName
                "\"STOCK_QUANTITY\" REAL NOT NULL ," + // 5: stockQuantity
                "\"COST_PRICE\" REAL NOT NULL ," + // 6: costPrice
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 7: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MaterialDto entity) {
        // Statements are reused across entities, so bindings are cleared first; a null string
        // field then stays SQL NULL rather than keeping the previous entity's value. Primitive
        // fields are always bound, matching their NOT NULL columns.
        stmt.clearBindings();
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(1, materialId);
        }
        stmt.bindLong(2, entity.getMaterialType());
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(3, materialName);
        }
 
        String materialCategoryId = entity.getMaterialCategoryId();
        if (materialCategoryId != null) {
            stmt.bindString(4, materialCategoryId);
        }
 
        String measureName = entity.getMeasureName();
        if (measureName != null) {
            stmt.bindString(5, measureName);
        }
        stmt.bindDouble(6, entity.getStockQuantity());
        stmt.bindDouble(7, entity.getCostPrice());
        stmt.bindLong(8, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MaterialDto entity) {
        // Binds exactly as the DatabaseStatement overload does, for the raw Android statement
        // type; the two must change together.
        stmt.clearBindings();
 
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(1, materialId);
        }
        stmt.bindLong(2, entity.getMaterialType());
 
        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(3, materialName);
        }
 
        String materialCategoryId = entity.getMaterialCategoryId();
        if (materialCategoryId != null) {
            stmt.bindString(4, materialCategoryId);
        }
 
        String measureName = entity.getMeasureName();
        if (measureName != null) {
            stmt.bindString(5, measureName);
        }
        stmt.bindDouble(6, entity.getStockQuantity());
        stmt.bindDouble(7, entity.getCostPrice());
        stmt.bindLong(8, entity.getUpdateTime());
    }

    @Override
    public final void attachEntity(MaterialDto entity) {
        // Registers the entity with the base class, then injects the session so the lazy relation
        // and the active delete, refresh and update calls work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, which lets deep queries read a joined entity
        // further along the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MaterialDto readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without a null check because the schema declares them NOT
        // NULL. The nullable text columns map SQL NULL to Java null.
        MaterialDto entity = new MaterialDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // materialId
            cursor.getInt(offset + 1), // materialType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // materialName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // materialCategoryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // measureName
            cursor.getDouble(offset + 5), // stockQuantity
            cursor.getDouble(offset + 6), // costPrice
            cursor.getLong(offset + 7) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaterialDto entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor path.
        entity.setMaterialId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMaterialType(cursor.getInt(offset + 1));
        entity.setMaterialName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaterialCategoryId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeasureName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStockQuantity(cursor.getDouble(offset + 5));
        entity.setCostPrice(cursor.getDouble(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
     }
    
    @Override
    public final String updateKeyAfterInsert(MaterialDto entity, long rowId) {
        // The key is the materialId string the caller supplied, so the SQLite rowId is ignored.
        return entity.getMaterialId();
    }
    
    @Override
    public String getKey(MaterialDto entity) {
        if(entity != null) {
            return entity.getMaterialId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaterialDto entity) {
        // An entity with a null materialId has no key. The column is PRIMARY KEY NOT NULL, so
        // SQLite rejects inserting such an entity.
        return entity.getMaterialId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Result shape: the T columns and the T0 columns, FROM MATERIAL_DTO T LEFT JOIN
     * SELLOUT_DETAIL_DTO T0 ON T.MATERIAL_ID=T0.TYPE_ID, ending in a space so callers can append a
     * WHERE clause directly. Not synchronized, so concurrent first calls may each build the same
     * string.
     */
    public String getSelectDeep() {
        if(selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSelloutDetailDtoDao().getAllColumns());
            builder.append(" FROM MATERIAL_DTO T");
            builder.append(" LEFT JOIN SELLOUT_DETAIL_DTO T0 ON T.\"MATERIAL_ID\"=T0.\"TYPE_ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public MaterialDto loadCurrentDeep(Cursor cursor, boolean lock) {
        MaterialDto entity = loadCurrent(cursor, 0, lock);
        // Material columns come first, so the joined detail starts right after them: with eight
        // MaterialDto columns, the detail is read from offset 8.
        int offset = getAllColumns().length;

        SelloutDetailDto selloutDetail = loadCurrentOther(daoSession.getSelloutDetailDtoDao(), cursor, offset);
        // Assigning through setSelloutDetail also rewrites materialId from the detail's type id
        // (null when no detail was read) and marks the relation resolved, so later access runs no
        // second query.
        entity.setSelloutDetail(selloutDetail);

        return entity;    
    }

    public MaterialDto loadDeep(Long key) {
        // Requires a single-column primary key. A null key returns null without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."MATERIAL_ID"=?, so the key goes in as a bound argument, converted with
        // toString.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null and more than one row throws; the second case also happens when
            // the left join matches several detail rows for one material. The cursor is closed in
            // every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new MaterialDto objects. */
    public List<MaterialDto> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MaterialDto> list = new ArrayList<MaterialDto>(count);
        
        // An empty cursor returns an empty list and never touches the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and sized for count entries,
            // so each row loads with lock false. The finally block unlocks it even if a row fails.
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
    
    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    public List<MaterialDto> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MaterialDto> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged after the cached prefix. It must therefore begin with a
        // clause such as WHERE T.MATERIAL_TYPE=? and refer to columns through the T and T0
        // aliases; selectionArg fills its placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
