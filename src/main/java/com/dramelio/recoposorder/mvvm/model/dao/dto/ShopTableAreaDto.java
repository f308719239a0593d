package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 桌台分区
 */
public class ShopTableAreaDto implements Parcelable {

    private String areaUuid;
    private String areaName;
    private int sort;

    private List<ShopTableDto> tableList;

    public ShopTableAreaDto(String areaUuid, String areaName, int sort) {
        this.areaUuid = areaUuid;
        this.areaName = areaName;
        this.sort = sort;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one side alone
     * shifts every later value. An instance built here has no DAO session.
     */
    public ShopTableAreaDto(Parcel in) {
        areaUuid = in.readString();
        areaName = in.readString();
        sort = in.readInt();
        tableList = in.createTypedArrayList(ShopTableDto.CREATOR);
    }

    public static final Creator<ShopTableAreaDto> CREATOR = new Creator<ShopTableAreaDto>() {
        @Override
        public ShopTableAreaDto createFromParcel(Parcel in) {
            return new ShopTableAreaDto(in);
        }

        @Override
        public ShopTableAreaDto[] newArray(int size) {
            return new ShopTableAreaDto[size];
        }
    };

    public String getAreaUuid() {
        return this.areaUuid;
    }

    public void setAreaUuid(String areaUuid) {
        this.areaUuid = areaUuid;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ShopTableAreaDto() {
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ShopTableDto> getTableList() {
        // A list already set, including one restored from a parcel, is returned without any
        // session. Only a null list needs an attached session, or DaoException is thrown.
        if (tableList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShopTableDtoDao targetDao = daoSession.getShopTableDtoDao();
            // The query runs outside the lock, so concurrent first calls may each query. Only the
            // first result stored is kept; later ones are discarded.
            List<ShopTableDto> tableListNew = targetDao._queryShopTableAreaDto_TableList(areaUuid);
            synchronized (this) {
                if (tableList == null) {
                    tableList = tableListNew;
                }
            }
        }
        return tableList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTableList() {
        // The next getTableList call queries again, which requires an attached session.
        tableList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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

    private transient DaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. myDao is cleared too, so delete, refresh and update
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getShopTableAreaDtoDao() : null;
    }

    private transient ShopTableAreaDtoDao myDao;

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaUuid);
        dest.writeString(areaName);
        dest.writeInt(sort);
        // A null tableList is written as null and comes back as null from createTypedArrayList.
        dest.writeTypedList(tableList);
    }
}
