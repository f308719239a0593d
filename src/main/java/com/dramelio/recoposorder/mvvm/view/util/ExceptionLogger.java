/*
 * Records an error message twice: as a text block appended to a per-day log file and as an
 * ExceptionLog row through BaseDao. logException fills the record from device, version, current
 * shop and diagnostic providers, then writes labelled lines, one line per element and a blank
 * separator, before the database insert and a debug trace. The field lines come from nested
 * formatSeriesRecord calls that evaluate innermost first, so Time is built before VCode, VName,
 * ShopId, SN and Message.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog;
import com.melvitix.tool.util.ActivityStack;
import com.melvitix.tool.util.DateUtil;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.FileUtil;

import app.lan.sync.OrderHelper;
import app.config.AppConfig;
import app.state.AppState;
import app.diagnostics.ElementProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 功能: 异常记录
 */
public class ExceptionLogger {
    /**
     * Shared formatter and Date; both are mutable, so they are only touched inside the block
     * synchronized on DATE_FORMAT.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
    public static final Date today = new Date();

    public static void logException(String message) {
        ExceptionLog log = new ExceptionLog();
        log.setId(DeviceUtil.generateUuid());
        log.setTime(System.currentTimeMillis());
        log.setVersionCode((int) VersionUtil.getVersionCode(ActivityStack.getContext()));
        log.setVersionName(VersionUtil.getVersionName(ActivityStack.getContext()));
        // A missing current shop gives an empty shop id rather than null.
        log.setShopId(AppState.getShop() != null ? AppState.getShop().getId() : "");
        log.setSn(DeviceUtil.getSerialNumber());
        log.setMessage(message);
        log.setElement(new ArrayList<>());
        log.getElement().addAll(ElementProvider.getElements());
        log.getElement().addAll(OrderHelper.collectNetworkStatus());

        String filePrefix = AppConfig.filePrefix;
        String fileDir = AppConfig.storageDir;
        String day;
        // SimpleDateFormat is not thread-safe, so concurrent callers take turns resetting the
        // shared Date to now and formatting it as yyyyMMdd.
        synchronized (DATE_FORMAT) {
            today.setTime(System.currentTimeMillis());
            day = DATE_FORMAT.format(today);
        }
        // A non-null file prefix switches the name to the device serial; otherwise it is
        // exception_d plus the day and .log, so each day gets its own file.
        String filePath = "/" + (filePrefix != null ? DeviceUtil.getSerialNumber() : "exception")
                + "_d" + day + ".log";
        // 依次写入各字段
        FileUtil.writeFile(fileDir, filePath,
                FileLogWriter.formatSeriesRecord(fileDir, filePath,
                FileLogWriter.formatSeriesRecord(fileDir, filePath,
                FileLogWriter.formatSeriesRecord(fileDir, filePath,
                FileLogWriter.formatSeriesRecord(fileDir, filePath,
                FileLogWriter.formatSeriesRecord(fileDir, filePath,
                "Time:   " + DateUtil.formatTime(log.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n", true,
                "VCode:  ").append(log.getVersionCode()).append("\n").toString(), true,
                "VName:  ").append(log.getVersionName()).append("\n").toString(), true,
                "ShopId: ").append(log.getShopId()).append("\n").toString(), true,
                "SN:     ").append(log.getSn()).append("\n").toString(), true,
                "Message:").append(log.getMessage()).append("\n").toString(), true);
        // The first element carries the Element: label; later ones get eight spaces so their
        // values line up under it.
        for (int i = 0; i < log.getElement().size(); i++) {
            FileUtil.writeFile(fileDir, filePath, (i == 0 ? "Element:" : "        ") + log.getElement().get(i) + "\n", true);
        }
        FileUtil.writeFile(fileDir, filePath, "\n", true);
        BaseDao.insert(BaseDao.getDaoSession().getExceptionLogDao(), log);
        OrderHelper.logDebug("onEvent->message:" + message + "->list:" + null);
    }
}
