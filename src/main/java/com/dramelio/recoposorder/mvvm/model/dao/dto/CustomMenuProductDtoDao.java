/*
 * Maps CustomMenuProductDto objects to rows of the CUSTOM_MENU_PRODUCT_DTO table and back through
 * greenDAO's AbstractDao, keyed by a caller-supplied String id. Column positions must line up
 * across four places: the Properties ordinals, the createTable column list, the 1-based indexes in
 * bindValues, and the 0-based offsets in readEntity. The List<Specs> field is stored as one TEXT
 * column, passed through SpecsConvert on write and on read. Deep loading builds one SELECT that
 * joins the product and category tables, then cuts the cursor row into slices by each DAO's column
 * count to fill the entity and its two related objects.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.convert.SpecsConvert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "CUSTOM_MENU_PRODUCT_DTO".
*/
public class CustomMenuProductDtoDao extends AbstractDao<CustomMenuProductDto, String> {

    /**
     * Set only by the two-argument constructor. getSelectDeep, loadCurrentDeep and attachEntity
     * all dereference it, so with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;


    public static final String TABLENAME = "CUSTOM_MENU_PRODUCT_DTO";

    /**
     * Properties of entity CustomMenuProductDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the column positions that readEntity reads relative to its offset,
         * and bind indexes are ordinal plus one. Id is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProductUuid = new Property(1, String.class, "productUuid", false, "PRODUCT_UUID");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        /**
         * ProductType, CustomPrice and Sort are primitives and map to NOT NULL columns, so they
         * are always bound and never checked for null on read.
         */
        public final static Property ProductType = new Property(3, int.class, "productType", false, "PRODUCT_TYPE");
        public final static Property CustomPrice = new Property(4, double.class, "customPrice", false, "CUSTOM_PRICE");
        /**
         * Typed String because the column holds the converter's text, while the entity field holds
         * a List<Specs>.
         */
        public final static Property Specs = new Property(5, String.class, "specs", false, "SPECS");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
    }

    /**
     * A single converter instance serves both directions: bindValues to write and readEntity to
     * read.
     */
    private final SpecsConvert specsConverter = new SpecsConvert();

    public CustomMenuProductDtoDao(DaoConfig config) {
        super(config);
    }
    
    public CustomMenuProductDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if the table is already there. With true,
        // the call is idempotent.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_MENU_PRODUCT_DTO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRODUCT_UUID\" TEXT," + // 1: productUuid
                "\"CATEGORY_ID\" TEXT," + // 2: categoryId
                "\"PRODUCT_TYPE\" INTEGER NOT NULL ," + // 3: productType
                "\"CUSTOM_PRICE\" REAL NOT NULL ," + // 4: customPrice
                "\"SPECS\" TEXT," + // 5: specs
                "\"SORT\" INTEGER NOT NULL );"); // 6: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_MENU_PRODUCT_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CustomMenuProductDto entity) {
        // Clearing is needed because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in that slot instead of writing
        // NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productUuid = entity.getProductUuid();
        if (productUuid != null) {
            stmt.bindString(2, productUuid);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }
        // Primitive fields are bound unconditionally, so an unset int or double is stored as 0.
        stmt.bindLong(4, entity.getProductType());
        stmt.bindDouble(5, entity.getCustomPrice());
 
        List<Specs> specs = entity.getSpecs();
        if (specs != null) {
            // A null list leaves the column NULL, and readEntity turns NULL back into null without
            // calling the converter, so null round-trips. An empty list still goes through the
            // converter.
            stmt.bindString(6, specsConverter.convertToDatabaseValue(specs));
        }
        stmt.bindLong(7, entity.getSort());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CustomMenuProductDto entity) {
        // Same binding as the DatabaseStatement overload, but for the Android statement type. Any
        // column change must be made in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productUuid = entity.getProductUuid();
        if (productUuid != null) {
            stmt.bindString(2, productUuid);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }
        stmt.bindLong(4, entity.getProductType());
        stmt.bindDouble(5, entity.getCustomPrice());
 
        List<Specs> specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(6, specsConverter.convertToDatabaseValue(specs));
        }
        stmt.bindLong(7, entity.getSort());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a joined cursor, where this table's columns may not
        // start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomMenuProductDto readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which matches the column
        // order 0 to 6.
        CustomMenuProductDto entity = new CustomMenuProductDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productUuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
            cursor.getInt(offset + 3), // productType
            cursor.getDouble(offset + 4), // customPrice
            cursor.isNull(offset + 5) ? null : specsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // specs
            cursor.getInt(offset + 6) // sort
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomMenuProductDto entity, int offset) {
        // Refresh variant: overwrites every field of an existing instance in place instead of
        // creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductType(cursor.getInt(offset + 3));
        entity.setCustomPrice(cursor.getDouble(offset + 4));
        entity.setSpecs(cursor.isNull(offset + 5) ? null : specsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setSort(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CustomMenuProductDto entity, long rowId) {
        // The key is the entity's own String id, so the SQLite rowId is ignored. Because ID is NOT
        // NULL, an id must be set before insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CustomMenuProductDto entity) {
        // A null entity yields null here, whereas hasKey below dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CustomMenuProductDto entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(CustomMenuProductDto entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, the same session this DAO holds is handed to
        // it.
        entity.__setDaoSession(daoSession);
    }

    /**
     * Cached SQL text, built on first use. The cache is not synchronized, so two threads may both
     * build it, each producing the same string.
     */
    private String selectDeep;

    public String getSelectDeep() {
        if (selectDeep == null) {
            // Column order is T (this table), then T0 (product), then T1 (category).
            // loadCurrentDeep relies on exactly this order when slicing the row.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getProductDtoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCategoryDtoDao().getAllColumns());
            builder.append(" FROM CUSTOM_MENU_PRODUCT_DTO T");
            // LEFT JOIN keeps a row even when PRODUCT_UUID or CATEGORY_ID is null or matches
            // nothing; the joined columns then come back NULL.
            builder.append(" LEFT JOIN PRODUCT_DTO T0 ON T.\"PRODUCT_UUID\"=T0.\"ID\"");
            builder.append(" LEFT JOIN CATEGORY_DTO T1 ON T.\"CATEGORY_ID\"=T1.\"ID\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public CustomMenuProductDto loadCurrentDeep(Cursor cursor, boolean lock) {
        // Offset 0 because this table's columns come first in the deep SELECT.
        CustomMenuProductDto entity = loadCurrent(cursor, 0, lock);
        // Example: this table has 7 columns, so product columns start at index 7, and category
        // columns start at 7 plus the product DAO's column count.
        int offset = getAllColumns().length;

        ProductDto productDto = loadCurrentOther(daoSession.getProductDtoDao(), cursor, offset);
        entity.setProductDto(productDto);
        offset += daoSession.getProductDtoDao().getAllColumns().length;

        CategoryDto categoryDto = loadCurrentOther(daoSession.getCategoryDtoDao(), cursor, offset);
        entity.setCategoryDto(categoryDto);

        return entity;    
    }

    public CustomMenuProductDto loadDeep(Long key) {
        // Guards that there is exactly one key column, which the single-placeholder WHERE built
        // below relies on.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a placeholder for each key column, qualified by alias T.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is bound as its decimal string, the one argument for the single placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows returns null, more than one row throws with the count, and only a single
            // row is loaded (with lock true).
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the unique-result exception, so the cursor never
            // leaks.
            cursor.close();
        }
    }
    

    /** Reads all available rows from the given cursor and returns a list of new CustomMenuProductDto objects. */
    public List<CustomMenuProductDto> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count so adding rows never triggers a resize.
        int count = cursor.getCount();
        List<CustomMenuProductDto> list = new ArrayList<CustomMenuProductDto>(count);
        
        if (cursor.moveToFirst()) {
            // The identity-scope lock is held across the whole loop, so loadCurrentDeep is called
            // with lock false. The finally block releases it even if a row fails to load.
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
        // An empty cursor returns an empty list without touching the identity scope.
        return list;
    }
    
    /**
     * Closes the cursor even when reading throws, so callers must not use it afterwards.
     */
    public List<CustomMenuProductDto> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CustomMenuProductDto> queryDeep(String where, String... selectionArgs) {
        // The where text is appended verbatim after the joins, so it must begin with a keyword
        // such as WHERE and use aliases T, T0 and T1. Example: queryDeep("WHERE
        // T.\"CATEGORY_ID\"=?", catId) binds catId to the placeholder.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArgs);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
