/*
 * Holds the whole database schema: it creates or drops every table, registers each DAO class, and
 * opens sessions that give access to the DAOs. The same 46 DAO classes appear, in the same
 * alphabetical order, in createAllTables, dropAllTables and the constructor, so a new DAO must be
 * added to all three. SCHEMA_VERSION is passed to the open helpers; when it differs from the
 * version stored in the database file, the upgrade path runs. Typical use: an open helper yields a
 * Database, which is wrapped in a DaoMaster, whose newSession returns a DaoSession.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 11800): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version. Raising it makes the next open run
     * onUpgrade, which for DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 11800;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO left out here has no table after onCreate, and any query through it fails.
        BargainPriceDiscountDtoDao.createTable(db, ifNotExists);
        BuyGiftDiscountDtoDao.createTable(db, ifNotExists);
        CategoryDtoDao.createTable(db, ifNotExists);
        CommodityDtoDao.createTable(db, ifNotExists);
        CommodityStockDtoDao.createTable(db, ifNotExists);
        CommodityUnitContainDtoDao.createTable(db, ifNotExists);
        CommodityUnitDtoDao.createTable(db, ifNotExists);
        CommodityUnitMaterialDtoDao.createTable(db, ifNotExists);
        CustomMenuDtoDao.createTable(db, ifNotExists);
        CustomMenuProductDtoDao.createTable(db, ifNotExists);
        DepartmentDtoDao.createTable(db, ifNotExists);
        DiscountFromServicesDtoDao.createTable(db, ifNotExists);
        ExceptionLogDao.createTable(db, ifNotExists);
        FormulaDtoDao.createTable(db, ifNotExists);
        FormulaMaterialMapperDtoDao.createTable(db, ifNotExists);
        LanDeviceDtoDao.createTable(db, ifNotExists);
        LanRecordDtoDao.createTable(db, ifNotExists);
        MaterialCategoryDtoDao.createTable(db, ifNotExists);
        MaterialDeptStockDtoDao.createTable(db, ifNotExists);
        MaterialDtoDao.createTable(db, ifNotExists);
        MemberCardDeviceDtoDao.createTable(db, ifNotExists);
        OptionFormulaDtoDao.createTable(db, ifNotExists);
        OptionFormulaMaterialsMapperDtoDao.createTable(db, ifNotExists);
        OrderDtoDao.createTable(db, ifNotExists);
        OrderNumberDao.createTable(db, ifNotExists);
        OrderTableDao.createTable(db, ifNotExists);
        OrderTakeawayDtoDao.createTable(db, ifNotExists);
        ProductDtoDao.createTable(db, ifNotExists);
        ScanOrderDtoDao.createTable(db, ifNotExists);
        ScanTakeAwayOrderDtoDao.createTable(db, ifNotExists);
        ScanTakeAwayOrderTableDao.createTable(db, ifNotExists);
        SelloutDetailDtoDao.createTable(db, ifNotExists);
        ShopTableAreaDtoDao.createTable(db, ifNotExists);
        ShopTableBookingRecordDtoDao.createTable(db, ifNotExists);
        ShopTableDtoDao.createTable(db, ifNotExists);
        ShopTableMergeDtoDao.createTable(db, ifNotExists);
        ShopTableMergeMapperDao.createTable(db, ifNotExists);
        SoftwarePosFunsDtoDao.createTable(db, ifNotExists);
        TakeAwayOrderRiderStatusDtoDao.createTable(db, ifNotExists);
        TransferProductRecordDtoDao.createTable(db, ifNotExists);
        TransferTableRecordDtoDao.createTable(db, ifNotExists);
        UserDaoDao.createTable(db, ifNotExists);
        WaitRawInventoryMaterialDtoDao.createTable(db, ifNotExists);
        WaitRawInventoryOptionMaterialDtoDao.createTable(db, ifNotExists);
        WaitRawInventoryOptionRecordDtoDao.createTable(db, ifNotExists);
        WaitRawInventoryRecordDtoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Callers pass ifExists true (as DevOpenHelper does) so that a table never created in an
        // older file does not abort the whole drop.
        BargainPriceDiscountDtoDao.dropTable(db, ifExists);
        BuyGiftDiscountDtoDao.dropTable(db, ifExists);
        CategoryDtoDao.dropTable(db, ifExists);
        CommodityDtoDao.dropTable(db, ifExists);
        CommodityStockDtoDao.dropTable(db, ifExists);
        CommodityUnitContainDtoDao.dropTable(db, ifExists);
        CommodityUnitDtoDao.dropTable(db, ifExists);
        CommodityUnitMaterialDtoDao.dropTable(db, ifExists);
        CustomMenuDtoDao.dropTable(db, ifExists);
        CustomMenuProductDtoDao.dropTable(db, ifExists);
        DepartmentDtoDao.dropTable(db, ifExists);
        DiscountFromServicesDtoDao.dropTable(db, ifExists);
        ExceptionLogDao.dropTable(db, ifExists);
        FormulaDtoDao.dropTable(db, ifExists);
        FormulaMaterialMapperDtoDao.dropTable(db, ifExists);
        LanDeviceDtoDao.dropTable(db, ifExists);
        LanRecordDtoDao.dropTable(db, ifExists);
        MaterialCategoryDtoDao.dropTable(db, ifExists);
        MaterialDeptStockDtoDao.dropTable(db, ifExists);
        MaterialDtoDao.dropTable(db, ifExists);
        MemberCardDeviceDtoDao.dropTable(db, ifExists);
        OptionFormulaDtoDao.dropTable(db, ifExists);
        OptionFormulaMaterialsMapperDtoDao.dropTable(db, ifExists);
        OrderDtoDao.dropTable(db, ifExists);
        OrderNumberDao.dropTable(db, ifExists);
        OrderTableDao.dropTable(db, ifExists);
        OrderTakeawayDtoDao.dropTable(db, ifExists);
        ProductDtoDao.dropTable(db, ifExists);
        ScanOrderDtoDao.dropTable(db, ifExists);
        ScanTakeAwayOrderDtoDao.dropTable(db, ifExists);
        ScanTakeAwayOrderTableDao.dropTable(db, ifExists);
        SelloutDetailDtoDao.dropTable(db, ifExists);
        ShopTableAreaDtoDao.dropTable(db, ifExists);
        ShopTableBookingRecordDtoDao.dropTable(db, ifExists);
        ShopTableDtoDao.dropTable(db, ifExists);
        ShopTableMergeDtoDao.dropTable(db, ifExists);
        ShopTableMergeMapperDao.dropTable(db, ifExists);
        SoftwarePosFunsDtoDao.dropTable(db, ifExists);
        TakeAwayOrderRiderStatusDtoDao.dropTable(db, ifExists);
        TransferProductRecordDtoDao.dropTable(db, ifExists);
        TransferTableRecordDtoDao.dropTable(db, ifExists);
        UserDaoDao.dropTable(db, ifExists);
        WaitRawInventoryMaterialDtoDao.dropTable(db, ifExists);
        WaitRawInventoryOptionMaterialDtoDao.dropTable(db, ifExists);
        WaitRawInventoryOptionRecordDtoDao.dropTable(db, ifExists);
        WaitRawInventoryRecordDtoDao.dropTable(db, ifExists);
    }
    
    /**
     * Pins the schema version and creates all tables for a fresh database file; upgrade handling
     * is left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Variant for callers that supply their own CursorFactory for the cursors this database
         * returns.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database has no schema yet, so ifNotExists false is used; an
            // already existing table would make creation fail.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and then rebuilt empty, so all stored rows are lost on any
            // version change.
            dropAllTables(db, true);
            // Reuses the same creation path as a fresh install, so the rebuilt schema matches a
            // new database exactly.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so the other constructor can
        // be shared.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass records a DaoConfig for that class in daoConfigMap, which
        // newSession passes to every session it creates.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BargainPriceDiscountDtoDao.class);
        registerDaoClass(BuyGiftDiscountDtoDao.class);
        registerDaoClass(CategoryDtoDao.class);
        registerDaoClass(CommodityDtoDao.class);
        registerDaoClass(CommodityStockDtoDao.class);
        registerDaoClass(CommodityUnitContainDtoDao.class);
        registerDaoClass(CommodityUnitDtoDao.class);
        registerDaoClass(CommodityUnitMaterialDtoDao.class);
        registerDaoClass(CustomMenuDtoDao.class);
        registerDaoClass(CustomMenuProductDtoDao.class);
        registerDaoClass(DepartmentDtoDao.class);
        registerDaoClass(DiscountFromServicesDtoDao.class);
        registerDaoClass(ExceptionLogDao.class);
        registerDaoClass(FormulaDtoDao.class);
        registerDaoClass(FormulaMaterialMapperDtoDao.class);
        registerDaoClass(LanDeviceDtoDao.class);
        registerDaoClass(LanRecordDtoDao.class);
        registerDaoClass(MaterialCategoryDtoDao.class);
        registerDaoClass(MaterialDeptStockDtoDao.class);
        registerDaoClass(MaterialDtoDao.class);
        registerDaoClass(MemberCardDeviceDtoDao.class);
        registerDaoClass(OptionFormulaDtoDao.class);
        registerDaoClass(OptionFormulaMaterialsMapperDtoDao.class);
        registerDaoClass(OrderDtoDao.class);
        registerDaoClass(OrderNumberDao.class);
        registerDaoClass(OrderTableDao.class);
        registerDaoClass(OrderTakeawayDtoDao.class);
        registerDaoClass(ProductDtoDao.class);
        registerDaoClass(ScanOrderDtoDao.class);
        registerDaoClass(ScanTakeAwayOrderDtoDao.class);
        registerDaoClass(ScanTakeAwayOrderTableDao.class);
        registerDaoClass(SelloutDetailDtoDao.class);
        registerDaoClass(ShopTableAreaDtoDao.class);
        registerDaoClass(ShopTableBookingRecordDtoDao.class);
        registerDaoClass(ShopTableDtoDao.class);
        registerDaoClass(ShopTableMergeDtoDao.class);
        registerDaoClass(ShopTableMergeMapperDao.class);
        registerDaoClass(SoftwarePosFunsDtoDao.class);
        registerDaoClass(TakeAwayOrderRiderStatusDtoDao.class);
        registerDaoClass(TransferProductRecordDtoDao.class);
        registerDaoClass(TransferTableRecordDtoDao.class);
        registerDaoClass(UserDaoDao.class);
        registerDaoClass(WaitRawInventoryMaterialDtoDao.class);
        registerDaoClass(WaitRawInventoryOptionMaterialDtoDao.class);
        registerDaoClass(WaitRawInventoryOptionRecordDtoDao.class);
        registerDaoClass(WaitRawInventoryRecordDtoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session identity scope: within one session, loading the same key again returns the same
        // cached object instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example IdentityScopeType.None to avoid caching
        // loaded entities.
        return new DaoSession(db, type, daoConfigMap);
    }
    /**
     * Each call builds a new helper and a new DaoMaster, and it uses DevOpenHelper, so a schema
     * version bump erases stored data.
     */
    public static DaoSession newDevSession(Context context,String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade first if needed.
        Database db = new DaoMaster.DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();

    }
}
