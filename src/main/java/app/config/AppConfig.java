package app.config;

import android.os.Environment;

import com.melvitix.tool.BaseAppliction;

/**
 * Fixed ids, keys and storage paths of the app.
 */
public class AppConfig {

    /** Id of the separator line a cart can hold between products. */
    public static final String SPLIT_ID = "SPLIT_LINE";
    public static final String splitLineId = SPLIT_ID;

    /** Id of the product whose presence in a cart stops equal products from being merged. */
    public static final String SPECIAL_PRODUCT_ID = "SPECIAL_PRODUCT";

    /** Key of the text format used for the stored shop file and the login request. */
    public static final String secretKey = "Kp7rQx2mWz9Tb4Vn";

    /** Key of the text format used for the supervisor authorization request. */
    public static final String encodeKey = "Hd3sLf8yNc6Ju1Ge";

    public static String serialNumber;

    /** Name stem of the stored shop file; null selects the default names. */
    public static String filePrefix;

    /** App-private folder for the shop file and the log files; null before the application has a context. */
    public static String storageDir = BaseAppliction.context == null ? null : BaseAppliction.context.getFilesDir().getAbsolutePath();

    public static String logPath = storageDir;
    public static String logDirectory = logPath;
    /** App-specific external Download folder: where DownloadManager may write and the FileProvider's "downloads" root. */
    public static String downloadDir = BaseAppliction.context == null || BaseAppliction.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) == null
            ? null : BaseAppliction.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    public static String getLogDirectory() {
        return logDirectory;
    }
}
