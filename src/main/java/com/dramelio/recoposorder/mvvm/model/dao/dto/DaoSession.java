/*
 * Builds and holds one data-access object for each of 46 persisted entity types, all tied to the
 * database handle passed in at construction. The constructor runs three fixed passes. First it
 * makes a per-session DaoConfig for every DAO class from the shared map and gives each config its
 * own identity scope. Then it builds each DAO from its config and this session, and finally it
 * registers each DAO under its entity class with the greenDAO base session. Callers reach a DAO
 * through its getter or through the base class's generic entity methods, and clear() empties all
 * the identity scopes at once through the kept configs.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The greenDAO base class keeps the database reference and the entity-class-to-DAO map that
 * registerDao fills; this subclass adds only the typed fields, the getters and the configs kept
 * for clearing. Adding an entity means changing seven places together: a config field, a DAO
 * field, the config creation pair, the DAO construction, the registerDao call, the clear() line
 * and a getter. Leaving out the clear() line means clear() never touches that entity's cache.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, created in the constructor and kept for the session's lifetime. Each
     * config holds its DAO's identity scope, which is why clear() goes through these fields. They
     * are final, so the constructor must assign all 46 exactly once or the class will not compile.
     */
    private final DaoConfig bargainPriceDiscountDtoDaoConfig;
    private final DaoConfig buyGiftDiscountDtoDaoConfig;
    private final DaoConfig categoryDtoDaoConfig;
    private final DaoConfig commodityDtoDaoConfig;
    private final DaoConfig commodityStockDtoDaoConfig;
    private final DaoConfig commodityUnitContainDtoDaoConfig;
    private final DaoConfig commodityUnitDtoDaoConfig;
    private final DaoConfig commodityUnitMaterialDtoDaoConfig;
    private final DaoConfig customMenuDtoDaoConfig;
    private final DaoConfig customMenuProductDtoDaoConfig;
    private final DaoConfig departmentDtoDaoConfig;
    private final DaoConfig discountFromServicesDtoDaoConfig;
    private final DaoConfig exceptionLogDaoConfig;
    private final DaoConfig formulaDtoDaoConfig;
    private final DaoConfig formulaMaterialMapperDtoDaoConfig;
    private final DaoConfig lanDeviceDtoDaoConfig;
    private final DaoConfig lanRecordDtoDaoConfig;
    private final DaoConfig materialCategoryDtoDaoConfig;
    private final DaoConfig materialDeptStockDtoDaoConfig;
    private final DaoConfig materialDtoDaoConfig;
    private final DaoConfig memberCardDeviceDtoDaoConfig;
    private final DaoConfig optionFormulaDtoDaoConfig;
    private final DaoConfig optionFormulaMaterialsMapperDtoDaoConfig;
    private final DaoConfig orderDtoDaoConfig;
    private final DaoConfig orderNumberDaoConfig;
    private final DaoConfig orderTableDaoConfig;
    private final DaoConfig orderTakeawayDtoDaoConfig;
    private final DaoConfig productDtoDaoConfig;
    private final DaoConfig scanOrderDtoDaoConfig;
    private final DaoConfig scanTakeAwayOrderDtoDaoConfig;
    private final DaoConfig scanTakeAwayOrderTableDaoConfig;
    private final DaoConfig selloutDetailDtoDaoConfig;
    private final DaoConfig shopTableAreaDtoDaoConfig;
    private final DaoConfig shopTableBookingRecordDtoDaoConfig;
    private final DaoConfig shopTableDtoDaoConfig;
    private final DaoConfig shopTableMergeDtoDaoConfig;
    private final DaoConfig shopTableMergeMapperDaoConfig;
    private final DaoConfig softwarePosFunsDtoDaoConfig;
    private final DaoConfig takeAwayOrderRiderStatusDtoDaoConfig;
    private final DaoConfig transferProductRecordDtoDaoConfig;
    private final DaoConfig transferTableRecordDtoDaoConfig;
    private final DaoConfig userDaoDaoConfig;
    private final DaoConfig waitRawInventoryMaterialDtoDaoConfig;
    private final DaoConfig waitRawInventoryOptionMaterialDtoDaoConfig;
    private final DaoConfig waitRawInventoryOptionRecordDtoDaoConfig;
    private final DaoConfig waitRawInventoryRecordDtoDaoConfig;

    /**
     * The DAO instances the getters hand out. Each is built once in the constructor from the
     * matching config above and this session, so every caller of a getter shares the same instance
     * and the same identity scope.
     */
    private final BargainPriceDiscountDtoDao bargainPriceDiscountDtoDao;
    private final BuyGiftDiscountDtoDao buyGiftDiscountDtoDao;
    private final CategoryDtoDao categoryDtoDao;
    private final CommodityDtoDao commodityDtoDao;
    private final CommodityStockDtoDao commodityStockDtoDao;
    private final CommodityUnitContainDtoDao commodityUnitContainDtoDao;
    private final CommodityUnitDtoDao commodityUnitDtoDao;
    private final CommodityUnitMaterialDtoDao commodityUnitMaterialDtoDao;
    private final CustomMenuDtoDao customMenuDtoDao;
    private final CustomMenuProductDtoDao customMenuProductDtoDao;
    private final DepartmentDtoDao departmentDtoDao;
    private final DiscountFromServicesDtoDao discountFromServicesDtoDao;
    private final ExceptionLogDao exceptionLogDao;
    private final FormulaDtoDao formulaDtoDao;
    private final FormulaMaterialMapperDtoDao formulaMaterialMapperDtoDao;
    private final LanDeviceDtoDao lanDeviceDtoDao;
    private final LanRecordDtoDao lanRecordDtoDao;
    private final MaterialCategoryDtoDao materialCategoryDtoDao;
    private final MaterialDeptStockDtoDao materialDeptStockDtoDao;
    private final MaterialDtoDao materialDtoDao;
    private final MemberCardDeviceDtoDao memberCardDeviceDtoDao;
    private final OptionFormulaDtoDao optionFormulaDtoDao;
    private final OptionFormulaMaterialsMapperDtoDao optionFormulaMaterialsMapperDtoDao;
    private final OrderDtoDao orderDtoDao;
    private final OrderNumberDao orderNumberDao;
    private final OrderTableDao orderTableDao;
    private final OrderTakeawayDtoDao orderTakeawayDtoDao;
    private final ProductDtoDao productDtoDao;
    private final ScanOrderDtoDao scanOrderDtoDao;
    private final ScanTakeAwayOrderDtoDao scanTakeAwayOrderDtoDao;
    private final ScanTakeAwayOrderTableDao scanTakeAwayOrderTableDao;
    private final SelloutDetailDtoDao selloutDetailDtoDao;
    private final ShopTableAreaDtoDao shopTableAreaDtoDao;
    private final ShopTableBookingRecordDtoDao shopTableBookingRecordDtoDao;
    private final ShopTableDtoDao shopTableDtoDao;
    private final ShopTableMergeDtoDao shopTableMergeDtoDao;
    private final ShopTableMergeMapperDao shopTableMergeMapperDao;
    private final SoftwarePosFunsDtoDao softwarePosFunsDtoDao;
    private final TakeAwayOrderRiderStatusDtoDao takeAwayOrderRiderStatusDtoDao;
    private final TransferProductRecordDtoDao transferProductRecordDtoDao;
    private final TransferTableRecordDtoDao transferTableRecordDtoDao;
    private final UserDaoDao userDaoDao;
    private final WaitRawInventoryMaterialDtoDao waitRawInventoryMaterialDtoDao;
    private final WaitRawInventoryOptionMaterialDtoDao waitRawInventoryOptionMaterialDtoDao;
    private final WaitRawInventoryOptionRecordDtoDao waitRawInventoryOptionRecordDtoDao;
    private final WaitRawInventoryRecordDtoDao waitRawInventoryRecordDtoDao;

    // Each DAO gets its own copy of the shared config, with an identity scope of the given type.
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        // Must run first, as Java requires, and it also sets up the base-class map that the
        // registration pass at the end of the constructor writes into.
        super(db);

        // First pass: a fresh config is built from the template stored in the map for this DAO
        // class. The identity scope installed next then belongs to this session alone, and another
        // session built from the same map gets its own. This map is keyed by DAO class, and it
        // must hold an entry for each of the 46 classes looked up here.
        bargainPriceDiscountDtoDaoConfig = new DaoConfig(daoConfigMap.get(BargainPriceDiscountDtoDao.class));
        // With IdentityScopeType.None no cache is created. With Session a cache keyed by primary
        // key is created, so loading the row with key 5 twice through this session returns the
        // same Java object until clear() runs.
        bargainPriceDiscountDtoDaoConfig.initIdentityScope(type);

        buyGiftDiscountDtoDaoConfig = new DaoConfig(daoConfigMap.get(BuyGiftDiscountDtoDao.class));
        buyGiftDiscountDtoDaoConfig.initIdentityScope(type);

        categoryDtoDaoConfig = new DaoConfig(daoConfigMap.get(CategoryDtoDao.class));
        categoryDtoDaoConfig.initIdentityScope(type);

        commodityDtoDaoConfig = new DaoConfig(daoConfigMap.get(CommodityDtoDao.class));
        commodityDtoDaoConfig.initIdentityScope(type);

        commodityStockDtoDaoConfig = new DaoConfig(daoConfigMap.get(CommodityStockDtoDao.class));
        commodityStockDtoDaoConfig.initIdentityScope(type);

        commodityUnitContainDtoDaoConfig = new DaoConfig(daoConfigMap.get(CommodityUnitContainDtoDao.class));
        commodityUnitContainDtoDaoConfig.initIdentityScope(type);

        commodityUnitDtoDaoConfig = new DaoConfig(daoConfigMap.get(CommodityUnitDtoDao.class));
        commodityUnitDtoDaoConfig.initIdentityScope(type);

        commodityUnitMaterialDtoDaoConfig = new DaoConfig(daoConfigMap.get(CommodityUnitMaterialDtoDao.class));
        commodityUnitMaterialDtoDaoConfig.initIdentityScope(type);

        customMenuDtoDaoConfig = new DaoConfig(daoConfigMap.get(CustomMenuDtoDao.class));
        customMenuDtoDaoConfig.initIdentityScope(type);

        customMenuProductDtoDaoConfig = new DaoConfig(daoConfigMap.get(CustomMenuProductDtoDao.class));
        customMenuProductDtoDaoConfig.initIdentityScope(type);

        departmentDtoDaoConfig = new DaoConfig(daoConfigMap.get(DepartmentDtoDao.class));
        departmentDtoDaoConfig.initIdentityScope(type);

        discountFromServicesDtoDaoConfig = new DaoConfig(daoConfigMap.get(DiscountFromServicesDtoDao.class));
        discountFromServicesDtoDaoConfig.initIdentityScope(type);

        exceptionLogDaoConfig = new DaoConfig(daoConfigMap.get(ExceptionLogDao.class));
        exceptionLogDaoConfig.initIdentityScope(type);

        formulaDtoDaoConfig = new DaoConfig(daoConfigMap.get(FormulaDtoDao.class));
        formulaDtoDaoConfig.initIdentityScope(type);

        formulaMaterialMapperDtoDaoConfig = new DaoConfig(daoConfigMap.get(FormulaMaterialMapperDtoDao.class));
        formulaMaterialMapperDtoDaoConfig.initIdentityScope(type);

        lanDeviceDtoDaoConfig = new DaoConfig(daoConfigMap.get(LanDeviceDtoDao.class));
        lanDeviceDtoDaoConfig.initIdentityScope(type);

        lanRecordDtoDaoConfig = new DaoConfig(daoConfigMap.get(LanRecordDtoDao.class));
        lanRecordDtoDaoConfig.initIdentityScope(type);

        materialCategoryDtoDaoConfig = new DaoConfig(daoConfigMap.get(MaterialCategoryDtoDao.class));
        materialCategoryDtoDaoConfig.initIdentityScope(type);

        materialDeptStockDtoDaoConfig = new DaoConfig(daoConfigMap.get(MaterialDeptStockDtoDao.class));
        materialDeptStockDtoDaoConfig.initIdentityScope(type);

        materialDtoDaoConfig = new DaoConfig(daoConfigMap.get(MaterialDtoDao.class));
        materialDtoDaoConfig.initIdentityScope(type);

        memberCardDeviceDtoDaoConfig = new DaoConfig(daoConfigMap.get(MemberCardDeviceDtoDao.class));
        memberCardDeviceDtoDaoConfig.initIdentityScope(type);

        optionFormulaDtoDaoConfig = new DaoConfig(daoConfigMap.get(OptionFormulaDtoDao.class));
        optionFormulaDtoDaoConfig.initIdentityScope(type);

        optionFormulaMaterialsMapperDtoDaoConfig = new DaoConfig(daoConfigMap.get(OptionFormulaMaterialsMapperDtoDao.class));
        optionFormulaMaterialsMapperDtoDaoConfig.initIdentityScope(type);

        orderDtoDaoConfig = new DaoConfig(daoConfigMap.get(OrderDtoDao.class));
        orderDtoDaoConfig.initIdentityScope(type);

        orderNumberDaoConfig = new DaoConfig(daoConfigMap.get(OrderNumberDao.class));
        orderNumberDaoConfig.initIdentityScope(type);

        orderTableDaoConfig = new DaoConfig(daoConfigMap.get(OrderTableDao.class));
        orderTableDaoConfig.initIdentityScope(type);

        orderTakeawayDtoDaoConfig = new DaoConfig(daoConfigMap.get(OrderTakeawayDtoDao.class));
        orderTakeawayDtoDaoConfig.initIdentityScope(type);

        productDtoDaoConfig = new DaoConfig(daoConfigMap.get(ProductDtoDao.class));
        productDtoDaoConfig.initIdentityScope(type);

        scanOrderDtoDaoConfig = new DaoConfig(daoConfigMap.get(ScanOrderDtoDao.class));
        scanOrderDtoDaoConfig.initIdentityScope(type);

        scanTakeAwayOrderDtoDaoConfig = new DaoConfig(daoConfigMap.get(ScanTakeAwayOrderDtoDao.class));
        scanTakeAwayOrderDtoDaoConfig.initIdentityScope(type);

        scanTakeAwayOrderTableDaoConfig = new DaoConfig(daoConfigMap.get(ScanTakeAwayOrderTableDao.class));
        scanTakeAwayOrderTableDaoConfig.initIdentityScope(type);

        selloutDetailDtoDaoConfig = new DaoConfig(daoConfigMap.get(SelloutDetailDtoDao.class));
        selloutDetailDtoDaoConfig.initIdentityScope(type);

        shopTableAreaDtoDaoConfig = new DaoConfig(daoConfigMap.get(ShopTableAreaDtoDao.class));
        shopTableAreaDtoDaoConfig.initIdentityScope(type);

        shopTableBookingRecordDtoDaoConfig = new DaoConfig(daoConfigMap.get(ShopTableBookingRecordDtoDao.class));
        shopTableBookingRecordDtoDaoConfig.initIdentityScope(type);

        shopTableDtoDaoConfig = new DaoConfig(daoConfigMap.get(ShopTableDtoDao.class));
        shopTableDtoDaoConfig.initIdentityScope(type);

        shopTableMergeDtoDaoConfig = new DaoConfig(daoConfigMap.get(ShopTableMergeDtoDao.class));
        shopTableMergeDtoDaoConfig.initIdentityScope(type);

        shopTableMergeMapperDaoConfig = new DaoConfig(daoConfigMap.get(ShopTableMergeMapperDao.class));
        shopTableMergeMapperDaoConfig.initIdentityScope(type);

        softwarePosFunsDtoDaoConfig = new DaoConfig(daoConfigMap.get(SoftwarePosFunsDtoDao.class));
        softwarePosFunsDtoDaoConfig.initIdentityScope(type);

        takeAwayOrderRiderStatusDtoDaoConfig = new DaoConfig(daoConfigMap.get(TakeAwayOrderRiderStatusDtoDao.class));
        takeAwayOrderRiderStatusDtoDaoConfig.initIdentityScope(type);

        transferProductRecordDtoDaoConfig = new DaoConfig(daoConfigMap.get(TransferProductRecordDtoDao.class));
        transferProductRecordDtoDaoConfig.initIdentityScope(type);

        transferTableRecordDtoDaoConfig = new DaoConfig(daoConfigMap.get(TransferTableRecordDtoDao.class));
        transferTableRecordDtoDaoConfig.initIdentityScope(type);

        userDaoDaoConfig = new DaoConfig(daoConfigMap.get(UserDaoDao.class));
        userDaoDaoConfig.initIdentityScope(type);

        waitRawInventoryMaterialDtoDaoConfig = new DaoConfig(daoConfigMap.get(WaitRawInventoryMaterialDtoDao.class));
        waitRawInventoryMaterialDtoDaoConfig.initIdentityScope(type);

        waitRawInventoryOptionMaterialDtoDaoConfig = new DaoConfig(daoConfigMap.get(WaitRawInventoryOptionMaterialDtoDao.class));
        waitRawInventoryOptionMaterialDtoDaoConfig.initIdentityScope(type);

        waitRawInventoryOptionRecordDtoDaoConfig = new DaoConfig(daoConfigMap.get(WaitRawInventoryOptionRecordDtoDao.class));
        waitRawInventoryOptionRecordDtoDaoConfig.initIdentityScope(type);

        // Last of the 46 config pairs. Every config must exist before the DAO pass below, because
        // each DAO constructor takes its config.
        waitRawInventoryRecordDtoDaoConfig = new DaoConfig(daoConfigMap.get(WaitRawInventoryRecordDtoDao.class));
        waitRawInventoryRecordDtoDaoConfig.initIdentityScope(type);

        // Second pass: each DAO is built from its own config, so it works through the scope set up
        // above, and it is handed this session. The session is still mid-construction here. Fields
        // assigned later are still null and registerDao has not run yet, so a DAO constructor
        // cannot rely on sibling DAOs or on lookup by entity class.
        bargainPriceDiscountDtoDao = new BargainPriceDiscountDtoDao(bargainPriceDiscountDtoDaoConfig, this);
        buyGiftDiscountDtoDao = new BuyGiftDiscountDtoDao(buyGiftDiscountDtoDaoConfig, this);
        categoryDtoDao = new CategoryDtoDao(categoryDtoDaoConfig, this);
        commodityDtoDao = new CommodityDtoDao(commodityDtoDaoConfig, this);
        commodityStockDtoDao = new CommodityStockDtoDao(commodityStockDtoDaoConfig, this);
        commodityUnitContainDtoDao = new CommodityUnitContainDtoDao(commodityUnitContainDtoDaoConfig, this);
        commodityUnitDtoDao = new CommodityUnitDtoDao(commodityUnitDtoDaoConfig, this);
        commodityUnitMaterialDtoDao = new CommodityUnitMaterialDtoDao(commodityUnitMaterialDtoDaoConfig, this);
        customMenuDtoDao = new CustomMenuDtoDao(customMenuDtoDaoConfig, this);
        customMenuProductDtoDao = new CustomMenuProductDtoDao(customMenuProductDtoDaoConfig, this);
        departmentDtoDao = new DepartmentDtoDao(departmentDtoDaoConfig, this);
        discountFromServicesDtoDao = new DiscountFromServicesDtoDao(discountFromServicesDtoDaoConfig, this);
        exceptionLogDao = new ExceptionLogDao(exceptionLogDaoConfig, this);
        formulaDtoDao = new FormulaDtoDao(formulaDtoDaoConfig, this);
        formulaMaterialMapperDtoDao = new FormulaMaterialMapperDtoDao(formulaMaterialMapperDtoDaoConfig, this);
        lanDeviceDtoDao = new LanDeviceDtoDao(lanDeviceDtoDaoConfig, this);
        lanRecordDtoDao = new LanRecordDtoDao(lanRecordDtoDaoConfig, this);
        materialCategoryDtoDao = new MaterialCategoryDtoDao(materialCategoryDtoDaoConfig, this);
        materialDeptStockDtoDao = new MaterialDeptStockDtoDao(materialDeptStockDtoDaoConfig, this);
        materialDtoDao = new MaterialDtoDao(materialDtoDaoConfig, this);
        memberCardDeviceDtoDao = new MemberCardDeviceDtoDao(memberCardDeviceDtoDaoConfig, this);
        optionFormulaDtoDao = new OptionFormulaDtoDao(optionFormulaDtoDaoConfig, this);
        optionFormulaMaterialsMapperDtoDao = new OptionFormulaMaterialsMapperDtoDao(optionFormulaMaterialsMapperDtoDaoConfig, this);
        orderDtoDao = new OrderDtoDao(orderDtoDaoConfig, this);
        orderNumberDao = new OrderNumberDao(orderNumberDaoConfig, this);
        orderTableDao = new OrderTableDao(orderTableDaoConfig, this);
        orderTakeawayDtoDao = new OrderTakeawayDtoDao(orderTakeawayDtoDaoConfig, this);
        productDtoDao = new ProductDtoDao(productDtoDaoConfig, this);
        scanOrderDtoDao = new ScanOrderDtoDao(scanOrderDtoDaoConfig, this);
        scanTakeAwayOrderDtoDao = new ScanTakeAwayOrderDtoDao(scanTakeAwayOrderDtoDaoConfig, this);
        scanTakeAwayOrderTableDao = new ScanTakeAwayOrderTableDao(scanTakeAwayOrderTableDaoConfig, this);
        selloutDetailDtoDao = new SelloutDetailDtoDao(selloutDetailDtoDaoConfig, this);
        shopTableAreaDtoDao = new ShopTableAreaDtoDao(shopTableAreaDtoDaoConfig, this);
        shopTableBookingRecordDtoDao = new ShopTableBookingRecordDtoDao(shopTableBookingRecordDtoDaoConfig, this);
        shopTableDtoDao = new ShopTableDtoDao(shopTableDtoDaoConfig, this);
        shopTableMergeDtoDao = new ShopTableMergeDtoDao(shopTableMergeDtoDaoConfig, this);
        shopTableMergeMapperDao = new ShopTableMergeMapperDao(shopTableMergeMapperDaoConfig, this);
        softwarePosFunsDtoDao = new SoftwarePosFunsDtoDao(softwarePosFunsDtoDaoConfig, this);
        takeAwayOrderRiderStatusDtoDao = new TakeAwayOrderRiderStatusDtoDao(takeAwayOrderRiderStatusDtoDaoConfig, this);
        transferProductRecordDtoDao = new TransferProductRecordDtoDao(transferProductRecordDtoDaoConfig, this);
        transferTableRecordDtoDao = new TransferTableRecordDtoDao(transferTableRecordDtoDaoConfig, this);
        userDaoDao = new UserDaoDao(userDaoDaoConfig, this);
        waitRawInventoryMaterialDtoDao = new WaitRawInventoryMaterialDtoDao(waitRawInventoryMaterialDtoDaoConfig, this);
        waitRawInventoryOptionMaterialDtoDao = new WaitRawInventoryOptionMaterialDtoDao(waitRawInventoryOptionMaterialDtoDaoConfig, this);
        waitRawInventoryOptionRecordDtoDao = new WaitRawInventoryOptionRecordDtoDao(waitRawInventoryOptionRecordDtoDaoConfig, this);
        // Last DAO built; all 46 DAO fields are now set, so the registration pass can refer to any
        // of them.
        waitRawInventoryRecordDtoDao = new WaitRawInventoryRecordDtoDao(waitRawInventoryRecordDtoDaoConfig, this);

        // Third pass: each entity class is mapped to its DAO in the base class. That mapping is
        // what lets the base session's generic calls, such as insert(entity) or load(Class, key),
        // pick the right DAO from the entity's class alone. Unlike the constructor's map, the key
        // here is the entity class, not the DAO class. An entity class left out here would still
        // be reachable through its getter, but not through those generic calls.
        registerDao(BargainPriceDiscountDto.class, bargainPriceDiscountDtoDao);
        registerDao(BuyGiftDiscountDto.class, buyGiftDiscountDtoDao);
        registerDao(CategoryDto.class, categoryDtoDao);
        registerDao(CommodityDto.class, commodityDtoDao);
        registerDao(CommodityStockDto.class, commodityStockDtoDao);
        registerDao(CommodityUnitContainDto.class, commodityUnitContainDtoDao);
        registerDao(CommodityUnitDto.class, commodityUnitDtoDao);
        registerDao(CommodityUnitMaterialDto.class, commodityUnitMaterialDtoDao);
        registerDao(CustomMenuDto.class, customMenuDtoDao);
        registerDao(CustomMenuProductDto.class, customMenuProductDtoDao);
        registerDao(DepartmentDto.class, departmentDtoDao);
        registerDao(DiscountFromServicesDto.class, discountFromServicesDtoDao);
        registerDao(ExceptionLog.class, exceptionLogDao);
        registerDao(FormulaDto.class, formulaDtoDao);
        registerDao(FormulaMaterialMapperDto.class, formulaMaterialMapperDtoDao);
        registerDao(LanDeviceDto.class, lanDeviceDtoDao);
        registerDao(LanRecordDto.class, lanRecordDtoDao);
        registerDao(MaterialCategoryDto.class, materialCategoryDtoDao);
        registerDao(MaterialDeptStockDto.class, materialDeptStockDtoDao);
        registerDao(MaterialDto.class, materialDtoDao);
        registerDao(MemberCardDeviceDto.class, memberCardDeviceDtoDao);
        registerDao(OptionFormulaDto.class, optionFormulaDtoDao);
        registerDao(OptionFormulaMaterialsMapperDto.class, optionFormulaMaterialsMapperDtoDao);
        registerDao(OrderDto.class, orderDtoDao);
        // OrderNumber and OrderTable are registered under those names with no Dto suffix, as are
        // ExceptionLog, ScanTakeAwayOrderTable, ShopTableMergeMapper and UserDao. Generic calls
        // must be given exactly these classes to find their DAOs.
        registerDao(OrderNumber.class, orderNumberDao);
        registerDao(OrderTable.class, orderTableDao);
        registerDao(OrderTakeawayDto.class, orderTakeawayDtoDao);
        registerDao(ProductDto.class, productDtoDao);
        registerDao(ScanOrderDto.class, scanOrderDtoDao);
        registerDao(ScanTakeAwayOrderDto.class, scanTakeAwayOrderDtoDao);
        registerDao(ScanTakeAwayOrderTable.class, scanTakeAwayOrderTableDao);
        registerDao(SelloutDetailDto.class, selloutDetailDtoDao);
        registerDao(ShopTableAreaDto.class, shopTableAreaDtoDao);
        registerDao(ShopTableBookingRecordDto.class, shopTableBookingRecordDtoDao);
        registerDao(ShopTableDto.class, shopTableDtoDao);
        registerDao(ShopTableMergeDto.class, shopTableMergeDtoDao);
        registerDao(ShopTableMergeMapper.class, shopTableMergeMapperDao);
        registerDao(SoftwarePosFunsDto.class, softwarePosFunsDtoDao);
        registerDao(TakeAwayOrderRiderStatusDto.class, takeAwayOrderRiderStatusDtoDao);
        registerDao(TransferProductRecordDto.class, transferProductRecordDtoDao);
        registerDao(TransferTableRecordDto.class, transferTableRecordDtoDao);
        registerDao(UserDao.class, userDaoDao);
        registerDao(WaitRawInventoryMaterialDto.class, waitRawInventoryMaterialDtoDao);
        registerDao(WaitRawInventoryOptionMaterialDto.class, waitRawInventoryOptionMaterialDtoDao);
        registerDao(WaitRawInventoryOptionRecordDto.class, waitRawInventoryOptionRecordDtoDao);
        // Registration ends here. Each of the 46 entity classes appears once, so every DAO is
        // reachable by exactly one entity class.
        registerDao(WaitRawInventoryRecordDto.class, waitRawInventoryRecordDtoDao);
    }
    
    /**
     * Empties the identity scope of every one of the 46 DAOs through the configs kept by the
     * constructor; database rows are left untouched. With Session scope, load key 5 returns object
     * A; after clear() the same load builds a new object B, and A is no longer tracked, so changes
     * made to A are not seen by later loads. With IdentityScopeType.None there is no scope, and
     * each call here does nothing.
     */
    public void clear() {
        bargainPriceDiscountDtoDaoConfig.clearIdentityScope();
        buyGiftDiscountDtoDaoConfig.clearIdentityScope();
        categoryDtoDaoConfig.clearIdentityScope();
        commodityDtoDaoConfig.clearIdentityScope();
        commodityStockDtoDaoConfig.clearIdentityScope();
        commodityUnitContainDtoDaoConfig.clearIdentityScope();
        commodityUnitDtoDaoConfig.clearIdentityScope();
        commodityUnitMaterialDtoDaoConfig.clearIdentityScope();
        customMenuDtoDaoConfig.clearIdentityScope();
        customMenuProductDtoDaoConfig.clearIdentityScope();
        departmentDtoDaoConfig.clearIdentityScope();
        discountFromServicesDtoDaoConfig.clearIdentityScope();
        exceptionLogDaoConfig.clearIdentityScope();
        formulaDtoDaoConfig.clearIdentityScope();
        formulaMaterialMapperDtoDaoConfig.clearIdentityScope();
        lanDeviceDtoDaoConfig.clearIdentityScope();
        lanRecordDtoDaoConfig.clearIdentityScope();
        materialCategoryDtoDaoConfig.clearIdentityScope();
        materialDeptStockDtoDaoConfig.clearIdentityScope();
        materialDtoDaoConfig.clearIdentityScope();
        memberCardDeviceDtoDaoConfig.clearIdentityScope();
        optionFormulaDtoDaoConfig.clearIdentityScope();
        optionFormulaMaterialsMapperDtoDaoConfig.clearIdentityScope();
        orderDtoDaoConfig.clearIdentityScope();
        orderNumberDaoConfig.clearIdentityScope();
        orderTableDaoConfig.clearIdentityScope();
        orderTakeawayDtoDaoConfig.clearIdentityScope();
        productDtoDaoConfig.clearIdentityScope();
        scanOrderDtoDaoConfig.clearIdentityScope();
        scanTakeAwayOrderDtoDaoConfig.clearIdentityScope();
        scanTakeAwayOrderTableDaoConfig.clearIdentityScope();
        selloutDetailDtoDaoConfig.clearIdentityScope();
        shopTableAreaDtoDaoConfig.clearIdentityScope();
        shopTableBookingRecordDtoDaoConfig.clearIdentityScope();
        shopTableDtoDaoConfig.clearIdentityScope();
        shopTableMergeDtoDaoConfig.clearIdentityScope();
        shopTableMergeMapperDaoConfig.clearIdentityScope();
        softwarePosFunsDtoDaoConfig.clearIdentityScope();
        takeAwayOrderRiderStatusDtoDaoConfig.clearIdentityScope();
        transferProductRecordDtoDaoConfig.clearIdentityScope();
        transferTableRecordDtoDaoConfig.clearIdentityScope();
        userDaoDaoConfig.clearIdentityScope();
        waitRawInventoryMaterialDtoDaoConfig.clearIdentityScope();
        waitRawInventoryOptionMaterialDtoDaoConfig.clearIdentityScope();
        waitRawInventoryOptionRecordDtoDaoConfig.clearIdentityScope();
        // The calls are independent. Each scope was created by its own config's initIdentityScope,
        // so no scope is shared and the order of these lines changes nothing.
        waitRawInventoryRecordDtoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO made in the constructor, never a new one, so its identity
     * scope is shared by every caller of this session. No getter returns null once the constructor
     * has completed.
     */
    public BargainPriceDiscountDtoDao getBargainPriceDiscountDtoDao() {
        return bargainPriceDiscountDtoDao;
    }

    public BuyGiftDiscountDtoDao getBuyGiftDiscountDtoDao() {
        return buyGiftDiscountDtoDao;
    }

    public CategoryDtoDao getCategoryDtoDao() {
        return categoryDtoDao;
    }

    public CommodityDtoDao getCommodityDtoDao() {
        return commodityDtoDao;
    }

    public CommodityStockDtoDao getCommodityStockDtoDao() {
        return commodityStockDtoDao;
    }

    public CommodityUnitContainDtoDao getCommodityUnitContainDtoDao() {
        return commodityUnitContainDtoDao;
    }

    public CommodityUnitDtoDao getCommodityUnitDtoDao() {
        return commodityUnitDtoDao;
    }

    public CommodityUnitMaterialDtoDao getCommodityUnitMaterialDtoDao() {
        return commodityUnitMaterialDtoDao;
    }

    public CustomMenuDtoDao getCustomMenuDtoDao() {
        return customMenuDtoDao;
    }

    public CustomMenuProductDtoDao getCustomMenuProductDtoDao() {
        return customMenuProductDtoDao;
    }

    public DepartmentDtoDao getDepartmentDtoDao() {
        return departmentDtoDao;
    }

    public DiscountFromServicesDtoDao getDiscountFromServicesDtoDao() {
        return discountFromServicesDtoDao;
    }

    public ExceptionLogDao getExceptionLogDao() {
        return exceptionLogDao;
    }

    public FormulaDtoDao getFormulaDtoDao() {
        return formulaDtoDao;
    }

    public FormulaMaterialMapperDtoDao getFormulaMaterialMapperDtoDao() {
        return formulaMaterialMapperDtoDao;
    }

    public LanDeviceDtoDao getLanDeviceDtoDao() {
        return lanDeviceDtoDao;
    }

    public LanRecordDtoDao getLanRecordDtoDao() {
        return lanRecordDtoDao;
    }

    public MaterialCategoryDtoDao getMaterialCategoryDtoDao() {
        return materialCategoryDtoDao;
    }

    public MaterialDeptStockDtoDao getMaterialDeptStockDtoDao() {
        return materialDeptStockDtoDao;
    }

    public MaterialDtoDao getMaterialDtoDao() {
        return materialDtoDao;
    }

    public MemberCardDeviceDtoDao getMemberCardDeviceDtoDao() {
        return memberCardDeviceDtoDao;
    }

    public OptionFormulaDtoDao getOptionFormulaDtoDao() {
        return optionFormulaDtoDao;
    }

    public OptionFormulaMaterialsMapperDtoDao getOptionFormulaMaterialsMapperDtoDao() {
        return optionFormulaMaterialsMapperDtoDao;
    }

    /**
     * The same instance and cache serve every caller. An order object loaded here under Session
     * scope stays the one object for its key until clear() runs.
     */
    public OrderDtoDao getOrderDtoDao() {
        return orderDtoDao;
    }

    public OrderNumberDao getOrderNumberDao() {
        return orderNumberDao;
    }

    public OrderTableDao getOrderTableDao() {
        return orderTableDao;
    }

    public OrderTakeawayDtoDao getOrderTakeawayDtoDao() {
        return orderTakeawayDtoDao;
    }

    public ProductDtoDao getProductDtoDao() {
        return productDtoDao;
    }

    public ScanOrderDtoDao getScanOrderDtoDao() {
        return scanOrderDtoDao;
    }

    public ScanTakeAwayOrderDtoDao getScanTakeAwayOrderDtoDao() {
        return scanTakeAwayOrderDtoDao;
    }

    public ScanTakeAwayOrderTableDao getScanTakeAwayOrderTableDao() {
        return scanTakeAwayOrderTableDao;
    }

    public SelloutDetailDtoDao getSelloutDetailDtoDao() {
        return selloutDetailDtoDao;
    }

    public ShopTableAreaDtoDao getShopTableAreaDtoDao() {
        return shopTableAreaDtoDao;
    }

    public ShopTableBookingRecordDtoDao getShopTableBookingRecordDtoDao() {
        return shopTableBookingRecordDtoDao;
    }

    public ShopTableDtoDao getShopTableDtoDao() {
        return shopTableDtoDao;
    }

    public ShopTableMergeDtoDao getShopTableMergeDtoDao() {
        return shopTableMergeDtoDao;
    }

    public ShopTableMergeMapperDao getShopTableMergeMapperDao() {
        return shopTableMergeMapperDao;
    }

    public SoftwarePosFunsDtoDao getSoftwarePosFunsDtoDao() {
        return softwarePosFunsDtoDao;
    }

    public TakeAwayOrderRiderStatusDtoDao getTakeAwayOrderRiderStatusDtoDao() {
        return takeAwayOrderRiderStatusDtoDao;
    }

    public TransferProductRecordDtoDao getTransferProductRecordDtoDao() {
        return transferProductRecordDtoDao;
    }

    public TransferTableRecordDtoDao getTransferTableRecordDtoDao() {
        return transferTableRecordDtoDao;
    }

    /**
     * getDao(UserDao.class) on the base session reaches this same instance, since UserDao is the
     * entity class it was registered under.
     */
    public UserDaoDao getUserDaoDao() {
        return userDaoDao;
    }

    public WaitRawInventoryMaterialDtoDao getWaitRawInventoryMaterialDtoDao() {
        return waitRawInventoryMaterialDtoDao;
    }

    public WaitRawInventoryOptionMaterialDtoDao getWaitRawInventoryOptionMaterialDtoDao() {
        return waitRawInventoryOptionMaterialDtoDao;
    }

    public WaitRawInventoryOptionRecordDtoDao getWaitRawInventoryOptionRecordDtoDao() {
        return waitRawInventoryOptionRecordDtoDao;
    }

    /**
     * Last of the 46 getters, one per registered entity. Through the registration map,
     * getDao(WaitRawInventoryRecordDto.class) on the base session returns this same object.
     */
    public WaitRawInventoryRecordDtoDao getWaitRawInventoryRecordDtoDao() {
        return waitRawInventoryRecordDtoDao;
    }

}
