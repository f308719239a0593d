/*
 * Base for data-bound activities; onCreate sets up screen adaptation, binding, event subscription
 * and the status-bar style in a fixed order. AutoSize is set to fit by width or by height from the
 * screen and design sizes before super.onCreate runs. The layout from getLayoutId is then bound,
 * the activity joins EventBus and ActivityStack, and initView runs; after that the status bar is
 * styled and initData runs last. onDestroy undoes both registrations before calling super.
 */
package com.melvitix.tool.base;

import app.lan.sync.OrderHelper;
import app.ui.adapter.DensityAdjuster;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.gyf.immersionbar.ImmersionBar;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.ActivityStack;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    public T binding;
    public Bundle savedInstanceState;
    public static final int NO_FLAGS = 0;
    public static int mode;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Each call posts a DensityAdjuster for these resources; runOnUiThread runs it at once on
        // the UI thread and queues it on any other thread.
        runOnUiThread(new DensityAdjuster(resources));
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
         onCreate__v1(savedInstanceState);
    }

    private void onCreate__v1(Bundle savedInstanceState) {
        AutoSizeConfig autoSizeConfig = AutoSizeConfig.getInstance();

        // Both ratios are width over height scaled by 10000, the same on both sides, so only their
        // comparison matters: a 1080×1920 screen gives 108000/1920×100 = 5625, and a 375×667
        // design gives 37500/667×100 ≈ 5622.2.
        float screenRatio = (float) (autoSizeConfig.getScreenWidth() * 100) / autoSizeConfig.getScreenHeight() * 100.0F;
        float designRatio = (float) (autoSizeConfig.getDesignWidthInDp() * 100) / autoSizeConfig.getDesignHeightInDp() * 100.0F;
        OrderHelper.logDebug("屏幕比:" + screenRatio + "  设计比:" + designRatio);


        OrderHelper.logDebug("屏幕DisplayMetrics:" + Resources.getSystem().getDisplayMetrics());
        // 是否使用设备的实际尺寸做适配
        autoSizeConfig.setUseDeviceSize(false);
        OrderHelper.logDebug("屏幕DisplayMetrics:" + Resources.getSystem().getDisplayMetrics());

        // A screen that is proportionally no wider than the design fits by width; in the example
        // above 5625 > 5622.2, so that screen fits by height instead.
        boolean isBaseOnWidth = screenRatio <= designRatio;
        autoSizeConfig.setBaseOnWidth(isBaseOnWidth);

        OrderHelper.logDebug("屏幕DisplayMetrics:" + Resources.getSystem().getDisplayMetrics());
        OrderHelper.logDebug("屏幕是否宽度适配:" + autoSizeConfig.isBaseOnWidth());

        super.onCreate(savedInstanceState);

        this.savedInstanceState = savedInstanceState;

        int layoutId = getLayoutId();
        // Data binding replaces setContentView, and the activity becomes the lifecycle owner of
        // both the binding and the decor view, so LiveData in the layout and view-tree lookups
        // follow this activity.
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setLifecycleOwner(this);
        ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // EventBus only accepts a subscriber that has at least one @Subscribe method, and the two
        // onEvent methods below supply these for every subclass.
        EventBus.getDefault().register(this);
        ActivityStack.activities.add(this);

        initView();

        // lightStatusBar is read after initView, so a subclass has to set it in a field
        // initializer or in initView for it to take effect.
        if (lightStatusBar) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.fitsSystemWindows(true);
            immersionBar.keyboardEnable(true);
            immersionBar.statusBarDarkFont(true, 0.2f);
            immersionBar.init();
        } else {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.fitsSystemWindows(true);
            int statusBarColor = Color.parseColor("#FFD102");
            immersionBar.statusBarColorInt(statusBarColor);
            immersionBar.init();
        }

        initData();

        boolean debugMode = BaseAppliction.isDebugMode;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        ActivityStack.activities.remove(this);
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Takes a View so that it fits the click-handler signature and can be wired straight to a back
     * button.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 43096) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bean bean) {
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();

    public boolean lightStatusBar;

}
