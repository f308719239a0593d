/*
 * Relays download events for an app update to the caller and then shows an update dialog. Progress
 * is turned into a percentage of the version's declared size. Success and error both move to the
 * main thread, pass a status code to errorCallback (1 with the file path, 2 with the throwable)
 * and open UpdateAppDialog with the same code. The dialog is attached to the Activity on top of
 * ActivityStack when it is alive. Otherwise a coroutine is launched in GlobalScope on the main
 * dispatcher to show it.
 */
package app.masterdevice;

import android.app.Activity;
import android.content.Context;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;
import com.melvitix.tool.util.ActivityStack;

import app.dialog.UpdateAppDialog;

import app.dialog.DownloadHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

public final class VersionDownloadCallback implements DownloadHelper.OnDownloadListener {
    public final RecoPosOrderVersionInfo versionInfo;
    public final Function1<Integer, Unit> progressCallback;
    public final Context context;
    /**
     * Receives both outcomes, not only errors: code 1 with a null throwable, or code 2 with a null
     * path.
     */
    public final Function3<Integer, String, Throwable, Unit> errorCallback;

    public VersionDownloadCallback(RecoPosOrderVersionInfo version, Function1<? super Integer, Unit> onProgress,
            Context context, Function3<? super Integer, ? super String, ? super Throwable, Unit> onError) {
        this.versionInfo = version;
        this.progressCallback = (Function1<Integer, Unit>) onProgress;
        this.context = context;
        this.errorCallback = (Function3<Integer, String, Throwable, Unit>) onError;
    }

    @Override
    public void onError(final Throwable th) {
        runOnUiThread(this.context, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Context) o, "$this$runOnUiThread");
                VersionDownloadCallback.this.errorCallback.invoke(2, null, th);
                final RecoPosOrderVersionInfo version = VersionDownloadCallback.this.versionInfo;
                Context topContext = ActivityStack.getContext();
                // A top context that is not an Activity, or one that is destroyed or finishing,
                // cannot host the dialog, so the coroutine path is taken instead.
                if ((!(topContext instanceof Activity) || ((Activity) topContext).isDestroyed() || ((Activity) topContext).isFinishing()) ? false : true) {
                    new UpdateAppDialog((Activity) topContext, version, 2);
                } else {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShowUpdateAppDialogCoroutine(2, version).invoke(continuation));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onProgress(long progress) {
        // Nothing is reported while the size is unknown. For example, progress 300 with size 1200
        // reports 25.
        if (this.versionInfo.getSize() != null) {
            this.progressCallback.invoke((int) ((progress * 100) / this.versionInfo.getSize()));
        }
    }

    @Override
    public void onSuccess(final String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        runOnUiThread(this.context, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Context) o, "$this$runOnUiThread");
                VersionDownloadCallback.this.errorCallback.invoke(1, path, null);
                final RecoPosOrderVersionInfo version = VersionDownloadCallback.this.versionInfo;
                Context topContext = ActivityStack.getContext();
                if ((!(topContext instanceof Activity) || ((Activity) topContext).isDestroyed() || ((Activity) topContext).isFinishing()) ? false : true) {
                    new UpdateAppDialog((Activity) topContext, version, 1);
                } else {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShowUpdateAppDialogCoroutine(1, version).invoke(continuation));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onPrepare() {
    }

    private static void runOnUiThread(Context context, Function1 block) {
        // Posts to the main looper's queue, so the block runs later even when called from the main
        // thread, and receives context as its argument.
        new Handler(Looper.getMainLooper()).post(() -> block.invoke(context));
    }
}
