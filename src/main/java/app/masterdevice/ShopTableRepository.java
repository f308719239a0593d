/*
 * Serves the shop floor plan from the greenDAO session: table areas in sort order, tables filtered
 * by area and status, a readable area-plus-table name, and merge lookups for one table. A single
 * shared instance is built through getInstance. Its constructor subscribes a UiObserver of kind 0
 * to ShopTableLiveData, so each change there stamps updateTime with the current time for screens
 * that watch it. Each query method reads the database when called rather than keeping results
 * between calls.
 */
package app.masterdevice;

import android.text.TextUtils;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.DaoSession;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeMapperDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShopTableRepository {
    public final ShopTableAreaDtoDao areaDao;
    public final ShopTableDtoDao shopTableDao;

    /**
     * volatile makes the instance written inside the lock visible to threads that pass the
     * unlocked null check in getInstance.
     */
    public static volatile ShopTableRepository instance = null;
    public final androidx.lifecycle.MutableLiveData<Long> updateTime = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Long> refreshTime = new androidx.lifecycle.MutableLiveData<>();

    /**
     * The three DAOs are fetched from the session on every call, but they reach the constructor
     * only the first time, when the double-checked lock finds no instance; later calls return the
     * existing object unchanged.
     */
    public static ShopTableRepository getInstance() {
        DaoSession daoSession = BaseDao.getDaoSession();
        ShopTableDtoDao shopTableDtoDao = daoSession.getShopTableDtoDao();
        ShopTableAreaDtoDao shopTableAreaDtoDao = daoSession.getShopTableAreaDtoDao();
        OrderDtoDao orderDtoDao = daoSession.getOrderDtoDao();
        if (instance == null) {
            synchronized (ShopTableRepository.class) {
                if (instance == null) {
                    instance = new ShopTableRepository(shopTableDtoDao, shopTableAreaDtoDao, orderDtoDao);
                }
            }
        }
        return instance;
    }

    public ShopTableRepository(ShopTableDtoDao shopTableDtoDao, ShopTableAreaDtoDao shopTableAreaDtoDao, OrderDtoDao orderDtoDao) {
        new HashMap<>();
        this.shopTableDao = shopTableDtoDao;
        this.areaDao = shopTableAreaDtoDao;
        // observeForever takes no lifecycle owner, so this repository receives every
        // ShopTableLiveData change for as long as the registration stands.
        ShopTableLiveData.INSTANCE.observeForever(new UiObserver(this, 0));
    }

    public List<ShopTableAreaDto> getAreas() {
        org.greenrobot.greendao.query.QueryBuilder<ShopTableAreaDto> queryBuilder = this.areaDao.queryBuilder();
        // Areas come back ordered by their Sort column, lowest first.
        queryBuilder.orderAsc(ShopTableAreaDtoDao.Properties.Sort);
        return queryBuilder.list();
    }

    public List<ShopTableDto> getTables(ShopTableAreaDto shopTableAreaDto, Integer num) {
        // detachAll clears the DAO's identity scope, so the rows below are built fresh from the
        // database instead of reusing entities already held in memory.
        this.shopTableDao.detachAll();
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = this.shopTableDao.queryBuilder();
        // A null area, or one without an areaUuid, leaves the area filter off and tables from
        // every area are returned.
        if (shopTableAreaDto != null && shopTableAreaDto.getAreaUuid() != null) {
            queryBuilder.where(ShopTableDtoDao.Properties.AreaUuid.eq(shopTableAreaDto.getAreaUuid()), new org.greenrobot.greendao.query.WhereCondition[0]);
        }
        // A null status applies no status filter; any value other than 99 must match Status
        // exactly, so num 2 returns only tables whose Status is 2.
        if (num != null) {
            // 99 selects the tables in status 1, 3 or -2
            if (num.intValue() == 99) {
                org.greenrobot.greendao.Property status = ShopTableDtoDao.Properties.Status;
                queryBuilder.whereOr(status.eq(1), status.eq(3), status.eq(-2));
            } else {
                queryBuilder.where(ShopTableDtoDao.Properties.Status.eq(num), new org.greenrobot.greendao.query.WhereCondition[0]);
            }
        }
        // Ties on Sort are broken by TableName.
        queryBuilder.orderAsc(ShopTableDtoDao.Properties.Sort, ShopTableDtoDao.Properties.TableName);
        return queryBuilder.list();
    }

    /**
     * Returns "" for a null table or one missing either uuid; if the area row is not found it
     * falls back to the table name alone, otherwise it joins area and table name with a space, so
     * area Hall and table A1 give "Hall A1".
     */
    public String getDisplayName(ShopTableDto shopTableDto) {
        if (shopTableDto != null && !TextUtils.isEmpty(shopTableDto.getAreaUuid()) && !TextUtils.isEmpty(shopTableDto.getTableUuid())) {
            ShopTableAreaDto load = BaseDao.getDaoSession().getShopTableAreaDtoDao().load(shopTableDto.getAreaUuid());
            if (load == null) {
                return TextUtils.isEmpty(shopTableDto.getTableName()) ? "" : shopTableDto.getTableName();
            }
            return load.getAreaName() + " " + shopTableDto.getTableName();
        }
        return "";
    }

    /**
     * True only when a table with this id exists and no ShopTableMergeMapper row lists it as
     * ChildTableId; an unknown id gives false without querying the merge table.
     */
    public boolean isUnmerged(String str) {
        if (this.shopTableDao.load(str) == null) {
            return false;
        }
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = BaseDao.getDaoSession().getShopTableMergeMapperDao().queryBuilder();
        queryBuilder.where(ShopTableMergeMapperDao.Properties.ChildTableId.eq(str), new org.greenrobot.greendao.query.WhereCondition[0]);
        return queryBuilder.count() == 0L;
    }

    /**
     * A null or empty id returns null without a database lookup.
     */
    public ShopTableDto findTable(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return this.shopTableDao.load(str);
    }

    public List<ShopTableMergeDto> getOtherMergedTables(ShopTableDto shopTableDto) {
        return getMergedTables(shopTableDto, false);
    }

    /**
     * Requires a non-null table whose getMergedTableList is non-null, since the ArrayList copy
     * constructor reads it.
     */
    public List<ShopTableMergeDto> getMergedTables(ShopTableDto shopTableDto, boolean includeSelf) {
        // Works on a copy, so removing the table's own entry never changes the list held by the
        // dto.
        ArrayList arrayList = new ArrayList(shopTableDto.getMergedTableList());
        if (!includeSelf) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ShopTableMergeDto shopTableMergeDto = (ShopTableMergeDto) it.next();
                String selfTableId = shopTableMergeDto.getSelfTableId();
                String tableUuid = shopTableDto.getTableUuid();
                // Null-safe match against the table's own uuid; the break stops the scan once the
                // first matching entry is removed.
                if (selfTableId == null ? tableUuid == null : selfTableId.equals(tableUuid)) {
                    it.remove();
                    break;
                }
            }
        }
        return arrayList;
    }
}
