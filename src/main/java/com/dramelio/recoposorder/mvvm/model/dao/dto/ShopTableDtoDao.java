/*
 * Maps ShopTableDto objects to the SHOP_TABLE_DTO table for greenDAO, keyed by the string
 * tableUuid. Writes go through bindValues and reads through readKey and the two readEntity
 * overloads, all tied to one column order of fifteen positions, 0 to 14. String columns may be
 * NULL, while the numbers and the boolean virtual are NOT NULL. When the DAO is built with a
 * DaoSession, attachEntity passes that session to each loaded entity.
 * _queryShopTableAreaDto_TableList serves the area-to-tables relation with a query that is built
 * lazily and cached on this DAO.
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

/** 
 * DAO for table "SHOP_TABLE_DTO".
*/
public class ShopTableDtoDao extends AbstractDao<ShopTableDto, String> {

    public static final String TABLENAME = "SHOP_TABLE_DTO";

    /**
     * Properties of entity ShopTableDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 14 must stay in step with the CREATE TABLE column list, with the bind
         * indexes (ordinal plus one) and with the cursor offsets in readEntity.
         */
        public final static Property TableUuid = new Property(0, String.class, "tableUuid", true, "TABLE_UUID");
        public final static Property TableName = new Property(1, String.class, "tableName", false, "TABLE_NAME");
        public final static Property MinNum = new Property(2, int.class, "minNum", false, "MIN_NUM");
        public final static Property MaxNum = new Property(3, int.class, "maxNum", false, "MAX_NUM");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property AreaUuid = new Property(5, String.class, "areaUuid", false, "AREA_UUID");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property NumberOfPeople = new Property(7, int.class, "numberOfPeople", false, "NUMBER_OF_PEOPLE");
        public final static Property CustomMenuId = new Property(8, String.class, "customMenuId", false, "CUSTOM_MENU_ID");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0; see bindValues and
         * readEntity.
         */
        public final static Property Virtual = new Property(9, boolean.class, "virtual", false, "VIRTUAL");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property OriginTableUuid = new Property(11, String.class, "originTableUuid", false, "ORIGIN_TABLE_UUID");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property LastOpenTime = new Property(13, long.class, "lastOpenTime", false, "LAST_OPEN_TIME");
        public final static Property CurrentBookId = new Property(14, String.class, "currentBookId", false, "CURRENT_BOOK_ID");
    }

    /**
     * Set only by the two-argument constructor; with the single-argument one it stays null and
     * attachEntity passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first call to _queryShopTableAreaDto_TableList, then shared; the build is
     * guarded by synchronized (this).
     */
    private Query<ShopTableDto> shopTableAreaDto_TableListQuery;

    public ShopTableDtoDao(DaoConfig config) {
        super(config);
    }
    
    public ShopTableDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true tolerates an existing table, while false makes creation fail if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_TABLE_DTO\" (" + //
                "\"TABLE_UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: tableUuid
                "\"TABLE_NAME\" TEXT," + // 1: tableName
                "\"MIN_NUM\" INTEGER NOT NULL ," + // 2: minNum
                "\"MAX_NUM\" INTEGER NOT NULL ," + // 3: maxNum
                "\"SORT\" INTEGER NOT NULL ," + // 4: sort
                "\"AREA_UUID\" TEXT," + // 5: areaUuid
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"NUMBER_OF_PEOPLE\" INTEGER NOT NULL ," + // 7: numberOfPeople
                "\"CUSTOM_MENU_ID\" TEXT," + // 8: customMenuId
                "\"VIRTUAL\" INTEGER NOT NULL ," + // 9: virtual
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"ORIGIN_TABLE_UUID\" TEXT," + // 11: originTableUuid
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: updateTime
                "\"LAST_OPEN_TIME\" INTEGER NOT NULL ," + // 13: lastOpenTime
                "\"CURRENT_BOOK_ID\" TEXT);"); // 14: currentBookId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_TABLE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ShopTableDto entity) {
        // Clearing resets every parameter to NULL, so each null string skipped below is written as
        // NULL instead of a value left over from an earlier entity.
        stmt.clearBindings();
 
        String tableUuid = entity.getTableUuid();
        if (tableUuid != null) {
            stmt.bindString(1, tableUuid);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }
 
        stmt.bindLong(3, entity.getMinNum());
 
        stmt.bindLong(4, entity.getMaxNum());
 
        stmt.bindLong(5, entity.getSort());
 
        String areaUuid = entity.getAreaUuid();
        if (areaUuid != null) {
            stmt.bindString(6, areaUuid);
        }
 
        stmt.bindLong(7, entity.getStatus());
 
        stmt.bindLong(8, entity.getNumberOfPeople());
 
        String customMenuId = entity.getCustomMenuId();
        if (customMenuId != null) {
            stmt.bindString(9, customMenuId);
        }
 
        // The boolean becomes 1L or 0L because SQLite has no boolean type; readEntity maps any
        // non-zero value back to true.
        stmt.bindLong(10, entity.getVirtual() ? 1L : 0L);
 
        stmt.bindLong(11, entity.getType());
 
        String originTableUuid = entity.getOriginTableUuid();
        if (originTableUuid != null) {
            stmt.bindString(12, originTableUuid);
        }
 
        // updateTime and lastOpenTime are bound as raw long values with no conversion.
        stmt.bindLong(13, entity.getUpdateTime());
 
        stmt.bindLong(14, entity.getLastOpenTime());
 
        String currentBookId = entity.getCurrentBookId();
        if (currentBookId != null) {
            stmt.bindString(15, currentBookId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ShopTableDto entity) {
        // Same binding as the DatabaseStatement overload, index for index; a change to one must be
        // mirrored in the other.
        stmt.clearBindings();
 
        String tableUuid = entity.getTableUuid();
        if (tableUuid != null) {
            stmt.bindString(1, tableUuid);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }
 
        stmt.bindLong(3, entity.getMinNum());
 
        stmt.bindLong(4, entity.getMaxNum());
 
        stmt.bindLong(5, entity.getSort());
 
        String areaUuid = entity.getAreaUuid();
        if (areaUuid != null) {
            stmt.bindString(6, areaUuid);
        }
 
        stmt.bindLong(7, entity.getStatus());
 
        stmt.bindLong(8, entity.getNumberOfPeople());
 
        String customMenuId = entity.getCustomMenuId();
        if (customMenuId != null) {
            stmt.bindString(9, customMenuId);
        }
 
        stmt.bindLong(10, entity.getVirtual() ? 1L : 0L);
 
        stmt.bindLong(11, entity.getType());
 
        String originTableUuid = entity.getOriginTableUuid();
        if (originTableUuid != null) {
            stmt.bindString(12, originTableUuid);
        }
 
        stmt.bindLong(13, entity.getUpdateTime());
 
        stmt.bindLong(14, entity.getLastOpenTime());
 
        String currentBookId = entity.getCurrentBookId();
        if (currentBookId != null) {
            stmt.bindString(15, currentBookId);
        }
    }

    @Override
    protected final void attachEntity(ShopTableDto entity) {
        super.attachEntity(entity);
        // Passes this DAO's session, which may be null, to the entity after the base class has
        // attached it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0; offset is where this entity's columns start
        // within the cursor row, 0 for a plain query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ShopTableDto readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fifteen consecutive columns. For example, with offset 3 the
        // uuid comes from column 3 and currentBookId from column 17. virtual is true for any
        // non-zero stored value, so 1 and 2 both read back as true.
        ShopTableDto entity = new ShopTableDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tableUuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tableName
            cursor.getInt(offset + 2), // minNum
            cursor.getInt(offset + 3), // maxNum
            cursor.getInt(offset + 4), // sort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // areaUuid
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7), // numberOfPeople
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // customMenuId
            cursor.getShort(offset + 9) != 0, // virtual
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // originTableUuid
            cursor.getLong(offset + 12), // updateTime
            cursor.getLong(offset + 13), // lastOpenTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // currentBookId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopTableDto entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor form,
        // so callers holding this reference see the new values.
        entity.setTableUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTableName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMinNum(cursor.getInt(offset + 2));
        entity.setMaxNum(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setAreaUuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setNumberOfPeople(cursor.getInt(offset + 7));
        entity.setCustomMenuId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVirtual(cursor.getShort(offset + 9) != 0);
        entity.setType(cursor.getInt(offset + 10));
        entity.setOriginTableUuid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setLastOpenTime(cursor.getLong(offset + 13));
        entity.setCurrentBookId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ShopTableDto entity, long rowId) {
        // The key is the caller-assigned tableUuid, so SQLite's rowId is ignored after an insert.
        return entity.getTableUuid();
    }
    
    @Override
    public String getKey(ShopTableDto entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one whose tableUuid is unset.
            return entity.getTableUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopTableDto entity) {
        // True only when tableUuid is non-null; an empty string still counts as having a key.
        return entity.getTableUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows of this entity rather than treating them
        // as read-only.
        return true;
    }

    /** Internal query to resolve a to-many relationship of the owning entity. */
    public List<ShopTableDto> _queryShopTableAreaDto_TableList(String areaUuid) {
        // The lock guards only the one-time build, so two threads making the first call at once
        // still build the query just once.
        synchronized (this) {
            if (shopTableAreaDto_TableListQuery == null) {
                QueryBuilder<ShopTableDto> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; setParameter(0, areaUuid) below fills
                // it on every call.
                queryBuilder.where(Properties.AreaUuid.eq(null));
                // Rows come back ordered by SORT ascending; T is the alias the query builder gives
                // this table.
                queryBuilder.orderRaw("T.\"SORT\" ASC");
                shopTableAreaDto_TableListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter here cannot clash
        // with another thread using the shared query.
        Query<ShopTableDto> query = shopTableAreaDto_TableListQuery.forCurrentThread();
        query.setParameter(0, areaUuid);
        // An areaUuid that matches no row yields an empty list rather than null.
        return query.list();
    }

}
