/*
 * Records a caught exception without ending the app. Outside debug mode it builds an ExceptionLog
 * from the full stack trace plus version, shop, serial, diagnostic and network details. It appends
 * the log to the per-day file and inserts it into the database. It also fills
 * AppConfig.serialNumber when that is empty, so later readers of that field see the device serial.
 */
package app.crash;

import app.config.AppConfig;
import app.diagnostics.ElementProvider;
import app.lan.sync.OrderHelper;

import android.text.TextUtils;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.dramelio.recoposorder.mvvm.view.util.VersionUtil;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ActivityStack;
import com.melvitix.tool.util.DateUtil;
import com.melvitix.tool.util.DeviceUtil;
import com.melvitix.tool.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日志捕捉器
 */
public class CrashLogger {
    /**
     * 日志文件日期格式化
     */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
    /**
     * 最后一次日志生成时间
     */
    public static final Date crashDate = new Date();


    public static void logException(Throwable throwable) {
        // Debug mode skips logging entirely, so nothing reaches the file or the database.
        if (BaseAppliction.isDebugMode) {
            return;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        throwable.printStackTrace(ps);
        String[] strings = os.toString().split("\\n");
        // Unlike CrashHandler, every trace line is kept, even for a single-line trace. The
        // fixed-size Arrays.asList view is copied into an ArrayList so the later addAll calls can
        // grow it.
        List<String> element = new ArrayList<>(Arrays.asList(strings));
        if (TextUtils.isEmpty(AppConfig.serialNumber)) {
            AppConfig.serialNumber = DeviceUtil.getSerialNumber();
        }

        String sn = AppConfig.serialNumber;
        String crashPath = AppConfig.getLogDirectory();
        ExceptionLog log = new ExceptionLog();
        log.setId(DeviceUtil.generateUuid());
        log.setTime(System.currentTimeMillis());
        log.setVersionCode((int) VersionUtil.getVersionCode(ActivityStack.getContext()));
        log.setVersionName(VersionUtil.getVersionName(ActivityStack.getContext()));
        log.setShopId(ShopStorage.loadShop() != null ? ShopStorage.loadShop().getId() : "");
        log.setSn(AppConfig.serialNumber);
        // When getMessage returns null, the concatenation writes the text null after the prefix.
        log.setMessage("点菜宝客户端: " + throwable.getMessage());
        log.setElement(element);
        log.getElement().addAll(ElementProvider.getElements());
        log.getElement().addAll(OrderHelper.collectNetworkStatus());

        // 生成文件名
        String dayString;
        // Uses this class's own lock because SimpleDateFormat and the shared crashDate are not
        // safe for concurrent use; it does not contend with CrashHandler's formatter.
        synchronized (dayFormat) {
            Date date = crashDate;
            date.setTime(System.currentTimeMillis());
            dayString = "_d" + dayFormat.format(date);
        }
        // Since sn was filled above, the name uses the device serial unless the lookup gave null,
        // in which case the prefix is exception. All entries from one day append to a single file.
        String fileName = "/" + (sn != null ? DeviceUtil.getSerialNumber() : "exception") + dayString + ".log";
        // 写入日志文件
        FileUtil.writeText(crashPath, fileName, "Time:   " + DateUtil.format(log.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n", true);
        FileUtil.writeText(crashPath, fileName, "VCode:  " + log.getVersionCode() + "\n", true);
        FileUtil.writeText(crashPath, fileName, "VName:  " + log.getVersionName() + "\n", true);
        FileUtil.writeText(crashPath, fileName, "ShopId: " + log.getShopId() + "\n", true);
        FileUtil.writeText(crashPath, fileName, "SN:     " + log.getSn() + "\n", true);
        FileUtil.writeText(crashPath, fileName, "Message:" + log.getMessage() + "\n", true);
        for (int i = 0; i < log.getElement().size(); i++) {
            String head = i == 0 ? "Element:" : "        ";
            FileUtil.writeText(crashPath, fileName, head + log.getElement().get(i) + "\n", true);
        }
        FileUtil.writeText(crashPath, fileName, "\n", true);

        BaseDao.insert(BaseDao.getDaoSession().getExceptionLogDao(), log);
    }

}
