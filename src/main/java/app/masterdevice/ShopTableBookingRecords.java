/*
 * Queries today's booking records from the database through greenDAO, either for one table or for
 * every table. Both queries compare each booking date with the current time by calendar day in
 * local time, and both leave out cancelled and arrived bookings. The per-table query also returns
 * bookings with no table assigned, listed after the table's own.
 */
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
        // detachAll clears the DAO's identity scope, so the query builds entities from freshly
        // read rows rather than cached instances.
        BaseDao.getDaoSession().getShopTableBookingRecordDtoDao().detachAll();
        long now = System.currentTimeMillis();
        // a virtual table shares the bookings of the table it was created from
        String tableId = shopTable.getVirtual() ? shopTable.getOriginTableUuid() : shopTable.getTableUuid();
        QueryBuilder queryBuilder = BaseDao.getDaoSession().getShopTableBookingRecordDtoDao().queryBuilder();
        // bookings dated today (local time)
        StringBuilder sb = new StringBuilder();
        // Both timestamps are in milliseconds, so each is divided by 1000 before SQLite turns it
        // into a local date. For example, a booking at 23:30 yesterday is excluded even if it is
        // under an hour old.
        sb.append("date(datetime(");
        sb.append(now);
        sb.append("/1000, 'unixepoch', 'localtime')) = date(datetime( ");
        sb.append(ShopTableBookingRecordDtoDao.Properties.BookingDate.columnName);
        sb.append(" /1000, 'unixepoch', 'localtime'))");
        // The two notEq conditions are ANDed with the date test. Rows where either column is NULL
        // are dropped too, since NULL <> 1 is not true in SQL.
        queryBuilder.where(new WhereCondition.StringCondition(sb.toString()), new WhereCondition[]{ShopTableBookingRecordDtoDao.Properties.IsCanceled.notEq(1), ShopTableBookingRecordDtoDao.Properties.ArrivalStatus.notEq(1)});
        // greenDAO ANDs this OR group with the conditions above. A row matches if its table or
        // origin table is this table, or if it has no table (null or empty).
        queryBuilder.whereOr(ShopTableBookingRecordDtoDao.Properties.ShopTableId.eq(tableId), ShopTableBookingRecordDtoDao.Properties.OriginShopTableId.eq(tableId), ShopTableBookingRecordDtoDao.Properties.ShopTableId.isNull(), ShopTableBookingRecordDtoDao.Properties.ShopTableId.eq(""));
        // SQLite sorts NULL and empty strings lowest, so descending order puts rows with a table
        // first and unassigned ones last. Booking time then orders rows that share an id.
        queryBuilder.orderDesc(ShopTableBookingRecordDtoDao.Properties.ShopTableId);
        queryBuilder.orderAsc(ShopTableBookingRecordDtoDao.Properties.BookingDate);
        records = queryBuilder.list();

        Intrinsics.checkNotNullExpressionValue(records, "queryBuilder\n           \u2026Date)\n            .list()");
        return records;
    }

    /** Today's bookings of all tables that are neither cancelled nor arrived, by booking time. */
    public static final List getBookingRecords() {
        BaseDao.getDaoSession().getShopTableBookingRecordDtoDao().detachAll();
        long now = System.currentTimeMillis();
        QueryBuilder queryBuilder = BaseDao.getDaoSession().getShopTableBookingRecordDtoDao().queryBuilder();
        String today = "date(datetime(" + now + "/1000, 'unixepoch', 'localtime')) = date(datetime( "
                + ShopTableBookingRecordDtoDao.Properties.BookingDate.columnName + " /1000, 'unixepoch', 'localtime'))";
        queryBuilder.where(new WhereCondition.StringCondition(today), ShopTableBookingRecordDtoDao.Properties.IsCanceled.notEq(1),
                ShopTableBookingRecordDtoDao.Properties.ArrivalStatus.notEq(1));
        queryBuilder.orderAsc(ShopTableBookingRecordDtoDao.Properties.BookingDate);
        return queryBuilder.list();
    }
}
