/*
 * Waiter login screen. initView builds a looping frame animation, copies the isInitDataSuccess
 * extra into the BusyViewModel's pending field, and observes the view model's loading LiveData.
 * initData wires the click listeners and launches a version check in the activity's lifecycle
 * scope. When the check returns version info, UpdateInfoCallback may offer a NewVersionDialog,
 * while IgnoreErrorCallback drops any error message so login is not blocked.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.LoginActivityBinding;
import app.dialog.NewVersionDialog;
import app.masterdevice.AppUpdateModel;
import app.order.viewmodel.BusyViewModel;
import app.order.viewmodel.LoginCheckUpdateCoroutine;
import app.ui.callback.ActionClickListener;
import app.ui.callback.ActivityClickListener;
import app.ui.callback.ActivityClickListener2;
import app.ui.callback.LiveDataObserver;
import app.ui.callback.VersionUpdateAction;
import app.ui.callback.ViewClickListener;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;
import com.melvitix.tool.base.BaseActivity;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import util.CommonUtils;

/**
 * Waiter login. The extra isInitDataSuccess is true when the master data was just synced by the
 * binding, so a successful login goes straight on instead of loading the data again.
 */
public final class LoginActivity extends BaseActivity<LoginActivityBinding> {
    /**
     * Static instance that callers use to build the intent, so the extra key always matches the
     * one initView reads.
     */
    public static final Companion companion = new Companion();

    public boolean passwordVisible;

    /** Loading animation shown while logging in. */
    public final AnimationDrawable loadingDialog = new AnimationDrawable();

    /**
     * The BusyViewModel is created on first access from this activity's ViewModel store and
     * default factory; getViewModel resolves it.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BusyViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    public static final class Companion {
        public static Intent createIntent(Context context, boolean isInitDataSuccess) {
            return CommonUtils.createIntent(context, LoginActivity.class, new Pair[]{new Pair<>("isInitDataSuccess", Boolean.valueOf(isInitDataSuccess))});
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public final BusyViewModel getViewModel() {
        return (BusyViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void initView() {
        // Frames pos_00000 .. pos_00059, 16 ms each, as on the bind screen.
        for (int i = 0; i < 60; i++) {
            // Builds five-digit frame names: i = 7 gives "pos_00007", and i = 42 gives
            // "pos_00042". Sixty frames at 16 ms each make one cycle last 960 ms.
            int resId = getResources().getIdentifier(i < 10 ? "pos_0000" + i : "pos_000" + i, "mipmap", getPackageName());
            Drawable drawable = getResources().getDrawable(resId, getTheme());
            loadingDialog.addFrame(drawable, 16);
        }
        // Loops until stopped rather than playing once.
        loadingDialog.setOneShot(false);

        // Defaults to false when the extra is missing, for example when the intent was not built
        // by createIntent.
        getViewModel().pending = getIntent().getBooleanExtra("isInitDataSuccess", false);
        // The observer is tied to this activity's lifecycle, so it only receives updates while the
        // activity is active.
        getViewModel().loading.observe(this, new LiveDataObserver(this, 1));
    }

    @Override
    public void initData() {
        binding.ivPwdToggle.setOnClickListener(new ActionClickListener(this, 0));
        binding.btnLogin.setOnClickListener(new ViewClickListener(this, 1));
        binding.tvChangeBind.setOnClickListener(new ActivityClickListener2(this, 0));
        binding.ivLogo.setOnClickListener(new ActivityClickListener(this, 1));

        // Besides the literal version string, the check gets the update-info callback, the error
        // callback that ignores its message, and a no-op callback.
        final LoginCheckUpdateCoroutine checkUpdate = new LoginCheckUpdateCoroutine("1.1.8.2", new UpdateInfoCallback(this), IgnoreErrorCallback.INSTANCE, NoOpCallback.INSTANCE);
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> checkUpdate.invokeSuspend(continuation);
        // Launched in the lifecycle scope, so the check is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Offers the update dialog when the cloud reports a newer version. */
    static final class UpdateInfoCallback extends Lambda<Unit> implements Function1<RecoPosOrderVersionInfo, Unit> {
        final LoginActivity activity;

        UpdateInfoCallback(LoginActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(RecoPosOrderVersionInfo info) {
            // The dialog is offered only when AppUpdateModel judges the reported versionCode and
            // versionName as an available update.
            if (AppUpdateModel.INSTANCE.isUpdateAvailable(info.getVersionCode(), info.getVersionName())) {
                // A null mandatory flag counts as not mandatory.
                Boolean mandatory = info.getMandatory();
                // The dialog is only constructed here; no reference to it is kept.
                new NewVersionDialog(activity, mandatory != null && mandatory.booleanValue(), new VersionUpdateAction(activity, info));
            }
            return Unit.INSTANCE;
        }
    }

    /** A failed update check does not keep the waiter from logging in. */
    static final class IgnoreErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
        /**
         * Holds no state, so one shared instance serves every check.
         */
        static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

        IgnoreErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(String msg) {
            // The message is dropped on purpose, so a failed check changes nothing on screen.
            return Unit.INSTANCE;
        }
    }
}
