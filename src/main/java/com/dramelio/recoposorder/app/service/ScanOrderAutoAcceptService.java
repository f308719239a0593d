/*
 * An IntentService that handles one intent at a time on its worker thread and reads an id extra
 * from each.
 */
package com.dramelio.recoposorder.app.service;

import android.app.IntentService;
import android.content.Intent;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;

public final class ScanOrderAutoAcceptService extends IntentService {

    public ScanOrderAutoAcceptService() {
        // The name labels the worker thread.
        super("AutoAccept");
        BaseDao.getDaoSession().getShopTableDtoDao();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String id = intent.getStringExtra("id");
    }
}
