package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

/**
 * Takes no arguments; each invoke asks BaseDao's session for the commodity unit contain DAO.
 */
public final class CommodityUnitContainDtoDaoFactory extends b9.j_2 implements a9.a_2 {
   public static final CommodityUnitContainDtoDaoFactory INSTANCE = new CommodityUnitContainDtoDaoFactory();

   public CommodityUnitContainDtoDaoFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseDao.getDaoSession().getCommodityUnitContainDtoDao();
   }
}
