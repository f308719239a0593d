/*
 * A mix of static helpers with one small routing singleton on top. The helpers cover geometry,
 * clamping and rounding, decimal arithmetic, paging Bundle comparison, a per-department stock
 * lookup, coroutine and character helpers, and an app-op permission check. A greenDAO schema
 * migration backs tables up into temporary copies, recreates them from each DaoConfig, and copies
 * the surviving columns back, using the table-existence and column-listing helpers. The routing
 * part is reached through getInstance, which throws until the shared initialized flag is true. It
 * turns a path into a Postcard, resolves providers through LogisticsCenter and hands navigation to
 * ARouter. The file also holds attribute id arrays and coroutine marker symbols.
 */
package router;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.internal.Symbol;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDeptStockDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDeptStockDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.MaterialDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import kotlin.reflect.KClass;

import kotlin.ranges.IntRange;

import kotlinx.coroutines.CompletedExceptionally;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.alibaba.android.arouter.utils.DefaultLogger;

import kotlin.Lazy;

import org.greenrobot.greendao.database.Database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.internal.DaoConfig;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.greendao.Property;

import androidx.core.app.AppOpsManagerCompat;

public class AppUtils {

    /**
     *  计算两点之间的真实距离
     * 以像素为单位
     */
    public static float intDistance(int pX1, int pY1, int pX2, int pY2){
        // Euclidean distance between two integer points, e.g. (0,0) and (3,4) give sqrt(9+16) =
        // 5.0. The squares and their sum are computed in int before the widening to double for
        // sqrt.
        return (float)(Math.sqrt((pX1 - pX2) * (pX1 - pX2) + (pY1 - pY2) * (pY1 - pY2)));
    }

    public static float distance(float pX1, float pY1, float pX2, float pY2){
        // Float version of the same formula; the float sum is widened to double for Math.sqrt and
        // narrowed back to float.
        return (float)(Math.sqrt((pX1 - pX2) * (pX1 - pX2) + (pY1 - pY2) * (pY1 - pY2)));
    }

    public static float clampFloat(float pValue, float pMin, float pMax){
        // The lower bound is tested first, so if pMin > pMax the result is pMin, e.g.
        // clampFloat(5, 10, 0) returns 10. A NaN value fails both comparisons and comes back
        // unchanged.
        if(pValue < pMin){
            return pMin;
        } else if(pValue > pMax){
            return pMax;
        } else {
            return pValue;
        }
    }

    public static int clampInt(int pValue, int pMin, int pMax){
        // Same rule as clampFloat: when the bounds are reversed, the lower-bound test wins, e.g.
        // clampInt(5, 10, 0) returns 10.
        if(pValue < pMin){
            return pMin;
        } else if(pValue > pMax){
            return pMax;
        } else {
            return pValue;
        }
    }

    public static boolean equalPagingBundles(Bundle codeInputBundle, Bundle pagerBundle) {
        // Compares only the PAGE and PAGE_SIZE extras, with -1 as the value of a missing key. A
        // null Bundle counts as equal to one that has neither key, e.g. null versus an empty
        // Bundle gives true.
        if (codeInputBundle == pagerBundle) {
            return true;
        } else if (codeInputBundle == null) {
            return pagerBundle.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && pagerBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        } else if (pagerBundle == null) {
            return codeInputBundle.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && codeInputBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        // Both bundles are non-null here, so equality means both extras match, e.g. PAGE 2/SIZE 20
        // against PAGE 2/SIZE 10 gives false.
        return (codeInputBundle.getInt("android.media.browse.extra.PAGE", -1)
                        == pagerBundle.getInt("android.media.browse.extra.PAGE", -1)
                ) && (codeInputBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                        == pagerBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                );
    }

    public static BigDecimal multiplyToScale2(double a, double b) {
        // Each double goes through its shortest decimal string, so 1.005 becomes exactly 1.005
        // rather than its binary expansion. Multiplied by 1, it rounds HALF_UP to 1.01.
        return (new BigDecimal(String.valueOf(a)))
                .multiply(new BigDecimal(String.valueOf(b)))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     *  四舍五入取整（远离零方向）
     */
    public static int roundToInt(float pValue) {
        // Adds ±0.5 and then truncates toward zero, so halves move away from zero: 2.5 → 3.0 → 3,
        // -2.5 → -3.0 → -3, and -2.4 → -2.9 → -2.
        return (int)(pValue + ((pValue < 0.0f) ? -0.5f : 0.5f));
    }

    public static BigDecimal subtractToScale(double a, double b, int scale) {
        // Same string-based BigDecimal conversion as multiplyToScale2, with a caller-chosen scale.
        // For example, 0.3 - 0.1 at scale 2 gives exactly 0.20.
        return (new BigDecimal(String.valueOf(a)))
                .subtract(new BigDecimal(String.valueOf(b)))
                .setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static final double getMaterialDeptStock(final MaterialDto material, final String selectedDept) {
        // The query filters on both the material id and the department id. ExtUtilKt.queryUnique
        // then turns the builder into a single row or null.
        final QueryBuilder<MaterialDeptStockDto> materialDeptsByDeptQB =
                BaseDao.getDaoSession().getMaterialDeptStockDtoDao().queryBuilder();
        materialDeptsByDeptQB.where(
                MaterialDeptStockDtoDao.Properties.MaterialId.eq(material.getMaterialId()),
                new WhereCondition[]{MaterialDeptStockDtoDao.Properties.DeptId.eq(selectedDept)}
        );
        final MaterialDeptStockDto materialStock = (MaterialDeptStockDto) ExtUtilKt.queryUnique(materialDeptsByDeptQB);
        // A material with no stock row for that department reads as 0.0 rather than failing.
        final double materialDeptStock = materialStock != null ? materialStock.getStockQuantity() : 0.0;
        return materialDeptStock;
    }

    /** 数值数组相加 */
    public static int sumOf(int[] mRgbAr) {
        // An empty array sums to 0; the int total wraps silently past Integer.MAX_VALUE.
        int sum = 0;
        for (int i = 0, lenI = mRgbAr.length; i < lenI; i++) {
            sum += mRgbAr[i];
        }
        return sum;
    }

    /**
     * Only a CompletedExceptionally with a non-null cause is replaced by that cause. Any other
     * value, including one without a cause, is returned unchanged.
     */
    public static final Object unwrapValue(Object value) {
        CompletedExceptionally exceptionHolder = (CompletedExceptionally)(value instanceof CompletedExceptionally ? value : null);
        if (exceptionHolder != null) {
            Throwable exceptionCause = exceptionHolder.cause;
            if (exceptionCause != null) {
                value = exceptionCause;
            }
        }

        return value;
    }

    public static final Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // Only a ContinuationImpl can supply its intercepted continuation. Any other continuation
        // is returned as it was passed in.
        ContinuationImpl continuationImpl = !(continuation instanceof ContinuationImpl) ? null : (ContinuationImpl)continuation;
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted();
        }

        return continuation;
    }

    public static  final boolean isBlankChar(char c) {
        // isWhitespace covers tab, newline and ordinary spaces but excludes non-breaking spaces.
        // isSpaceChar adds the Unicode space separators such as U+00A0, so both kinds count as
        // blank.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final boolean equalsIgnoreCase(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upperCaseA = Character.toUpperCase(a);
            char upperCaseB = Character.toUpperCase(b);
            // Comparing the upper-case forms and then their lower-case forms also matches
            // characters that only agree after lower-casing. This is the same two-step rule
            // String.regionMatches uses when ignoring case.
            return upperCaseA == upperCaseB || Character.toLowerCase(upperCaseA) == Character.toLowerCase(upperCaseB);
        }
    }

    public static final Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass,
                                                 Function0 storeProducer, Function0 defaultViewModelProducer) {
        // ViewModelLazy asks the two producers for the store and factory only on first access,
        // then caches the ViewModel it obtains.
        return new ViewModelLazy<>(viewModelClass, storeProducer, defaultViewModelProducer);
    }

    public static final Continuation createCoroutineUnintercepted(Function2 block, Object receiver,
                                                                 Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A block that is already a BaseContinuationImpl creates its own continuation. Other
        // blocks are wrapped by the standard library.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl)block).create(receiver, completion);
        } else {
            return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        }
    }

    /**
     * 判断应用是否拥有该权限(该权限在AndroidManifest中有注册)
     * 返回值：0 已授权，-1 未授权，-2 被 AppOps 拒绝
     */
    public static int checkAppOpPermission(Context context, String permission) {
        // Result codes: -1 when the runtime permission is missing or the uid has no package, 0
        // when granted with no app-op or an allowed one, -2 when the app-op mode is anything other
        // than MODE_ALLOWED.
        final int pid = android.os.Process.myPid();
        final int uid = android.os.Process.myUid();
        final String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return -1;
        }

        String opName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Before API 23, opName stays null, so a granted manifest permission is enough and 0
            // is returned.
            opName = AppOpsManager.permissionToOp(permission);
        }
        if (opName == null) {
            return 0;
        }
        int result;
        String opPkgName;
        if (packageName == null) {
            // Without a package name, the first package registered for the uid stands in for it. A
            // uid with no packages is reported as not granted.
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            opPkgName = packages[0];
        } else {
            opPkgName = packageName;
        }

        // 仅在检查本应用自身时使用 Api29 的双重校验
        if (android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), opPkgName)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final AppOpsManager  appOpsManager = context.getSystemService(AppOpsManager.class);
            // Outside a binder transaction, Binder.getCallingUid() is this process's own uid. Only
            // if that check is allowed is the op checked again for uid with the context's op
            // package name, and the second result decides.
            result = appOpsManager.checkOpNoThrow(opName, Binder.getCallingUid(), opPkgName);

            if (result == AppOpsManager.MODE_ALLOWED) {
                result =
                        appOpsManager.checkOpNoThrow(
                                opName,
                                uid,
                                context.getOpPackageName());
            }
        }
        else {
            // The compat call notes the operation on behalf of opPkgName without throwing, instead
            // of only checking it.
            result = AppOpsManagerCompat.noteProxyOpNoThrow(context, opName, opPkgName);
        }
        // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all map to -2.
        return result == AppOpsManager.MODE_ALLOWED ? 0 : -2;
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive. For example, 37 throws an IllegalArgumentException whose
        // message ends with the range 2..36.
        if (2 <= radix && radix < 37) {
            return radix;
        } else {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
    }

    public static void checkNotNull(Object value, String parameterName) {
        if (value == null) {
            // Throws IllegalStateException rather than NullPointerException; the message is the
            // parameter name followed by " is null".
            throw new IllegalStateException(parameterName + " is null");
        }
    }

    public static List getTableColumns(Database db, String tableName) {
        Cursor cursor = null;
        List columns = null;
        try {
            // "limit 0" returns no rows, but the cursor still carries the table's column names, so
            // the schema is read without scanning data.
            String cmd = "SELECT * FROM " + tableName + " limit 0";
            cursor = db.rawQuery(cmd, null);
            if (null != cursor && cursor.getColumnCount() > 0) {
                String[] names = cursor.getColumnNames();
                // Arrays.asList gives a fixed-size list over the name array, so callers can read
                // and search it but not add to it.
                columns = Arrays.asList(names);
            }
        } catch (Exception ex) {
            // Any failure, such as a missing table, is only printed; the method then returns an
            // empty list.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed in finally on both the success and the exception path.
                cursor.close();
            }
        }
        // Callers never receive null: no columns or an error both give an empty ArrayList.
        if (columns == null) {
            columns = new ArrayList<>();
        }
        return columns;
    }

    /**
     * Three passes over all classes: back up every existing table, then drop and recreate every
     * table, then restore every backup. All backups must exist before the first DROP, and every
     * new table must exist before any restore.
     */
    public static void migrate(Database db, Class... classes) {
        String backupTabName;
        String tableName;
        // 遍历所有表，生成临时表
        for (int i = 0; i < classes.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, classes[i]);
            tableName = daoConfig.tablename;
            // 检查旧表是否存在
            if (tableExists(db, false, tableName)) {
                /*
                下方语句将原表复制到临时表
                CREATE TEMPORARY TABLE this_is_a_temp_copy_table AS
                SELECT * FROM this_is_a_real_table;
                 */
                // 首先为要备份的table构造临时表名
                backupTabName = null;
                try {
                    backupTabName = daoConfig.tablename + "_TEMP";
                    // An earlier _TEMP copy is dropped first, so CREATE ... AS SELECT never
                    // collides with leftovers in this connection.
                    db.execSQL("DROP TABLE IF EXISTS " + backupTabName + ";");
                    // The copy is a SQLite temporary table, so it lives in sqlite_temp_master and
                    // disappears when the connection closes.
                    db.execSQL("CREATE TEMPORARY TABLE " + backupTabName +
                            " AS SELECT * FROM " + tableName + ";");
                } catch (SQLException e) {
                    // A failed backup is only logged. Migration carries on, and that table's old
                    // rows are lost when it is dropped in the next pass.
                    Log.e("MigrationHelper", "【Failed to generate temp table】" + backupTabName, e);
                }
            }
        }

        // drop old tables and re-create them
        for (int i = 0; i < classes.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, classes[i]);
            // Expands to DROP TABLE IF EXISTS "tablename", so a table that never existed does not
            // raise an error.
            db.execSQL(String.format("DROP TABLE %s\"%s\"", "IF EXISTS ", daoConfig.tablename));
            StringBuilder createSQLCopy = new StringBuilder();
            createSQLCopy.append("CREATE TABLE ").append("")
                    .append(daoConfig.tablename);
            StringBuilder insertSQL = new StringBuilder(" (");
            for (int j = 0; j < daoConfig.properties.length; j++) {
                final Property freshProp = daoConfig.properties[j];
                // Each column becomes a quoted name plus its type and default, e.g. a String
                // property NAME gives "NAME" TEXT DEFAULT '',.
                insertSQL.append(String.format("\"%s\" %s,", freshProp.columnName, engineDefault(freshProp)));
            }
            if (daoConfig.properties.length > 0) {
                // Strips the trailing comma left by the loop; it is guarded so a property-less
                // config does not delete the opening parenthesis.
                insertSQL.deleteCharAt(insertSQL.length() - 1); // 删除最后一个","
            }
            insertSQL.append("); ");
            createSQLCopy.append(insertSQL.toString());
            db.execSQL(createSQLCopy.toString());
        }

        // restore data
        String backupTableName;
        for (int i = 0; i < classes.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, classes[i]);
            tableName = daoConfig.tablename;
            backupTableName = daoConfig.tablename.concat("_TEMP");
            // Backups are searched in sqlite_temp_master because pass one created them as
            // TEMPORARY tables.
            if (tableExists(db, true, backupTableName)) {
                try {
                    // 获取临时表中的字段
                    List<String> tempColumns = getTableColumns(db, backupTableName);
                    // 从当前表中获取字段
                    List<String> currentTableColumns = new ArrayList<>(tempColumns.size());
                    // Keeps only columns present in both the backup and the new schema. For
                    // example, old (A,B) and new (A,C) copy just A; C takes its default and B is
                    // discarded.
                    for (int j = 0; j < daoConfig.properties.length; j++) {
                        final String freshColumn = daoConfig.properties[j].columnName;
                        if (tempColumns.contains(freshColumn)) { currentTableColumns.add(freshColumn); }
                    }
                    // When no column survives, nothing is inserted, but the backup is still
                    // dropped.
                    if (currentTableColumns.size() > 0) {
                        final String columnSQL = TextUtils.join(",", currentTableColumns);
                        StringBuilder restoreDataString = new StringBuilder();
                        restoreDataString.append("INSERT INTO ")
                                .append(tableName)
                                .append(" (")
                                .append(columnSQL)
                                .append(") SELECT ")
                                .append(columnSQL)
                                .append(" FROM ").append(backupTableName).append(";");
                        // INSERT ... SELECT copies every row of the shared columns in one
                        // statement.
                        db.execSQL(restoreDataString.toString());
                    }
                    // The DROP sits inside the same try, so if the insert fails the backup stays
                    // in place for the rest of the connection.
                    db.execSQL("DROP TABLE " + backupTableName);
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "【Failed to restore data from temp table 】" + backupTableName, e);
                }
            }
        }
    }

    private static String engineDefault(Property freshProp) {
        String options = "";
        // Maps a property's Java type to a SQLite column type and default. Boolean, Integer, Long,
        // Byte and Date give INTEGER DEFAULT (0); Float and Double give REAL DEFAULT (0); byte[]
        // gives BLOB with no default; any other type gives TEXT DEFAULT ''.
        Class<?> type = freshProp.type;
        if (type.equals(byte[].class)) {options = "BLOB";}
        else if (type.equals(String.class)) {options = "TEXT DEFAULT ''";}
        else if (type.equals(Boolean.TYPE) || type.equals(Boolean.class)) {options = "INTEGER DEFAULT (0)";}
        else if (type.equals(Integer.TYPE) || type.equals(Integer.class) ||
                type.equals(Long.TYPE) || type.equals(Long.class) ||
                type.equals(Date.class) || type.equals(Byte.class)) {options = "INTEGER DEFAULT (0)";}
        else if (type.equals(Float.TYPE) || type.equals(Float.class) ||
                type.equals(Double.TYPE) || type.equals(Double.class)) {options = "REAL DEFAULT (0)";}
        else {options = "TEXT DEFAULT ''";}
        // The primary-key marker goes after the default, e.g. a Long id gives INTEGER DEFAULT (0)
        // PRIMARY KEY.
        if (freshProp.primaryKey) {options += " PRIMARY KEY";}
        return options;
    }

    /**
     * 检查给定名字的表是不是存在于数据库
     */
    public static boolean tableExists(Database db, boolean isTemp, String tableName) {
        // A null database or an empty name answers false without querying.
        if (db == null) {return false;}
        if (TextUtils.isEmpty(tableName)) {return false;}
        // Temporary tables are listed only in sqlite_temp_master, regular tables only in
        // sqlite_master, so the caller picks the catalog.
        String tables = isTemp ? "sqlite_temp_master" : "sqlite_master";
        String sql2 = "SELECT COUNT(*) FROM " + tables + " WHERE type = ? AND name = ?";
        Cursor cursor = null;
        int count = 0;
        try {
            // The table name is bound as a parameter, and the type filter excludes views and
            // indexes that share the name.
            cursor = db.rawQuery(sql2, new String[]{"table", tableName});
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception ex) {
            // Query errors are printed and leave count at 0, so they read as "table does not
            // exist".
            ex.printStackTrace();
        } finally {
            if (cursor != null) {cursor.close();}
        }
        return count > 0;
    }

    /**
     * 使用单例模式返回ARouter中的唯一对象
     */
    public static AppUtils getInstance() {
        // Until the static initialized flag is true, every call throws InitException. After that,
        // double-checked locking on the volatile instance creates exactly one AppUtils.
        if (!initialized) {throw new InitException("ARouter::Init::Invoke init(context) first!");} else {
            if (instance == null) {
                synchronized (AppUtils.class) {
                    if (instance == null) {instance = new AppUtils();}
                }
            }
            return instance;
        }
    }

    /**
     * 根据路径构建路由信息，分组取路径中前两个 '/' 之间的部分
     *
     * @param path path
     * @return postcard
     */
    public Postcard buildPostcard(String path) {
        Objects.requireNonNull(ARouter.getInstance());
        if (TextUtils.isEmpty(path)) {
            throw new HandlerException("ARouter::Parameter is invalid!");
        }
        // Going through getInstance means this also throws InitException when initialized is
        // false. A registered PathReplaceService may rewrite the path before the group is taken
        // from it.
        PathReplaceService pathReplaceService = (PathReplaceService) getInstance().getProvider(PathReplaceService.class);
        if (pathReplaceService != null) {
            path = pathReplaceService.forString(path);
        }
        // Checked again after replacement, because the service can return an empty path or one
        // without a leading slash.
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
            throw new HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }
        String group;
        try {
            // The group is the text between the first two slashes: "/app/main" gives "app". A path
            // such as "/app" has no second slash, so indexOf returns -1 and substring throws. That
            // exception is logged, group becomes null, and the check below throws HandlerException.
            group = path.substring(1, path.indexOf("/", 1));
            // "//main" yields an empty group. The HandlerException thrown here is caught just
            // below, logged, and ends up as the "Parameter is invalid" failure further down.
            if (TextUtils.isEmpty(group)) {
                throw new HandlerException("ARouter::Extract the default group failed! There's nothing between 2 '/'!");
            }
        } catch (Exception e) {
            ILogger routerLogger = ARouter.logger;
            String message = "Failed to extract default group! " + e.getMessage();
            ((DefaultLogger) routerLogger).warning("ARouter::", message);
            group = null;
        }
        // Every extraction failure reaches here with group null, so bad paths always end in
        // HandlerException and never produce a Postcard.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(group)) {
            throw new HandlerException("ARouter::Parameter is invalid!");
        }
        // The Postcard holds only the path and its group; route details are filled in later during
        // navigation.
        return new Postcard(path, group);
    }

    /**
     * 路由核心导航方法
     *
     * @param context context
     * @param postcard 发现信息
     * @param requestCode requestCode
     * @param callback cb
     * @return Object
     */
    public Object navigate(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
        // Pretreatment, route completion, lost/found callbacks, the degrade service and the
        // interceptor chain all run inside ARouter's own navigation.
        return ARouter.getInstance().navigation(context, postcard, requestCode, callback);
    }

    /**
     * 获取提供商的实例
     *
     * @param service serviceClass
     * @return 服务实例，未找到时返回 null
     */
    public Object getProvider(Class service) {
        // Looks up the provider route by the service's fully qualified name first, then by its
        // simple name, e.g. com.x.FooService and then FooService.
        Objects.requireNonNull(ARouter.getInstance());
        try {
            Postcard postcard = LogisticsCenter.buildProvider(service.getName());
            if (postcard == null) {
                postcard = LogisticsCenter.buildProvider(service.getSimpleName());
            }
            if (postcard != null) {
                // completion fills in the route's target and creates the provider instance, which
                // getProvider() then returns.
                postcard.setContext(BaseAppliction.context);
                LogisticsCenter.completion(postcard);
                return postcard.getProvider();
            }
        } catch (NoRouteFoundException ex) {
            // A missing route is logged and gives null; any other exception from LogisticsCenter
            // propagates to the caller.
            ILogger routerLogger = ARouter.logger;
            String message = ex.getMessage();
            ((DefaultLogger) routerLogger).warning("ARouter::", message);
        }
        return null;
    }

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance and the
     * latest value of the flag from any thread.
     */
    public static volatile boolean initialized;
    public static volatile AppUtils instance;
    public static ILogger logger;

    /**
     * Attribute id arrays in styleable form; an id's position in an array is the index a
     * TypedArray obtained with that array uses for its value. Several arrays pair a platform
     * android.R.attr id with an app R.attr id of the same name.
     */
    public static final int[] navActionAttrs = {
            android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop,
            R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive
    };

    public static final int[] navArgumentAttrs = {
            android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable
    };

    public static final int[] navDeepLinkAttrs = {
            android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri
    };

    public static final int[] navStartDestinationAttrs = { R.attr.startDestination };

    public static final int[] navNavigatorAttrs = {
            android.R.attr.label, android.R.attr.id
    };

    public static final int[] navActivityAttrs = {
            android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage
    };

    public static final int[] navGraphRefAttrs = { R.attr.navGraph };

    public static final int[] navHostAttrs = { R.attr.graph };

    public static final int[] colorLStarAttrs = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
    };

    public static final int[] fontProviderAttrs = {
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };

    public static final int[] fontAttrs = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
    };

    public static final int[] gradientAttrs = {
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
    };

    public static final int[] gradientColorAttrs = {
            android.R.attr.color,
            android.R.attr.offset
    };

    /**
     * Distinct marker objects compared by reference; the string given to each Symbol only labels
     * it.
     */
    public static final Symbol completingAlreadySymbol = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildrenSymbol = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetrySymbol = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancelSymbol = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealedSymbol = new Symbol("SEALED");
}
