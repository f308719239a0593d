/*
 * Handles uncaught exceptions by recording the crash and then restarting the app. The stack trace
 * is split into lines. When a log directory is configured, those lines go into an ExceptionLog
 * together with version, shop, serial, diagnostic and network details. That log is appended to a
 * per-day text file and inserted into the database. Either way, it then relaunches SplashActivity
 * in a fresh task and kills its own process.
 */
package app.crash;

import app.config.AppConfig;
import app.state.AppState;
import app.diagnostics.ElementProvider;
import app.lan.sync.OrderHelper;

import android.content.Context;
import android.content.Intent;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog;
import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;
import com.dramelio.recoposorder.mvvm.view.util.VersionUtil;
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
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 日志文件日期格式化
     */
    public static final SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
    /**
     * 最后一次日志生成时间
     */
    public static final Date lastCrashDate = new Date();

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        List<String> element = new ArrayList<>();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        e.printStackTrace(ps);
        String[] strings = os.toString().split("\\n");

        // Only multi-line traces are kept; a single-line trace adds nothing, so the element list
        // then holds just the diagnostic entries added later.
        if (strings.length > 1) {
            element.addAll(Arrays.asList(strings));
        }

        String sn = AppConfig.serialNumber;
        String crashPath = AppConfig.logDirectory;

        // With no log directory nothing is written or stored, but the restart below still runs.
        if (crashPath != null) {
            ExceptionLog log = new ExceptionLog();
            log.setId(DeviceUtil.generateUuid());
            log.setTime(System.currentTimeMillis());
            log.setVersionCode((int) VersionUtil.getVersionCode(ActivityStack.getContext()));
            log.setVersionName(VersionUtil.getVersionName(ActivityStack.getContext()));
            log.setShopId(AppState.getShop() != null ? AppState.getShop().getId() : "");
            log.setSn(DeviceUtil.getSerialNumber());
            log.setMessage("Crash: " + e.toString());
            log.setElement(element);
            log.getElement().addAll(ElementProvider.getElements());
            log.getElement().addAll(OrderHelper.collectNetworkStatus());

            // 生成文件名
            String dayString;
            // SimpleDateFormat is not safe for concurrent use, and lastCrashDate is one shared
            // mutable instance, so both are used under the format's lock. CrashLogger uses its own
            // separate pair.
            synchronized (fileDateFormat) {
                Date date = lastCrashDate;
                date.setTime(System.currentTimeMillis());
                dayString = "_d" + fileDateFormat.format(date);
            }
            // One file per day, named "_dyyyyMMdd.log" after the prefix. Each write appends, so
            // several crashes on the same day end up in the same file.
            String fileName = "/" + (sn != null ? DeviceUtil.getSerialNumber() : "exception") + dayString + ".log";
            // 写入日志文件
            FileUtil.writeText(crashPath, fileName, "Time:   " + DateUtil.format(log.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n", true);
            FileUtil.writeText(crashPath, fileName, "VCode:  " + log.getVersionCode() + "\n", true);
            FileUtil.writeText(crashPath, fileName, "VName:  " + log.getVersionName() + "\n", true);
            FileUtil.writeText(crashPath, fileName, "ShopId: " + log.getShopId() + "\n", true);
            FileUtil.writeText(crashPath, fileName, "SN:     " + log.getSn() + "\n", true);
            FileUtil.writeText(crashPath, fileName, "Message:" + log.getMessage() + "\n", true);
            // The first element line carries the Element: label, and later lines are padded to the
            // same width so the block reads as one column.
            for (int i = 0; i < log.getElement().size(); i++) {
                String head = i == 0 ? "Element:" : "        ";
                FileUtil.writeText(crashPath, fileName, head + log.getElement().get(i) + "\n", true);
            }
            FileUtil.writeText(crashPath, fileName, "\n", true);

            BaseDao.insert(BaseDao.getDaoSession().getExceptionLogDao(), log);
        }


        Context context = ActivityStack.getContext();
        // 重新启动到启动页
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TASK discards the
        // existing task so the app starts over from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        // The restart has to be requested before this line, because nothing after the process is
        // killed runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
