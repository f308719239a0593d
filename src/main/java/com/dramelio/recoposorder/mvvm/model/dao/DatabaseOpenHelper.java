package com.dramelio.recoposorder.mvvm.model.dao;

import android.content.Context;

import com.dramelio.recoposorder.mvvm.model.dao.dto.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database. An upgrade keeps the stored rows and only creates the tables that the
 * new schema adds.
 */
public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    public DatabaseOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
