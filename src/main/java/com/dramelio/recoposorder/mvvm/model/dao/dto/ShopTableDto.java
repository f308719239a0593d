/*
 * Holds one dining table's record: its name, seat range, area, status, head count, menu binding,
 * virtual/type flags, timestamps and booking id. It is persisted through a greenDAO-style session
 * attached with __setDaoSession, and it can be passed between components as a Parcelable. The
 * merged-table lists and the custom menu are loaded from that session on first access and cached
 * in fields until the reset methods or setCustomMenu change them. The lazy getters and
 * delete/refresh/update throw DaoException while no session is attached. Order lookups and the
 * child-table check use BaseDao's global session, and the merge totals go through the
 * ShopTableRepository and CartStore singletons.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import app.lan.sync.OrderHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.SkipSerialization;

import util.CollectionUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;

import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;

/**
 * Equality and hashing depend only on tableUuid, so two instances of the same table match in
 * collections even when their other fields differ.
 */
public class ShopTableDto implements Parcelable, Cloneable {
    private String tableUuid;
    private String tableName;
    private int minNum;
    private int maxNum;
    private int sort;

    private String areaUuid;

    /**
     * 餐桌状态：-1 锁定，1 开台，2 预结算，3 结算，其他为空闲
     */
    private int status;
    /**
     * 开单人数
     */
    private int numberOfPeople;

    /**
     * 绑定自定义菜谱id
     */
    private String customMenuId;

    /**
     * 是否是虚拟台（拆分台或临时台）
     */
    private boolean virtual;

    /**
     * 台号类型：
     * 0-普通台；
     * 1-虚拟台(拆分)；
     * 2-临时台；
     *
     */
    private int type;

    /**
     * 临时台来源的台id
     */
    private String originTableUuid;

    /**
     * 最后更新时间：单位毫秒
     */
    private long updateTime;

    /**
     * 上次开台时间戳：单位毫秒
     */
    private long lastOpenTime;

    /**
     * 当前绑定的预订记录id
     */
    private String currentBookId;

    /**
     * Builds a blank table with sort -1, type 0, not virtual, status 0 (free by the status rule),
     * lastOpenTime 0 and updateTime stamped with the current time.
     */
    public static ShopTableDto newInstance() {
        return new ShopTableDto(null, null, 0, 0, -1, null,
                0, 0, "", false, 0
                , null,
                System.currentTimeMillis(), 0, null);
    }

    /**
     * 是否是拆分虚拟台
     */
    public boolean isSplitChildTable() {
        // Both the virtual flag and type 1 are required, so a non-virtual row whose type is 1
        // returns false.
        return virtual && getType() == 1;
    }

    /**
     * Needs virtual plus type 2; a type-1 virtual table is a split table, not a temporary one.
     */
    public boolean isTempTable() {
        return virtual && type == 2;
    }

    /**
     * Cached menu relation; it is valid only while customMenu__resolvedKey still matches
     * customMenuId.
     */
    private CustomMenuDto customMenu;

    /**
     * Records the customMenuId value the cached menu was loaded for; it is transient, so it is
     * left out of Java serialization and parcels.
     */
    private transient String customMenu__resolvedKey;

    /**
     * Attached by __setDaoSession; while it is null, the lazy relation getters throw DaoException.
     */
    private transient DaoSession daoSession;

    /**
     * Derived from daoSession and used by delete, refresh and update; it is null whenever the
     * session is null.
     */
    private transient ShopTableDtoDao myDao;

    /**
     * 绑定保存餐台上的合并餐台
     */
    @SkipSerialization
    private List<ShopTableMergeDto> mergedTableList;

    /**
     * 合并台时，标记除出主台的副台
     */
    private List<ShopTableMergeDto> asChildTableMergeDto;

    /**
     * Sets only the persisted columns; relations, session and DAO stay null until they are
     * attached or loaded.
     */
    public ShopTableDto(String tableUuid, String tableName, int minNum, int maxNum, int sort, String areaUuid,
            int status, int numberOfPeople, String customMenuId, boolean virtual, int type, String originTableUuid,
            long updateTime, long lastOpenTime, String currentBookId) {
        this.tableUuid = tableUuid;
        this.tableName = tableName;
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.sort = sort;
        this.areaUuid = areaUuid;
        this.status = status;
        this.numberOfPeople = numberOfPeople;
        this.customMenuId = customMenuId;
        this.virtual = virtual;
        this.type = type;
        this.originTableUuid = originTableUuid;
        this.updateTime = updateTime;
        this.lastOpenTime = lastOpenTime;
        this.currentBookId = currentBookId;
    }

    public ShopTableDto() {}

    /**
     * Passing null detaches the entity by clearing both the session and the DAO together.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getShopTableDtoDao() : null;
    }

    /**
     * Unlike setCurrentBookId, this also bumps updateTime, so the change is stamped as recent.
     */
    public void bingBookRecord(String bookId) {
        this.currentBookId = bookId;
        updateTime = System.currentTimeMillis();
    }

    @Override
    public ShopTableDto clone() {
        // The copy is shallow: the clone shares the relation lists, customMenu, session and DAO
        // with the original. If cloning fails, the original instance itself is returned.
        try {
            return (ShopTableDto) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    /**
     * Reads values in exactly the order writeToParcel writes them, with the boolean carried as a
     * byte where any non-zero value means true. The result has no session, so its lazy getters
     * throw until one is attached.
     */
    public ShopTableDto(Parcel in) {
        tableUuid = in.readString();
        tableName = in.readString();
        minNum = in.readInt();
        maxNum = in.readInt();
        sort = in.readInt();
        areaUuid = in.readString();
        status = in.readInt();
        numberOfPeople = in.readInt();
        customMenuId = in.readString();
        virtual = in.readByte() != 0;
        type = in.readInt();
        originTableUuid = in.readString();
        updateTime = in.readLong();
        lastOpenTime = in.readLong();
        currentBookId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tableUuid);
        dest.writeString(tableName);
        dest.writeInt(minNum);
        dest.writeInt(maxNum);
        dest.writeInt(sort);
        dest.writeString(areaUuid);
        dest.writeInt(status);
        dest.writeInt(numberOfPeople);
        dest.writeString(customMenuId);
        dest.writeByte((byte) (virtual ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(originTableUuid);
        dest.writeLong(updateTime);
        dest.writeLong(lastOpenTime);
        dest.writeString(currentBookId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopTableDto> CREATOR = new Creator<ShopTableDto>() {
        @Override
        public ShopTableDto createFromParcel(Parcel in) {
            return new ShopTableDto(in);
        }

        @Override
        public ShopTableDto[] newArray(int size) {
            return new ShopTableDto[size];
        }
    };

    /** 
     * 获取当前餐桌在餐台标题上显示的餐桌名
     * 
     * 作为合并副台时显示最后一条合并记录的台名，其他情况显示本台名
     */
    public String getNameInTableTitle() {
        // Triggers the lazy child-merge load, so it throws when the entity is detached. With merge
        // records [A, B] it shows B's table name; with none it shows this table's own name.
        List<ShopTableMergeDto> asChildTableMergeDto = getAsChildTableMergeDto();
        ShopTableMergeDto lastMerge = asChildTableMergeDto.isEmpty() ? null
                : asChildTableMergeDto.get(asChildTableMergeDto.size() - 1);
        return lastMerge != null ? lastMerge.getTableName() : tableName;
    }
    


    /**
     * 合并台的总人数（本台加上合并进来的各台）
     */
    public int getMergeTableNumberOfPeople() {
        // Starts from this table's head count and adds the head count of each merged table's own
        // table. For example, 4 here plus merged tables of 2 and 3 gives 9; a null or empty list
        // leaves 4.
        int mergeTableNumberOfPeople = numberOfPeople;
        List<ShopTableMergeDto> mergedTables = ShopTableRepository.getInstance().getMergedTables(this, false);
        if (CollectionUtil.isNotEmpty(mergedTables)) {
            for (ShopTableMergeDto dto : mergedTables) {
                mergeTableNumberOfPeople += dto.getSelfTable().getNumberOfPeople();
            }
        }
        return mergeTableNumberOfPeople;
    }

    /**
     * Own name comes first, then each merged table's name after a comma, for example "T1,T5,T7";
     * with no merged tables it is just "T1".
     */
    public String getMergeTableNames() {
        StringBuilder mergeTableName = new StringBuilder();
        mergeTableName.append(tableName);
        List<ShopTableMergeDto> mergedTables = ShopTableRepository.getInstance().getMergedTables(this, false);
        if (CollectionUtil.isNotEmpty(mergedTables)) {
            for (ShopTableMergeDto dto : mergedTables) {
                mergeTableName.append(',').append(dto.getTableName());
            }
        }
        return mergeTableName.toString();
    }

    /**
     * 合并到本台的餐台列表，首次访问时从数据库加载
     */
    public List<ShopTableMergeDto> getMergedTableList() {
        // The query runs outside the lock, so concurrent first calls may each query the database.
        // The second null check inside the lock keeps only the first stored list, and later calls
        // return that cached list until resetMergedTableList clears it.
        if (mergedTableList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ShopTableMergeDto> list = daoSession.getShopTableMergeDtoDao()
                    ._queryShopTableDto_MergedTableList(tableUuid);
            synchronized (this) {
                if (mergedTableList == null) {
                    mergedTableList = list;
                }
            }
        }
        return mergedTableList;
    }

    /**
     * Same lazy, double-checked caching as getMergedTableList, but it loads the records where this
     * table appears as a merged child; resetAsChildTableMergeDto clears the cache.
     */
    public List<ShopTableMergeDto> getAsChildTableMergeDto() {
        if (asChildTableMergeDto == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ShopTableMergeDto> list = daoSession.getShopTableMergeDtoDao()
                    ._queryShopTableDto_AsChildTableMergeDto(tableUuid);
            synchronized (this) {
                if (asChildTableMergeDto == null) {
                    asChildTableMergeDto = list;
                }
            }
        }
        return asChildTableMergeDto;
    }

    public CustomMenuDto getCustomMenu() {
        String customMenuId = this.customMenuId;
        String customMenu__resolvedKey = this.customMenu__resolvedKey;
        // Reloads when nothing is resolved yet or when the resolved key is not the same String
        // reference as customMenuId. As a result, setCustomMenuId with a new value forces a fresh
        // load on the next call.
        if (customMenu__resolvedKey == null || customMenu__resolvedKey != customMenuId) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CustomMenuDto dto = daoSession.getCustomMenuDtoDao().load(customMenuId);
            synchronized (this) {
                customMenu = dto;
                this.customMenu__resolvedKey = customMenuId;
            }
        }
        return customMenu;
    }

    /**
     * Keeps customMenu, customMenuId and the resolved key in step, so the next getCustomMenu
     * returns this object without a query. Passing null clears the id.
     */
    public void setCustomMenu(CustomMenuDto customMenu) {
        synchronized (this) {
            this.customMenu = customMenu;
            customMenuId = customMenu == null ? null : customMenu.getUuid();
            customMenu__resolvedKey = customMenuId;
        }
    }

    /**
     * Reads orders from the in-memory CartStore by table uuid, whereas getActiveOrder queries the
     * database.
     */
    public List<OrderDto> getMergeActiveOrder() {
        return CartStore.getInstance().findOrdersByTableUuid(tableUuid);
    }

    /**
     * 获取餐台上第一个活动订单的订单号
     */
    public String getActiveOrderNumber() {
        // Takes the first row of getActiveOrder, in query order; returns null when the table has
        // no such order.
        List<OrderDto> orders = getActiveOrder();
        return CollectionUtil.isNotEmpty(orders) ? orders.get(0).getOrderNumber() : null;
    }

    /**
     * 获取当前餐台上未关台且 OrderType 为 0 的订单
     */
    public List<OrderDto> getActiveOrder() {
        // Uses BaseDao's global session rather than this entity's session, so it works on detached
        // instances. The conditions from both where calls are combined, and only orders with close
        // time 0 and order type 0 on this table match.
        return BaseDao.getDaoSession().getOrderDtoDao().queryBuilder()
                .where(
                        OrderDtoDao.Properties.TableUuid.eq(tableUuid),
                        OrderDtoDao.Properties.TableCloseTime.eq(0)
                ).where(
                        OrderDtoDao.Properties.OrderType.eq(0)
                )
                .list();
    }


    /**
     * 是否是副台
     *
     * @return true 是
     */
    public boolean isChildShopTable() {
        // Counts only mapping rows where this table is the child and the parent is a different
        // table, so a row mapping a table to itself does not make it a child.
        List<ShopTableMergeMapper> childTable = BaseDao.getDaoSession().getShopTableMergeMapperDao()
                .queryBuilder()
                .where(ShopTableMergeMapperDao.Properties.ChildTableId.eq(tableUuid))
                .where(ShopTableMergeMapperDao.Properties.ParentTableId.notEq(tableUuid))
                .list();
        return CollectionUtil.isNotEmpty(childTable);
    }

    public String getStatusStr() {
        // Status -1, 1, 2 and 3 map to their own strings, and every other value maps to the free
        // label, matching the status field's rule.
        int status = getStatus();
        int res;
        switch (status) {
            case -1:
                res = R.string.shop_table_status_lock;
                break;
            case 1:
                res = R.string.shop_table_status_open;
                break;
            case 2:
                res = R.string.shop_table_status_pre_settlement;
                break;
            case 3:
                res = R.string.shop_table_status_settlement;
                break;
            default:
                res = R.string.shop_table_status_free;
        }
        String statusStr = BaseAppliction.context.getString(res);
        // Keeps only the text before the first line break. Each status resource must therefore
        // contain a newline, or indexOf returns -1 and substring throws.
        return statusStr.substring(0, statusStr.indexOf("\n"));
    }


    /**
     * 获取上次开台距今时间
     */
    public long openTimeBefor() {
        // Elapsed milliseconds since the last opening; with lastOpenTime 0, as set by newInstance,
        // it returns the full current epoch time.
        return System.currentTimeMillis() - lastOpenTime;
    }

    /**
     * Like refresh and update below, it requires an attached DAO and throws DaoException
     * otherwise.
     */
    public void delete() {
        ShopTableDtoDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        ShopTableDtoDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        ShopTableDtoDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public String getAreaUuid() {
        return areaUuid;
    }

    public void setAreaUuid(String areaUuid) {
        this.areaUuid = areaUuid;
    }

    public String getCurrentBookId() {
        return currentBookId;
    }

    public void setCurrentBookId(String currentBookId) {
        this.currentBookId = currentBookId;
    }

    public String getCustomMenuId() {
        return customMenuId;
    }

    public void setCustomMenuId(String customMenuId) {
        this.customMenuId = customMenuId;
    }

    public long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    public void setNumberOfPeople(int numberOfPeople) {
        this.numberOfPeople = numberOfPeople;
    }

    public String getOriginTableUuid() {
        return originTableUuid;
    }

    public void setOriginTableUuid(String originTableUuid) {
        this.originTableUuid = originTableUuid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // The log is written before the assignment, so it shows the previous status label. Each
        // call also stamps updateTime, even when the status value is unchanged.
        OrderHelper.logDebug("setUpdateTime:" + System.currentTimeMillis() + "  " + getStatusStr());
        updateTime = System.currentTimeMillis();
        this.status = status;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableUuid() {
        return tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean getVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShopTableDto)) return false;
        ShopTableDto that = (ShopTableDto) o;
        // Two instances whose tableUuid are both null compare equal.
        return Objects.equals(tableUuid, that.tableUuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tableUuid);
    }

    @Override
    public String toString() {
        // Prints the cached relations as they are, without triggering any lazy load; type and
        // currentBookId are not included.
        return "ShopTableDto{tableUuid='" + tableUuid + '\''
                + ", tableName='" + tableName + '\''
                + ", minNum=" + minNum
                + ", maxNum=" + maxNum
                + ", sort=" + sort
                + ", areaUuid='" + areaUuid + '\''
                + ", status=" + status
                + ", numberOfPeople=" + numberOfPeople
                + ", customMenuId='" + customMenuId + '\''
                + ", virtual=" + virtual
                + ", originTableUuid='" + originTableUuid + '\''
                + ", customMenu=" + customMenu
                + ", mergedTableList=" + mergedTableList
                + ", asChildTableMergeDto=" + asChildTableMergeDto
                + ", updateTime=" + updateTime
                + ", lastOpenTime=" + lastOpenTime
                + ", daoSession=" + daoSession
                + ", myDao=" + myDao
                + ", customMenu__resolvedKey='" + customMenu__resolvedKey + '\''
                + '}';
    }

    /**
     * Clears the cache so the next getAsChildTableMergeDto call queries the database again; it
     * locks the same monitor as the lazy getter.
     */
    public synchronized void resetAsChildTableMergeDto() {
        asChildTableMergeDto = null;
    }

    /**
     * Forces getMergedTableList to reload on its next call, for example after merge records
     * change.
     */
    public synchronized void resetMergedTableList() {
        mergedTableList = null;
    }

}
