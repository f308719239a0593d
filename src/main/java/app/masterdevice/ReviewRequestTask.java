/*
 * Runs as a coroutine body that asks Google Play for an in-app review after enough successful
 * orders. create and invoke follow the usual suspend-lambda pattern: each start builds a fresh
 * instance for the same activity and runs invokeSuspend. invokeSuspend reads a stored order count
 * and, at 3 or more, creates a ReviewManager and requests a review flow. ReviewFlowListener takes
 * it from there. There is no suspension point, so the body finishes in a single call.
 */
package app.masterdevice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melvitix.tool.BaseAppliction;

@DebugMetadata(
    c = "com.dramelio.recoposorder.mvvm.model.GooglePlayEvaluationModel$execute$1",
    f = "GooglePlayEvaluationModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ReviewRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReviewRequestTask(Activity activity, Continuation<? super ReviewRequestTask> completion) {
        // The arity 2 matches Function2: scope and continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy keeps the same activity, so a restarted coroutine targets the same screen.
        ReviewRequestTask task = new ReviewRequestTask(this.activity, (Continuation) completion);
        return (Continuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReviewRequestTask)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // Mode 0 is Context.MODE_PRIVATE; the file name and the key are the same string.
        SharedPreferences preferences = BaseAppliction.context.getSharedPreferences("orderSuccessTimes", 0);
        int orderCount = preferences.getInt("orderSuccessTimes", 0);
        // Example: a stored count of 2 returns at once; a count of 3 goes on to request a review.
        if (orderCount < 3) {
            return Unit.INSTANCE;
        } else {    //  成功下单达到3次后才请求
            // 构建 ReviewManager，该类提供了请求应用评价、启动评价流程以及处理结果的方法
            Context applicationContext = activity.getApplicationContext();
            // Falls back to the activity itself if it has no application context.
            Context context = applicationContext != null ? applicationContext : (Context)activity;
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            Activity tmpActivity = activity;
            Task tmpTask = reviewManager.requestReviewFlow();
            // The request is asynchronous; the listener receives the ReviewInfo later.
            tmpTask.addOnCompleteListener((OnCompleteListener)(new ReviewFlowListener(reviewManager, tmpActivity)));
        }
        return Unit.INSTANCE;
    }

    public final Activity activity;

}
