package app.masterdevice;

// Commodity DAOs, each created on first use.
public final class DaoProviders {
   public static final DaoProviders INSTANCE = null;
   /**
    * Every delegate wraps a factory's shared INSTANCE, so each DAO comes from the session BaseDao
    * returns when that factory is first invoked.
    */
   public static final p8.d_2 commodityDtoDao$delegate = androidx.navigation.fragment.b_2.p(CommodityDtoDaoFactory.INSTANCE);
   public static final p8.d_2 commodityUnitDtoDao$delegate = androidx.navigation.fragment.b_2.p(CommodityUnitDtoDaoFactory.INSTANCE);
   public static final p8.d_2 commodityUnitContainDtoDao$delegate = androidx.navigation.fragment.b_2.p(CommodityUnitContainDtoDaoFactory.INSTANCE);
   public static final p8.d_2 commodityStockDtoDao$delegate = androidx.navigation.fragment.b_2.p(CommodityStockDtoDaoFactory.INSTANCE);
   public static final p8.d_2 commodityUnitMaterialDtoDao$delegate = androidx.navigation.fragment.b_2.p(CommodityUnitMaterialDtoDaoFactory.INSTANCE);
}
