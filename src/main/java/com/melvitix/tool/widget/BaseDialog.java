package com.melvitix.tool.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows contentView in a {@link CustomDialog} placed at gravity. Set the size and the flags, then
 * build() (or create()) once; show() builds on first use if that was not done.
 */
public class BaseDialog extends AnimatedLoadingDialog {

    public interface OnDismissListener extends CustomDialog.OnDismissListener {
    }

    public interface Callback {
        void run();
    }

    public final CustomDialog dialog;
    public final View contentView;
    public final int gravity;
    public final int animGravity;
    /**
     * Touching outside the dialog cancels it only while all three flags are true.
     */
    public boolean outsideCancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelable = true;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean built;

    public BaseDialog(Context context, View contentView, int gravity) {
        this(context, contentView, gravity, Gravity.NO_GRAVITY);
    }

    /**
     * animGravity Gravity.BOTTOM makes the dialog slide in from the bottom edge.
     */
    public BaseDialog(Context context, View contentView, int gravity, int animGravity) {
        this.dialog = new CustomDialog(context);
        this.contentView = contentView;
        this.gravity = gravity;
        this.animGravity = animGravity;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (built) {
            applyWindow();
        }
    }

    public void build() {
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(outsideCancelable && cancelOnTouchOutside && cancelable);
        applyWindow();
        built = true;
    }

    public void create() {
        build();
    }

    private void applyWindow() {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        window.setLayout(width, height);
        if (animGravity == Gravity.BOTTOM) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public void show() {
        if (!built) {
            build();
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }
}
