package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * 做法配方
 */
public class OptionFormulaDto {

    private String formulaId;
    private String productUuid;
    private String specsUuid;
    private String optionId;
    private String optionName;
    private List<OptionFormulaMaterialsMapperDto> optionFormulaMaterialsMapperDtoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient OptionFormulaDtoDao myDao;

    public OptionFormulaDto(String formulaId, String productUuid, String specsUuid, String optionId, String optionName) {
        this.formulaId = formulaId;
        this.productUuid = productUuid;
        this.specsUuid = specsUuid;
        this.optionId = optionId;
        this.optionName = optionName;
    }

    public OptionFormulaDto() {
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

    public String getOptionId() {
        return this.optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return this.optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOptionFormulaDtoDao() : null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<OptionFormulaMaterialsMapperDto> getOptionFormulaMaterialsMapperDtoList() {
        if (optionFormulaMaterialsMapperDtoList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OptionFormulaMaterialsMapperDtoDao targetDao = daoSession.getOptionFormulaMaterialsMapperDtoDao();
            List<OptionFormulaMaterialsMapperDto> optionFormulaMaterialsMapperDtoListNew = targetDao._queryOptionFormulaDto_OptionFormulaMaterialsMapperDtoList(formulaId);
            synchronized (this) {
                if (optionFormulaMaterialsMapperDtoList == null) {
                    optionFormulaMaterialsMapperDtoList = optionFormulaMaterialsMapperDtoListNew;
                }
            }
        }
        return optionFormulaMaterialsMapperDtoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOptionFormulaMaterialsMapperDtoList() {
        optionFormulaMaterialsMapperDtoList = null;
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
