/*
 * Zero-argument Kotlin function object that returns the CommodityUnitDto DAO from the shared DAO
 * session each time invoke is called.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

public final class CommodityUnitDtoDaoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final CommodityUnitDtoDaoFactory INSTANCE = new CommodityUnitDtoDaoFactory();

   /**
    * Arity zero matches the Function0 contract that Kotlin's lazy initializer expects.
    */
   public CommodityUnitDtoDaoFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseDao.getDaoSession().getCommodityUnitDtoDao();
   }
}
