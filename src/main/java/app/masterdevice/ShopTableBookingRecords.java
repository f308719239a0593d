package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public final class ShopTableBookingRecords {
    public static final ShopTableBookingRecords INSTANCE;
    public static final ShopTableBookingRecordDtoDao bookingRecordDao;

    static {
        INSTANCE = null;
        bookingRecordDao = BaseDao.getDaoSession().getShopTableBookingRecordDtoDao();
    }

    public static final List getBookingRecords(ShopTableDto shopTable) {
        List records;
        // Detaching makes the query return fresh rows rather than entities held from earlier
        // loads.
        BaseDao.getDaoSession().getShopTableBookingRecordDtoDao().detachAll();
        // Captured once and written into the SQL as a literal, so "today" is fixed when the query
        // is built.
        long now = System.currentTimeMillis();
        // a virtual table shares the bookings of the table it was created from
        String tableId = shopTable.getVirtual() ? shopTable.getOriginTableUuid() : shopTable.getTableUuid();
        QueryBuilder queryBuilder = BaseDao.getDaoSession().getShopTableBookingRecordDtoDao().queryBuilder();
        // bookings dated today (local time)
        StringBuilder sb = new StringBuilder();
        sb.append("date(datetime(");
        sb.append(now);
        // Both timestamps are in milliseconds. Dividing by 1000 gives the seconds that SQLite's
        // unixepoch modifier expects.
        sb.append("/1000, 'unixepoch', 'localtime')) = date(datetime( ");
        sb.append(ShopTableBookingRecordDtoDao.Properties.BookingDate.e);
        sb.append(" /1000, 'unixepoch', 'localtime'))");
        // The date clause is added together with the IsCanceled and ArrivalStatus conditions in
        // one call.
        queryBuilder.a.a(new WhereCondition.StringCondition(sb.toString()), new WhereCondition[]{ShopTableBookingRecordDtoDao.Properties.IsCanceled.h(1), ShopTableBookingRecordDtoDao.Properties.ArrivalStatus.h(1)});
        // Four conditions on the table columns are passed together: the table id, the origin table
        // id, and two further ShopTableId conditions.
        queryBuilder.h(ShopTableBookingRecordDtoDao.Properties.ShopTableId.a(tableId), ShopTableBookingRecordDtoDao.Properties.OriginShopTableId.a(tableId), ShopTableBookingRecordDtoDao.Properties.ShopTableId.d(), ShopTableBookingRecordDtoDao.Properties.ShopTableId.a(""));
        // The first ordering added is ShopTableId descending. BookingDate ascending only orders
        // rows within the same ShopTableId.
        queryBuilder.g(" DESC", ShopTableBookingRecordDtoDao.Properties.ShopTableId);
        queryBuilder.g(" ASC", ShopTableBookingRecordDtoDao.Properties.BookingDate);
        records = queryBuilder.list();

        Intrinsics.checkNotNullExpressionValue(records, "queryBuilder\n           \u2026Date)\n            .list()");
        return records;
    }
}
