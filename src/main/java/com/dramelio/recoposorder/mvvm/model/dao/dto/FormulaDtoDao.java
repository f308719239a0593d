/*
 * Maps FormulaDto entities to the FORMULA_DTO table for greenDAO, over four columns: the text key
 * FORMULA_ID, PRODUCT_UUID, SPECS_UUID and a REAL cost price. createTable and dropTable manage the
 * schema, bindValues writes by position, and readEntity reads back from a cursor offset. This DAO
 * keeps the DaoSession from its two-argument constructor and hands it to each entity passed to
 * attachEntity. That is what lets a loaded FormulaDto resolve its material list and use its
 * delete, refresh and update calls.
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
 * DAO for table "FORMULA_DTO".
*/
public class FormulaDtoDao extends AbstractDao<FormulaDto, String> {

    public static final String TABLENAME = "FORMULA_DTO";

    /**
     * Properties of entity FormulaDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 equal the cursor offsets and are one less than the bind indexes.
         */
        public final static Property FormulaId = new Property(0, String.class, "formulaId", true, "FORMULA_ID");
        public final static Property ProductUuid = new Property(1, String.class, "productUuid", false, "PRODUCT_UUID");
        public final static Property SpecsUuid = new Property(2, String.class, "specsUuid", false, "SPECS_UUID");
        public final static Property CostPrice = new Property(3, double.class, "costPrice", false, "COST_PRICE");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity then gives entities a null
     * session, and they stay detached.
     */
    private DaoSession daoSession;


    public FormulaDtoDao(DaoConfig config) {
        super(config);
    }
    
    public FormulaDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept here for attachEntity; the base class receives it too.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORMULA_DTO\" (" + //
                "\"FORMULA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: formulaId
                "\"PRODUCT_UUID\" TEXT," + // 1: productUuid
                "\"SPECS_UUID\" TEXT," + // 2: specsUuid
                "\"COST_PRICE\" REAL NOT NULL );"); // 3: costPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORMULA_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FormulaDto entity) {
        // Clearing first turns skipped null strings into NULL instead of values left over from the
        // previous entity.
        stmt.clearBindings();
 
        String formulaId = entity.getFormulaId();
        if (formulaId != null) {
            stmt.bindString(1, formulaId);
        }
 
        String productUuid = entity.getProductUuid();
        if (productUuid != null) {
            stmt.bindString(2, productUuid);
        }
 
        String specsUuid = entity.getSpecsUuid();
        if (specsUuid != null) {
            stmt.bindString(3, specsUuid);
        }
 
        // Cost price is a primitive and is always bound, to its NOT NULL REAL column.
        stmt.bindDouble(4, entity.getCostPrice());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FormulaDto entity) {
        // Android SQLiteStatement twin of the overload above; keep both in the same order.
        stmt.clearBindings();
 
        String formulaId = entity.getFormulaId();
        if (formulaId != null) {
            stmt.bindString(1, formulaId);
        }
 
        String productUuid = entity.getProductUuid();
        if (productUuid != null) {
            stmt.bindString(2, productUuid);
        }
 
        String specsUuid = entity.getSpecsUuid();
        if (specsUuid != null) {
            stmt.bindString(3, specsUuid);
        }
 
        stmt.bindDouble(4, entity.getCostPrice());
    }

    @Override
    protected final void attachEntity(FormulaDto entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so the entity gets the session and its own DAO through
        // __setDaoSession. Without this, getMaterialMapperList and delete, refresh and update
        // would throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FormulaDto readEntity(Cursor cursor, int offset) {
        // Builds the entity with the four-column constructor; materialMapperList stays null and is
        // queried lazily on first access.
        FormulaDto entity = new FormulaDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // formulaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productUuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // specsUuid
            cursor.getDouble(offset + 3) // costPrice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FormulaDto entity, int offset) {
        // Refills an existing instance field by field; a material list already cached on it is not
        // reset here.
        entity.setFormulaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpecsUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCostPrice(cursor.getDouble(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FormulaDto entity, long rowId) {
        // The text formulaId is the key, so the SQLite row id is not used.
        return entity.getFormulaId();
    }
    
    @Override
    public String getKey(FormulaDto entity) {
        if(entity != null) {
            return entity.getFormulaId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FormulaDto entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getFormulaId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
