package app.dialog;

import android.app.DownloadManager;
import android.content.Context;

/**
 * State of one DownloadManager download: what to fetch, where it goes, and who hears about it.
 * UpdateAppDialog fills it and enqueues the request; DownloadProgressTask polls it.
 */
public final class DownloadHelper {

    /** Download events; onProgress gets the bytes downloaded so far. */
    public interface OnDownloadListener {
        void onPrepare();

        void onProgress(long progress);

        void onSuccess(String path);

        void onError(Throwable th);
    }

    public final Context context;
    public final String url;
    public final String fileName;
    public String title;
    public String description;
    public String filePath;
    public OnDownloadListener listener;
    public DownloadManager downloadManager;
    public long downloadId;

    public DownloadHelper(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }
}
