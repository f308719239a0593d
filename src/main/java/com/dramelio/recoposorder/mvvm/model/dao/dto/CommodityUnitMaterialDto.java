/*
 * Holds one row linking a commodity id, a commodity unit id and a material id with a nullable
 * transRate. Each link is kept as an id field plus a cached object and a resolved key, and the
 * getters load the object through the DaoSession only when the cached key is missing or differs
 * from the current id. The session and this entity's own DAO arrive together through
 * __setDaoSession, so relation getters and delete, refresh and update throw DaoException until
 * that has run with a non-null session.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import org.greenrobot.greendao.DaoException;

public class CommodityUnitMaterialDto {

    private String id;

    private String commodityId;

    private CommodityUnitDto commodity;

    private String commodityUnitId;

    private CommodityUnitDto commodityUnit;

    private String materialId;

    private MaterialDto materialDto;

    /**
     * Boxed so a missing rate can be stored as null.
     */
    private Double transRate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CommodityUnitMaterialDtoDao myDao;

    /**
     * Key that the cached commodity was loaded for; null means nothing has been resolved yet.
     */
    private transient String commodity__resolvedKey;

    private transient String commodityUnit__resolvedKey;

    private transient String materialDto__resolvedKey;

    public CommodityUnitMaterialDto(String id, String commodityId, String commodityUnitId, String materialId,
            Double transRate) {
        // Only the ids are set, so the resolved keys stay null and each relation loads on its
        // first get.
        this.id = id;
        this.commodityId = commodityId;
        this.commodityUnitId = commodityUnitId;
        this.materialId = materialId;
        this.transRate = transRate;
    }

    public CommodityUnitMaterialDto() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodityUnitId() {
        return this.commodityUnitId;
    }

    public void setCommodityUnitId(String commodityUnitId) {
        this.commodityUnitId = commodityUnitId;
    }

    public Double getTransRate() {
        return this.transRate;
    }

    public void setTransRate(Double transRate) {
        this.transRate = transRate;
    }

    /** To-one relationship, resolved on first access. */
    public CommodityUnitDto getCommodity() {
        String __key = this.commodityId;
        // Changing commodityId, for example from "c1" to "c2" after the object was resolved for
        // "c1", makes the next call reload because the resolved key no longer matches.
        if (commodity__resolvedKey == null || commodity__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommodityUnitDtoDao targetDao = daoSession.getCommodityUnitDtoDao();
            // The load runs outside the lock, and the object and its key are then stored together
            // under the lock so they stay paired.
            CommodityUnitDto commodityNew = targetDao.load(__key);
            synchronized (this) {
                commodity = commodityNew;
                commodity__resolvedKey = __key;
            }
        }
        return commodity;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setCommodity(CommodityUnitDto commodity) {
        synchronized (this) {
            this.commodity = commodity;
            // The id comes from the given object's getUnitId, and marking it resolved keeps the
            // next getCommodity from reloading; passing null clears both the id and the cache.
            commodityId = commodity == null ? null : commodity.getUnitId();
            commodity__resolvedKey = commodityId;
        }
    }


    /** To-one relationship, resolved on first access. */
    public CommodityUnitDto getCommodityUnit() {
        String __key = this.commodityUnitId;
        // Follows the same reload rule as getCommodity, keyed on commodityUnitId.
        if (commodityUnit__resolvedKey == null || commodityUnit__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommodityUnitDtoDao targetDao = daoSession.getCommodityUnitDtoDao();
            CommodityUnitDto commodityUnitNew = targetDao.load(__key);
            synchronized (this) {
                commodityUnit = commodityUnitNew;
                commodityUnit__resolvedKey = __key;
            }
        }
        return commodityUnit;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setCommodityUnit(CommodityUnitDto commodityUnit) {
        synchronized (this) {
            this.commodityUnit = commodityUnit;
            // Keeps commodityUnitId in step with the given object and marks it resolved.
            commodityUnitId = commodityUnit == null ? null : commodityUnit.getUnitId();
            commodityUnit__resolvedKey = commodityUnitId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public MaterialDto getMaterialDto() {
        String __key = this.materialId;
        // Follows the same reload rule, keyed on materialId and loaded through the material DAO.
        if (materialDto__resolvedKey == null || materialDto__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MaterialDtoDao targetDao = daoSession.getMaterialDtoDao();
            MaterialDto materialDtoNew = targetDao.load(__key);
            synchronized (this) {
                materialDto = materialDtoNew;
                materialDto__resolvedKey = __key;
            }
        }
        return materialDto;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setMaterialDto(MaterialDto materialDto) {
        synchronized (this) {
            this.materialDto = materialDto;
            // The material's own id becomes materialId, so the link field follows the object set
            // here.
            materialId = materialDto == null ? null : materialDto.getMaterialId();
            materialDto__resolvedKey = materialId;
        }
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public void setCommodityId(String commodityId) {
        // Only the id changes; the cached commodity is replaced on the next getCommodity call.
        this.commodityId = commodityId;
    }

    public String getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // An entity that was never attached, or was attached with a null session, has no DAO and
        // cannot delete itself.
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the active methods throw until a session is set
        // again.
        myDao = daoSession != null ? daoSession.getCommodityUnitMaterialDtoDao() : null;
    }
}
