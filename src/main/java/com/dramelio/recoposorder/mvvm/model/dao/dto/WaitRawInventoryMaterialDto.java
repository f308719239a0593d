/*
 * Holds one WAIT_RAW_INVENTORY_MATERIAL_DTO row and acts as a greenDAO active entity. Once
 * WaitRawInventoryMaterialDtoDao attaches it through __setDaoSession, delete, update and refresh
 * go through that DAO. getMaterialDto loads the MaterialDto whose key is materialId and caches it
 * until the key changes, while setMaterialDto sets the object and writes its key back into
 * materialId. As a Parcelable it writes and reads the eight persisted fields in the same order,
 * leaving out the session and the cached relation. clone gives a shallow copy.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "WAIT_RAW_INVENTORY_MATERIAL_DTO".
 */
public class WaitRawInventoryMaterialDto implements Cloneable, Parcelable {

    /**
     * String primary key assigned by the application; the DAO's updateKeyAfterInsert returns it
     * unchanged.
     */
    private String id;
    private String formulaId;
    private int count;
    private String materialId;
    private double usageAmount;
    private String deptId;
    private String deptName;
    private long updateTime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WaitRawInventoryMaterialDtoDao myDao;

    /**
     * Cached target of the to-one relation, filled by getMaterialDto or setMaterialDto.
     */
    private MaterialDto materialDto;
    /**
     * The materialId value that materialDto was loaded for; null means the relation has not been
     * resolved yet.
     */
    private transient String materialDto__resolvedKey;


    public WaitRawInventoryMaterialDto() {
    }

    /**
     * Parameters follow the table's column order, which the DAO's readEntity relies on when it
     * calls this constructor.
     */
    public WaitRawInventoryMaterialDto(String id, String formulaId, int count, String materialId, double usageAmount, String deptId, String deptName, long updateTime) {
        this.id = id;
        this.formulaId = formulaId;
        this.count = count;
        this.materialId = materialId;
        this.usageAmount = usageAmount;
        this.deptId = deptId;
        this.deptName = deptName;
        this.updateTime = updateTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity: both fields become null, so delete, update, refresh
        // and an unresolved getMaterialDto then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWaitRawInventoryMaterialDtoDao() : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFormulaId() {
        return formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public double getUsageAmount() {
        return usageAmount;
    }

    public void setUsageAmount(double usageAmount) {
        this.usageAmount = usageAmount;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** To-one relationship, resolved on first access. */
    public MaterialDto getMaterialDto() {
        // The key is read once and compared by reference with the key last resolved. When
        // materialId was changed, for example from "A" to "B" through setMaterialId, the next call
        // loads "B" from MaterialDtoDao.
        String __key = this.materialId;
        if (materialDto__resolvedKey == null || materialDto__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MaterialDtoDao targetDao = daoSession.getMaterialDtoDao();
            // If no MaterialDto row has this key, load returns null, and that null is cached
            // together with the key.
            MaterialDto materialDtoNew = targetDao.load(__key);
            // The object and its key are set together under the lock so a concurrent reader never
            // sees one without the other, while the database load itself runs outside the lock.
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
            // The foreign key is taken from the given object and stored as the resolved key, so
            // the next getMaterialDto returns this object without a query. Passing null clears
            // materialId.
            materialId = materialDto == null ? null : materialDto.getMaterialId();
            materialDto__resolvedKey = materialId;
        }
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Requires the entity to be attached; objects created with new, by the Parcel constructor
        // or restored without a session throw here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one order without
     * the other mixes up values. The session and materialDto are not restored, so the result
     * starts detached.
     */
    public WaitRawInventoryMaterialDto(Parcel in) {
        id = in.readString();
        formulaId = in.readString();
        count = in.readInt();
        materialId = in.readString();
        usageAmount = in.readDouble();
        deptId = in.readString();
        deptName = in.readString();
        updateTime = in.readLong();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(formulaId);
        dest.writeInt(count);
        dest.writeString(materialId);
        dest.writeDouble(usageAmount);
        dest.writeString(deptId);
        dest.writeString(deptName);
        dest.writeLong(updateTime);
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Creator<WaitRawInventoryMaterialDto> CREATOR = new Creator<WaitRawInventoryMaterialDto>() {
        @Override
        public WaitRawInventoryMaterialDto createFromParcel(Parcel source) {
            return new WaitRawInventoryMaterialDto(source);
        }

        @Override
        public WaitRawInventoryMaterialDto[] newArray(int size) {
            return new WaitRawInventoryMaterialDto[size];
        }
    };

    @Override
    public WaitRawInventoryMaterialDto clone() {
        WaitRawInventoryMaterialDto waitRawInventoryMaterialDto = null;
        try {
            // Object.clone copies every field as is, so the copy shares the same daoSession, myDao
            // and cached MaterialDto reference.
            waitRawInventoryMaterialDto = (WaitRawInventoryMaterialDto) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            waitRawInventoryMaterialDto = new WaitRawInventoryMaterialDto();
        }
        return waitRawInventoryMaterialDto;
    }

}
