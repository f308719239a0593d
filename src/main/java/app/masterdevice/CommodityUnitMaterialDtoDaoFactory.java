/*
 * Zero-argument Kotlin function object returning the CommodityUnitMaterialDto DAO from the shared
 * DAO session; DaoProviders uses its INSTANCE as a lazy initializer.
 */
package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

public final class CommodityUnitMaterialDtoDaoFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final CommodityUnitMaterialDtoDaoFactory INSTANCE = new CommodityUnitMaterialDtoDaoFactory();

   public CommodityUnitMaterialDtoDaoFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseDao.getDaoSession().getCommodityUnitMaterialDtoDao();
   }
}
