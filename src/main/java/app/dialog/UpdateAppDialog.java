/*
 * Shows a non-cancelable dialog that downloads the APK described by a version info through the
 * Android DownloadManager, shows its progress and lets the user install it. The constructor builds
 * the dialog, wires Cancel, Download in background, Install and Retry, shows it, applies the
 * initial status and calls startDownload. startDownload either reuses a complete file of the
 * expected size or deletes it and enqueues a new request, then polls progress on a timer; outcomes
 * come back through a result callback that calls updateStatus and stores the file path in apkName.
 * The Install handler reads apkName and checks the file size again before starting an ACTION_VIEW
 * intent for the APK.
 */
package app.dialog;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import java.io.File;
import java.util.Timer;

import app.binding.SeekBarPanelBaseBinding;
import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;
import app.masterdevice.VersionDownloadCallback;
import kotlin.Unit;
import com.melvitix.tool.util.ActivityStack;
import com.melvitix.tool.util.FileUtil;
import com.melvitix.tool.widget.DialogHelper;
import app.config.AppConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class UpdateAppDialog {
    /**
     * Null until a download result arrives; afterwards the path passed back by that result, which
     * the Install handler opens.
     */
    public String apkName;
    public RecoPosOrderVersionInfo versionInfo;
    public final SeekBarPanelBaseBinding binding;
    public final DialogHelper dialog;
    /**
     * Application context, not the activity, used by startDownload for the string lookup, the
     * download service and the download callback.
     */
    public Context context;

    public UpdateAppDialog(Activity activity, RecoPosOrderVersionInfo versionInfo, int initialStatus) {
        this.versionInfo = versionInfo;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        SeekBarPanelBaseBinding updateBinding = (SeekBarPanelBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.dramelio.recoposorder.R.layout.dialog_update_app, null, false);
        this.binding = updateBinding;
        DialogHelper dialogHelper = new DialogHelper(activity, updateBinding.getRoot(), Gravity.CENTER);
        // TableFilter with kind 1 hides the keyboard of this binding's root when the dialog is
        // dismissed.
        dialogHelper.dialog.onDismissListener = new TableFilter(this, 1);
        dialogHelper.dialog.setCancelable(false);
        dialogHelper.cancelOnTouchOutside = false;
        dialogHelper.setSize(ExtUtilKt.dp2px(300), -2);
        dialogHelper.build();
        this.dialog = dialogHelper;
        Context applicationContext = activity.getApplicationContext();
        this.context = applicationContext;
        Button button = updateBinding.btnCancel;
        final class CancelClick extends Lambda implements Function1 {
            CancelClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                DialogHelper dialogHelper2 = UpdateAppDialog.this.dialog;
                if (dialogHelper2 != null && dialogHelper2.isShowing()) {
                    UpdateAppDialog.this.dialog.dismiss();
                }
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        }
        ExtUtilKt.onSingleClick(button, new CancelClick());
        Button button2 = updateBinding.btnDownloadOnBackground;
        final class BackgroundClick extends Lambda implements Function1 {
            BackgroundClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                // This handler only dismisses the dialog; it does not cancel the enqueued request
                // or the progress timer.
                DialogHelper dialogHelper2 = UpdateAppDialog.this.dialog;
                if (dialogHelper2 != null && dialogHelper2.isShowing()) {
                    UpdateAppDialog.this.dialog.dismiss();
                }
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        }
        ExtUtilKt.onSingleClick(button2, new BackgroundClick());
        Button button3 = updateBinding.btnInstall;
        final class InstallClick extends Lambda implements Function1 {
            InstallClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                // Before any result, apkName is built from the app name, a hyphen, the version
                // name and ".apk", e.g. version 2.1.0 gives the app name followed by "-2.1.0.apk".
                if (UpdateAppDialog.this.apkName == null) {
                    UpdateAppDialog.this.apkName = CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.app_name) + "-" + UpdateAppDialog.this.versionInfo.getVersionName() + ".apk";
                }
                String str = UpdateAppDialog.this.apkName;
                File file = new File(str);
                // Install only when the downloaded file matches the expected size
                if (file.exists()) {
                    long length = file.length();
                    Long size = UpdateAppDialog.this.versionInfo.getSize();
                    // A missing size or a length that differs, e.g. 3,000,000 bytes on disk
                    // against 5,000,000 expected, makes the click do nothing but call
                    // setClickLocked(view, false).
                    if (size != null && length == size.longValue()) {
                        Context contextA = ActivityStack.getContext();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context from
                        // ActivityStack is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(FileProvider.getUriForFile(contextA, contextA.getPackageName() + ".fileProvider", file), "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        contextA.startActivity(intent);
                    }
                }
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        }
        ExtUtilKt.onSingleClick(button3, new InstallClick());
        Button button4 = updateBinding.btnRetry;
        final class RetryClick extends Lambda implements Function1 {
            RetryClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                // Resetting to status 0 first shows only Download in background; startDownload
                // then reuses a complete file or deletes the partial one and downloads again.
                UpdateAppDialog.this.updateStatus(0);
                UpdateAppDialog.this.startDownload();
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        }
        ExtUtilKt.onSingleClick(button4, new RetryClick());
        // If the dialog already reports showing, the constructor returns without applying
        // initialStatus or starting a download.
        if (dialogHelper.isShowing()) {
            return;
        }
        dialogHelper.show();
        // Applied after show() because updateStatus ignores calls while not showing; startDownload
        // may replace it right away with status 1 when a complete file already exists.
        updateStatus(initialStatus);
        startDownload();
    }

    public final void startDownload() {
        Context downloadContext = this.context;
        RecoPosOrderVersionInfo info = this.versionInfo;
        final class DownloadResult extends Lambda implements Function3 {
            DownloadResult() {
                super(3);
            }

            @Override
            public Object invoke(Object status, Object path, Object throwable) {
                int intValue = ((Number) status).intValue();
                String filePath = (String) path;
                UpdateAppDialog.this.updateStatus(intValue);
                UpdateAppDialog.this.apkName = filePath;
                return Unit.INSTANCE;
            }
        }
        Function3<Integer, String, Throwable, Unit> onResult = new DownloadResult();
        final class DownloadProgress extends Lambda implements Function1 {
            DownloadProgress() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Progress is written only while the dialog shows; updateStatus(1) later pins the
                // bar at position 100.
                int iIntValue = ((Number) obj).intValue();
                UpdateAppDialog updateAppDialog = UpdateAppDialog.this;
                DialogHelper dialogHelper = updateAppDialog.dialog;
                if (dialogHelper != null && dialogHelper.isShowing()) {
                    updateAppDialog.binding.sbProgress.setPosition(iIntValue);
                }
                return Unit.INSTANCE;
            }
        }
        DownloadProgress onProgress = new DownloadProgress();
        // Same name pattern as the Install fallback, placed in AppConfig.downloadDir.
        String fileName = CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.app_name) + "-" + info.getVersionName() + ".apk";
        File file = new File(AppConfig.downloadDir, fileName);
        // File.length() returns 0 for a missing file, and the value is only compared once exists()
        // holds.
        long length = file.length();
        // A complete earlier download is reused instead of downloading again
        if (file.exists()) {
            Long size = info.getSize();
            if (size != null && length == size.longValue()) {
                // A reused file skips the request and the timer; the result reports status 1 with
                // its absolute path, which becomes apkName.
                onResult.invoke(1, file.getAbsolutePath(), null);
                return;
            }
        }
        // Reached for a missing file, a size mismatch or a null expected size; any leftover file
        // at that path is deleted before the new request is made.
        FileUtil.deleteFile(file.getAbsolutePath());
        DownloadHelper downloadHelper = new DownloadHelper(downloadContext, info.getUrl(), fileName);
        downloadHelper.description = downloadContext.getString(com.dramelio.recoposorder.R.string.download_notification_description_apk);
        downloadHelper.filePath = AppConfig.downloadDir;
        downloadHelper.listener = new VersionDownloadCallback(info, onProgress, downloadContext, onResult);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadHelper.url));
        // DownloadManager will not run this request while the device is roaming, and its
        // notification stays visible during the download.
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // With no title set, the notification title falls back to the file name.
        if (TextUtils.isEmpty(downloadHelper.title)) {
            downloadHelper.title = downloadHelper.fileName;
        }
        request.setTitle(downloadHelper.title);
        if (!TextUtils.isEmpty(downloadHelper.description)) {
            request.setDescription(downloadHelper.description);
        }
        request.setVisibleInDownloadsUi(true);
        File target;
        // filePath was just set to AppConfig.downloadDir, so the app-specific external Downloads
        // directory is used only when that is null.
        if (downloadHelper.filePath == null) {
            target = new File(downloadHelper.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadHelper.fileName);
        } else {
            target = new File(downloadHelper.filePath, downloadHelper.fileName);
        }
        request.setDestinationUri(Uri.fromFile(target));
        // filePath changes meaning here from the target directory to the full path of the target
        // file.
        downloadHelper.filePath = target.getAbsolutePath();
        if (downloadHelper.downloadManager == null) {
            downloadHelper.downloadManager = (DownloadManager) downloadHelper.context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // Without a DownloadManager service nothing is enqueued and onPrepare is skipped; the
        // timer below is scheduled either way.
        if (downloadHelper.downloadManager != null) {
            DownloadHelper.OnDownloadListener listener = downloadHelper.listener;
            if (listener != null) {
                listener.onPrepare();
            }
            // The id returned by enqueue is kept on the helper, which the polling task receives.
            downloadHelper.downloadId = downloadHelper.downloadManager.enqueue(request);
        }
        // Poll the download progress every 200 ms
        new Timer().schedule(new DownloadProgressTask(downloadHelper, target), 0L, 200L);
    }

    /** Status 0 = downloading, 1 = completed, 2 = failed; ignored while the dialog is not showing. */
    public final void updateStatus(int status) {
        DialogHelper dialogHelper = this.dialog;
        if (dialogHelper == null || !dialogHelper.isShowing()) {
            return;
        }
        // Status 0 clears the text and shows only Download in background.
        if (status == 0) {
            this.binding.sbProgress.setStatus(status);
            this.binding.tvSyncStatus.setText("");
            TextView textView = this.binding.tvSyncStatus;
            Preconditions.setTextColorRes(textView, com.dramelio.recoposorder.R.color.color_78ccee);
            this.binding.btnDownloadOnBackground.setVisibility(View.VISIBLE);
            this.binding.btnInstall.setVisibility(View.GONE);
            this.binding.btnCancel.setVisibility(View.GONE);
            this.binding.btnRetry.setVisibility(View.GONE);
            return;
        }
        // Status 1 moves the bar to 100 before marking it completed and shows only Install.
        if (status == 1) {
            DialogHelper dialogHelper2 = this.dialog;
            if (dialogHelper2 != null && dialogHelper2.isShowing()) {
                this.binding.sbProgress.setPosition(100);
            }
            this.binding.sbProgress.setStatus(status);
            this.binding.tvSyncStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.dialog_update_app_status_completed));
            TextView textView2 = this.binding.tvSyncStatus;
            Preconditions.setTextColorRes(textView2, com.dramelio.recoposorder.R.color.color_62c279);
            this.binding.btnDownloadOnBackground.setVisibility(View.GONE);
            this.binding.btnInstall.setVisibility(View.VISIBLE);
            this.binding.btnCancel.setVisibility(View.GONE);
            this.binding.btnRetry.setVisibility(View.GONE);
            return;
        }
        // Any other value, such as 3, leaves the view unchanged.
        if (status != 2) {
            return;
        }
        this.binding.sbProgress.setStatus(status);
        // Failure reuses the sync dialog's fail string and shows Cancel and Retry, hiding Install.
        this.binding.tvSyncStatus.setText(CommonUtils.getStringRes(com.dramelio.recoposorder.R.string.dialog_sync_data_status_fail));
        TextView textView3 = this.binding.tvSyncStatus;
        Preconditions.setTextColorRes(textView3, com.dramelio.recoposorder.R.color.color_ff4a4a);
        this.binding.btnDownloadOnBackground.setVisibility(View.GONE);
        this.binding.btnInstall.setVisibility(View.GONE);
        this.binding.btnCancel.setVisibility(View.VISIBLE);
        this.binding.btnRetry.setVisibility(View.VISIBLE);
    }
}
