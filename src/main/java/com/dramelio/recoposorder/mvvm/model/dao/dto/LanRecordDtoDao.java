/*
 * Maps LanRecordDto entities to the LAN_RECORD_DTO table for greenDAO. createTable and dropTable
 * manage the schema, bindValues writes the four fields by position, and the readEntity methods
 * rebuild them from a cursor offset. StringConvert flattens the alreadySyncDevices list into a
 * single TEXT column on write and restores it on read, while recordType and updateTime are NOT
 * NULL integers. The text recordId is the primary key, supplied by the entity rather than by
 * SQLite. No session is stored or attached to loaded entities.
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
 * DAO for table "LAN_RECORD_DTO".
*/
public class LanRecordDtoDao extends AbstractDao<LanRecordDto, String> {

    public static final String TABLENAME = "LAN_RECORD_DTO";

    /**
     * Properties of entity LanRecordDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal from 0 to 3 equals the cursor offset and is one less than the bind index;
         * change them together with the CREATE statement.
         */
        public final static Property RecordId = new Property(0, String.class, "recordId", true, "RECORD_ID");
        public final static Property RecordType = new Property(1, int.class, "recordType", false, "RECORD_TYPE");
        public final static Property AlreadySyncDevices = new Property(2, String.class, "alreadySyncDevices", false, "ALREADY_SYNC_DEVICES");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * One converter instance serves both writes (list to string) and reads (string to list).
     */
    private final StringConvert alreadySyncDevicesConverter = new StringConvert();

    public LanRecordDtoDao(DaoConfig config) {
        super(config);
    }
    
    public LanRecordDtoDao(DaoConfig config, DaoSession daoSession) {
        // The session reaches only the base class; attachEntity is not overridden, so entities get
        // no session from this DAO.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAN_RECORD_DTO\" (" + //
                "\"RECORD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordId
                "\"RECORD_TYPE\" INTEGER NOT NULL ," + // 1: recordType
                "\"ALREADY_SYNC_DEVICES\" TEXT," + // 2: alreadySyncDevices
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 3: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAN_RECORD_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LanRecordDto entity) {
        // Needed because a null recordId or list is skipped rather than bound, and it must end up
        // as NULL rather than as a value left from an earlier entity.
        stmt.clearBindings();
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(1, recordId);
        }
 
        stmt.bindLong(2, entity.getRecordType());
 
        // Only a non-null list goes through the converter; null stays NULL in the column.
        List<String> alreadySyncDevices = entity.getAlreadySyncDevices();
        if (alreadySyncDevices != null) {
            stmt.bindString(3, alreadySyncDevicesConverter.convertToDatabaseValue(alreadySyncDevices));
        }
 
        // updateTime is bound as a long into an INTEGER NOT NULL column.
        stmt.bindLong(4, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LanRecordDto entity) {
        // Twin overload for Android's SQLiteStatement, with the same index order.
        stmt.clearBindings();
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(1, recordId);
        }
 
        stmt.bindLong(2, entity.getRecordType());
 
        List<String> alreadySyncDevices = entity.getAlreadySyncDevices();
        if (alreadySyncDevices != null) {
            stmt.bindString(3, alreadySyncDevicesConverter.convertToDatabaseValue(alreadySyncDevices));
        }
 
        stmt.bindLong(4, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LanRecordDto readEntity(Cursor cursor, int offset) {
        // The list column is converted back only when it is not NULL, so a stored NULL yields a
        // null list rather than the converter's result.
        LanRecordDto entity = new LanRecordDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // recordId
            cursor.getInt(offset + 1), // recordType
            cursor.isNull(offset + 2) ? null : alreadySyncDevicesConverter.convertToEntityProperty(cursor.getString(offset + 2)), // alreadySyncDevices
            cursor.getLong(offset + 3) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LanRecordDto entity, int offset) {
        // Refills an existing instance in the same column order as the constructor path.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRecordType(cursor.getInt(offset + 1));
        entity.setAlreadySyncDevices(cursor.isNull(offset + 2) ? null : alreadySyncDevicesConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUpdateTime(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LanRecordDto entity, long rowId) {
        // recordId is the key, so the SQLite row id from the insert is ignored.
        return entity.getRecordId();
    }
    
    @Override
    public String getKey(LanRecordDto entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LanRecordDto entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
