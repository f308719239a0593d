/*
 * Holds one commodity unit row (unit id, name, cost price, specs, measure fields, a stop flag and
 * the owning commodityId) and adds a lazily loaded to-one link to CommodityDto. A DaoSession is
 * attached through __setDaoSession. Without one, delete, refresh and update throw DaoException,
 * and getCommodity throws whenever it needs to load. getCommodity loads the target through
 * CommodityDtoDao and caches it together with the key it was loaded for. setCommodity writes the
 * object and its id together.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import org.greenrobot.greendao.DaoException;

/**
 * 商品单位
 */
public class CommodityUnitDto {

    private String unitId;
    private String unit;
    private double costPrice;
    private String specs;
    private double measure;
    private int measureUnit;
    private int isStop;
    private String commodityId;
    /**
     * Cached target of the to-one relation, valid only while commodity__resolvedKey is the current
     * commodityId.
     */
    private CommodityDto commodity;
    /**
     * Key the cache was loaded for; null means nothing has been resolved yet. transient keeps this
     * and the session fields out of Java serialization.
     */
    private transient String commodity__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CommodityUnitDtoDao myDao;

    public CommodityUnitDto(String unitId, String unit, double costPrice, String specs, double measure, int measureUnit, int isStop, String commodityId) {
        this.unitId = unitId;
        this.unit = unit;
        this.costPrice = costPrice;
        this.specs = specs;
        this.measure = measure;
        this.measureUnit = measureUnit;
        this.isStop = isStop;
        this.commodityId = commodityId;
    }

    public CommodityUnitDto() {
    }

    public String getUnitId() {
        return this.unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getCostPrice() {
        return this.costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getSpecs() {
        return this.specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public double getMeasure() {
        return this.measure;
    }

    public void setMeasure(double measure) {
        this.measure = measure;
    }

    public int getMeasureUnit() {
        return this.measureUnit;
    }

    public void setMeasureUnit(int measureUnit) {
        this.measureUnit = measureUnit;
    }

    public int getIsStop() {
        return this.isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and the delete, refresh and update
        // methods then throw.
        myDao = daoSession != null ? daoSession.getCommodityUnitDtoDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public CommodityDto getCommodity() {
        String __key = this.commodityId;
        // Reloads when nothing is cached or when commodityId has been replaced since the last
        // load, for example after setCommodityId was called with a new id.
        if (commodity__resolvedKey == null || commodity__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommodityDtoDao targetDao = daoSession.getCommodityDtoDao();
            // A key with no matching row gives null, which is then cached as the result for that
            // key.
            CommodityDto commodityNew = targetDao.load(__key);
            // The database load runs outside the lock; only the two cache fields are written
            // together under this object's monitor.
            synchronized (this) {
                commodity = commodityNew;
                commodity__resolvedKey = __key;
            }
        }
        return commodity;
    }

    public void setCommodity(CommodityDto commodity) {
        synchronized (this) {
            this.commodity = commodity;
            // For a non-null commodity the resolved key becomes its id, so the next getCommodity
            // returns it without a query; for null, both become null and the next getCommodity
            // goes back to load.
            commodityId = commodity == null ? null : commodity.getCommodityId();
            commodity__resolvedKey = commodityId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
