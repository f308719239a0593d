/*
 * Reruns the splash online check as a zero-argument Kotlin function. Each call shows a loading
 * dialog, then launches checkOnline for the activity and returns Unit at once without waiting for
 * the result.
 */
package app.ui.callback;

import android.app.Activity;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.activity.SplashActivity;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;

import java.util.Objects;

import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashRetryAction extends Lambda implements Function0 {
  public final SplashActivity activity;

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
    Activity splashActivity = this.activity;
    LoadingDialog.showLoadingWithMessage(splashActivity, splashActivity.getString(R.string.dialog_hint_try_line_to_master));
    SplashActivity retryActivity = this.activity;
    Objects.requireNonNull(retryActivity);
    // The coroutine runs in the activity's lifecycle scope and is cancelled with it; the loading
    // dialog shown above is not dismissed here.
    BuildersKt.launch(CommonUtils.getLifecycleScope(retryActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckOnlineCoroutineKt.checkOnline(retryActivity, continuation));
    return Unit.INSTANCE;
  }

  public SplashRetryAction(SplashActivity activity) {
    // An arity of 0 matches Function0.
    super(0);
    this.activity = activity;
  }
}
