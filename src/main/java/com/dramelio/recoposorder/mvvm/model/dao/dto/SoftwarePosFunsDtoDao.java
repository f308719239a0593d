/*
 * Maps SoftwarePosFunsDto objects to the SOFTWARE_POS_FUNS_DTO table for greenDAO, using the
 * string id as the primary key. Writes go through bindValues, which fills statement parameters 1
 * to 3 in column order. Reads go through readEntity, which takes the same three columns from a
 * cursor starting at a given offset. The list of function codes lives in one text column and
 * passes through an IntegerConvert instance in both directions.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.dao.convert.IntegerConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SoftwarePosFunsDtoDao extends AbstractDao<SoftwarePosFunsDto, String> {

    public static final String TABLENAME = "SOFTWARE_POS_FUNS_DTO";

    public SoftwarePosFunsDtoDao(DaoConfig config) {
        super(config);
    }

    public SoftwarePosFunsDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity methods, so text
     * written for a list is parsed back by the same conversion.
     */
    private final IntegerConvert funsListConverter = new IntegerConvert();

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + "SOFTWARE_POS_FUNS_DTO" + "\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 1: updateTime
                "\"FUNS_LIST\" TEXT);"); // 2: funsList
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + "SOFTWARE_POS_FUNS_DTO" + "\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SoftwarePosFunsDto entity) {
        // Clearing first makes a field skipped below end up as SQL NULL instead of keeping a value
        // bound for an earlier entity.
        stmt.clearBindings();

        String id = entity.getId();
        // The id must be set before inserting: ID is NOT NULL, and a null id leaves parameter 1
        // unbound.
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUpdateTime());

        List<Integer> funsList = entity.getFunsList();
        // Parameter 3 is left unbound for a null list, which stores SQL NULL in FUNS_LIST.
        if (funsList != null) {
            stmt.bindString(3, funsListConverter.convertToDatabaseValue(funsList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SoftwarePosFunsDto entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
        // a column change must be made in both.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUpdateTime());

        List<Integer> funsList = entity.getFunsList();
        if (funsList != null) {
            stmt.bindString(3, funsListConverter.convertToDatabaseValue(funsList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SoftwarePosFunsDto readEntity(Cursor cursor, int offset) {
        // Cursor positions offset+0 to offset+2 follow the CREATE TABLE order ID, UPDATE_TIME,
        // FUNS_LIST; e.g. with offset 3 the list text is read from cursor column 5.
        SoftwarePosFunsDto entity = new SoftwarePosFunsDto( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getLong(offset + 1), // updateTime
                cursor.isNull(offset + 2) ? null : funsListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // funsList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SoftwarePosFunsDto entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUpdateTime(cursor.getLong(offset + 1));
        entity.setFunsList(cursor.isNull(offset + 2) ? null : funsListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    public final String updateKeyAfterInsert(SoftwarePosFunsDto entity, long rowId) {
        // The key is the string id the caller supplied, so the rowid SQLite assigns on insert is
        // ignored.
        return entity.getId();
    }

    @Override
    public String getKey(SoftwarePosFunsDto entity) {
        // Unlike hasKey, this accepts a null entity and reports it as having no key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SoftwarePosFunsDto entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity SoftwarePosFunsDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UpdateTime = new Property(1, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Typed String.class because the column holds the converter's text form, so query
         * conditions on FunsList compare against that text rather than against a List.
         */
        public final static Property FunsList = new Property(2, String.class, "funsList", false, "FUNS_LIST");
    }

}
