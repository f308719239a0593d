/*
 * Represents one stored material row as a greenDAO entity keyed by materialId, with a to-one link
 * to the SelloutDetailDto whose type id matches that key. MaterialDtoDao fills instances from
 * cursors and calls __setDaoSession when it attaches them, which enables the lazy getSelloutDetail
 * lookup and the delete, refresh and update shortcuts. A detached instance throws DaoException
 * from all of these. The getId, getName, getUnit and getQuantityInStock methods expose the same
 * data through IMaterialInStorageMaterial, with department stock handed off to AppUtils.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

import router.AppUtils;

/**
 * 物料数据数据表
 */
public class MaterialDto implements IMaterialInStorageMaterial, Serializable {
    /**
     * Fixes the version of the serialized form. Java serialization skips the transient session,
     * DAO and resolved-key fields below, so a deserialized copy comes back detached.
     */
    private static final long serialVersionUID = 8244781979687512133L;

    // 物料id
    private String materialId;
    // 物料类型
    private int materialType;
    // 物料名称
    private String materialName;
    // 物料分类id
    private String materialCategoryId;
    // 物料单位
    private String measureName;
    // 物料库存
    private double stockQuantity;
    //成本价格
    private double costPrice;
    //上一次更新时间
    private long updateTime;

    // 一对一关联
    private SelloutDetailDto selloutDetail;

    /**
     * Holds the key for which selloutDetail was last loaded or set. Null means nothing is resolved
     * yet, so the next getSelloutDetail call queries the database.
     */
    private transient String selloutDetail__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MaterialDtoDao myDao;

    @Override
    public String getId() {
        return materialId;
    }

    @Override
    public String getName() {
        return materialName;
    }

    @Override
    public String getUnit() {
        return measureName;
    }

    /**
     * Passes this entity and the department id to AppUtils; nothing is cached here, so each call
     * asks again.
     */
    @Override
    public double getQuantityInStock(String deptId) {
        return AppUtils.getMaterialDeptStock(this,deptId);
    }

    /**
     * MaterialDtoDao.readEntity calls this with the arguments in table column order. The relation
     * and the session stay unset until the DAO attaches the entity.
     */
    public MaterialDto(String materialId, int materialType, String materialName,
            String materialCategoryId, String measureName, double stockQuantity,
            double costPrice, long updateTime) {
        this.materialId = materialId;
        this.materialType = materialType;
        this.materialName = materialName;
        this.materialCategoryId = materialCategoryId;
        this.measureName = measureName;
        this.stockQuantity = stockQuantity;
        this.costPrice = costPrice;
        this.updateTime = updateTime;
    }

    public MaterialDto() {
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(String materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public double getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(double stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** To-one relationship, resolved on first access. */
    public SelloutDetailDto getSelloutDetail() {
        String __key = this.materialId;
        // Reloads when nothing is cached or when the cached key reference is not the current
        // materialId reference. The query runs outside the lock, and only the two assignments are
        // synchronized, so the cached detail and its key are updated together.
        if (selloutDetail__resolvedKey == null || selloutDetail__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SelloutDetailDtoDao targetDao = daoSession.getSelloutDetailDtoDao();
            // load returns null when no SelloutDetailDto has this key, and that null is cached
            // under the key just like a found row.
            SelloutDetailDto selloutDetailNew = targetDao.load(__key);
            synchronized (this) {
                selloutDetail = selloutDetailNew;
                selloutDetail__resolvedKey = __key;
            }
        }
        return selloutDetail;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSelloutDetail(SelloutDetailDto selloutDetail) {
        // The relation drives the key: materialId is overwritten with the detail's type id, or set
        // to null when the detail is null. That value is then recorded as resolved, so
        // getSelloutDetail will not query again for it.
        synchronized (this) {
            this.selloutDetail = selloutDetail;
            materialId = selloutDetail == null ? null : selloutDetail.getTypeId();
            selloutDetail__resolvedKey = materialId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Active operations use the DAO injected by __setDaoSession, which stays null until the
        // entity is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, clearing both the session and the DAO.
        myDao = daoSession != null ? daoSession.getMaterialDtoDao() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MaterialDto that = (MaterialDto) o;
        // Equality depends on materialId alone. Two null materialIds are equal.
        return Objects.equals(materialId, that.materialId);
    }

    @Override
    public int hashCode() {
        // The hash covers materialId only, matching equals. Changing it changes the
        // hash, so do not mutate an entity while it is held in a hash-based collection.
        return Objects.hashCode(materialId);
    }
}
