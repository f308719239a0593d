/*
 * Zero-argument Kotlin function object returning the CommodityStockDto DAO from the shared DAO
 * session; DaoProviders wraps its singleton in a lazy holder so it runs once there.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

public final class CommodityStockDtoDaoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final CommodityStockDtoDaoFactory INSTANCE = new CommodityStockDtoDaoFactory();

   public CommodityStockDtoDaoFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseDao.getDaoSession().getCommodityStockDtoDao();
   }
}
