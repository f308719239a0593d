/*
 * Its static initializer runs once, on first use of the class, and deletes scan orders created
 * more than 90 days before that moment. getScanOrderNumInTable then counts the remaining scan
 * orders by table and passes the counts to a callback, synchronously on the calling thread.
 */
package app.masterdevice;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDtoDao;

import java.util.HashMap;

/*
 * 扫码订单清理
 * */
public final class ScanOrderCleaner {
   public static final ScanOrderCleaner INSTANCE = null;
   public static final ScanOrderDtoDao scanOrderDao;

   static {
      // The parsed URI is only checked for null and then discarded.
      Intrinsics.checkNotNullExpressionValue(Uri.parse(UriConstants.URI_PREFIX + "ScanOrder/"), "parse(URI_PREFIX + \"ScanOrder/\")");
      scanOrderDao = BaseDao.getDaoSession().getScanOrderDtoDao();
      // 删除创建时间早于 90 天前的扫码订单
      QueryBuilder queryBuilder = scanOrderDao.queryBuilder();
      // 7776000000 ms is 90 days * 86,400,000 ms per day, measured back from the current time when
      // the class loads.
      queryBuilder.where(ScanOrderDtoDao.Properties.CreateTime.lt(System.currentTimeMillis() - 7776000000L), new WhereCondition[0]);
      // The delete runs in SQL and leaves already-loaded entities attached in the session.
      queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
   }

   public interface ScanOrderNumCallBack {
      /**
       * Called once, with keys being table uuids and values being counts.
       */
      void callBack(HashMap<String, Integer> tableOrderNumMap);
   }

   /** Counts the stored scan orders per table uuid and hands the map to the callback. */
   public static void getScanOrderNumInTable(ScanOrderNumCallBack callBack) {
      // Detaching first makes loadAll return rows from the database, not stale cached entities.
      scanOrderDao.detachAll();
      HashMap<String, Integer> tableOrderNumMap = new HashMap<>();
      for (ScanOrderDto order : scanOrderDao.loadAll()) {
         Integer count = tableOrderNumMap.get(order.getTableUuid());
         // Example: two orders on table A and one on table B give {A=2, B=1}; orders with a null
         // table uuid are counted under a null key.
         tableOrderNumMap.put(order.getTableUuid(), count == null ? 1 : count + 1);
      }
      callBack.callBack(tableOrderNumMap);
   }
}
