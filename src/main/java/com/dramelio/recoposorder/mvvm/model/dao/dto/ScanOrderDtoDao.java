/*
 * Maps ScanOrderDto objects to rows of the SQLite table SCAN_ORDER_DTO through greenDAO's
 * AbstractDao, with the String id as the key. createTable and dropTable manage the table. The two
 * bindValues overloads write an entity's eighteen values into a statement, and the two readEntity
 * methods build or refill an entity from a cursor row. Four list properties are stored as text
 * through converter instances owned by this DAO. The order in Properties, the CREATE TABLE text,
 * the bind indices and the cursor offsets must all match, because changing one alone would shift
 * every later column.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.ServiceChargeResult;
import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.bean.order.Payment;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.convert.PaymentConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ProductConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.ServiceChargeResultConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.TaxConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCAN_ORDER_DTO".
 */
public class ScanOrderDtoDao extends AbstractDao<ScanOrderDto, String> {

    /**
     * The same name is also written literally into the CREATE and DROP statements, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "SCAN_ORDER_DTO";

    /**
     * Properties of entity ScanOrderDto.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position. bindValues uses ordinal + 1 as the statement
         * index, and readEntity reads cursor column offset + ordinal. Id is the only property
         * marked as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Mode = new Property(1, int.class, "mode", false, "MODE");
        public final static Property OrderType = new Property(2, int.class, "orderType", false, "ORDER_TYPE");
        public final static Property TableUuid = new Property(3, String.class, "tableUuid", false, "TABLE_UUID");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property TableNumberOfPeople = new Property(5, int.class, "tableNumberOfPeople", false, "TABLE_NUMBER_OF_PEOPLE");
        public final static Property ShopId = new Property(6, String.class, "shopId", false, "SHOP_ID");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property Remarks = new Property(8, String.class, "remarks", false, "REMARKS");
        public final static Property TableName = new Property(9, String.class, "tableName", false, "TABLE_NAME");
        /**
         * List properties are declared as String because the column holds the converter's text,
         * not the list itself.
         */
        public final static Property Products = new Property(10, String.class, "products", false, "PRODUCTS");
        public final static Property Paid = new Property(11, boolean.class, "paid", false, "PAID");
        public final static Property SettlementSum = new Property(12, double.class, "settlementSum", false, "SETTLEMENT_SUM");
        public final static Property ActualSum = new Property(13, double.class, "actualSum", false, "ACTUAL_SUM");
        public final static Property ServiceChargeResults = new Property(14, String.class, "serviceChargeResults", false, "SERVICE_CHARGE_RESULTS");
        public final static Property Payments = new Property(15, String.class, "payments", false, "PAYMENTS");
        public final static Property Taxes = new Property(16, String.class, "taxes", false, "TAXES");
        /**
         * The property name is delete but its column is isDeleted. Every other column is named by
         * upper-casing its property name with underscores.
         */
        public final static Property Delete = new Property(17, boolean.class, "delete", false, "isDeleted");
    }

    /**
     * There is one converter per list column. bindValues calls convertToDatabaseValue and
     * readEntity calls convertToEntityProperty on the same instance, so the text that is written
     * is parsed by the matching converter when it is read back.
     */
    private final ProductConvert productsConverter = new ProductConvert();
    private final ServiceChargeResultConvert serviceChargeResultsConverter = new ServiceChargeResultConvert();
    private final PaymentConvert paymentsConverter = new PaymentConvert();
    private final TaxConvert taxesConverter = new TaxConvert();

    public ScanOrderDtoDao(DaoConfig config) {
        super(config);
    }

    public ScanOrderDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String and list columns are nullable TEXT, while the int, long, double and boolean
        // columns are NOT NULL. Booleans are stored as INTEGER and doubles as REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_ORDER_DTO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MODE\" INTEGER NOT NULL ," + // 1: mode
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 2: orderType
                "\"TABLE_UUID\" TEXT," + // 3: tableUuid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"TABLE_NUMBER_OF_PEOPLE\" INTEGER NOT NULL ," + // 5: tableNumberOfPeople
                "\"SHOP_ID\" TEXT," + // 6: shopId
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"REMARKS\" TEXT," + // 8: remarks
                "\"TABLE_NAME\" TEXT," + // 9: tableName
                "\"PRODUCTS\" TEXT," + // 10: products
                "\"PAID\" INTEGER NOT NULL ," + // 11: paid
                "\"SETTLEMENT_SUM\" REAL NOT NULL ," + // 12: settlementSum
                "\"ACTUAL_SUM\" REAL NOT NULL ," + // 13: actualSum
                "\"SERVICE_CHARGE_RESULTS\" TEXT," + // 14: serviceChargeResults
                "\"PAYMENTS\" TEXT," + // 15: payments
                "\"TAXES\" TEXT," + // 16: taxes
                "\"isDeleted\" INTEGER NOT NULL );"); // 17: delete
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCAN_ORDER_DTO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ScanOrderDto entity) {
        // Clearing first matters because the statement is reused across entities. A null field is
        // skipped below, so it stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound, but ID is a NOT NULL primary key, so the entity needs an id
        // before it is written.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMode());
        stmt.bindLong(3, entity.getOrderType());

        String tableUuid = entity.getTableUuid();
        if (tableUuid != null) {
            stmt.bindString(4, tableUuid);
        }
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getTableNumberOfPeople());

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(7, shopId);
        }
        stmt.bindLong(8, entity.getType());

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(10, tableName);
        }

        // Each list is turned into one text value by its converter. A null list leaves the column
        // NULL, while an empty list is still passed to the converter.
        List<Product> products = entity.getProducts();
        if (products != null) {
            stmt.bindString(11, productsConverter.convertToDatabaseValue(products));
        }
        // Booleans are bound as 1 or 0, which matches the getShort(...) != 0 read in readEntity.
        stmt.bindLong(12, entity.getPaid() ? 1L : 0L);
        stmt.bindDouble(13, entity.getSettlementSum());
        stmt.bindDouble(14, entity.getActualSum());

        List<ServiceChargeResult> serviceChargeResults = entity.getServiceChargeResults();
        if (serviceChargeResults != null) {
            stmt.bindString(15, serviceChargeResultsConverter.convertToDatabaseValue(serviceChargeResults));
        }

        List<Payment> payments = entity.getPayments();
        if (payments != null) {
            stmt.bindString(16, paymentsConverter.convertToDatabaseValue(payments));
        }

        List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(17, taxesConverter.convertToDatabaseValue(taxes));
        }
        // isDeleted takes index 18, the last of the eighteen parameters.
        stmt.bindLong(18, entity.getDelete() ? 1L : 0L);
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, but on Android's
     * SQLiteStatement. The two overloads must stay identical in index and order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ScanOrderDto entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMode());
        stmt.bindLong(3, entity.getOrderType());

        String tableUuid = entity.getTableUuid();
        if (tableUuid != null) {
            stmt.bindString(4, tableUuid);
        }
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getTableNumberOfPeople());

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(7, shopId);
        }
        stmt.bindLong(8, entity.getType());

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(10, tableName);
        }

        List<Product> products = entity.getProducts();
        if (products != null) {
            stmt.bindString(11, productsConverter.convertToDatabaseValue(products));
        }
        stmt.bindLong(12, entity.getPaid() ? 1L : 0L);
        stmt.bindDouble(13, entity.getSettlementSum());
        stmt.bindDouble(14, entity.getActualSum());

        List<ServiceChargeResult> serviceChargeResults = entity.getServiceChargeResults();
        if (serviceChargeResults != null) {
            stmt.bindString(15, serviceChargeResultsConverter.convertToDatabaseValue(serviceChargeResults));
        }

        List<Payment> payments = entity.getPayments();
        if (payments != null) {
            stmt.bindString(16, paymentsConverter.convertToDatabaseValue(payments));
        }

        List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(17, taxesConverter.convertToDatabaseValue(taxes));
        }
        stmt.bindLong(18, entity.getDelete() ? 1L : 0L);
    }

    /**
     * The key is the id column at the given offset. A NULL column gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * offset is the cursor index of the id column, and every other column is read at offset +
     * ordinal. For example, with offset 0, paid is read from column 11 and isDeleted from column
     * 17.
     */
    @Override
    public ScanOrderDto readEntity(Cursor cursor, int offset) {
        // A NULL text column becomes null, not an empty list, so code using the returned entity's
        // list getters must handle null.
        ScanOrderDto entity = new ScanOrderDto(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getInt(offset + 1), // mode
                cursor.getInt(offset + 2), // orderType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tableUuid
                cursor.getLong(offset + 4), // createTime
                cursor.getInt(offset + 5), // tableNumberOfPeople
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shopId
                cursor.getInt(offset + 7), // type
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remarks
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tableName
                cursor.isNull(offset + 10) ? null : productsConverter.convertToEntityProperty(cursor.getString(offset + 10)), // products
                cursor.getShort(offset + 11) != 0, // paid
                cursor.getDouble(offset + 12), // settlementSum
                cursor.getDouble(offset + 13), // actualSum
                cursor.isNull(offset + 14) ? null : serviceChargeResultsConverter.convertToEntityProperty(cursor.getString(offset + 14)), // serviceChargeResults
                cursor.isNull(offset + 15) ? null : paymentsConverter.convertToEntityProperty(cursor.getString(offset + 15)), // payments
                cursor.isNull(offset + 16) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 16)), // taxes
                cursor.getShort(offset + 17) != 0 // delete
        );
        return entity;
    }

    /**
     * Refills an existing instance in place through the setters, reading the columns in the same
     * order as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, ScanOrderDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMode(cursor.getInt(offset + 1));
        entity.setOrderType(cursor.getInt(offset + 2));
        entity.setTableUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setTableNumberOfPeople(cursor.getInt(offset + 5));
        entity.setShopId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setRemarks(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTableName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProducts(cursor.isNull(offset + 10) ? null : productsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setPaid(cursor.getShort(offset + 11) != 0);
        entity.setSettlementSum(cursor.getDouble(offset + 12));
        entity.setActualSum(cursor.getDouble(offset + 13));
        // As in the other readEntity, a NULL list column sets the field to null and overwrites the
        // empty-list default.
        entity.setServiceChargeResults(cursor.isNull(offset + 14) ? null : serviceChargeResultsConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setPayments(cursor.isNull(offset + 15) ? null : paymentsConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setTaxes(cursor.isNull(offset + 16) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setDelete(cursor.getShort(offset + 17) != 0);
    }

    /**
     * The key is the id the entity already carries, so the SQLite row id passed in is ignored.
     */
    @Override
    public final String updateKeyAfterInsert(ScanOrderDto entity, long rowId) {
        return entity.getId();
    }

    /**
     * Returns a null key for a null entity instead of failing.
     */
    @Override
    public String getKey(ScanOrderDto entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity without an id counts as having no key. The entity itself must not be null here,
     * because getId is called on it directly.
     */
    @Override
    public boolean hasKey(ScanOrderDto entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }


}
