/*
 * Zero-argument Kotlin function object whose invoke asks the shared DAO session for the
 * CommodityDto DAO on every call, with no caching of its own.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

public final class CommodityDtoDaoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final CommodityDtoDaoFactory INSTANCE = new CommodityDtoDaoFactory();

   public CommodityDtoDaoFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseDao.getDaoSession().getCommodityDtoDao();
   }
}
