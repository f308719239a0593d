/*
 * Static helpers that show one modal loading dialog at a time, built from the dialog_progress
 * layout. It shows either a spinning icon, with or without a message, or a caller-supplied
 * AnimationDrawable. Each show method starts its animation, dismisses whatever currentDialog
 * holds, and builds a BaseDialog whose dismiss listener stops that animation. It then stores and
 * shows the new dialog. dismissLoading and updateMessage act only on the tracked dialog, and like
 * all view work they belong on the UI thread.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.ProgressDialogBinding;

import com.dramelio.recoposorder.R;
import com.melvitix.tool.widget.BaseDialog;

import util.CollectionUtil;

/**
 * Loading对话框管理器
 */
public class LoadingDialog {
    
    /**
     * Only the most recently shown dialog is tracked. A new show dismisses the earlier one before
     * replacing the reference.
     */
    public static BaseDialog currentDialog;
    
    /**
     * 显示旋转动画Loading
     */
    public static void showLoading(Activity activity) {
        // 加载布局
        ProgressDialogBinding binding = ProgressDialogBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null));
        
        // 创建旋转动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.iconView, "rotation", 360f);
        // The rotation runs from the current angle to 360 every 600 ms and restarts endlessly, one
        // full turn each 0.6 s.
        animator.setDuration(600);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        
        // 设置样式
        binding.messageText.setVisibility(View.GONE);
        binding.iconView.setImageResource(R.mipmap.icon_lodding);
        // The width is fixed to the dp_100 dimen, and -2 is WRAP_CONTENT for the height.
        binding.containerLayout.setLayoutParams(new FrameLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R.dimen.dp_100), -2));
        
        // 启动动画
        animator.start();
        
        // The earlier dialog is closed before the new one is created, and currentDialog is
        // replaced only after build.
        dismissLoading();
        BaseDialog dialog = new BaseDialog(activity, binding.getRoot(), Gravity.CENTER);
        
        // 绑定事件
        dialog.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (animator.isRunning()) {
                    animator.cancel();
                }
            }
        });
        // Dialog.setCancelable(true) lets the back key cancel the dialog, and a cancel also runs
        // the dismiss listener.
        dialog.dialog.setCancelable(true);
        dialog.outsideCancelable = false;
        // Listener and flags are set before build, and build runs before show.
        dialog.build();
        // 保存为当前实例
        currentDialog = dialog;
        // 显示
        dialog.show();
    }
    
    /**
     * 显示带消息的Loading
     */
    public static void showLoadingWithMessage(Activity activity, String message) {
        // 加载布局
        ProgressDialogBinding binding = ProgressDialogBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null));
        
        
        // 创建旋转动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.iconView, "rotation", 360f);
        animator.setDuration(600);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        
        // 设置样式
        binding.messageText.setVisibility(View.VISIBLE);
        // Unlike showLoading, no container width is set here, so the layout's own size applies.
        binding.messageText.setText(message);
        binding.iconView.setImageResource(R.mipmap.icon_lodding);
        
        // 启动动画
        animator.start();
        
        dismissLoading();
        BaseDialog dialog = new BaseDialog(activity, binding.getRoot(), Gravity.CENTER);
        
        // 绑定事件
        dialog.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (animator.isRunning()) {
                    animator.cancel();
                }
            }
        });
        dialog.dialog.setCancelable(true);
        dialog.outsideCancelable = false;
        dialog.build();
        // 保存为当前实例
        currentDialog = dialog;
        // 显示
        dialog.show();
    }
    
    /**
     * 显示自定义动画Loading
     */
    public static void showAnimatedLoading(Activity activity, AnimationDrawable animation, String message) {
        // 加载布局
        ProgressDialogBinding binding = ProgressDialogBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null));
        binding.iconView.setImageDrawable(animation);
        // A message that CollectionUtil treats as empty hides the text view; otherwise the text is
        // set and the view keeps its layout visibility.
        if (CollectionUtil.isEmpty(message)) {
            binding.messageText.setVisibility(View.GONE);
        } else {
            binding.messageText.setText(message);
        }
        
        // 开始动画
        animation.start();
        
        dismissLoading();
        BaseDialog dialog = new BaseDialog(activity, binding.getRoot(), Gravity.CENTER);
        // 设置动画停止监听
        dialog.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the caller's AnimationDrawable when the dialog closes. The drawable object
                // is the caller's own, so it stays stopped afterwards.
                animation.stop();
            }
        });
        // No cancel flags are set here, so BaseDialog's defaults apply.
        dialog.build();
        // 保存为当前实例
        currentDialog = dialog;
        // 显示
        dialog.show();
    }
    
    /**
     * 关闭当前Loading
     */
    public static void dismissLoading() {
        // Dismisses only when a tracked dialog is showing. The reference is cleared afterwards.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        // Cleared even when the tracked dialog was not showing, so a dialog closed elsewhere is
        // forgotten too.
        currentDialog = null;
    }
    
    /**
     * 更新Loading文本
     */
    public static void updateMessage(String message) {
        // Does nothing when no tracked dialog is showing.
        if (currentDialog != null && currentDialog.isShowing()) {
            View contentView = currentDialog.contentView;
            if (contentView != null) {
                // Looks up the view with id tv in the dialog's content. A missing content view or
                // label leaves the message unchanged.
                TextView label = contentView.findViewById(R.id.tv);
                if (label != null) {
                    label.setText(message);
                }
            }
        }
    }
    
}
