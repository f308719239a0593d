/*
 * Maps ProductDto objects to rows of the PRODUCT_DTO SQLite table through greenDAO's AbstractDao,
 * keyed by the String id. The Properties ordinals, the column order in createTable, the 1-based
 * parameter indices in both bindValues overloads and the cursor offsets in readKey and both
 * readEntity methods all describe the same 28 columns in the same order. Writing goes entity to
 * getters to bound parameters, and reading goes cursor to constructor or setters. The specs,
 * groups, supplyTime and taxes lists pass through converter objects that this DAO holds and reuses
 * for every read and write.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.Tax;
import com.dramelio.recoposorder.mvvm.model.bean.order.Group;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.convert.GroupConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.SpecsConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.SupplyTimeConvert;
import com.dramelio.recoposorder.mvvm.model.dao.convert.TaxConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument makes the String id the key for greenDAO's identity lookups, loads and
 * deletes, so rows are found by ID rather than by SQLite rowid.
 */
public class ProductDtoDao extends AbstractDao<ProductDto, String> {

    /**
     * Matches the quoted table name written literally in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "PRODUCT_DTO";

    /**
     * One converter per list-valued property; each turns its list into the TEXT stored in its
     * column and back again, and the same instance serves every bind and read of this DAO.
     */
    private final SpecsConvert specsConverter = new SpecsConvert();
    private final GroupConvert groupsConverter = new GroupConvert();
    private final SupplyTimeConvert supplyTimeConverter = new SupplyTimeConvert();
    private final TaxConvert taxesConverter = new TaxConvert();

    /**
     * Each ordinal is the zero-based column index used when reading and is one less than the
     * parameter index used when binding. For example, Price has ordinal 8, is bound at index 9 and
     * is read at offset + 8. A new property must keep this numbering in step with createTable,
     * bindValues and readEntity.
     */
    public static class Properties {
        /**
         * The only property marked as primary key (fourth argument true), which is why readKey and
         * getKey both work from column 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(3, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property CategoryCode = new Property(4, String.class, "categoryCode", false, "CATEGORY_CODE");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        /**
         * Declared as String even though the entity holds a list of Specs, because the column
         * keeps the converter's text form; Groups, SupplyTime and Taxes follow the same pattern.
         */
        public final static Property Specs = new Property(6, String.class, "specs", false, "SPECS");
        public final static Property Groups = new Property(7, String.class, "groups", false, "GROUPS");
        /**
         * Primitive-typed properties such as this double and the int flags map to NOT NULL
         * columns, so they are always bound and read without a null check.
         */
        public final static Property Price = new Property(8, double.class, "price", false, "PRICE");
        public final static Property IsDiscountEnable = new Property(9, int.class, "isDiscountEnable", false, "IS_DISCOUNT_ENABLE");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property Sort = new Property(11, int.class, "sort", false, "SORT");
        public final static Property Code = new Property(12, String.class, "code", false, "CODE");
        public final static Property FirstName = new Property(13, String.class, "firstName", false, "FIRST_NAME");
        public final static Property SecondName = new Property(14, String.class, "secondName", false, "SECOND_NAME");
        public final static Property SecondFirstName = new Property(15, String.class, "secondFirstName", false, "SECOND_FIRST_NAME");
        public final static Property IsBundle = new Property(16, int.class, "isBundle", false, "IS_BUNDLE");
        public final static Property CostPrice = new Property(17, double.class, "costPrice", false, "COST_PRICE");
        public final static Property SupplyTime = new Property(18, String.class, "supplyTime", false, "SUPPLY_TIME");
        public final static Property DeptId = new Property(19, String.class, "deptId", false, "DEPT_ID");
        public final static Property IsTracked = new Property(20, int.class, "isTracked", false, "IS_TRACKED");
        public final static Property Type = new Property(21, int.class, "type", false, "TYPE");
        public final static Property CommodityType = new Property(22, int.class, "commodityType", false, "COMMODITY_TYPE");
        public final static Property CommodityUnit = new Property(23, String.class, "commodityUnit", false, "COMMODITY_UNIT");
        public final static Property CommoditySpec = new Property(24, String.class, "commoditySpec", false, "COMMODITY_SPEC");
        public final static Property IsWeight = new Property(25, int.class, "isWeight", false, "IS_WEIGHT");
        public final static Property Taxes = new Property(26, String.class, "taxes", false, "TAXES");
        public final static Property OriginalPrice = new Property(27, double.class, "originalPrice", false, "ORIGINAL_PRICE");
    }


    /**
     * Builds the DAO from greenDAO's per-table configuration only, without a session.
     */
    public ProductDtoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but also hands the owning DaoSession to the base class.
     */
    public ProductDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "PRODUCT_DTO" (...), so
        // calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. The primitive fields are declared
        // NOT NULL, while strings and converted lists may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_DTO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CATEGORY_ID\" TEXT," + // 2: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 3: categoryName
                "\"CATEGORY_CODE\" TEXT," + // 4: categoryCode
                "\"DESC\" TEXT," + // 5: desc
                "\"SPECS\" TEXT," + // 6: specs
                "\"GROUPS\" TEXT," + // 7: groups
                "\"PRICE\" REAL NOT NULL ," + // 8: price
                "\"IS_DISCOUNT_ENABLE\" INTEGER NOT NULL ," + // 9: isDiscountEnable
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"SORT\" INTEGER NOT NULL ," + // 11: sort
                "\"CODE\" TEXT," + // 12: code
                "\"FIRST_NAME\" TEXT," + // 13: firstName
                "\"SECOND_NAME\" TEXT," + // 14: secondName
                "\"SECOND_FIRST_NAME\" TEXT," + // 15: secondFirstName
                "\"IS_BUNDLE\" INTEGER NOT NULL ," + // 16: isBundle
                "\"COST_PRICE\" REAL NOT NULL ," + // 17: costPrice
                "\"SUPPLY_TIME\" TEXT," + // 18: supplyTime
                "\"DEPT_ID\" TEXT," + // 19: deptId
                "\"IS_TRACKED\" INTEGER NOT NULL ," + // 20: isTracked
                "\"TYPE\" INTEGER NOT NULL ," + // 21: type
                "\"COMMODITY_TYPE\" INTEGER NOT NULL ," + // 22: commodityType
                "\"COMMODITY_UNIT\" TEXT," + // 23: commodityUnit
                "\"COMMODITY_SPEC\" TEXT," + // 24: commoditySpec
                "\"IS_WEIGHT\" INTEGER NOT NULL ," + // 25: isWeight
                "\"TAXES\" TEXT," + // 26: taxes
                "\"ORIGINAL_PRICE\" REAL NOT NULL );"); // 27: originalPrice
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "PRODUCT_DTO", which is harmless
        // when the table is absent. With false, SQLite reports an error if the table does not
        // exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Binds every column of the entity to greenDAO's DatabaseStatement wrapper, using parameter
     * index = property ordinal + 1 because SQLite parameters are 1-based. It must bind exactly
     * what the SQLiteStatement overload below binds.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ProductDto entity) {
        // Resets every parameter to NULL first, so a null field skipped below ends up NULL instead
        // of keeping a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, which the NOT NULL constraint on ID then rejects
        // when the row is written.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }

        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(5, categoryCode);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        // The list is stored as the converter's string. A null list is left unbound and stored as
        // NULL, which readEntity turns back into null rather than passing it to the converter.
        List<Specs> specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(7, specsConverter.convertToDatabaseValue(specs));
        }

        List<Group> groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(8, groupsConverter.convertToDatabaseValue(groups));
        }
        // Primitive getters cannot be null, so price and the int flags below are bound
        // unconditionally, matching their NOT NULL columns.
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindLong(10, entity.getIsDiscountEnable());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getSort());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(13, code);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(14, firstName);
        }

        String secondName = entity.getSecondName();
        if (secondName != null) {
            stmt.bindString(15, secondName);
        }

        String secondFirstName = entity.getSecondFirstName();
        if (secondFirstName != null) {
            stmt.bindString(16, secondFirstName);
        }
        stmt.bindLong(17, entity.getIsBundle());
        stmt.bindDouble(18, entity.getCostPrice());

        // Same converter pattern as specs and groups: a null supplyTime list leaves column 19
        // NULL.
        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(19, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }

        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(20, deptId);
        }
        stmt.bindLong(21, entity.getIsTracked());
        stmt.bindLong(22, entity.getType());
        stmt.bindLong(23, entity.getCommodityType());

        String commodityUnit = entity.getCommodityUnit();
        if (commodityUnit != null) {
            stmt.bindString(24, commodityUnit);
        }

        String commoditySpec = entity.getCommoditySpec();
        if (commoditySpec != null) {
            stmt.bindString(25, commoditySpec);
        }
        stmt.bindLong(26, entity.getIsWeight());

        // Taxes is the last converted column. It is followed only by originalPrice, whose index 28
        // closes the 28-column row.
        List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(27, taxesConverter.convertToDatabaseValue(taxes));
        }
        stmt.bindDouble(28, entity.getOriginalPrice());
    }

    /**
     * Mirrors the DatabaseStatement overload line for line on the Android SQLiteStatement type.
     * Any change to indices, null checks or converters must be made in both, or writes through the
     * two paths would disagree.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ProductDto entity) {
        // Clears earlier bindings for the same reason as in the other overload: skipped null
        // fields must become NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(4, categoryName);
        }

        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(5, categoryCode);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        List<Specs> specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(7, specsConverter.convertToDatabaseValue(specs));
        }

        List<Group> groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(8, groupsConverter.convertToDatabaseValue(groups));
        }
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindLong(10, entity.getIsDiscountEnable());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getSort());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(13, code);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(14, firstName);
        }

        String secondName = entity.getSecondName();
        if (secondName != null) {
            stmt.bindString(15, secondName);
        }

        String secondFirstName = entity.getSecondFirstName();
        if (secondFirstName != null) {
            stmt.bindString(16, secondFirstName);
        }
        stmt.bindLong(17, entity.getIsBundle());
        stmt.bindDouble(18, entity.getCostPrice());

        List<SupplyTime> supplyTime = entity.getSupplyTime();
        if (supplyTime != null) {
            stmt.bindString(19, supplyTimeConverter.convertToDatabaseValue(supplyTime));
        }

        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(20, deptId);
        }
        stmt.bindLong(21, entity.getIsTracked());
        stmt.bindLong(22, entity.getType());
        stmt.bindLong(23, entity.getCommodityType());

        String commodityUnit = entity.getCommodityUnit();
        if (commodityUnit != null) {
            stmt.bindString(24, commodityUnit);
        }

        String commoditySpec = entity.getCommoditySpec();
        if (commoditySpec != null) {
            stmt.bindString(25, commoditySpec);
        }
        stmt.bindLong(26, entity.getIsWeight());

        List<Tax> taxes = entity.getTaxes();
        if (taxes != null) {
            stmt.bindString(27, taxesConverter.convertToDatabaseValue(taxes));
        }
        stmt.bindDouble(28, entity.getOriginalPrice());
    }

    /**
     * Reads only the key column. The offset is where this entity's columns start in the cursor
     * row, which is nonzero when they follow other columns in a combined query.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new ProductDto from the 28 columns beginning at offset. The constructor's argument
     * order must follow the column order exactly, because arguments are matched by position.
     */
    @Override
    public ProductDto readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading. A NULL list column therefore
        // yields null and is never handed to a converter, while NOT NULL primitive columns are
        // read directly.
        ProductDto entity = new ProductDto(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // categoryName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // categoryCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
                cursor.isNull(offset + 6) ? null : specsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // specs
                cursor.isNull(offset + 7) ? null : groupsConverter.convertToEntityProperty(cursor.getString(offset + 7)), // groups
                cursor.getDouble(offset + 8), // price
                cursor.getInt(offset + 9), // isDiscountEnable
                cursor.getInt(offset + 10), // status
                cursor.getInt(offset + 11), // sort
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // code
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // firstName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // secondName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // secondFirstName
                cursor.getInt(offset + 16), // isBundle
                cursor.getDouble(offset + 17), // costPrice
                cursor.isNull(offset + 18) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 18)), // supplyTime
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // deptId
                cursor.getInt(offset + 20), // isTracked
                cursor.getInt(offset + 21), // type
                cursor.getInt(offset + 22), // commodityType
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // commodityUnit
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // commoditySpec
                cursor.getInt(offset + 25), // isWeight
                cursor.isNull(offset + 26) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 26)), // taxes
                cursor.getDouble(offset + 27) // originalPrice
        );
        // The entity returned here is not yet attached to any session; greenDAO's loading code
        // takes care of that.
        return entity;
    }

    /**
     * Refills an existing entity in place from the cursor instead of creating one, using the same
     * offsets and null handling as the constructing overload. Every field is overwritten,
     * including the id.
     */
    @Override
    public void readEntity(Cursor cursor, ProductDto entity, int offset) {
        // For example, with offset 0 this reads column 0 (ID); with offset 5 it would read cursor
        // column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Each stored list is decoded into a new list and replaces whatever list the entity held
        // before.
        entity.setSpecs(cursor.isNull(offset + 6) ? null : specsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setGroups(cursor.isNull(offset + 7) ? null : groupsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        // Read without an isNull check, since PRICE and the other primitive columns are created
        // NOT NULL.
        entity.setPrice(cursor.getDouble(offset + 8));
        entity.setIsDiscountEnable(cursor.getInt(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setSort(cursor.getInt(offset + 11));
        entity.setCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFirstName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSecondName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSecondFirstName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsBundle(cursor.getInt(offset + 16));
        entity.setCostPrice(cursor.getDouble(offset + 17));
        entity.setSupplyTime(cursor.isNull(offset + 18) ? null : supplyTimeConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setDeptId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsTracked(cursor.getInt(offset + 20));
        entity.setType(cursor.getInt(offset + 21));
        entity.setCommodityType(cursor.getInt(offset + 22));
        entity.setCommodityUnit(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCommoditySpec(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsWeight(cursor.getInt(offset + 25));
        entity.setTaxes(cursor.isNull(offset + 26) ? null : taxesConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        // The last column, offset + 27, must stay in step with the final parameter index 28 in
        // bindValues.
        entity.setOriginalPrice(cursor.getDouble(offset + 27));
    }

    /**
     * The key is the caller-supplied String id rather than the SQLite rowid, so the rowId from the
     * insert is ignored and the entity's existing id is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(ProductDto entity, long rowId) {
        return entity.getId();
    }

    /**
     * Returns null both for a null entity and for an entity whose id is not set.
     */
    @Override
    public String getKey(ProductDto entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the entity already has a non-null id. Unlike getKey, it reads the id
     * directly, so it expects a non-null entity.
     */
    @Override
    public boolean hasKey(ProductDto entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that entities of this type can be refreshed and updated in
     * place, which relies on readEntity with an existing entity and on bindValues.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
