/*
 * Maps ExceptionLog entities to the EXCEPTION_LOG table for greenDAO. createTable and dropTable
 * manage the schema, the two bindValues overloads write an entity into a statement by column
 * position, and the readEntity methods rebuild entities from a cursor at a given column offset.
 * Column positions are shared by Properties, the CREATE statement, the bind indexes (position plus
 * one) and the cursor offsets, so all four must change together. The element list is stored in one
 * TEXT column through StringConvert. The primary key is the entity's own text id, not a SQLite row
 * id.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.dao.convert.StringConvert;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXCEPTION_LOG".
*/
public class ExceptionLogDao extends AbstractDao<ExceptionLog, String> {

    public static final String TABLENAME = "EXCEPTION_LOG";

    /**
     * Properties of entity ExceptionLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it equals the cursor offset used in readEntity
         * and is one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property VersionCode = new Property(2, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionName = new Property(3, String.class, "versionName", false, "VERSION_NAME");
        public final static Property ShopId = new Property(4, String.class, "shopId", false, "SHOP_ID");
        public final static Property Sn = new Property(5, String.class, "sn", false, "SN");
        public final static Property Message = new Property(6, String.class, "message", false, "MESSAGE");
        public final static Property Element = new Property(7, String.class, "element", false, "ELEMENT");
        public final static Property UploadStatus = new Property(8, int.class, "uploadStatus", false, "UPLOAD_STATUS");
    }

    /**
     * Turns the element list into one string for the ELEMENT column and back again; the same
     * instance serves both the bind path and the read path.
     */
    private final StringConvert elementConverter = new StringConvert();

    public ExceptionLogDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed to the base class but not kept, and attachEntity is not overridden, so
     * loaded ExceptionLog objects receive no session from this DAO.
     */
    public ExceptionLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXCEPTION_LOG\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 2: versionCode
                "\"VERSION_NAME\" TEXT," + // 3: versionName
                "\"SHOP_ID\" TEXT," + // 4: shopId
                "\"SN\" TEXT," + // 5: sn
                "\"MESSAGE\" TEXT," + // 6: message
                "\"ELEMENT\" TEXT," + // 7: element
                "\"UPLOAD_STATUS\" INTEGER NOT NULL );"); // 8: uploadStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCEPTION_LOG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ExceptionLog entity) {
        // Clearing first matters because null fields are skipped rather than bound; they then end
        // up as NULL instead of keeping the previous entity's values on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getTime());
 
        stmt.bindLong(3, entity.getVersionCode());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(4, versionName);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(5, shopId);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(6, sn);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(7, message);
        }
 
        List<String> element = entity.getElement();
        if (element != null) {
            // A null list leaves ELEMENT as NULL; any non-null list, including an empty one, is
            // passed through the converter.
            stmt.bindString(8, elementConverter.convertToDatabaseValue(element));
        }
 
        stmt.bindLong(9, entity.getUploadStatus());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ExceptionLog entity) {
        // Same bindings for the Android SQLiteStatement overload; the two bodies must stay
        // identical in order and index.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        stmt.bindLong(2, entity.getTime());
 
        stmt.bindLong(3, entity.getVersionCode());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(4, versionName);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(5, shopId);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(6, sn);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(7, message);
        }
 
        List<String> element = entity.getElement();
        if (element != null) {
            stmt.bindString(8, elementConverter.convertToDatabaseValue(element));
        }
 
        stmt.bindLong(9, entity.getUploadStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the ID column at the row's offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ExceptionLog readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull first, primitive columns are read
        // directly, and the values follow the constructor's parameter order.
        ExceptionLog entity = new ExceptionLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // versionCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // versionName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // message
            cursor.isNull(offset + 7) ? null : elementConverter.convertToEntityProperty(cursor.getString(offset + 7)), // element
            cursor.getInt(offset + 8) // uploadStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExceptionLog entity, int offset) {
        // Variant that overwrites the fields of an existing instance instead of creating a new
        // one, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setVersionCode(cursor.getInt(offset + 2));
        entity.setVersionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setElement(cursor.isNull(offset + 7) ? null : elementConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setUploadStatus(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ExceptionLog entity, long rowId) {
        // The key is the entity's own id, so the SQLite row id returned by the insert is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(ExceptionLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExceptionLog entity) {
        // Unlike getKey, this dereferences entity, so it requires a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
