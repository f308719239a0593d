/*
 * Runs on a Timer and polls DownloadManager for the download whose id is in the DownloadHelper.
 * While the download runs, each run reports the bytes so far. On success, failure, a missing
 * download or an exception, the task cancels itself so later runs stop, and reports the end once
 * to the listener.
 */
package app.dialog;

import android.app.DownloadManager;
import android.database.Cursor;

import java.io.File;
import java.util.TimerTask;

/**
 * Polls the download of a DownloadHelper: reports the bytes so far, then success with the file
 * path or an error, and stops polling once the download has ended.
 */
public final class DownloadProgressTask extends TimerTask {
    public final DownloadHelper helper;
    public final File target;

    public DownloadProgressTask(DownloadHelper helper, File target) {
        this.helper = helper;
        this.target = target;
    }

    @Override
    public void run() {
        DownloadManager manager = helper.downloadManager;
        DownloadHelper.OnDownloadListener listener = helper.listener;
        if (manager == null) {
            // Cancel comes before reporting. cancel only stops later runs, so this run still
            // returns right after.
            cancel();
            if (listener != null) {
                listener.onError(new IllegalStateException("DownloadManager is not available"));
            }
            return;
        }
        Cursor cursor = null;
        try {
            cursor = manager.query(new DownloadManager.Query().setFilterById(helper.downloadId));
            // An empty cursor means DownloadManager has no download with this id.
            if (cursor == null || !cursor.moveToFirst()) {
                cancel();
                if (listener != null) {
                    listener.onError(new IllegalStateException("download " + helper.downloadId + " not found"));
                }
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            long downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                cancel();
                if (listener != null) {
                    listener.onProgress(downloaded);
                    // The path reported is target's, not one read from the cursor, so target has
                    // to be the file the request writes to.
                    listener.onSuccess(target.getAbsolutePath());
                }
            } else if (status == DownloadManager.STATUS_FAILED) {
                cancel();
                int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                if (listener != null) {
                    listener.onError(new IllegalStateException("download failed, reason " + reason));
                }
            } else if (listener != null) {
                listener.onProgress(downloaded);
            }
        } catch (Exception e) {
            cancel();
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            // The cursor is closed on every path, including the early returns inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
