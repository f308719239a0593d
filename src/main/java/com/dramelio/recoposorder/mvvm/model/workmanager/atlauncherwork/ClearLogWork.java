/*
 * WorkManager worker that prunes diagnostics older than 30 days in two sequential blocks. The
 * first deletes uploaded ExceptionLog rows through greenDAO in one transaction. The second deletes
 * files under AppConfig.logPath whose name carries a date after "_d" that falls before the cutoff,
 * and then Success is returned.
 */
package com.dramelio.recoposorder.mvvm.model.workmanager.atlauncherwork;

import app.lan.sync.OrderHelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLog;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ExceptionLogDao;

import filter.LogFileFilter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;

import kotlin.coroutines.Continuation;

import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.NotNull;

public final class ClearLogWork extends CoroutineWorker {

    public ClearLogWork(
            @NonNull
            Context context, @NonNull WorkerParameters params
    ) {
        super(context, params);
    }

    @Nullable
    @Override
    public Object doWork(@NotNull Continuation<? super ListenableWorker.Result> $completion) {

        // 清理数据库异常日志

        {
            OrderHelper.logTestInfo("开始清理数据库日志...");
            ExceptionLogDao exceptionLogDao = BaseDao.getDaoSession().getExceptionLogDao();

            long currentTimeMillis = System.currentTimeMillis();
            // 86400 * 30 is 2,592,000 as an int, and 1000L makes the product the long
            // 2,592,000,000; in int math it would exceed 2,147,483,647 and wrap negative.
            long before = currentTimeMillis - 86400 * 30 * 1000L;

            QueryBuilder<ExceptionLog> queryBuilder = exceptionLogDao.queryBuilder();
            // Rows older than before that are already uploaded (UploadStatus 1).
            queryBuilder.where(ExceptionLogDao.Properties.Time.lt(before),
                    ExceptionLogDao.Properties.UploadStatus.eq(1)
            );
            List list = queryBuilder.list();


            OrderHelper.logTestInfo("清理的日志条数:" + list.size());

            List<ExceptionLog> list1 = (List<ExceptionLog>) list;
            for (ExceptionLog log : list1) {
                OrderHelper.logTestInfo("删除-> " + log.getId() + ' ' + log.getMessage());
            }

            // No transaction is opened when no row matched.
            if (!list.isEmpty()) {
                BaseDao.deleteInTx(exceptionLogDao, list);
            }

            OrderHelper.logTestInfo("清理数据库日志Done.");
        }

        {
            // 清理日志文件
            OrderHelper.logTestInfo("开始清理日志文件...");
            String logPath = AppConfig.logPath;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);

            try {
                File root = new File(logPath);
                // listFiles gives null when logPath is not a readable directory, and the null
                // check then skips the whole file block.
                File[] files = root.listFiles(LogFileFilter.INSTANCE);
                if (files != null) {
                    for (File it : files) {
                        // Each file has its own try, so a missing or bad date only skips that
                        // file; if "_d" is absent, indexOf gives -1 and startIndex is 1.
                        try {
                            String name = it.getName();
                            int startIndex = name.indexOf("_d") + 2;
                            // Eight characters in yyyyMMdd form; if indexOf returns 10, startIndex is
                            // 12 and characters 12 to 19 are read.
                            int endIndex = startIndex + 8;
                            String name1 = it.getName();
                            String substring = name1.substring(startIndex, endIndex);

                            OrderHelper.logTestInfo(substring);
                            Date date = simpleDateFormat.parse(substring);
                            // SimpleDateFormat.parse throws rather than returning null on bad
                            // input, so this fallback only guards null and would keep the file.
                            long fileDate = date != null ? date.getTime() : System.currentTimeMillis();
                            Date today = new Date();
                            // Zeroing the time fields gives local midnight today, so the cutoff
                            // moves in whole days.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(today);
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            long todayDate = calendar.getTime().getTime();
                            // Strict less-than: a file dated exactly 30 days back parses to the
                            // same midnight as the cutoff and is kept, while one dated 31 days
                            // back is deleted.
                            boolean calcTime = fileDate < todayDate - 30 * 86400 * 1000L;
                            if (calcTime) {
                                OrderHelper.logTestInfo(it.getName() + " 删除成功");
                                it.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            OrderHelper.logTestInfo("清理日志文件Done.");
        }
        // Only the file block catches exceptions; a failure in the database block leaves doWork
        // before this line.
        return new ListenableWorker.Result.Success();
    }
}
