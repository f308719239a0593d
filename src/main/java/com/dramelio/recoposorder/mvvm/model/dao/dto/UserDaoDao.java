/*
 * Maps UserDao entities to rows of the USER_DAO table through greenDAO's AbstractDao, keyed by a
 * String id that the application supplies. The Properties ordinals, the column list in
 * createTable, the bind methods and the cursor readers all follow one column order, 0 to 7. A
 * statement parameter index is the ordinal plus one, and a cursor column is offset plus the
 * ordinal. The permission list is kept as a single TEXT value: permissionsConverter turns it into
 * a string on write and back into a list on read. Adding or moving a column means changing all of
 * these places in step.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.model.dao.convert.UserPermissionConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_DAO".
*/
public class UserDaoDao extends AbstractDao<UserDao, String> {

    /**
     * Same name as the one quoted in the createTable and dropTable SQL below.
     */
    public static final String TABLENAME = "USER_DAO";

    /**
     * Properties of entity UserDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name, and the ordinal is the column's position in createTable and readEntity; only Id is
         * flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property UserNumber = new Property(3, String.class, "userNumber", false, "USER_NUMBER");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        /**
         * A primitive int, so its column is NOT NULL and bindValues always binds it, unlike the
         * nullable Double DistributionRate next to it.
         */
        public final static Property IsDistribution = new Property(5, int.class, "isDistribution", false, "IS_DISTRIBUTION");
        public final static Property DistributionRate = new Property(6, Double.class, "distributionRate", false, "DISTRIBUTION_RATE");
        /**
         * Declared as String because the entity's List<UserPermission> is stored in the
         * converter's text form, not as a list.
         */
        public final static Property Permissions = new Property(7, String.class, "permissions", false, "PERMISSIONS");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * overloads, so reads and writes use the same text format.
     */
    private final UserPermissionConvert permissionsConverter = new UserPermissionConvert();

    public UserDaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session only to AbstractDao; this class keeps no session field of its own and
     * does not override attachEntity.
     */
    public UserDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL primary key makes SQLite reject a row whose id was left unbound. The NOT
        // NULL on IS_DISTRIBUTION matches the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DAO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"USER_NUMBER\" TEXT," + // 3: userNumber
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"IS_DISTRIBUTION\" INTEGER NOT NULL ," + // 5: isDistribution
                "\"DISTRIBUTION_RATE\" REAL," + // 6: distributionRate
                "\"PERMISSIONS\" TEXT);"); // 7: permissions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists works like ifNotExists above: with it set, dropping a table that is absent is
        // not an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DAO\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserDao entity) {
        // Clearing first sets every parameter to NULL, so a null field that is skipped below
        // stores NULL rather than a value left from an earlier use of the same statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        // Null string fields are not bound, and they reach the row as NULL through the cleared
        // binding.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String userNumber = entity.getUserNumber();
        if (userNumber != null) {
            stmt.bindString(4, userNumber);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        // Parameter 6 is ordinal 5 plus one. The int is widened to long for the INTEGER column.
        stmt.bindLong(6, entity.getIsDistribution());
 
        Double distributionRate = entity.getDistributionRate();
        if (distributionRate != null) {
            stmt.bindDouble(7, distributionRate);
        }
 
        List<UserPermission> permissions = entity.getPermissions();
        if (permissions != null) {
            // A non-null list is stored as one converted string in parameter 8. A null list leaves
            // the column NULL, and the readers below turn that back into null without calling the
            // converter.
            stmt.bindString(8, permissionsConverter.convertToDatabaseValue(permissions));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserDao entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // stay identical in order and null handling.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String userNumber = entity.getUserNumber();
        if (userNumber != null) {
            stmt.bindString(4, userNumber);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        stmt.bindLong(6, entity.getIsDistribution());
 
        Double distributionRate = entity.getDistributionRate();
        if (distributionRate != null) {
            stmt.bindDouble(7, distributionRate);
        }
 
        List<UserPermission> permissions = entity.getPermissions();
        if (permissions != null) {
            stmt.bindString(8, permissionsConverter.convertToDatabaseValue(permissions));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset lets the row be read from a cursor
        // where these columns do not begin at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the UserDao constructor's column order. isDistribution is read without
        // a null check because its column is NOT NULL. Only a non-null PERMISSIONS string is
        // passed to the converter.
        UserDao entity = new UserDao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.getInt(offset + 5), // isDistribution
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // distributionRate
            cursor.isNull(offset + 7) ? null : permissionsConverter.convertToEntityProperty(cursor.getString(offset + 7)) // permissions
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDao entity, int offset) {
        // Refills an existing object instead of creating one, and it must mirror the constructor
        // mapping above column for column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDistribution(cursor.getInt(offset + 5));
        entity.setDistributionRate(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setPermissions(cursor.isNull(offset + 7) ? null : permissionsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(UserDao entity, long rowId) {
        // The id is supplied by the application, so the SQLite rowId is ignored and the entity's
        // own id is returned as its key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserDao entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDao entity) {
        // Unlike getKey, there is no null guard on the entity itself; true only when an id has
        // been set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh for this entity type.
        return true;
    }
    
}
