/*
 * Records how much of one material a formula uses, as a greenDAO entity. formulaId ties a row to a
 * formula: FormulaDto passes its own formulaId to this DAO's query when building its material
 * list. materialId is the foreign key from which getMaterialDto lazily loads the MaterialDto.
 * Relation loading and the delete, refresh and update calls need the DaoSession given by
 * __setDaoSession, and they throw DaoException without it.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import org.greenrobot.greendao.DaoException;

/**
 * 规格配方的原料用量
 */
public class FormulaMaterialMapperDto {

    private String id;
    private String formulaId;
    private String materialId;
    private double usageAmount;
    private String measureName;
    private MaterialDto materialDto;
    /**
     * Material id that the cached materialDto was loaded for; transient keeps it out of
     * serialization.
     */
    private transient String materialDto__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FormulaMaterialMapperDtoDao myDao;

    /**
     * Leaves the relation unloaded and the entity detached until a session is set.
     */
    public FormulaMaterialMapperDto(String id, String formulaId, String materialId, double usageAmount, String measureName) {
        this.id = id;
        this.formulaId = formulaId;
        this.materialId = materialId;
        this.usageAmount = usageAmount;
        this.measureName = measureName;
    }

    public FormulaMaterialMapperDto() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFormulaId() {
        return this.formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public String getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public double getUsageAmount() {
        return this.usageAmount;
    }

    public void setUsageAmount(double usageAmount) {
        this.usageAmount = usageAmount;
    }

    public String getMeasureName() {
        return this.measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also nulls myDao, which makes delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getFormulaMaterialMapperDtoDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public MaterialDto getMaterialDto() {
        String __key = this.materialId;
        // Reloads when nothing is cached, or when materialId is no longer the same String
        // reference as the loaded key, since != compares references.
        if (materialDto__resolvedKey == null || materialDto__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MaterialDtoDao targetDao = daoSession.getMaterialDtoDao();
            // Queried outside the lock; the material and its key are then stored together under
            // the lock.
            MaterialDto materialDtoNew = targetDao.load(__key);
            synchronized (this) {
                materialDto = materialDtoNew;
                materialDto__resolvedKey = __key;
            }
        }
        return materialDto;
    }

    public void setMaterialDto(MaterialDto materialDto) {
        synchronized (this) {
            this.materialDto = materialDto;
            // The foreign key comes from the material's getMaterialId. Passing null clears both
            // the key and the cached object, and since the resolved key is then null, the next get
            // reloads.
            materialId = materialDto == null ? null : materialDto.getMaterialId();
            materialDto__resolvedKey = materialId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // A detached entity cannot be deleted; myDao is set only through __setDaoSession.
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
