/*
 * Maps ShopTableMergeDto objects to the SHOP_TABLE_MERGE_DTO table for greenDAO, keyed by the
 * string id. Its seven columns follow one fixed order used alike by createTable, both bindValues
 * overloads and both readEntity overloads. attachEntity gives each attached entity this DAO's
 * session, which the entity's getSelfTable, delete, refresh and update depend on. Three cached
 * queries, each built lazily, return merge rows by parentTableId, by selfTableId and by orderId to
 * resolve to-many relations from the table and order sides.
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
 * DAO for table "SHOP_TABLE_MERGE_DTO".
*/
public class ShopTableMergeDtoDao extends AbstractDao<ShopTableMergeDto, String> {

    public static final String TABLENAME = "SHOP_TABLE_MERGE_DTO";

    /**
     * Properties of entity ShopTableMergeDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentTableId = new Property(1, String.class, "parentTableId", false, "PARENT_TABLE_ID");
        public final static Property SelfTableId = new Property(2, String.class, "selfTableId", false, "SELF_TABLE_ID");
        public final static Property TableName = new Property(3, String.class, "tableName", false, "TABLE_NAME");
        /**
         * mainTable is declared boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property MainTable = new Property(4, boolean.class, "mainTable", false, "MAIN_TABLE");
        public final static Property OrderId = new Property(5, String.class, "orderId", false, "ORDER_ID");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Set only by the two-argument constructor; otherwise attachEntity passes null, so attached
     * entities cannot resolve relations and their delete, refresh and update throw.
     */
    private DaoSession daoSession;

    /**
     * Each query is built on its first use and reused afterwards; all three builds share the
     * synchronized (this) lock.
     */
    private Query<ShopTableMergeDto> shopTableDto_MergedTableListQuery;
    private Query<ShopTableMergeDto> shopTableDto_AsChildTableMergeDtoQuery;
    private Query<ShopTableMergeDto> orderDto_ShopTableMergeDtoListQuery;

    public ShopTableMergeDtoDao(DaoConfig config) {
        super(config);
    }
    
    public ShopTableMergeDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PARENT_TABLE_ID, SELF_TABLE_ID and ORDER_ID are nullable TEXT with no foreign-key
        // constraint, so the database does not check that they point at existing rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_TABLE_MERGE_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_TABLE_ID\" TEXT," + // 1: parentTableId
                "\"SELF_TABLE_ID\" TEXT," + // 2: selfTableId
                "\"TABLE_NAME\" TEXT," + // 3: tableName
                "\"MAIN_TABLE\" INTEGER NOT NULL ," + // 4: mainTable
                "\"ORDER_ID\" TEXT," + // 5: orderId
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 6: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_TABLE_MERGE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ShopTableMergeDto entity) {
        // Clearing resets all seven parameters to NULL, so a null string skipped below is written
        // as NULL rather than a value left over from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentTableId = entity.getParentTableId();
        if (parentTableId != null) {
            stmt.bindString(2, parentTableId);
        }
 
        String selfTableId = entity.getSelfTableId();
        if (selfTableId != null) {
            stmt.bindString(3, selfTableId);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(4, tableName);
        }
 
        // true is written as 1L and false as 0L; readEntity reads any non-zero value back as true.
        stmt.bindLong(5, entity.isMainTable() ? 1L : 0L);
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(6, orderId);
        }
 
        stmt.bindLong(7, entity.getUpdateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ShopTableMergeDto entity) {
        // Mirrors the DatabaseStatement overload index for index; changes must go into both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentTableId = entity.getParentTableId();
        if (parentTableId != null) {
            stmt.bindString(2, parentTableId);
        }
 
        String selfTableId = entity.getSelfTableId();
        if (selfTableId != null) {
            stmt.bindString(3, selfTableId);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(4, tableName);
        }
 
        stmt.bindLong(5, entity.isMainTable() ? 1L : 0L);
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(6, orderId);
        }
 
        stmt.bindLong(7, entity.getUpdateTime());
    }

    @Override
    protected final void attachEntity(ShopTableMergeDto entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, or null, which through __setDaoSession also sets
        // the entity's own DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0; offset is where this entity's columns start in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ShopTableMergeDto readEntity(Cursor cursor, int offset) {
        // Reads seven consecutive columns starting at offset; with offset 15, for example, id is
        // column 15 and updateTime is column 21.
        ShopTableMergeDto entity = new ShopTableMergeDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentTableId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selfTableId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tableName
            cursor.getShort(offset + 4) != 0, // mainTable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orderId
            cursor.getLong(offset + 6) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShopTableMergeDto entity, int offset) {
        // Overwrites every field of an existing instance, including selfTableId, but leaves the
        // cached selfTable untouched. Because getSelfTable compares key references, a selfTableId
        // String that is a different object from the resolved key forces a reload on the next
        // access.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentTableId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelfTableId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTableName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMainTable(cursor.getShort(offset + 4) != 0);
        entity.setOrderId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ShopTableMergeDto entity, long rowId) {
        // The id is supplied by the caller, so the SQLite rowId from the insert is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(ShopTableMergeDto entity) {
        // Returns null for a null entity and for an entity with no id alike.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopTableMergeDto entity) {
        // Only null counts as missing; any non-null id, even an empty string, is a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class issue updates for this entity.
        return true;
    }

    /** Internal query to resolve a to-many relationship of the owning entity. */
    public List<ShopTableMergeDto> _queryShopTableDto_MergedTableList(String parentTableId) {
        // The lock covers only the lazy build, so concurrent first calls still produce one shared
        // query.
        synchronized (this) {
            if (shopTableDto_MergedTableListQuery == null) {
                QueryBuilder<ShopTableMergeDto> queryBuilder = queryBuilder();
                // eq(null) only creates parameter slot 0; the real parentTableId is set below on
                // each call.
                queryBuilder.where(Properties.ParentTableId.eq(null));
                shopTableDto_MergedTableListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for this thread, so setting the parameter cannot disturb
        // a concurrent call on another thread.
        Query<ShopTableMergeDto> query = shopTableDto_MergedTableListQuery.forCurrentThread();
        query.setParameter(0, parentTableId);
        // No ordering is applied, unlike the area query in ShopTableDtoDao, so rows come back in
        // whatever order SQLite returns them.
        return query.list();
    }

    /** Internal query to resolve a to-many relationship of the owning entity. */
    public List<ShopTableMergeDto> _queryShopTableDto_AsChildTableMergeDto(String selfTableId) {
        // Same lazy, locked build as the parent-table query, here filtering on SELF_TABLE_ID.
        synchronized (this) {
            if (shopTableDto_AsChildTableMergeDtoQuery == null) {
                QueryBuilder<ShopTableMergeDto> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SelfTableId.eq(null));
                shopTableDto_AsChildTableMergeDtoQuery = queryBuilder.build();
            }
        }
        Query<ShopTableMergeDto> query = shopTableDto_AsChildTableMergeDtoQuery.forCurrentThread();
        // selfTableId fills slot 0 of this thread's copy, and every merge row that names that
        // table as its own is returned.
        query.setParameter(0, selfTableId);
        return query.list();
    }

    /** Internal query to resolve a to-many relationship of the owning entity. */
    public List<ShopTableMergeDto> _queryOrderDto_ShopTableMergeDtoList(String orderId) {
        // Same pattern again, filtering on ORDER_ID to list every merge row of one order.
        synchronized (this) {
            if (orderDto_ShopTableMergeDtoListQuery == null) {
                QueryBuilder<ShopTableMergeDto> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderId.eq(null));
                orderDto_ShopTableMergeDtoListQuery = queryBuilder.build();
            }
        }
        Query<ShopTableMergeDto> query = orderDto_ShopTableMergeDtoListQuery.forCurrentThread();
        query.setParameter(0, orderId);
        // A value that matches no row returns an empty list.
        return query.list();
    }

}
