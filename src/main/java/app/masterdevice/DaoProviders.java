/*
 * Holds five static Kotlin Lazy delegates, one per commodity DAO, each built from a factory
 * singleton. Kotlin's default lazy mode synchronizes initialization, so concurrent first reads run
 * a factory only once.
 */
package app.masterdevice;

// Commodity DAOs, each created on first use.
public final class DaoProviders {
   public static final DaoProviders INSTANCE = null;
   public static final kotlin.Lazy commodityDtoDao$delegate = kotlin.LazyKt.lazy(CommodityDtoDaoFactory.INSTANCE);
   public static final kotlin.Lazy commodityUnitDtoDao$delegate = kotlin.LazyKt.lazy(CommodityUnitDtoDaoFactory.INSTANCE);
   public static final kotlin.Lazy commodityUnitContainDtoDao$delegate = kotlin.LazyKt.lazy(CommodityUnitContainDtoDaoFactory.INSTANCE);
   public static final kotlin.Lazy commodityStockDtoDao$delegate = kotlin.LazyKt.lazy(CommodityStockDtoDaoFactory.INSTANCE);
   public static final kotlin.Lazy commodityUnitMaterialDtoDao$delegate = kotlin.LazyKt.lazy(CommodityUnitMaterialDtoDaoFactory.INSTANCE);
}
