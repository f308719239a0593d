/*
 * The greenDAO mapping between LanDeviceDto and the LAN_DEVICE_DTO table. The string deviceId is
 * the primary key. createTable and dropTable manage the schema. The bindValues overloads write an
 * entity into statement parameters 1 to 6. The readKey and readEntity methods read columns at a
 * cursor offset in the same order. The column indexes in Properties, the CREATE TABLE column
 * order, the bind positions and the cursor offsets must stay aligned, so reordering a field means
 * changing all four together.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class LanDeviceDtoDao extends AbstractDao<LanDeviceDto, String> {

    /**
     * The table name, which must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LAN_DEVICE_DTO";

    /**
     * Properties of entity LanDeviceDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, the Java type, the entity field name, whether it
         * is the primary key, and the column name. Only DeviceId is the key.
         */
        public final static Property DeviceId = new Property(0, String.class, "deviceId", true, "DEVICE_ID");
        public final static Property DevicesName = new Property(1, String.class, "devicesName", false, "DEVICES_NAME");
        public final static Property IntranetIp = new Property(2, String.class, "intranetIp", false, "INTRANET_IP");
        public final static Property DevicesSn = new Property(3, String.class, "devicesSn", false, "DEVICES_SN");
        public final static Property DevicesIsDefault = new Property(4, Integer.class, "devicesIsDefault", false, "DEVICES_IS_DEFAULT");
        /**
         * A primitive long, so unlike the other columns it can never be null and maps to a NOT
         * NULL column.
         */
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public LanDeviceDtoDao(DaoConfig config) {
        super(config);
    }

    public LanDeviceDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left untouched rather than causing an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAN_DEVICE_DTO\" (" +
                "\"DEVICE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceId
                "\"DEVICES_NAME\" TEXT," + // 1: devicesName
                "\"INTRANET_IP\" TEXT," + // 2: intranetIp
                "\"DEVICES_SN\" TEXT," + // 3: devicesSn
                "\"DEVICES_IS_DEFAULT\" INTEGER," + // 4: devicesIsDefault
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: updateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAN_DEVICE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LanDeviceDto entity) {
        // Clears earlier bindings first so a reused statement cannot carry a value from the
        // previous entity into a parameter that is now skipped.
        stmt.clearBindings();

        String deviceId = entity.getDeviceId();
        // A null field is simply not bound, so after clearBindings it goes in as NULL. For
        // deviceId that NULL is rejected by the NOT NULL primary key.
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }

        String devicesName = entity.getDevicesName();
        if (devicesName != null) {
            stmt.bindString(2, devicesName);
        }

        String intranetIp = entity.getIntranetIp();
        if (intranetIp != null) {
            stmt.bindString(3, intranetIp);
        }

        String devicesSn = entity.getDevicesSn();
        if (devicesSn != null) {
            stmt.bindString(4, devicesSn);
        }

        Integer devicesIsDefault = entity.getDevicesIsDefault();
        if (devicesIsDefault != null) {
            // The Integer is unboxed and widened to long, because SQLite binds integers as 64-bit
            // values.
            stmt.bindLong(5, devicesIsDefault);
        }
        // Always bound, because updateTime is a primitive and its column is NOT NULL.
        stmt.bindLong(6, entity.getUpdateTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement type. Both
     * must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LanDeviceDto entity) {
        stmt.clearBindings();

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }

        String devicesName = entity.getDevicesName();
        if (devicesName != null) {
            stmt.bindString(2, devicesName);
        }

        String intranetIp = entity.getIntranetIp();
        if (intranetIp != null) {
            stmt.bindString(3, intranetIp);
        }

        String devicesSn = entity.getDevicesSn();
        if (devicesSn != null) {
            stmt.bindString(4, devicesSn);
        }

        Integer devicesIsDefault = entity.getDevicesIsDefault();
        if (devicesIsDefault != null) {
            stmt.bindLong(5, devicesIsDefault);
        }
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, which lets the entity's columns start anywhere
        // in a wider cursor row, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LanDeviceDto readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order: id, name, IP, serial, default flag, update time.
        // This matches cursor columns offset+0 through offset+5.
        LanDeviceDto entity = new LanDeviceDto(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devicesName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // intranetIp
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // devicesSn
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // devicesIsDefault
                cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LanDeviceDto entity, int offset) {
        // Overwrites every field of an existing instance in place, so no value from its previous
        // state survives.
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDevicesName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntranetIp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevicesSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevicesIsDefault(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
    }

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(LanDeviceDto entity, long rowId) {
        // The rowId is ignored because the key is the entity's own string id, not the SQLite row
        // id.
        return entity.getDeviceId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(LanDeviceDto entity) {
        if (entity != null) {
            return entity.getDeviceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LanDeviceDto entity) {
        // Unlike getKey, this dereferences the entity without a null guard, so it expects a
        // non-null entity.
        return entity.getDeviceId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated by key rather than only inserted.
        return true;
    }

}
