/*
 * Zero-argument Kotlin function object returning the CommodityUnitContainDto DAO from the shared
 * DAO session; its INSTANCE is the initializer that DaoProviders hands to a lazy delegate.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

public final class CommodityUnitContainDtoDaoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final CommodityUnitContainDtoDaoFactory INSTANCE = new CommodityUnitContainDtoDaoFactory();

   public CommodityUnitContainDtoDaoFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseDao.getDaoSession().getCommodityUnitContainDtoDao();
   }
}
