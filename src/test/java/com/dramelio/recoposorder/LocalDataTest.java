/*
 * Robolectric tests of the app's local database, its stored shop file and the splash screen's
 * routing. One test fills each table through sync, which clears a DAO and inserts rows parsed from
 * single-quoted JSON. It then reads the rows back through the repositories, helpers and query
 * utilities the app uses, so the ids in the JSON are chosen to link tables, menus, formulas and
 * orders. The other tests save a Shop through ShopStorage and read it back after clearing
 * AppState.shop, round-trip each greenDAO converter and compare Gson output, and start
 * SplashActivity with different stored licences to see whether it opens BindShopActivity.
 */
package com.dramelio.recoposorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dramelio.recoposorder.mvvm.model.bean.DiscountMode;
import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.convert.DiscountModeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.IntegerConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.OrderConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.PaymentConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ProductConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.SpecsConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.StringConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.SupplyTimeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.UserPermissionConvert;
import com.dramelio.recoposorder.mvvm.model.dao.dto.*;
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.config.AppConfig;
import app.masterdevice.CustomMenuQuery;
import app.masterdevice.DepartmentHelper;
import app.masterdevice.ScanOrderCleaner;
import app.masterdevice.SelloutStatusHelper;
import app.masterdevice.ShopTableBookingRecords;
import app.masterdevice.ShopTableRepository;
import app.order.viewmodel.CategoryProductsMapper;
import app.state.AppState;
import router.AppUtils;
import util.CommonUtils;

/** The local database, the stored shop and the licence read from it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    @Test
    public void syncedDataIsStoredAndReadBackThroughTheAppsQueries() {
        // The database must be set up before getDaoSession, which returns the session of that
        // setup.
        BaseDao.setupDatabase(RuntimeEnvironment.getApplication());
        DaoSession s = BaseDao.getDaoSession();
        // The scan orders and the booking below are stamped with the current time rather than a
        // fixed one.
        long now = System.currentTimeMillis();
        sync(s.getShopTableAreaDtoDao(), ShopTableAreaDto.class, "[{'areaUuid':'area-1','areaName':'Hall','sort':1}]");
        // Both tables sit in area-1. Only t-1 carries a status, and it is the one table counted as
        // not free by getShopTableIsNotFreeCount further down.
        sync(s.getShopTableDtoDao(), ShopTableDto.class, "[{'tableUuid':'t-1','tableName':'A1','areaUuid':'area-1','sort':1,'status':1,'customMenuId':'menu-1'},"
                + "{'tableUuid':'t-2','tableName':'A2','areaUuid':'area-1','sort':2}]");
        // The merge row ties child t-2 to parent t-1 and to order o-1, so it appears both in A1's
        // merged list and in that order's merge list.
        sync(s.getShopTableMergeDtoDao(), ShopTableMergeDto.class, "[{'id':'mg-1','parentTableId':'t-1','selfTableId':'t-2','tableName':'A2','orderId':'o-1'}]");
        sync(s.getShopTableMergeMapperDao(), ShopTableMergeMapper.class, "[{'id':'mm-1','parentTableId':'t-1','childTableId':'t-2'}]");
        sync(s.getCategoryDtoDao(), CategoryDto.class, "[{'id':'cat-1','name':'Mains','sort':1,'supplyTime':[{'marketTypeCode':'L','days':[1,2]}]},"
                + "{'id':'cat-2','name':'Drinks','sort':2,'customMenuId':'menu-1'}]");
        sync(s.getProductDtoDao(), ProductDto.class, "[{'id':'p-1','name':'Burger','categoryId':'cat-1','price':8.5,'sort':1,'specs':[{'id':'s-1','name':'Regular','price':8.5}]},"
                + "{'id':'p-2','name':'Cola','categoryId':'cat-2','price':2,'sort':2}]");
        // menu-1 lists only t-1, and cat-2 is tagged with it, so the active menu of t-1 is Terrace
        // and its only category is Drinks.
        sync(s.getCustomMenuDtoDao(), CustomMenuDto.class, "[{'uuid':'menu-1','menuName':'Terrace','menuScene':3,'menuStatus':1,'tableList':['t-1']}]");
        // The custom price 2.5 overrides Cola's own price of 2 in the raw product list checked
        // below.
        sync(s.getCustomMenuProductDtoDao(), CustomMenuProductDto.class, "[{'id':'cmp-1','productUuid':'p-2','categoryId':'cat-2','customPrice':2.5,'sort':1}]");
        // dept-1 is the one row with isDefault 1, which is what the lookup of the unknown dept-9
        // falls back to.
        sync(s.getDepartmentDtoDao(), DepartmentDto.class, "[{'id':'dept-1','name':'Kitchen','isDefault':1},{'id':'dept-2','name':'Bar'}]");
        sync(s.getMaterialDtoDao(), MaterialDto.class, "[{'materialId':'m-1','materialName':'Beef patty'},{'materialId':'m-2','materialName':'Cheese'}]");
        sync(s.getMaterialDeptStockDtoDao(), MaterialDeptStockDto.class, "[{'id':1,'materialId':'m-1','deptId':'dept-1','stockQuantity':50}]");
        // p-1 in spec s-1 uses m-1 through formula f-1, and option o-1 on s-1 adds m-2 through
        // of-1. Together they give Burger its two materials, Beef patty then Cheese.
        sync(s.getFormulaDtoDao(), FormulaDto.class, "[{'formulaId':'f-1','productUuid':'p-1','specsUuid':'s-1'}]");
        sync(s.getFormulaMaterialMapperDtoDao(), FormulaMaterialMapperDto.class, "[{'id':'fm-1','formulaId':'f-1','materialId':'m-1','usageAmount':1}]");
        sync(s.getOptionFormulaDtoDao(), OptionFormulaDto.class, "[{'formulaId':'of-1','productUuid':'p-1','specsUuid':'s-1','optionId':'o-1'}]");
        sync(s.getOptionFormulaMaterialsMapperDtoDao(), OptionFormulaMaterialsMapperDto.class, "[{'id':'ofm-1','optionFormulaId':'of-1','materialId':'m-2','usageAmount':30}]");
        // The sellout row is keyed by its typeId s-1, which is the key read back from AppState
        // after the reload.
        sync(s.getSelloutDetailDtoDao(), SelloutDetailDto.class, "[{'typeId':'s-1','type':1,'isSellout':1,'sellOutCount':2}]");
        sync(s.getUserDaoDao(), UserDao.class, "[{'id':'u-1','username':'cashier','userNumber':'001','permissions':[{'nameId':'order','id':1,'type':1}]}]");
        sync(s.getOrderDtoDao(), OrderDto.class, "[{'id':'o-1','orderNumber':'0001','tableUuid':'t-1','createTime':1,"
                + "'products':[{'id':'p-1','name':'Burger','price':8.5,'count':1}],'payments':[{'id':'cash','name':'Cash','value':8.5}]}]");
        sync(s.getScanOrderDtoDao(), ScanOrderDto.class, "[{'id':'so-1','tableUuid':'t-2','createTime':" + now + ",'products':[{'id':'p-2','name':'Cola','count':2}]},"
                + "{'id':'so-2','tableUuid':'t-2','createTime':" + now + "}]");
        sync(s.getShopTableBookingRecordDtoDao(), ShopTableBookingRecordDto.class, "[{'id':'bk-1','customName':'Smith','shopTableId':'t-2','bookingDate':" + now + "}]");

        ShopTableRepository tables = ShopTableRepository.getInstance();
        ShopTableAreaDto hall = tables.getAreas().get(0);
        assertEquals("Hall", hall.getAreaName());
        assertEquals(Arrays.asList("A1", "A2"), tables.getTables(hall, null).stream().map(ShopTableDto::getTableName).collect(Collectors.toList()));
        ShopTableDto a1 = tables.getTables(hall, 99).get(0);
        // The display name joins the area name and the table name: Hall plus A1 gives "Hall A1".
        assertEquals("Hall A1", tables.getDisplayName(a1));
        assertEquals("t-2", a1.getMergedTableList().get(0).getSelfTableId());
        // t-2 is the child in both merge rows, so it does not count as unmerged.
        assertFalse(tables.isUnmerged("t-2"));
        assertEquals(1, GreenDaoUtil.getShopTableIsNotFreeCount());

        assertEquals("Terrace", new CustomMenuQuery().findActiveMenuByTable("t-1").getMenuName());
        assertEquals("Drinks", new CustomMenuQuery().categoriesForCustomMenu("menu-1").get(0).getName());
        assertEquals(Arrays.asList(1, 2), GreenDaoUtil.queryCategoryById("cat-1").getSupplyTime().get(0).getDays());
        // RAW_PRODUCTS is a function object whose invoke returns Object, hence the cast.
        // Categories are passed in ascending sort order, so the products come out Burger (cat-1)
        // then Cola (cat-2).
        List<ProductDto> menu = (List<ProductDto>) CategoryProductsMapper.RAW_PRODUCTS.invoke(BaseDao.findListOrderAsc(s.getCategoryDtoDao(), CategoryDtoDao.Properties.Sort));
        assertEquals(Arrays.asList("Burger", "Cola"), menu.stream().map(ProductDto::getName).collect(Collectors.toList()));
        assertEquals(2.5, menu.get(1).getPrice(), 0);
        assertEquals("Regular", GreenDaoUtil.findProduct("p-1").getSpecs().get(0).getName());

        assertEquals("Kitchen", DepartmentHelper.findDepartmentOrDefault("dept-9").getName());
        assertEquals(Arrays.asList("Beef patty", "Cheese"), GreenDaoUtil.queryMaterialByProductId("p-1").stream().map(MaterialDto::getMaterialName).collect(Collectors.toList()));
        // The stock of m-1 in dept-1 is the 50 stored in the department stock row. A delta of 0
        // demands an exact match.
        assertEquals(50, AppUtils.getMaterialDeptStock(GreenDaoUtil.queryMaterialListByIds(Arrays.asList("m-1")).get(0), "dept-1"), 0);
        assertEquals("of-1", GreenDaoUtil.queryOptionFormula("s-1", "o-1").getFormulaId());
        // The reload must run first: getSelloutDetails reads what it loaded from the database.
        SelloutStatusHelper.reloadSelloutDetails();
        assertEquals(2, AppState.getSelloutDetails().get("s-1").getSellOutCount());
        assertEquals("order", GreenDaoUtil.queryUserByUserNumber("001").getPermissions().get(0).getNameId());

        // The order's products and payments come back through their converters. Its merge list is
        // found through the merge row that names o-1.
        OrderDto order = GreenDaoUtil.queryOrderById("o-1");
        assertEquals("Burger", order.getProducts().get(0).getName());
        assertEquals(8.5, order.getPayments().get(0).getValue(), 0);
        assertEquals("mg-1", order.getShopTableMergeDtoList().get(0).getId());
        HashMap<String, Integer> scanOrders = new HashMap<>();
        // The counts arrive through a callback, so putAll copies them into the local map before
        // the assertion reads it.
        ScanOrderCleaner.getScanOrderNumInTable(scanOrders::putAll);
        assertEquals(Integer.valueOf(2), scanOrders.get("t-2"));
        // The cast is needed because getBookingRecords does not return ShopTableBookingRecordDto
        // elements as its static type.
        assertEquals("Smith", ((ShopTableBookingRecordDto) ShopTableBookingRecords.getBookingRecords(tables.findTable("t-2")).get(0)).getCustomName());
    }

    @Test
    public void storedShopSurvivesARestartAndIsNotPlainText() throws Exception {
        // A due date far in the future, so the licence does not expire while the test runs.
        Shop shop = shop(0, "2099-12-31");
        ShopStorage.saveShop(shop);
        // Clearing the cached shop makes both getters read it back from the file, as after a
        // restart.
        AppState.shop = null;

        assertEquals("Stub Bistro", ShopStorage.getCurrentShop().getName());
        assertEquals("2099-12-31", AppState.getCurrentShop().getDueTime());
        // The file is read as UTF-8 text from the same path the save wrote to.
        String stored = new String(Files.readAllBytes(new File(AppConfig.storageDir + ShopStorage.SHOP_FILE).toPath()), "UTF-8");
        assertFalse(stored.contains("Stub Bistro"));
        // Base64 decoding alone does not give the JSON back; decoding with AppConfig.secretKey
        // does.
        assertNotEquals(GsonUtil.toJson(shop), CommonUtils.base64Decode(stored));
        assertEquals(GsonUtil.toJson(shop), CommonUtils.decodeWithKey(stored, AppConfig.secretKey));
    }

    @Test
    public void convertersRoundTripTheirValues() {
        SpecsConvert specs = new SpecsConvert();
        List<Specs> specsIn = parse("[{'id':'s-1','name':'Regular','price':8.5}]", Specs.class);
        assertRoundTrip(specsIn, specs.convertToEntityProperty(specs.convertToDatabaseValue(specsIn)), Specs.class);
        ProductConvert products = new ProductConvert();
        List<Product> productsIn = parse("[{'id':'p-1','name':'Burger','price':8.5,'count':2}]", Product.class);
        assertRoundTrip(productsIn, products.convertToEntityProperty(products.convertToDatabaseValue(productsIn)), Product.class);
        PaymentConvert payments = new PaymentConvert();
        List<Payment> paymentsIn = parse("[{'id':'cash','name':'Cash','type':1,'value':8.5}]", Payment.class);
        assertRoundTrip(paymentsIn, payments.convertToEntityProperty(payments.convertToDatabaseValue(paymentsIn)), Payment.class);
        UserPermissionConvert permissions = new UserPermissionConvert();
        List<UserPermission> permissionsIn = parse("[{'nameId':'order','id':1,'type':1}]", UserPermission.class);
        assertRoundTrip(permissionsIn, permissions.convertToEntityProperty(permissions.convertToDatabaseValue(permissionsIn)), UserPermission.class);
        SupplyTimeConvert supply = new SupplyTimeConvert();
        List<SupplyTime> supplyIn = parse("[{'marketTypeCode':'L','days':[1,7]}]", SupplyTime.class);
        assertRoundTrip(supplyIn, supply.convertToEntityProperty(supply.convertToDatabaseValue(supplyIn)), SupplyTime.class);
        IntegerConvert ints = new IntegerConvert();
        // Plain Integer and String lists go through the same round trip, and the element class
        // check confirms they come back typed.
        assertRoundTrip(Arrays.asList(3, 4), ints.convertToEntityProperty(ints.convertToDatabaseValue(Arrays.asList(3, 4))), Integer.class);
        StringConvert strings = new StringConvert();
        assertRoundTrip(Arrays.asList("t-1", "t-2"), strings.convertToEntityProperty(strings.convertToDatabaseValue(Arrays.asList("t-1", "t-2"))), String.class);

        OrderConvert orders = new OrderConvert();
        OrderDto order = parse("[{'id':'o-1','orderNumber':'0001','products':[{'id':'p-1','count':1}],'settlementOrderList':[]}]", OrderDto.class).get(0);
        OrderDto orderBack = orders.convertToEntityProperty(orders.convertToDatabaseValue(order));
        assertEquals(GsonUtil.toJson(order), GsonUtil.toJson(orderBack));
        assertFalse(orders.convertToDatabaseValue(order).contains("settlementOrderList")); // a SkipSerialization field
        // A null column value becomes a null order rather than an empty one.
        assertNull(orders.convertToEntityProperty((String) null));

        DiscountModeConvert modes = new DiscountModeConvert();
        List<DiscountMode> modesIn = parse("[{'id':'d-1','discountUuid':'disc-1','full':'100','minus':'10','rank':'1'}]", DiscountMode.class);
        // DiscountMode lists are compared with equals here rather than through their JSON form.
        assertEquals(modesIn, modes.convertToEntityProperty(modes.convertToDatabaseValue(modesIn)));
        // Both a null value and a single JSON object instead of an array come back as an empty
        // list, not null or an exception.
        assertTrue(modes.convertToEntityProperty((String) null).isEmpty());
        assertTrue(modes.convertToEntityProperty("{\"id\":\"d-1\"}").isEmpty());
    }

    @Test
    public void splashSendsToBindShopUnlessTheStoredLicenceIsEnabledAndNotDue() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.putString(context, "masterIp", "127.0.0.1:9");
        // Dates are formatted yyyy-MM-dd, the form dueTime uses. Yesterday is now minus 86,400,000
        // ms. Next year adds 365 days, 31,536,000,000 ms, computed as a long because of the L
        // suffix.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis() - 86_400_000L);
        String nextYear = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis() + 365 * 86_400_000L);

        // With no shop file there is no stored licence, so the splash must open BindShopActivity.
        new File(AppConfig.storageDir + ShopStorage.SHOP_FILE).delete();
        assertTrue(splashOpensBindShop());
        // Each of the next three cases changes one field. As the test name implies, only enable 0
        // together with a due date still ahead keeps the splash away from BindShopActivity.
        ShopStorage.saveShop(shop(1, nextYear));
        assertTrue(splashOpensBindShop());
        ShopStorage.saveShop(shop(0, yesterday));
        assertTrue(splashOpensBindShop());
        ShopStorage.saveShop(shop(0, nextYear));
        assertFalse(splashOpensBindShop());
    }

    /**
     * The cached shop is cleared so each run reads the file just saved. setup drives the activity
     * through its start-up, and a null next intent means it started nothing.
     */
    private static boolean splashOpensBindShop() {
        AppState.shop = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next != null && BindShopActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Builds a shop with only the name, the enable flag and the due date set, the fields these
     * tests read.
     */
    private static Shop shop(int enable, String dueTime) {
        Shop shop = new Shop();
        shop.setName("Stub Bistro");
        shop.setEnable(enable);
        shop.setDueTime(dueTime);
        return shop;
    }

    /** Replaces a table's rows with a list parsed as the master's JSON, as the sync does. */
    private static <D, K> void sync(AbstractDao<D, K> dao, Class<D> type, String json) {
        // Deleting first turns the insert into a replacement, so rows already in the database file
        // do not survive into the assertions.
        BaseDao.deleteAll(dao);
        BaseDao.insertList(dao, parse(json, type));
    }

    private static <T> List<T> parse(String json, Class<T> type) {
        // Every single quote becomes a double quote, so the test JSON needs no escaping but cannot
        // contain an apostrophe in a value. The list type is built at run time for the element
        // class.
        return GsonUtil.fromJson(json.replace('\'', '"'), TypeToken.getParameterized(List.class, type).getType());
    }

    private static void assertRoundTrip(List<?> in, List<?> out, Class<?> type) {
        // Lists are compared through their Gson JSON, not through equals on the elements.
        assertEquals(GsonUtil.toJson(in), GsonUtil.toJson(out));
        // This checks that elements come back as the given class and not as Gson maps. It reads
        // element 0, so the list passed in must not be empty.
        assertTrue(type.isInstance(out.get(0)));
    }
}
