/*
 * Maps MemberCardDeviceDto to the three-column MEMBER_CARD_DEVICE_DTO table through greenDAO. The
 * card id is the text primary key and the card number is plain text. MemberCardDeviceConvert turns
 * the device list into a single TEXT value on write and back into a list on read. The entity has
 * no relations or session hooks, so this DAO keeps no session and loaded entities have no active
 * operations.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.MemberCardDevice;
import com.dramelio.recoposorder.mvvm.model.dao.convert.MemberCardDeviceConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEMBER_CARD_DEVICE_DTO".
*/
public class MemberCardDeviceDtoDao extends AbstractDao<MemberCardDeviceDto, String> {

    public static final String TABLENAME = "MEMBER_CARD_DEVICE_DTO";

    /**
     * Properties of entity MemberCardDeviceDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MemberCardId = new Property(0, String.class, "memberCardId", true, "MEMBER_CARD_ID");
        public final static Property MemberCard = new Property(1, String.class, "memberCard", false, "MEMBER_CARD");
        /**
         * Declared as String because the column holds the converted text, while the entity field
         * is a List of devices.
         */
        public final static Property Devices = new Property(2, String.class, "devices", false, "DEVICES");
    }

    /**
     * One converter instance serves both directions: convertToDatabaseValue in bindValues and
     * convertToEntityProperty in readEntity.
     */
    private final MemberCardDeviceConvert devicesConverter = new MemberCardDeviceConvert();


    public MemberCardDeviceDtoDao(DaoConfig config) {
        super(config);
    }
    
    public MemberCardDeviceDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_CARD_DEVICE_DTO\" (" +
                "\"MEMBER_CARD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: memberCardId
                "\"MEMBER_CARD\" TEXT," + // 1: memberCard
                "\"DEVICES\" TEXT);"); // 2: devices
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_CARD_DEVICE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MemberCardDeviceDto entity) {
        // Cleared first because statements are reused, so a null field leaves its column NULL. A
        // null device list is stored as NULL without reaching the converter, while an empty list
        // is converted like any other.
        stmt.clearBindings();
 
        String memberCardId = entity.getMemberCardId();
        if (memberCardId != null) {
            stmt.bindString(1, memberCardId);
        }
 
        String memberCard = entity.getMemberCard();
        if (memberCard != null) {
            stmt.bindString(2, memberCard);
        }
 
        List<MemberCardDevice.Device> devices = entity.getDevices();
        if (devices != null) {
            stmt.bindString(3, devicesConverter.convertToDatabaseValue(devices));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MemberCardDeviceDto entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String memberCardId = entity.getMemberCardId();
        if (memberCardId != null) {
            stmt.bindString(1, memberCardId);
        }
 
        String memberCard = entity.getMemberCard();
        if (memberCard != null) {
            stmt.bindString(2, memberCard);
        }
 
        List<MemberCardDevice.Device> devices = entity.getDevices();
        if (devices != null) {
            stmt.bindString(3, devicesConverter.convertToDatabaseValue(devices));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MemberCardDeviceDto readEntity(Cursor cursor, int offset) {
        // A NULL devices column becomes a null list, not an empty one, so readers of getDevices
        // must handle null; clone, for one, iterates the list directly.
        MemberCardDeviceDto entity = new MemberCardDeviceDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // memberCardId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberCard
            cursor.isNull(offset + 2) ? null : devicesConverter.convertToEntityProperty(cursor.getString(offset + 2)) // devices
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemberCardDeviceDto entity, int offset) {
        // Refills an existing instance in place, converting the devices column the same way as the
        // constructor path.
        entity.setMemberCardId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMemberCard(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevices(cursor.isNull(offset + 2) ? null : devicesConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    public final String updateKeyAfterInsert(MemberCardDeviceDto entity, long rowId) {
        // The key is the string card id, so the SQLite rowId is not used.
        return entity.getMemberCardId();
    }
    
    @Override
    public String getKey(MemberCardDeviceDto entity) {
        if(entity != null) {
            return entity.getMemberCardId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemberCardDeviceDto entity) {
        // A null card id means the entity has no key; the column is declared PRIMARY KEY NOT NULL.
        return entity.getMemberCardId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
