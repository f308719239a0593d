/*
 * Maps OptionFormulaDto objects to the OPTION_FORMULA_DTO table through greenDAO's AbstractDao,
 * keyed by the string formulaId. Besides the DDL, binding and cursor reading, it keeps the
 * DaoSession it was built with and passes it to each entity given to attachEntity. That session
 * lets an OptionFormulaDto load its material list lazily and call delete, refresh or update on
 * itself. Apart from the NOT NULL key, all five columns are nullable text.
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
 * DAO for table "OPTION_FORMULA_DTO".
*/
public class OptionFormulaDtoDao extends AbstractDao<OptionFormulaDto, String> {

    public static final String TABLENAME = "OPTION_FORMULA_DTO";

    /**
     * Properties of entity OptionFormulaDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets in readEntity, and each is one less than its bind
         * index in bindValues.
         */
        public final static Property FormulaId = new Property(0, String.class, "formulaId", true, "FORMULA_ID");
        public final static Property ProductUuid = new Property(1, String.class, "productUuid", false, "PRODUCT_UUID");
        public final static Property SpecsUuid = new Property(2, String.class, "specsUuid", false, "SPECS_UUID");
        public final static Property OptionId = new Property(3, String.class, "optionId", false, "OPTION_ID");
        public final static Property OptionName = new Property(4, String.class, "optionName", false, "OPTION_NAME");
    }

    /**
     * This stays null when the config-only constructor is used. Attached entities then receive a
     * null session, and their session-based methods throw DaoException.
     */
    private DaoSession daoSession;


    public OptionFormulaDtoDao(DaoConfig config) {
        super(config);
    }
    
    public OptionFormulaDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is kept in its own field because attachEntity below needs it to connect each
        // entity to this session.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPTION_FORMULA_DTO\" (" + //
                "\"FORMULA_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: formulaId
                "\"PRODUCT_UUID\" TEXT," + // 1: productUuid
                "\"SPECS_UUID\" TEXT," + // 2: specsUuid
                "\"OPTION_ID\" TEXT," + // 3: optionId
                "\"OPTION_NAME\" TEXT);"); // 4: optionName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTION_FORMULA_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OptionFormulaDto entity) {
        // Clearing first means each null field stays an unbound NULL parameter, instead of keeping
        // a string from the previous entity.
        stmt.clearBindings();
 
        String formulaId = entity.getFormulaId();
        if (formulaId != null) {
            // Indexes follow createTable: 1 is formulaId, 2 productUuid, 3 specsUuid, 4 optionId
            // and 5 optionName. A null formulaId leaves the key NULL, which the NOT NULL primary
            // key refuses.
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
 
        String optionId = entity.getOptionId();
        if (optionId != null) {
            stmt.bindString(4, optionId);
        }
 
        String optionName = entity.getOptionName();
        if (optionName != null) {
            stmt.bindString(5, optionName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OptionFormulaDto entity) {
        // Performs the same bindings for a raw SQLiteStatement. A new column has to be added to
        // both overloads at the same index.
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
 
        String optionId = entity.getOptionId();
        if (optionId != null) {
            stmt.bindString(4, optionId);
        }
 
        String optionName = entity.getOptionName();
        if (optionName != null) {
            stmt.bindString(5, optionName);
        }
    }

    @Override
    protected final void attachEntity(OptionFormulaDto entity) {
        // The superclass step runs first. The entity then receives this DAO's session, which its
        // material-list getter and its delete, refresh and update methods depend on.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OptionFormulaDto readEntity(Cursor cursor, int offset) {
        // Every column is null-checked because all five are TEXT, and only the key is NOT NULL.
        OptionFormulaDto entity = new OptionFormulaDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // formulaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productUuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // specsUuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // optionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // optionName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OptionFormulaDto entity, int offset) {
        // Refills an existing instance in place from the same offsets. The cached material list is
        // left untouched, so it keeps its first-loaded contents until
        // resetOptionFormulaMaterialsMapperDtoList is called.
        entity.setFormulaId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpecsUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOptionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOptionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OptionFormulaDto entity, long rowId) {
        // rowId is ignored because the key is the formulaId the caller set, and the insert does
        // not change it.
        return entity.getFormulaId();
    }
    
    @Override
    public String getKey(OptionFormulaDto entity) {
        if(entity != null) {
            return entity.getFormulaId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OptionFormulaDto entity) {
        // This dereferences entity without a check, so entity must not be null.
        return entity.getFormulaId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
