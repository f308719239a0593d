/*
 * Holds one record of the table-merge relation and, once a session is set through __setDaoSession,
 * resolves the merged table lazily. getSelfTable loads the ShopTableDto for selfTableId through
 * the session and caches it against the key it used, while setSelfTable writes the object and the
 * key together. delete, refresh and update forward to this entity's own DAO. All three, like
 * getSelfTable, throw DaoException until a session has been set.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import org.greenrobot.greendao.DaoException;

/**
 * 餐台合并记录：selfTableId 的餐台并入 parentTableId 的主台
 */
public class ShopTableMergeDto {

    private String id;
    private String parentTableId;
    private String selfTableId;
    private String tableName;
    private boolean mainTable;
    private String orderId;
    private long updateTime;
    /**
     * Cached result of getSelfTable, paired with the selfTableId value it was loaded for; both are
     * transient, so serialization drops them.
     */
    private transient ShopTableDto selfTable;
    private transient String selfTable__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ShopTableMergeDtoDao myDao;

    public ShopTableMergeDto(String id, String parentTableId, String selfTableId, String tableName, boolean mainTable, String orderId, long updateTime) {
        this.id = id;
        this.parentTableId = parentTableId;
        this.selfTableId = selfTableId;
        this.tableName = tableName;
        this.mainTable = mainTable;
        this.orderId = orderId;
        this.updateTime = updateTime;
    }

    public ShopTableMergeDto() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentTableId() {
        return this.parentTableId;
    }

    public void setParentTableId(String parentTableId) {
        this.parentTableId = parentTableId;
    }

    public String getSelfTableId() {
        return this.selfTableId;
    }

    public void setSelfTableId(String selfTableId) {
        this.selfTableId = selfTableId;
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isMainTable() {
        return this.mainTable;
    }

    public void setMainTable(boolean mainTable) {
        this.mainTable = mainTable;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Takes this entity's DAO from the session; passing null clears both and detaches the
        // entity again.
        myDao = daoSession != null ? daoSession.getShopTableMergeDtoDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public ShopTableDto getSelfTable() {
        String __key = this.selfTableId;
        // The test uses reference inequality on String, not equals, so an equal id held in a
        // different String object still causes a reload; a null resolved key always triggers one.
        if (selfTable__resolvedKey == null || selfTable__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShopTableDtoDao targetDao = daoSession.getShopTableDtoDao();
            // Whatever load returns, including null when no row has this uuid, is cached as the
            // result.
            ShopTableDto selfTableNew = targetDao.load(__key);
            // Object and key are written together under the lock, so another thread never sees one
            // updated without the other.
            synchronized (this) {
                selfTable = selfTableNew;
                selfTable__resolvedKey = __key;
            }
        }
        return selfTable;
    }

    public void setSelfTable(ShopTableDto selfTable) {
        synchronized (this) {
            this.selfTable = selfTable;
            // Keeps the foreign key in step with the object: setting a table copies its tableUuid
            // into selfTableId and null clears it; with a non-null uuid the next getSelfTable
            // returns this object without a database load.
            selfTableId = selfTable == null ? null : selfTable.getTableUuid();
            selfTable__resolvedKey = selfTableId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is non-null only after __setDaoSession has received a session, so a freshly
        // constructed entity fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }


}
