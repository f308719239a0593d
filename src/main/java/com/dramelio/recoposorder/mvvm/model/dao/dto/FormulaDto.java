package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * 规格配方
 */
public class FormulaDto {

    private String formulaId;
    private String productUuid;
    private String specsUuid;
    private double costPrice;
    private List<FormulaMaterialMapperDto> materialMapperList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FormulaDtoDao myDao;

    public FormulaDto(String formulaId, String productUuid, String specsUuid, double costPrice) {
        this.formulaId = formulaId;
        this.productUuid = productUuid;
        this.specsUuid = specsUuid;
        this.costPrice = costPrice;
    }

    public FormulaDto() {
    }

    public String getFormulaId() {
        return this.formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public String getProductUuid() {
        return this.productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getSpecsUuid() {
        return this.specsUuid;
    }

    public void setSpecsUuid(String specsUuid) {
        this.specsUuid = specsUuid;
    }

    public double getCostPrice() {
        return this.costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFormulaDtoDao() : null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FormulaMaterialMapperDto> getMaterialMapperList() {
        if (materialMapperList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FormulaMaterialMapperDtoDao targetDao = daoSession.getFormulaMaterialMapperDtoDao();
            List<FormulaMaterialMapperDto> materialMapperListNew = targetDao._queryFormulaDto_MaterialMapperList(formulaId);
            synchronized (this) {
                if (materialMapperList == null) {
                    materialMapperList = materialMapperListNew;
                }
            }
        }
        return materialMapperList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaterialMapperList() {
        materialMapperList = null;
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
