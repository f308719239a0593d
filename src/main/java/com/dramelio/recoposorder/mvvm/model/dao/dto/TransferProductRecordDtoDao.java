/*
 * Maps TransferProductRecordDto objects to rows of the TRANSFER_PRODUCT_RECORD_DTO SQLite table
 * through greenDAO's AbstractDao, keyed by the String id. Four things follow one sequence: the
 * Properties ordinals, the column order in createTable, the 1-based bind positions and the cursor
 * offsets in readEntity. A column added or moved must change all four together. Writing goes
 * through bindValues, and reading goes through readKey and the two readEntity overloads. The
 * product list is the one field that passes through productListConverter and is stored as a single
 * text column, while null fields become SQL NULL and read back as null.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ProductConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANSFER_PRODUCT_RECORD_DTO".
*/
public class TransferProductRecordDtoDao extends AbstractDao<TransferProductRecordDto, String> {

    public static final String TABLENAME = "TRANSFER_PRODUCT_RECORD_DTO";
    /**
     * Shared by both bindValues overloads and both readEntity overloads, so the string it writes
     * for a product list must be one it can turn back into a list.
     */
    private final ProductConvert productListConverter = new ProductConvert();

    /**
     * Properties of entity TransferProductRecordDto.
     */
    public static class Properties {
        /**
         * Ordinal 0 here is column 0 in createTable and offset+0 in readEntity, while bindValues
         * uses position 1; every property keeps this pairing, e.g. OldOrderId is ordinal 2, bound
         * at 3, read at offset+2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property OldOrderId = new Property(2, String.class, "oldOrderId", false, "OLD_ORDER_ID");
        public final static Property NewOrderId = new Property(3, String.class, "newOrderId", false, "NEW_ORDER_ID");
        public final static Property OldTableUUid = new Property(4, String.class, "oldTableUUid", false, "OLD_TABLE_UUID");
        public final static Property NewTableUUid = new Property(5, String.class, "newTableUUid", false, "NEW_TABLE_UUID");
        public final static Property OldTableName = new Property(6, String.class, "oldTableName", false, "OLD_TABLE_NAME");
        public final static Property NewTableName = new Property(7, String.class, "newTableName", false, "NEW_TABLE_NAME");
        /**
         * Declared as String because the list is held in the table as the converter's text form,
         * not as a List.
         */
        public final static Property ProductList = new Property(8, String.class, "productList", false, "PRODUCT_LIST");
    };


    public TransferProductRecordDtoDao(DaoConfig config) {
        super(config);
    }
    
    public TransferProductRecordDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists lets the call run on a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an entity must carry a non-null id before it is
        // inserted; TIME is NOT NULL and always gets a value from the primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSFER_PRODUCT_RECORD_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"OLD_ORDER_ID\" TEXT," + // 2: oldOrderId
                "\"NEW_ORDER_ID\" TEXT," + // 3: newOrderId
                "\"OLD_TABLE_UUID\" TEXT," + // 4: oldTableUUid
                "\"NEW_TABLE_UUID\" TEXT," + // 5: newTableUUid
                "\"OLD_TABLE_NAME\" TEXT," + // 6: oldTableName
                "\"NEW_TABLE_NAME\" TEXT," + // 7: newTableName
                "\"PRODUCT_LIST\" TEXT);"); // 8: productList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSFER_PRODUCT_RECORD_DTO\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TransferProductRecordDto entity) {
        // A prepared statement may be reused for several entities; a null field is skipped below,
        // and without this clear it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Bound unconditionally since getTime returns a primitive; an unset time is stored as 0,
        // not NULL.
        stmt.bindLong(2, entity.getTime());
 
        String oldOrderId = entity.getOldOrderId();
        if (oldOrderId != null) {
            stmt.bindString(3, oldOrderId);
        }
 
        String newOrderId = entity.getNewOrderId();
        if (newOrderId != null) {
            stmt.bindString(4, newOrderId);
        }
 
        String oldTableUUid = entity.getOldTableUUid();
        if (oldTableUUid != null) {
            stmt.bindString(5, oldTableUUid);
        }
 
        String newTableUUid = entity.getNewTableUUid();
        if (newTableUUid != null) {
            stmt.bindString(6, newTableUUid);
        }
 
        String oldTableName = entity.getOldTableName();
        if (oldTableName != null) {
            stmt.bindString(7, oldTableName);
        }
 
        String newTableName = entity.getNewTableName();
        if (newTableName != null) {
            stmt.bindString(8, newTableName);
        }
 
        // A null list leaves position 9 unbound, so PRODUCT_LIST is NULL; an empty list is still
        // passed to the converter.
        List<Product> productList = entity.getProductList();
        if (productList != null) {
            stmt.bindString(9, productListConverter.convertToDatabaseValue(productList));
        }
    }

    /**
     * Same bindings, position for position, as the DatabaseStatement overload but for a plain
     * Android SQLiteStatement; the two must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TransferProductRecordDto entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getTime());
 
        String oldOrderId = entity.getOldOrderId();
        if (oldOrderId != null) {
            stmt.bindString(3, oldOrderId);
        }
 
        String newOrderId = entity.getNewOrderId();
        if (newOrderId != null) {
            stmt.bindString(4, newOrderId);
        }
 
        String oldTableUUid = entity.getOldTableUUid();
        if (oldTableUUid != null) {
            stmt.bindString(5, oldTableUUid);
        }
 
        String newTableUUid = entity.getNewTableUUid();
        if (newTableUUid != null) {
            stmt.bindString(6, newTableUUid);
        }
 
        String oldTableName = entity.getOldTableName();
        if (oldTableName != null) {
            stmt.bindString(7, oldTableName);
        }
 
        String newTableName = entity.getNewTableName();
        if (newTableName != null) {
            stmt.bindString(8, newTableName);
        }
 
        List<Product> productList = entity.getProductList();
        if (productList != null) {
            stmt.bindString(9, productListConverter.convertToDatabaseValue(productList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when the ID column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public final String updateKeyAfterInsert(TransferProductRecordDto entity, long rowId) {
        // The key is the entity's own String id, so the SQLite rowId from the insert is ignored
        // and nothing is written back to the entity.
        return entity.getId();
    }
    
    @Override
    public String getKey(TransferProductRecordDto entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TransferProductRecordDto entity) {
        // Unlike getKey, this calls getId directly and so needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing instance in place through the
        // three-argument readEntity.
        return true;
    }
    
    @Override
    public TransferProductRecordDto readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, relying on the TransferProductRecordDto constructor
        // taking its parameters in this same order; time is read with getLong without a null check
        // because its column is NOT NULL, and only the last column goes through
        // productListConverter.
        TransferProductRecordDto entity = new TransferProductRecordDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oldOrderId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // newOrderId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // oldTableUUid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // newTableUUid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // oldTableName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // newTableName
            cursor.isNull(offset + 8) ? null : productListConverter.convertToEntityProperty(cursor.getString(offset + 8)) // productList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TransferProductRecordDto entity, int offset) {
        // Overwrites every field of the given entity, id included, from the row starting at
        // offset, so an existing instance is reloaded rather than a new one created.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setOldOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewOrderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOldTableUUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNewTableUUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOldTableName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNewTableName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NULL PRODUCT_LIST sets the list to null without calling the converter; otherwise the
        // stored text is turned back into a list by productListConverter.
        entity.setProductList(cursor.isNull(offset + 8) ? null : productListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
}
