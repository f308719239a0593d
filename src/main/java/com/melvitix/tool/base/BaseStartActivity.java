/*
 * Base for swipe-back activities. It finishes at once when it was launched by bringing an existing
 * instance to the front; otherwise it turns off the swipe gesture, joins EventBus and
 * ActivityStack, and calls initView. onDestroy leaves both again before calling super. It also
 * runs for an activity that returned early, so in that case it unregisters and removes an instance
 * that was never added.
 */
package com.melvitix.tool.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.melvitix.tool.util.ActivityStack;
import com.melvitix.tool.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseStartActivity extends SwipeBackActivity {

    public abstract void initView();

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //判断是否从回收栈中创建
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //从回收栈中恢复的，结束掉当前的activity
            finish();
            return;
        }

        swipeBackHelper.swipeBackLayout.setEnableGesture(false);

        // The onEvent method below supplies the @Subscribe method that EventBus needs before it
        // accepts this registration.
        EventBus.getDefault().register(this);
        ActivityStack.activities.add(this);
        initView();


    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ActivityStack.activities.remove(this);

        super.onDestroy();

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


}
