package app.masterdevice;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

/**
 * Takes no arguments; each invoke asks BaseDao's session for the commodity stock DAO.
 */
public final class CommodityStockDtoDaoFactory extends b9.j_2 implements a9.a_2 {
   public static final CommodityStockDtoDaoFactory INSTANCE = new CommodityStockDtoDaoFactory();

   public CommodityStockDtoDaoFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return BaseDao.getDaoSession().getCommodityStockDtoDao();
   }
}
