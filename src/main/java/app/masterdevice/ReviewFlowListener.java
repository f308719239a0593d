/*
 * Continues the in-app review started by ReviewRequestTask. When the review-info request
 * completes, a failure prints its exception, and a missing ReviewInfo is logged through
 * CrashLogger. Otherwise the review flow is launched on the stored activity, with
 * ClosedTableFilter.INSTANCE as its completion listener, which ignores the outcome.
 */
package app.masterdevice;

import android.app.Activity;

import app.crash.CrashLogger;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewFlowListener implements OnCompleteListener {
    /**
     * @param reviewManager 提供了请求应用评价、启动评价流程以及处理结果的方法
     * @param activity      用于启动评价流程的界面
     */
    public ReviewFlowListener(ReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    /**
     * 处理返回的任务结果，该结果应为一个 {@link ReviewInfo} 对象
     *
     * @param task 请求评价信息的任务
     */
    @Override
    public final void onComplete(Task task) {
        ReviewManager reviewManager = this.reviewManager;
        Activity activity = this.activity;
        // A failure with no exception returns silently, the same as one with an exception after
        // printing it.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            if (exception != null) {
                exception.printStackTrace();
                return;
            }
            return;
        }
        Object object = task.getResult();
        ReviewInfo reviewInfo = (ReviewInfo) object;
        if (reviewInfo == null) {
            // A null result is logged, not thrown, so the listener never crashes the caller.
            CrashLogger.logException(new NullPointerException("GooglePlayEvaluationModel: reviewInfo is Null!"));
            return;
        }
        Task launchReviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo);
        // The review ends here; nothing is done with the flow's result.
        launchReviewFlow.addOnCompleteListener(ClosedTableFilter.INSTANCE);
    }

    public final ReviewManager reviewManager;
    public final Activity activity;
}
