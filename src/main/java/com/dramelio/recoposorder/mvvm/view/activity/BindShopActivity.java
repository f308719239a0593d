/*
 * Runs a screen that loops a frame animation built from sixty mipmap images, feeds three LiveData
 * values of its view model to UI observers, and attaches click listeners to two views of its
 * layout. The view model is resolved lazily through ViewModelStoreProvider and
 * DefaultFactoryProvider, so it is the same instance across configuration changes. Barcode scan
 * results come back through a launcher registered in the constructor and are passed to
 * ActivityResultHandler. When the activity is destroyed, any loading dialog still open is
 * dismissed.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import app.binding.SimpleButtonBinding;
import app.dialog.ConfirmDialog;
import app.order.viewmodel.BindShopDialogViewModel;
import app.ui.callback.ActivityResultHandler;
import app.ui.callback.MessageToastObserver;
import app.ui.callback.MultiScreenObserver;
import app.ui.callback.ObserverDispatcher;
import app.ui.callback.SettingsClickListener;
import app.ui.callback.TableProductClickListener;
import app.util.CommonUtils;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.melvitix.tool.base.BaseActivity;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BindShopActivity extends BaseActivity<SimpleButtonBinding> {
    public static final int NO_FLAGS = 0;
    /**
     * Holds sixty frames of 16 ms each once initView has run, so one loop takes 960 ms.
     */
    public final AnimationDrawable frameAnimation = new AnimationDrawable();

    /**
     * Final and set in the constructor, because a result launcher has to be registered before the
     * activity reaches the started state.
     */
    public final ActivityResultLauncher<ScanOptions> bindResultLauncher;

    /**
     * Nothing is created until getViewModel first calls getValue; after that, the store provider
     * and factory provider return the activity's own instance.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BindShopDialogViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_shop;
    }

    public BindShopActivity() {
        // The constructor is early enough for this registration; calling it from a click handler
        // after the activity has started would throw.
        this.bindResultLauncher = registerForActivityResult(
                new ScanContract(),
                new ActivityResultHandler(this, 0)
        );
    }

    public static final Intent newIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The empty Pair array means the intent carries no extras.
        return CommonUtils.createIntent(context, BindShopActivity.class, new Pair[0]);
    }

    public final BindShopDialogViewModel getViewModel() {
        return (BindShopDialogViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void initView() {
        lightStatusBar = true;
        // Frames pos_00000 .. pos_00059 from the mipmap resources
        for (int i = 0; i < 60; i++) {
            // Pads the index to five digits, so i = 7 looks up "pos_00007" and i = 42 looks up
            // "pos_00042".
            int resId = i < 10 ? getResources().getIdentifier("pos_0000" + i, "mipmap", getPackageName()) :
                    getResources().getIdentifier("pos_000" + i, "mipmap", getPackageName());
            AnimationDrawable animationDrawable = frameAnimation;

            Resources resources = getResources();
            Resources.Theme theme = getTheme();
            Drawable drawable = resources.getDrawable(resId, theme);
            // Fails fast if a frame drawable cannot be loaded, rather than adding a null frame.
            Intrinsics.checkNotNull(drawable);

            // The second argument is the frame duration in milliseconds.
            animationDrawable.addFrame(drawable, 16);
        }
        // With one-shot off, the animation restarts from frame 0 after the last frame instead of
        // stopping.
        frameAnimation.setOneShot(false);

        // Bind observers
        getViewModel().isBinding.observe(this,
                new ObserverDispatcher(this, 0));

        // A single shared observer instance handles every hint message and holds no reference to
        // this activity.
        getViewModel().hintMessage.observe(this,
                MessageToastObserver.INSTANCE);

        getViewModel().isCancelable.observe(this,
                new MultiScreenObserver(this, 0));
    }

    @Override
    public void initData() {
        // Click listeners are attached in initData, which relies on the binding already being
        // inflated.
        binding.btnAction.setOnClickListener(
                new TableProductClickListener(this, 0));

        binding.tvLabel.setOnClickListener(
                new SettingsClickListener(this, 0));
    }

    /**
     * Builds a ConfirmDialog with no title and the given message, and passes the two no-op actions
     * as its callbacks.
     */
    public final void showMessageDialog(String message) {
        new ConfirmDialog(
                this,
                null,
                message,
                false,
                false,
                false,
                null,
                null,
                NoOpActionFirst.INSTANCE,
                NoOpActionSecond.INSTANCE,
                234
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so that a loading dialog opened from this screen does not
        // outlive it.
        LoadingDialog.dismissLoading();
    }
}
