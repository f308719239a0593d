package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * 待扣原料库存记录（规格配方）
 */
public class WaitRawInventoryRecordDto {

    private String formulaId;
    private int count;
    private String deptId;
    private String deptName;
    private long updateTime;
    private List<WaitRawInventoryMaterialDto> waitRawInventoryMaterialDtos;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WaitRawInventoryRecordDtoDao myDao;

    public WaitRawInventoryRecordDto(String formulaId, int count, String deptId, String deptName, long updateTime) {
        this.formulaId = formulaId;
        this.count = count;
        this.deptId = deptId;
        this.deptName = deptName;
        this.updateTime = updateTime;
    }

    public WaitRawInventoryRecordDto() {
    }

    public String getFormulaId() {
        return this.formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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
        myDao = daoSession != null ? daoSession.getWaitRawInventoryRecordDtoDao() : null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<WaitRawInventoryMaterialDto> getWaitRawInventoryMaterialDtos() {
        if (waitRawInventoryMaterialDtos == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WaitRawInventoryMaterialDtoDao targetDao = daoSession.getWaitRawInventoryMaterialDtoDao();
            List<WaitRawInventoryMaterialDto> waitRawInventoryMaterialDtosNew = targetDao._queryWaitRawInventoryRecordDto_WaitRawInventoryMaterialDtos(formulaId);
            synchronized (this) {
                if (waitRawInventoryMaterialDtos == null) {
                    waitRawInventoryMaterialDtos = waitRawInventoryMaterialDtosNew;
                }
            }
        }
        return waitRawInventoryMaterialDtos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWaitRawInventoryMaterialDtos() {
        waitRawInventoryMaterialDtos = null;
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
