/*
 * Maps TakeAwayOrderRiderStatusDto objects to the TAKE_AWAY_ORDER_RIDER_STATUS_DTO table for
 * greenDAO without any primary key, which is why the key type is Void and every key method returns
 * null or false. Writes pass through bindValues, which fills statement parameters 1 to 11 in the
 * table's column order. Reads pass through readEntity, which takes the same eleven columns from a
 * cursor starting at an offset. Records for one order are loaded by scanTakeAwayOrderId through a
 * lazily built, cached query that each thread copies before binding its own order id.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class TakeAwayOrderRiderStatusDtoDao extends AbstractDao<TakeAwayOrderRiderStatusDto, Void> {

    public static final String TABLENAME = "TAKE_AWAY_ORDER_RIDER_STATUS_DTO";

    public TakeAwayOrderRiderStatusDtoDao(DaoConfig config) {
        super(config);
    }

    public TakeAwayOrderRiderStatusDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the five numeric columns are NOT NULL; ID has no key or unique constraint, so
        // duplicate ids are accepted and SQLite's own rowid is the only thing telling rows apart.
        db.execSQL("CREATE TABLE " + constraint + "\"" + "TAKE_AWAY_ORDER_RIDER_STATUS_DTO" + "\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"SCAN_TAKE_AWAY_ORDER_ID\" TEXT," + // 1: scanTakeAwayOrderId
                "\"RIDER_STATUS\" INTEGER NOT NULL ," + // 2: riderStatus
                "\"DELIVERY_STATUS\" INTEGER NOT NULL ," + // 3: deliveryStatus
                "\"COMPANY_CODE\" INTEGER NOT NULL ," + // 4: companyCode
                "\"COMPANY_NAME\" TEXT," + // 5: companyName
                "\"RIDER_NAME\" TEXT," + // 6: riderName
                "\"RIDER_PHONE\" TEXT," + // 7: riderPhone
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 8: versionCode
                "\"VERSION_NAME\" TEXT," + // 9: versionName
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 10: updateTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + "TAKE_AWAY_ORDER_RIDER_STATUS_DTO" + "\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TakeAwayOrderRiderStatusDto entity) {
        // Clearing first makes every null string skipped below end up as SQL NULL instead of
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String scanTakeAwayOrderId = entity.getScanTakeAwayOrderId();
        if (scanTakeAwayOrderId != null) {
            stmt.bindString(2, scanTakeAwayOrderId);
        }
        // Primitive int fields are bound unconditionally, matching their NOT NULL columns; an
        // unset status is written as 0.
        stmt.bindLong(3, entity.getRiderStatus());
        stmt.bindLong(4, entity.getDeliveryStatus());
        stmt.bindLong(5, entity.getCompanyCode());

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(6, companyName);
        }

        String riderName = entity.getRiderName();
        if (riderName != null) {
            stmt.bindString(7, riderName);
        }

        String riderPhone = entity.getRiderPhone();
        if (riderPhone != null) {
            stmt.bindString(8, riderPhone);
        }
        stmt.bindLong(9, entity.getVersionCode());

        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(10, versionName);
        }
        stmt.bindLong(11, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TakeAwayOrderRiderStatusDto entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
        // a column change must be made in both.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String scanTakeAwayOrderId = entity.getScanTakeAwayOrderId();
        if (scanTakeAwayOrderId != null) {
            stmt.bindString(2, scanTakeAwayOrderId);
        }
        stmt.bindLong(3, entity.getRiderStatus());
        stmt.bindLong(4, entity.getDeliveryStatus());
        stmt.bindLong(5, entity.getCompanyCode());

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(6, companyName);
        }

        String riderName = entity.getRiderName();
        if (riderName != null) {
            stmt.bindString(7, riderName);
        }

        String riderPhone = entity.getRiderPhone();
        if (riderPhone != null) {
            stmt.bindString(8, riderPhone);
        }
        stmt.bindLong(9, entity.getVersionCode());

        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(10, versionName);
        }
        stmt.bindLong(11, entity.getUpdateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so this returns null whatever the cursor holds.
        return null;
    }

    @Override
    public TakeAwayOrderRiderStatusDto readEntity(Cursor cursor, int offset) {
        // Cursor positions offset+0 to offset+10 follow the CREATE TABLE order and the
        // constructor's parameter order; e.g. with offset 2, riderPhone comes from cursor column 9
        // and updateTime from column 12.
        TakeAwayOrderRiderStatusDto entity = new TakeAwayOrderRiderStatusDto( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // scanTakeAwayOrderId
                cursor.getInt(offset + 2), // riderStatus
                cursor.getInt(offset + 3), // deliveryStatus
                cursor.getInt(offset + 4), // companyCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // riderName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // riderPhone
                cursor.getInt(offset + 8), // versionCode
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // versionName
                cursor.getLong(offset + 10) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TakeAwayOrderRiderStatusDto entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor path above;
        // the two methods must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setScanTakeAwayOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRiderStatus(cursor.getInt(offset + 2));
        entity.setDeliveryStatus(cursor.getInt(offset + 3));
        entity.setCompanyCode(cursor.getInt(offset + 4));
        entity.setCompanyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRiderName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRiderPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersionCode(cursor.getInt(offset + 8));
        entity.setVersionName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdateTime(cursor.getLong(offset + 10));
    }

    @Override
    public final Void updateKeyAfterInsert(TakeAwayOrderRiderStatusDto entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(TakeAwayOrderRiderStatusDto entity) {
        // Returns null for every entity, null included; this DAO gives the library no key to work
        // with, so rows are reached through queries on column values such as the one below.
        return null;
    }

    @Override
    public boolean hasKey(TakeAwayOrderRiderStatusDto entity) {
        // No entity is reported as having a key, whatever its id field holds.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built on the first call and then reused; it is shared across threads, so it is only used
     * through per-thread copies.
     */
    private Query<TakeAwayOrderRiderStatusDto> scanTakeAwayOrderDto_TakeAwayOrderRiderStatusDtosQuery;

    /** Internal query to resolve the "takeAwayOrderRiderStatusDtos" to-many relationship of ScanTakeAwayOrderDto. */
    public List<TakeAwayOrderRiderStatusDto> _queryScanTakeAwayOrderDto_TakeAwayOrderRiderStatusDtos(String scanTakeAwayOrderId) {
        // The lock keeps two threads calling at once from both building and assigning the query;
        // only the null check and the build are guarded.
        synchronized (this) {
            if (scanTakeAwayOrderDto_TakeAwayOrderRiderStatusDtosQuery == null) {
                QueryBuilder<TakeAwayOrderRiderStatusDto> queryBuilder = queryBuilder();
                // The null is only a placeholder that creates parameter 0 for
                // SCAN_TAKE_AWAY_ORDER_ID = ?; the real order id is bound on each call below.
                queryBuilder.where(Properties.ScanTakeAwayOrderId.eq(null));
                scanTakeAwayOrderDto_TakeAwayOrderRiderStatusDtosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the shared query, so the parameter
        // set next cannot race with another thread's call.
        Query<TakeAwayOrderRiderStatusDto> query = scanTakeAwayOrderDto_TakeAwayOrderRiderStatusDtosQuery.forCurrentThread();
        // A null order id matches no rows, because SQL equality with NULL is never true.
        query.setParameter(0, scanTakeAwayOrderId);
        // Runs the query and returns every matching record as a list, empty when the order has
        // none.
        return query.list();
    }

    /**
     * Properties of entity TakeAwayOrderRiderStatusDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false argument marks ID as an ordinary column, consistent with the table having no
         * primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property ScanTakeAwayOrderId = new Property(1, String.class, "scanTakeAwayOrderId", false, "SCAN_TAKE_AWAY_ORDER_ID");
        public final static Property RiderStatus = new Property(2, int.class, "riderStatus", false, "RIDER_STATUS");
        public final static Property DeliveryStatus = new Property(3, int.class, "deliveryStatus", false, "DELIVERY_STATUS");
        public final static Property CompanyCode = new Property(4, int.class, "companyCode", false, "COMPANY_CODE");
        public final static Property CompanyName = new Property(5, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property RiderName = new Property(6, String.class, "riderName", false, "RIDER_NAME");
        public final static Property RiderPhone = new Property(7, String.class, "riderPhone", false, "RIDER_PHONE");
        public final static Property VersionCode = new Property(8, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionName = new Property(9, String.class, "versionName", false, "VERSION_NAME");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "UPDATE_TIME");
    }

}
