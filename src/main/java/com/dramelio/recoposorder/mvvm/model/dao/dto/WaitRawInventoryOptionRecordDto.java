package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * 待扣原料库存记录（做法配方）
 */
public class WaitRawInventoryOptionRecordDto {

    private String optionFormulaId;
    private int count;
    private String deptId;
    private String deptName;
    private long updateTime;
    private List<WaitRawInventoryOptionMaterialDto> waitRawInventoryOptionMaterialDtos;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WaitRawInventoryOptionRecordDtoDao myDao;

    public WaitRawInventoryOptionRecordDto(String optionFormulaId, int count, String deptId, String deptName, long updateTime) {
        this.optionFormulaId = optionFormulaId;
        this.count = count;
        this.deptId = deptId;
        this.deptName = deptName;
        this.updateTime = updateTime;
    }

    public WaitRawInventoryOptionRecordDto() {
    }

    public String getOptionFormulaId() {
        return this.optionFormulaId;
    }

    public void setOptionFormulaId(String optionFormulaId) {
        this.optionFormulaId = optionFormulaId;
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
        myDao = daoSession != null ? daoSession.getWaitRawInventoryOptionRecordDtoDao() : null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<WaitRawInventoryOptionMaterialDto> getWaitRawInventoryOptionMaterialDtos() {
        if (waitRawInventoryOptionMaterialDtos == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WaitRawInventoryOptionMaterialDtoDao targetDao = daoSession.getWaitRawInventoryOptionMaterialDtoDao();
            List<WaitRawInventoryOptionMaterialDto> waitRawInventoryOptionMaterialDtosNew = targetDao._queryWaitRawInventoryOptionRecordDto_WaitRawInventoryOptionMaterialDtos(optionFormulaId);
            synchronized (this) {
                if (waitRawInventoryOptionMaterialDtos == null) {
                    waitRawInventoryOptionMaterialDtos = waitRawInventoryOptionMaterialDtosNew;
                }
            }
        }
        return waitRawInventoryOptionMaterialDtos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWaitRawInventoryOptionMaterialDtos() {
        waitRawInventoryOptionMaterialDtos = null;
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
